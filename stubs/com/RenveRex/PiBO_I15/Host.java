// Stand-in for the engine's host (the program that runs a mojo app): starts the game, then plays a script of input,
// one command a line, calling p_OnUpdate and p_OnRender each frame.
// java -cp target/classes com.RenveRex.PiBO_I15.Host SCRIPT [STATEFILE]
package com.RenveRex.PiBO_I15;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Random;
import javax.imageio.ImageIO;

public class Host{
	static c_App g_app;

	public static void main(String[] t_args) throws IOException{
		try{
			g_Start(t_args.length>1 ? t_args[1] : "state.txt");
			for(String t_line : Files.readAllLines(Path.of(t_args[0]))){
				g_Command(t_line);
			}
		}catch(RuntimeException t_e){
			if(!"".equals(t_e.getMessage())){
				throw t_e;
			}
			System.out.println("The game quit.");
		}
	}

	// A fresh device: 640x480, clock at 0, no input, silent channels; then the game's main function and p_OnCreate.
	static void g_Start(String t_stateFile){
		bb_app.g_stateFile=t_stateFile;
		bb_app.g_clock=0;
		bb_app.g_rate=60;
		g_Size(640,480);
		bb_random.g_generator=new Random(0x1234);
		bb_input.g_keyDown=new int[512];
		bb_input.g_keyHits=new int[512];
		bb_input.g_chars.clear();
		bb_input.g_keyboard=false;
		bb_input.g_touchDown=new int[10];
		bb_input.g_touchHits=new int[10];
		bb_input.g_joyDown=new int[4][32];
		bb_input.g_joyHits=new int[4][32];
		bb_input.g_stick=new float[4][2];
		bb_input.g_accel=new float[2];
		bb_audio.g_channelSound=new c_Sound[33];
		bb_audio.g_musicState=0;
		bb_.g_Main();
		g_app.p_OnCreate();
	}

	static void g_Size(int t_width,int t_height){
		bb_app.g_width=t_width;
		bb_app.g_height=t_height;
		bb_graphics.g_NewScreen(t_width,t_height);
	}

	static void g_Command(String t_line) throws IOException{
		String t_cmd=t_line.replaceAll("#.*","").trim();
		String[] t_w=t_cmd.split("\\s+");
		boolean t_down=t_w[t_w.length-1].equals("down");
		switch(t_w[0]){
		case "":
			break;
		case "size":
			g_Size(Integer.parseInt(t_w[1]),Integer.parseInt(t_w[2]));
			break;
		case "frames":
			// Each frame runs exactly one update and one render, and the clock moves by 1000/rate
			// in whole milliseconds (60 frames at rate 60 add 960). A device host reads real time
			// instead.
			for(int t_n=Integer.parseInt(t_w[1]);t_n>0;t_n--){
				bb_app.g_clock+=1000/bb_app.g_rate;
				g_app.p_OnUpdate();
				g_app.p_OnRender();
				bb_input.g_keyHits=new int[512];
				bb_input.g_touchHits=new int[10];
				bb_input.g_joyHits=new int[4][32];
			}
			break;
		case "key":
			g_Press(bb_input.g_keyDown,bb_input.g_keyHits,Integer.parseInt(t_w[1]),t_down);
			break;
		case "char":
			for(char t_c : t_cmd.substring(5).toCharArray()){
				if(bb_input.g_keyboard){
					bb_input.g_chars.add((int)t_c);
				}
			}
			break;
		case "mouse":
			g_Touch(0,t_w[1],t_w[2],t_w[3]);
			break;
		case "touch":
			g_Touch(Integer.parseInt(t_w[1]),t_w[2],t_w[3],t_w[4]);
			break;
		case "joy":
			int t_unit=Integer.parseInt(t_w[1]);
			g_Press(bb_input.g_joyDown[t_unit],bb_input.g_joyHits[t_unit],Integer.parseInt(t_w[2]),t_down);
			break;
		case "stick":
			bb_input.g_stick[Integer.parseInt(t_w[1])]=new float[]{Float.parseFloat(t_w[2]),Float.parseFloat(t_w[3])};
			break;
		case "accel":
			bb_input.g_accel=new float[]{Float.parseFloat(t_w[1]),Float.parseFloat(t_w[2])};
			break;
		case "suspend":
			// Only p_OnSuspend is called, and later frames still run; a device host stops updating
			// a suspended app until it resumes.
			g_app.p_OnSuspend();
			break;
		case "resume":
			g_app.p_OnResume();
			break;
		case "shot":
			ImageIO.write(bb_graphics.g_screen,"png",new File(t_w[1]));
			System.out.println("saved "+t_w[1]);
			break;
		default:
			throw new IllegalArgumentException("Unknown script command: "+t_line);
		}
	}

	static void g_Press(int[] t_downs,int[] t_hits,int t_code,boolean t_down){
		if(t_down && t_downs[t_code]==0){
			t_hits[t_code]+=1;
		}
		t_downs[t_code]=t_down ? 1 : 0;
	}

	// "move" keeps the finger's state; "down" and "up" press and release it.
	static void g_Touch(int t_finger,String t_x,String t_y,String t_what){
		bb_input.g_touchX[t_finger]=Float.parseFloat(t_x);
		bb_input.g_touchY[t_finger]=Float.parseFloat(t_y);
		if(!t_what.equals("move")){
			g_Press(bb_input.g_touchDown,bb_input.g_touchHits,t_finger,t_what.equals("down"));
		}
	}
}
