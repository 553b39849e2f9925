/*
 * Runs the game end to end, one behaviour a test. Each test starts from the fresh game the base
 * class builds and drives it with Host script lines: frames, keys, taps, touches and tilt. It then
 * checks the app's fields, the sprites queued by the last rendered frame, the printed lines or the
 * state file. The frame counts run after each input are part of what the checks expect.
 */
package com.RenveRex.PiBO_I15;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.nio.file.Files;
import org.junit.Test;

// One short test a job, driven through the Host's script commands.
public class JobsTest extends GameTestBase{
	/**
	 * Image slots expected to be filled once loading ends, both at start and after each resize.
	 */
	static final int[] IMAGES={1,2,4,5,80,90,91,93,94,95,96,97,98,99};

	@Test public void startRunsTheLoaderThenOpensTheMenu(){
		// The loader count reads 25 after 24 frames and 0 after the 25th; the next frame is the
		// first in menu mode 1.
		run("frames 24");
		assertEquals(25,app.m_J_Loader);
		run("frames 1");
		assertEquals(0,app.m_J_Loader);
		for(int t_i : IMAGES){
			assertNotNull("image "+t_i,app.m_img[t_i]);
		}
		for(int t_s : new int[]{1,2,3,4,5,6,7,95,96,98,99}){
			assertNotNull("sound "+t_s,app.m_sfx[t_s]);
		}
		// Loading plays exactly one sound, which bb_audio prints as a line.
		assertEquals(1,timesPrinted("sound sfx/096.wav"));
		run("frames 1");
		assertEquals(1,app.m_GameMode);
		assertTrue(queued(99,320,278.4f-31*16));
	}

	@Test public void menuMovesBetweenItemsByKeyTouchAndDragAndShowsTheLists() throws Exception{
		// Saving and restarting makes the menu show scores read back from the state file, not ones
		// set in memory.
		app.m_High[0]=1234;
		app.m_High[10]=567;
		app.p_Save();
		restart();
		toMenu();
		assertEquals(1,app.m_MenuSelect);
		assertTrue(drawn(),drawn().contains("Top101234000000000"));
		assertTrue(drawn(),drawn().contains("Last10567000000000"));
		press(40,30);
		assertEquals(2,app.m_MenuSelect);
		assertFalse(drawn().contains("Top10"));
		press(87,30);
		assertEquals(1,app.m_MenuSelect);
		press(68,30);
		assertEquals(2,app.m_MenuSelect);
		press(65,30);
		assertEquals(1,app.m_MenuSelect);
		// A tap at 338,384 picks item 2; a 100-pixel drag to the right brings back item 1 without
		// scrolling to -20 or below.
		tap(338,384,40);
		assertEquals(2,app.m_MenuSelect);
		run("mouse 200 200 down","frames 1","mouse 300 200 move","frames 1","mouse 300 200 up","frames 40");
		assertEquals(1,app.m_MenuSelect);
		assertTrue(app.m_MenuScroll>-20.0f);
	}

	@Test public void enterOrTheStartButtonLoadsTheGame(){
		startGame();
		assertEquals(10,app.m_GameMode);
		assertEquals(1.0f,app.m_plr[20],0.0f);
		assertEquals(3.0f,app.m_plr[28],0.0f);
		assertEquals(3.0f,app.m_obj[0]+app.m_obj[10]+app.m_obj[20],0.0f);
		assertEquals(1,app.m_MaxBads);
		assertEquals(1,timesPrinted("music sfx/floating.ogg"));
		assertEquals(1,bb_audio.g_musicState);
		// A keyboard start leaves image 94 at 592,432 undrawn; a tap at 570,432 starts in keypad
		// mode 2 and draws it.
		assertFalse(queued(94,592,432));
		restart();
		toMenu();
		tap(570,432,2);
		assertEquals(10,app.m_GameMode);
		assertEquals(2,app.m_KeyPadMouse);
		assertTrue(queued(94,592,432));
	}

