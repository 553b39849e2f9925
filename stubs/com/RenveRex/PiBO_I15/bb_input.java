// Stand-in for the engine's input module: key, mouse, touch, joystick and tilt state that the Host sets from its script.
package com.RenveRex.PiBO_I15;

import java.util.ArrayDeque;

/**
 * Holds input state in static arrays that the Host writes and the g_ functions read back, with the
 * mouse as touch 0.
 */
class bb_input{
	static int[] g_keyDown=new int[512];
	static int[] g_keyHits=new int[512];
	static ArrayDeque<Integer> g_chars=new ArrayDeque<Integer>();
	static boolean g_keyboard=false;
	// The mouse is touch 0, as on a phone.
	static int[] g_touchDown=new int[10];
	static int[] g_touchHits=new int[10];
	static float[] g_touchX=new float[10];
	static float[] g_touchY=new float[10];
	static int[][] g_joyDown=new int[4][32];
	static int[][] g_joyHits=new int[4][32];
	static float[][] g_stick=new float[4][2];
	static float[] g_accel=new float[2];

	public static int g_KeyDown(int t_key){
		return g_keyDown[t_key];
	}
	public static int g_KeyHit(int t_key){
		return g_keyHits[t_key];
	}
	// Characters arrive only while the keyboard is enabled.
	public static int g_GetChar(){
		Integer t_c=g_chars.poll();
		return t_c==null ? 0 : t_c;
	}
	public static int g_EnableKeyboard(){
		g_keyboard=true;
		return 0;
	}
	public static int g_DisableKeyboard(){
		g_keyboard=false;
		g_chars.clear();
		return 0;
	}
	public static float g_MouseX(){
		return g_touchX[0];
	}
	public static float g_MouseY(){
		return g_touchY[0];
	}
	public static int g_MouseDown(int t_button){
		// Only button 0 is reported in this stub; Monkey's mojo also reports the right and middle
		// buttons.
		return t_button==0 ? g_touchDown[0] : 0;
	}
	public static int g_MouseHit(int t_button){
		return t_button==0 ? g_touchHits[0] : 0;
	}
	public static int g_TouchDown(int t_finger){
		return g_touchDown[t_finger];
	}
	public static float g_TouchX(int t_finger){
		return g_touchX[t_finger];
	}
	public static float g_TouchY(int t_finger){
		return g_touchY[t_finger];
	}
	public static int g_JoyDown(int t_button,int t_unit){
		return g_joyDown[t_unit][t_button];
	}
	public static int g_JoyHit(int t_button,int t_unit){
		return g_joyHits[t_unit][t_button];
	}
	public static float g_JoyX(int t_stick,int t_unit){
		return t_stick==0 ? g_stick[t_unit][0] : 0.0f;
	}
	public static float g_JoyY(int t_stick,int t_unit){
		return t_stick==0 ? g_stick[t_unit][1] : 0.0f;
	}
	public static float g_AccelX(){
		return g_accel[0];
	}
	public static float g_AccelY(){
		return g_accel[1];
	}
}
