// Stand-in for the engine's sound handle: the path of a sound found under data/.
package com.RenveRex.PiBO_I15;

class c_Sound{
	String m_path;
	c_Sound(String t_path){
		m_path=t_path;
	}
}