	@Test public void playFlapsLandsSteersWrapsStompsAndSpawns(){
		startGame();
		// With MaxBads at 0 no more baddies spawn, though the one made on the first frame stays.
		app.m_MaxBads=0;
		run("frames 30");
		// Standing, y settles at 288-25 = 263; holding up (38) lifts the player, who is back at
		// 263 within 60 frames.
		assertEquals(288.0f-25.0f,app.m_plr[22],0.0f);
		run("key 38 down","frames 10","key 38 up");
		assertTrue(app.m_plr[22]<263.0f);
		run("frames 60");
		assertEquals(263.0f,app.m_plr[22],0.0f);
		run("key 37 down");
		boolean t_floor=false;
		boolean t_wrapped=false;
		// While left is held, some frame must reach the floor at y 462, and some frame must jump
		// right by more than 600, which is the wrap from the left edge.
		for(int t_n=0;t_n<100;t_n++){
			float t_was=app.m_plr[21];
			run("frames 1");
			t_floor|=app.m_plr[22]==462.0f;
			t_wrapped|=app.m_plr[21]-t_was>600.0f;
		}
		run("key 37 up");
		assertTrue(t_floor);
		assertTrue(t_wrapped);
		// Slot 400 is player 20, the last one baddies() counts; each stomp must lower its plr[408]
		// by one from 2.
		int t_b=400;
		assertEquals(1,baddies());
		app.m_plr[t_b+8]=2.0f;
		float[] t_at={app.m_plr[21],300.0f};
		// Each round zeroes both speeds and puts the player 10 units straight above the baddie, so
		// both stomps start alike.
		for(int t_hit=1;t_hit<=2;t_hit++){
			app.m_plr[35]=0.0f;
			app.m_plr[36]=0.0f;
			app.m_plr[t_b+15]=0.0f;
			app.m_plr[t_b+16]=0.0f;
			app.m_plr[21]=t_at[0];
			app.m_plr[22]=t_at[1];
			app.m_plr[24]=0.0f;
			app.m_plr[t_b+1]=t_at[0];
			app.m_plr[t_b+2]=t_at[1]+10.0f;
			app.m_plr[t_b+4]=0.0f;
			run("frames 1");
			assertEquals(2-t_hit,(int)app.m_plr[t_b+8]);
		}
		// The two stomps must give 5+5+20 = 30 points and cost no life.
		assertEquals(5+5+20,(int)app.m_plr[29]);
		assertEquals(3.0f,app.m_plr[28],0.0f);
		app.m_MaxBads=3;
		run("frames 5");
		assertEquals(3,baddies());
	}

	@Test public void gameOverShowsThenScoresAndReturnsToTheMenu() throws Exception{
		startGame();
		app.m_plr[29]=120.0f;
		app.m_plr[28]=0.0f;
		// No lives and y 545, 65 below the screen, end the game. GAMEOVER shows after 2 frames,
		// play mode still holds after 82 frames, and the menu is back by 92.
		app.m_plr[22]=480.0f+65.0f;
		run("frames 2");
		assertTrue(drawn(),drawn().contains("GAMEOVER"));
		run("frames 80");
		assertEquals(10,app.m_GameMode);
		run("frames 10");
		assertEquals(1,app.m_GameMode);
		// The score of 120 then tops both lists and is saved in fields 35 and 36.
		assertEquals(120,app.m_High[0]);
		assertEquals(120,app.m_High[10]);
		assertEquals("120",saved()[35]);
		assertEquals("120",saved()[36]);
	}

