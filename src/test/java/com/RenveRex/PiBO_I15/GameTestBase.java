package com.RenveRex.PiBO_I15;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

// Starts a fresh game as the Host does and drives it through the Host's script commands.
public abstract class GameTestBase{
	@Rule public TemporaryFolder folder=new TemporaryFolder();
	c_MyApp app;
	Path state;
	ByteArrayOutputStream printed=new ByteArrayOutputStream();
	PrintStream stdout=System.out;
	Map<Field,Object> globals=new HashMap<Field,Object>();

	@Before public void freshGame() throws Exception{
		for(Field t_f : bb_.class.getDeclaredFields()){
			globals.put(t_f,t_f.get(null));
		}
		System.setOut(new PrintStream(printed,true));
		state=folder.getRoot().toPath().resolve("state.txt");
		restart();
	}

	@After public void putBack() throws Exception{
		System.setOut(stdout);
		for(Map.Entry<Field,Object> t_e : globals.entrySet()){
			t_e.getKey().set(null,t_e.getValue());
		}
	}

	void restart(){
		Host.g_Start(state.toString());
		app=(c_MyApp)Host.g_app;
	}

	void run(String... t_lines){
		try{
			for(String t_line : t_lines){
				Host.g_Command(t_line);
			}
		}catch(IOException t_e){
			throw new RuntimeException(t_e);
		}
	}

	void toMenu(){
		run("frames 60");
	}

	// A key held for one frame, then released and followed by more frames.
	void press(int t_code,int t_frames){
		run("key "+t_code+" down","frames 1","key "+t_code+" up","frames "+t_frames);
	}

	void tap(int t_x,int t_y,int t_frames){
		run("mouse "+t_x+" "+t_y+" down","frames 1","mouse "+t_x+" "+t_y+" up","frames "+t_frames);
	}

	// Enter in the menu: the game loads and one frame of play runs.
	void startGame(){
		toMenu();
		press(13,2);
	}

	// The text of this frame's font glyphs, in drawing order (spaces are not drawn).
	String drawn(){
		StringBuilder t_b=new StringBuilder();
		for(int t_n=0;t_n<app.m_sprtup;t_n+=15){
			if(app.m_sprt[t_n]==90.0f){
				t_b.append((char)(app.m_sprt[t_n+6]+32));
			}
		}
		return t_b.toString();
	}

	// Whether this frame queued image or shape t_what at x,y.
	boolean queued(float t_what,float t_x,float t_y){
		for(int t_n=0;t_n<app.m_sprtup;t_n+=15){
			if(app.m_sprt[t_n]==t_what && Math.abs(app.m_sprt[t_n+1]-t_x)<0.5f && Math.abs(app.m_sprt[t_n+2]-t_y)<0.5f){
				return true;
			}
		}
		return false;
	}

	int timesPrinted(String t_line){
		return printed.toString().split(java.util.regex.Pattern.quote(t_line),-1).length-1;
	}

	String[] saved() throws IOException{
		return Files.readString(state).split("\\|");
	}

	int baddies(){
		int t_c=0;
		for(int t_p=3;t_p<=20;t_p++){
			if(app.m_plr[t_p*20]>4.0f){
				t_c++;
			}
		}
		return t_c;
	}
}
