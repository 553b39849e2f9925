package com.RenveRex.PiBO_I15;

// The game's main module: its globals and its main function, which the host calls to start the game.
class bb_{
	// Visible screen size in base units; p_OnRender recomputes them each frame.
	static float g_jscrw=640.0f;
	static float g_jscrh=480.0f;
	// The base screen that the game is laid out on.
	static float g_rawscrw=640.0f;
	static float g_rawscrh=480.0f;
	static float g_overscan=0.0f;
	// Switches: console build (Ouya), debug text (F1), iCade, music stream, on-screen pad (phone build), tilt
	static int g_isOuya=0;
	static int g_DebugMode=0;
	static int g_iCadeControls=0;
	static int g_HasMusicStream=1;
	static int g_OnScreenControls=0;
	static int g_AccelerometerControls=0;
	// Lines scrolled by p_CreditBox, which shows all but the last entry
	static String[] g_CreditText=new String[]{"Game design and code","Graphics","Sound and music","Testing","Thank you for playing!",""};
	public static int g_Main(){
		new c_MyApp().m_MyApp_new();
		return 0;
	}
}