	@Test public void pauseMenuContinuesQuitsAndOpensOptions(){
		startGame();
		press(27,20);
		assertEquals(1,app.m_Paused);
		press(13,30);
		assertEquals(0,app.m_Paused);
		tap(16,16,20);
		assertEquals(1,app.m_Paused);
		// Right and left step the pause menu over -1, 0 and 1. Enter on 1 opens options, and Enter
		// on -1 unpauses and ends the game.
		press(39,1);
		assertEquals(1,app.m_PausedMenu);
		press(13,40);
		assertEquals(1,app.m_OptionsOn);
		press(27,40);
		assertEquals(0,app.m_OptionsOn);
		press(37,1);
		assertEquals(0,app.m_PausedMenu);
		press(37,1);
		assertEquals(-1,app.m_PausedMenu);
		press(13,1);
		assertEquals(0,app.m_Paused);
		assertEquals(1,app.m_EndofGame);
		run("frames 100");
		assertEquals(1,app.m_GameMode);
	}

	@Test public void optionsSoundRowCyclesAndEffectsAndMusicFollow() throws Exception{
		startGame();
		press(27,20);
		press(39,1);
		press(13,40);
		press(40,1);
		assertEquals(1,app.m_OptionsSelect);
		// From the default 1, each Enter moves m_Set[5] on to 2, 3, 0 and then 1. Music plays for
		// 3 and 1, and one sound is printed only on reaching 1 or 2, the settings with effects.
		int[] t_next={2,3,0,1};
		String[] t_names={"Sound:SFX","Sound:Music","Sound:Off","Sound:SFX+Music"};
		int[] t_music={0,1,0,1};
		for(int t_n=0;t_n<4;t_n++){
			int t_sounds=timesPrinted("sound ");
			press(13,1);
			assertEquals(t_next[t_n],app.m_Set[5]);
			assertTrue(drawn(),drawn().contains(t_names[t_n]));
			assertEquals(t_music[t_n],app.m_J_MusicPlaying);
			assertEquals(t_next[t_n]==1 || t_next[t_n]==2 ? 1 : 0,timesPrinted("sound ")-t_sounds);
		}
		press(27,1);
		assertEquals(0,app.m_OptionsOn);
		assertEquals("1",saved()[5]);
	}

	@Test public void optionsRowsTurnICadeOnAndOffAndOpenTheCredits(){
		toMenu();
		press(40,1);
		press(13,40);
		assertEquals(1,app.m_OptionsOn);
		press(40,1);
		press(40,1);
		assertEquals(2,app.m_OptionsSelect);
		run("key 13 down","frames 2","key 13 up","frames 1");
		assertEquals(1,bb_.g_iCadeControls);
		assertTrue(drawn(),drawn().contains("iCade:On"));
		run("key 13 down","frames 2","key 13 up","frames 1");
		assertEquals(0,bb_.g_iCadeControls);
		press(40,1);
		press(13,1);
		assertEquals(0,app.m_OptionsOn);
		assertEquals(1,app.m_CreditsOn);
	}

	@Test public void creditsOpenScrollAndClose(){
		toMenu();
		// A tap at 570,32 opens the credits, whose scroll line must grow over 60 frames. Any tap
		// closes them, and N (78) reopens them.
		tap(570,32,40);
		assertEquals(1,app.m_CreditsOn);
		assertTrue(drawn(),drawn().contains("Thankyouforplaying!"));
		int t_line=app.m_credscrB;
		run("frames 60");
		assertTrue(app.m_credscrB>t_line);
		tap(300,300,1);
		assertEquals(0,app.m_CreditsOn);
		press(78,1);
		assertEquals(1,app.m_CreditsOn);
		press(13,1);
		assertEquals(0,app.m_CreditsOn);
	}

	@Test public void suspendSavesAndLeavesTheGamePausedAndResumeRestoresTheRate() throws Exception{
		startGame();
		// Suspend writes the state, pauses the game and sets the update rate to 5; resume restores
		// 60 but leaves the game paused.
		run("suspend");
		assertTrue(Files.exists(state));
		assertEquals(1,app.m_Paused);
		assertEquals(5,bb_app.g_rate);
		run("frames 3","resume");
		assertEquals(60,bb_app.g_rate);
		assertEquals(1,app.m_Paused);
	}

