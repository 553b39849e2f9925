// Stand-in for the engine's app base class (Monkey's mojo runtime): registers the game with the Host.
package com.RenveRex.PiBO_I15;

class c_App{
	public final c_App m_App_new(){
		Host.g_app=this;
		return this;
	}
	public int p_OnCreate(){
		return 0;
	}
	public int p_OnUpdate(){
		return 0;
	}
	public int p_OnRender(){
		return 0;
	}
	public int p_OnSuspend(){
		return 0;
	}
	public int p_OnResume(){
		return 0;
	}
}
