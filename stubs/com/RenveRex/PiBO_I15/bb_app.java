// Stand-in for the engine's app module: the Host's screen size, clock, update rate and saved-state file.
package com.RenveRex.PiBO_I15;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

class bb_app{
	static int g_width=640;
	static int g_height=480;
	static int g_rate=60;
	static int g_clock=0;
	static String g_stateFile="state.txt";

	public static int g_DeviceWidth(){
		return g_width;
	}
	public static int g_DeviceHeight(){
		return g_height;
	}
	public static int g_SetUpdateRate(int t_rate){
		g_rate=t_rate;
		return 0;
	}
	/**
	 * This gives only the Host's frame clock, unlike mojo's Millisecs, which counts real elapsed
	 * time.
	 */
	public static int g_Millisecs(){
		return g_clock;
	}
	public static String g_LoadState(){
		try{
			return Files.readString(Path.of(g_stateFile),StandardCharsets.UTF_8);
		}catch(IOException t_e){
			return "";
		}
	}
	public static int g_SaveState(String t_state){
		try{
			Files.writeString(Path.of(g_stateFile),t_state,StandardCharsets.UTF_8);
		}catch(IOException t_e){
			throw new RuntimeException("Cannot save the state to "+g_stateFile,t_e);
		}
		return 0;
	}
}