	@Test public void settingsAndScoresSurviveARestartAndABadBlockIsReset() throws Exception{
		toMenu();
		app.m_Set[5]=3;
		app.m_High[0]=77;
		app.m_Badge[3]=true;
		run("suspend");
		restart();
		assertEquals(3,app.m_Set[5]);
		assertEquals(77,app.m_High[0]);
		assertTrue(app.m_Badge[3]);
		String[] t_bits=saved();
		// Changing field 25 resets only the settings block to its defaults, keeps scores and
		// badges, and prints the checksum message.
		t_bits[25]="1";
		Files.writeString(state,String.join("|",t_bits)+"|");
		restart();
		assertEquals(1,app.m_Set[5]);
		assertEquals(77,app.m_High[0]);
		assertTrue(app.m_Badge[3]);
		assertTrue(printed.toString().contains("Settings Checksum Invalid"));
	}

	@Test public void backInTheMenuQuitsTheGame() throws Exception{
		java.nio.file.Path t_script=folder.newFile("quit.txt").toPath();
		Files.writeString(t_script,"frames 60\nkey 416 down\nframes 1\nframes 1\n");
		// Host.main turns the empty-message RuntimeException thrown when the game quits into the
		// printed line.
		Host.main(new String[]{t_script.toString(),state.toString()});
		assertTrue(printed.toString().contains("The game quit."));
	}

	@Test public void f1ShowsTheDebugTextAndF2HidesTheScoreAndPauseIcon(){
		startGame();
		assertFalse(drawn().contains(":1.0,1.0"));
		assertTrue(queued(97,16,16));
		// F1 (112) adds the debug text; F2 (113) hides the zero-padded score and image 97 at
		// 16,16.
		press(112,1);
		assertTrue(drawn(),drawn().contains(":1.0,1.0"));
		assertTrue(drawn().contains("00000000"));
		press(113,1);
		assertFalse(drawn().contains("00000000"));
		assertFalse(queued(97,16,16));
	}

	@Test public void iCadeLettersPressAndReleaseTheButtons(){
		toMenu();
		app.p_iCade(1);
		// The Host queues chars only while bb_input.g_keyboard is set, so this relies on
		// p_iCade(1). The letters d and h press buttons 5 and 10 with value 2, and c and r release
		// them.
		run("char d","frames 2");
		assertEquals(2,app.m_but[5]);
		assertEquals(2,app.m_MenuSelect);
		run("char c","frames 2");
		assertEquals(0,app.m_but[5]);
		run("char h","frames 2");
		assertEquals(2,app.m_but[10]);
		assertEquals(1,app.m_OptionsOn);
		run("char r","frames 1");
		assertEquals(0,app.m_but[10]);
	}

	@Test public void screenSizesMapOntoTheBaseScreenAndPickTheirPictures(){
		int[][] t_sizes={{480,320,1},{640,480,2},{1280,720,4}};
		for(int[] t_s : t_sizes){
			run("size "+t_s[0]+" "+t_s[1],"frames 1");
			assertEquals(1,app.m_J_Loader);
			run("frames 30");
			// Scale is the larger of width/640 and height/480. For example, 480x320 gives 0.75 and
			// a 640x426.67 view, and 1280x720 gives 2 and a 640x360 view.
			float t_scale=Math.max(t_s[0]/640.0f,t_s[1]/480.0f);
			assertEquals(t_scale,app.m_scaleX,0.001f);
			assertEquals(t_s[0]/t_scale,bb_.g_jscrw,0.01f);
			assertEquals(t_s[1]/t_scale,bb_.g_jscrh,0.01f);
			assertEquals(t_s[2],app.m_J_Retina);
			for(int t_i : IMAGES){
				assertNotNull("image "+t_i,app.m_img[t_i]);
			}
			// The picture set follows m_J_Retina, so image 93 is 256, 512 or 1024 pixels wide.
			assertEquals(256*t_s[2],app.m_img[93].m_picture.getWidth());
			assertEquals(16*t_s[2],app.m_img[90].m_width);
		}
	}

