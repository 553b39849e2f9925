// Stand-in for the engine's HTTP callback interface; the game makes no request.
package com.RenveRex.PiBO_I15;

interface c_IOnHttpRequestComplete{
}
