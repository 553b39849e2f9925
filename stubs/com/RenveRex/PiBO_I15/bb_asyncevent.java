// Stand-in for the engine's async event module: the game starts no asynchronous work, so nothing is dispatched.
package com.RenveRex.PiBO_I15;

class bb_asyncevent{
	public static int g_UpdateAsyncEvents(){
		return 0;
	}
}