	@Test public void ouyaBackAsksBeforeQuittingAndShouldersMoveTheOverscan(){
		bb_.g_isOuya=1;
		restart();
		// On Ouya, Escape in the menu opens mode 4, where J goes back and K quits. B and O move
		// the overscan by 16.
		assertEquals(64.0f,bb_.g_overscan,0.0f);
		toMenu();
		press(27,1);
		assertEquals(4,app.m_GameMode);
		press(74,1);
		assertEquals(1,app.m_GameMode);
		press(39,1);
		press(13,40);
		assertEquals(1,app.m_OptionsOn);
		press(66,1);
		assertEquals(48.0f,bb_.g_overscan,0.0f);
		press(27,40);
		assertEquals(0,app.m_OptionsOn);
		press(37,30);
		press(13,2);
		assertEquals(10,app.m_GameMode);
		press(27,20);
		press(79,1);
		assertEquals(64.0f,bb_.g_overscan,0.0f);
		press(37,1);
		press(13,140);
		assertEquals(1,app.m_GameMode);
		press(27,1);
		assertEquals(4,app.m_GameMode);
		try{
			press(75,1);
			fail("K should quit");
		}catch(RuntimeException t_e){
			assertEquals("",t_e.getMessage());
		}
	}

	@Test public void onScreenPadPressesButtonsAndIsMovedAndResizedWhilePaused() throws Exception{
		bb_.g_OnScreenControls=1;
		startGame();
		// Touches at 32,416, 600,392 and 552,440 press pad buttons 3, 10 and 11.
		run("touch 0 32 416 down","frames 1");
		assertEquals(1,app.m_but[3]);
		run("frames 5","touch 0 32 416 up","frames 1");
		assertTrue(app.m_plr[21]<128.0f);
		run("touch 0 600 392 down","frames 1","touch 0 600 392 up");
		assertEquals(1,app.m_but[10]);
		run("touch 0 552 440 down","frames 1","touch 0 552 440 up");
		assertEquals(1,app.m_but[11]);
		press(27,20);
		// While paused, dragging finger 0 in six 20-unit steps to 184,296 moves the pad; its y is
		// stored from the bottom, 480-296 = 184.
		run("touch 0 64 416 down","frames 1");
		for(int t_n=1;t_n<=6;t_n++){
			run("touch 0 "+(64+t_n*20)+" "+(416-t_n*20)+" down","frames 1");
		}
		assertEquals(184,app.m_Set[10]);
		assertEquals(480-296,app.m_Set[11]);
		// Finger 1's distance from finger 0 sets the pad size: larger at 400, smaller back at 244,
		// and unchanged while the fingers hold still.
		run("touch 1 244 296 down","frames 1","touch 1 400 296 down","frames 1");
		int t_spread=app.m_Set[12];
		assertTrue(t_spread>10);
		run("touch 1 244 296 down","frames 1");
		int t_together=app.m_Set[12];
		assertTrue(t_together<t_spread);
		run("frames 3");
		assertEquals(t_together,app.m_Set[12]);
		run("touch 1 244 296 up","touch 0 184 296 up","frames 1","suspend");
		int t_size=app.m_Set[12];
		restart();
		assertEquals(184,app.m_Set[10]);
		assertEquals(t_size,app.m_Set[12]);
	}

	@Test public void tiltCalibratesAndTheIndicatorFollows(){
		bb_.g_AccelerometerControls=1;
		toMenu();
		// Tapping 24,456 takes the current tilt of 0.5 as level. A tilt of 0.8 then reads 0.3, and
		// the indicator sits 0.3*20 = 6 units right of 24.
		run("accel 0.5 0.2");
		tap(24,456,1);
		assertEquals(0.5f,app.m_J_AX_Level,0.0f);
		run("accel 0.8 0.2","frames 30");
		assertEquals(0.3f,app.m_J_AX,0.0001f);
		assertTrue(queued(-3716,24.0f+0.3f*20.0f,456.0f));
	}
}
