/*
 * Checks single rules by calling the app's methods directly, running frames only where input must
 * pass through the Host. It covers the save blocks and their recovery, the score lists, how keys,
 * joystick and iCade reach p_PlayKey, and small helpers for text, padding, wrap-around, hit boxes,
 * pools, colour and the sprite queue.
 */
package com.RenveRex.PiBO_I15;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.util.Arrays;
import org.junit.Test;

// The rules that the jobs rest on.
public class RulesTest extends GameTestBase{
	/**
	 * Gives every field a distinct value (settings 100 to 124, scores 1000 falling by 7) and sets
	 * badges 0, 31 and 255, so a lost or shifted field shows up.
	 */
	void fillSave(){
		for(int t_n=0;t_n<=24;t_n++){
			app.m_Set[t_n]=t_n+100;
		}
		app.m_Set[14]=1;
		app.m_Badge[0]=true;
		app.m_Badge[31]=true;
		app.m_Badge[255]=true;
		for(int t_n=0;t_n<20;t_n++){
			app.m_High[t_n]=1000-t_n*7;
		}
	}

	@Test public void saveThenLoadGivesBackSettingsBadgesAndScores(){
		fillSave();
		int[] t_set=app.m_Set.clone();
		boolean[] t_badge=app.m_Badge.clone();
		int[] t_high=app.m_High.clone();
		app.p_Save();
		Arrays.fill(app.m_Set,0);
		Arrays.fill(app.m_Badge,false);
		Arrays.fill(app.m_High,0);
		app.p_Load();
		assertArrayEquals(t_set,app.m_Set);
		assertArrayEquals(t_badge,app.m_Badge);
		assertArrayEquals(t_high,app.m_High);
	}

	/**
	 * Field 34 belongs to the badge block and field 55 to the score block; damaging one clears
	 * only that block.
	 */
	@Test public void aBadChecksumResetsOnlyItsOwnBlock() throws Exception{
		fillSave();
		app.p_Save();
		String[] t_bits=saved();
		t_bits[34]="7";
		Files.writeString(state,String.join("|",t_bits)+"|");
		app.p_Load();
		assertFalse(app.m_Badge[0] || app.m_Badge[31] || app.m_Badge[255]);
		assertEquals(105,app.m_Set[5]);
		assertEquals(1000,app.m_High[0]);
		fillSave();
		app.p_Save();
		t_bits=saved();
		t_bits[55]="7";
		Files.writeString(state,String.join("|",t_bits)+"|");
		app.p_Load();
		assertEquals(0,app.m_High[0]+app.m_High[19]);
		assertTrue(app.m_Badge[31]);
		assertEquals(105,app.m_Set[5]);
	}

	@Test public void aSaveThatEndsBeforeABlockLeavesThatBlockUnread() throws Exception{
		fillSave();
		app.p_Save();
		String[] t_bits=saved();
		// Only the first 34 fields are written. That is enough for the settings (Set[24] reads
		// 124), while the badge and score blocks keep their values. An empty file gives the
		// defaults 64, 10 and 1.
		Files.writeString(state,String.join("|",Arrays.copyOf(t_bits,34)));
		app.m_Badge[0]=false;
		app.m_High[0]=5;
		app.p_Load();
		assertEquals(124,app.m_Set[24]);
		assertFalse(app.m_Badge[0]);
		assertEquals(5,app.m_High[0]);
		Files.writeString(state,"");
		Arrays.fill(app.m_Set,0);
		app.p_Load();
		assertEquals(64,app.m_Set[10]);
		assertEquals(10,app.m_Set[12]);
		assertEquals(1,app.m_Set[14]);
	}

	@Test public void loadMenuInsertsTheScoreShiftsDownDropsTheTenthAndListsTheLast() throws Exception{
		app.m_GameType=1;
		for(int t_n=0;t_n<10;t_n++){
			app.m_High[t_n]=100-t_n*10;
			app.m_High[10+t_n]=t_n+1;
		}
		app.m_Score=55;
		app.p_LoadMenu();
		// The score 55 goes in below 60 and pushes 10 off the top list, while the last-games list
		// takes 55 at its head. A score of 5 misses the top list but still heads the last list.
		assertArrayEquals(new int[]{100,90,80,70,60,55,50,40,30,20},Arrays.copyOfRange(app.m_High,0,10));
		assertArrayEquals(new int[]{55,1,2,3,4,5,6,7,8,9},Arrays.copyOfRange(app.m_High,10,20));
		app.m_Score=5;
		app.p_LoadMenu();
		assertEquals(20,app.m_High[9]);
		assertEquals(5,app.m_High[10]);
		assertEquals("5",saved()[36]);
	}

	@Test public void keysAndOnScreenButtonsCountForEveryController(){
		run("key 38 down");
		assertEquals(1,app.p_PlayKey(0,1,0));
		assertEquals(1,app.p_PlayKey(0,1,-1));
		assertEquals(4,app.p_PlayKeyAll(0,1));
		assertEquals(0,app.p_PlayKey(0,1,-2));
		app.m_but[3]=1;
		assertEquals(4,app.p_PlayKeyAll(3,1));
		assertEquals(0,app.p_PlayKey(17,1,0));
	}

	@Test public void theStickNeedsAllowStickAndControllerMinusOneReadsNoJoystick(){
		// Stick y -0.5 and joystick button 0 count for code 0 only when the second argument is 1
		// and only on controller 0; controller -1 skips the joystick, also for code 10.
		run("stick 0 0 -0.5","joy 0 0 down");
		assertEquals(1,app.p_PlayKey(0,1,0));
		assertEquals(0,app.p_PlayKey(0,0,0));
		assertEquals(0,app.p_PlayKey(0,1,-1));
		assertEquals(0,app.p_PlayKey(0,1,1));
		assertEquals(1,app.p_PlayKey(10,1,0));
		assertEquals(0,app.p_PlayKey(10,1,-1));
	}

	@Test public void iCadeDropsTheLetterKeysAndHandsOnRawButtons(){
		app.p_iCade(1);
		run("key 87 down");
		// With iCade on, W no longer counts while up still does; a raw button value of 2 comes
		// back for controller -1 and 1 for controller 0.
		assertEquals(0,app.p_PlayKeyAll(0,1));
		run("key 38 down");
		assertEquals(1,app.p_PlayKey(0,1,-1));
		app.m_but[13]=2;
		assertEquals(2,app.p_PlayKey(13,1,-1));
		assertEquals(1,app.p_PlayKey(13,1,0));
	}

	@Test public void backCodes98And99DifferOnlyOnOuya(){
		// Joystick button 7 answers both 98 and 99 off Ouya but only 99 on it; key 192 answers 98
		// only off Ouya.
		run("joy 0 7 down");
		assertEquals(1,app.p_PlayKey(98,1,0));
		assertEquals(1,app.p_PlayKey(99,1,0));
		bb_.g_isOuya=1;
		assertEquals(0,app.p_PlayKey(98,1,0));
		assertEquals(1,app.p_PlayKey(99,1,0));
		app.m_but[19]=3;
		assertEquals(3,app.p_PlayKey(99,1,-1));
		app.m_but[19]=0;
		run("joy 0 7 up","key 192 down");
		assertEquals(0,app.p_PlayKey(98,1,0));
		bb_.g_isOuya=0;
		assertEquals(1,app.p_PlayKey(98,1,0));
	}

	float[] glyphs(){
		float[] t_out=new float[app.m_sprtup/15*3];
		for(int t_n=0;t_n<app.m_sprtup;t_n+=15){
			// Entry t_n fills slots t_n/5 to t_n/5+2 with frame, x and y; for example, the entry
			// at 15 fills slots 3 to 5.
			t_out[t_n/5]=app.m_sprt[t_n+6];
			t_out[t_n/5+1]=app.m_sprt[t_n+1];
			t_out[t_n/5+2]=app.m_sprt[t_n+2];
		}
		return t_out;
	}

	@Test public void textDrawsGlyphFramesKeyIconsAndBreaksLinesOnBackslashN(){
		app.p_CLS2D(0,0,0,1);
		app.m_KeyPadMouse=0;
		// The space draws nothing, so four glyphs result. H and i use their codes minus 32 (40 and
		// 73), and the ¬J icon is frame 112 in mode 0 and 96 in mode 1.
		app.p_Text(0,0,"Hi \u00acJ",0,1);
		app.m_KeyPadMouse=1;
		app.p_Text(0,0,"\u00acJ",0,1);
		float[] t_g=glyphs();
		assertEquals(4*3,t_g.length);
		assertEquals(40.0f,t_g[0],0.0f);
		assertEquals(73.0f,t_g[3],0.0f);
		assertEquals(96.0f+16.0f,t_g[6],0.0f);
		assertEquals(96.0f,t_g[9],0.0f);
		app.p_CLS2D(0,0,0,1);
		// The Java literal holds a backslash and an n, not a newline; B lands 10 lower than A and
		// further left.
		app.p_Text(0,0,"A\\nB",0,1);
		t_g=glyphs();
		assertEquals(2*3,t_g.length);
		assertEquals(33.0f,t_g[0],0.0f);
		assertEquals(34.0f,t_g[3],0.0f);
		assertEquals(t_g[2]+10.0f,t_g[5],0.001f);
		assertTrue(t_g[4]<t_g[1]);
	}

	@Test public void rstrPadsOnTheLeftAndKeepsTheLastCharacters(){
		assertEquals("007",app.p_rstr(7,3,"0"));
		assertEquals("345",app.p_rstr(12345,3,"0"));
		assertEquals("          5",app.p_rstr(5,11," "));
	}

	@Test public void whichWayDoIGoTakesTheShortWayRoundTheRing(){
		// On 0..359, going from 350 to 10 is +20 across the wrap. On 0..639, going from 600 to 300
		// is backward, since 300 back is shorter than 340 forward.
		assertEquals(20,c_MyApp.g_WhichWayDoIGo(350.0f,10.0f,0,359));
		assertTrue(c_MyApp.g_WhichWayDoIGo(10.0f,350.0f,0,359)<0);
		assertEquals(100,c_MyApp.g_WhichWayDoIGo(-20.0f,80.0f,0,639));
		assertTrue(c_MyApp.g_WhichWayDoIGo(600.0f,300.0f,0,639)<0);
	}

	@Test public void buttonEdgesAreExclusiveAndAPressIsNeeded(){
		// With button 93 at 200,200 and size 0.25, x 231 hits while 168 and 232 miss, and without
		// m_mdAll nothing hits.
		app.p_SetSize(0.25f,-3717.0f);
		app.m_ty[0]=200;
		app.m_mdAll=1;
		app.m_tx[0]=232;
		assertEquals(0,app.p_Button(93,200.0f,200.0f,0));
		app.m_tx[0]=231;
		assertEquals(1,app.p_Button(93,200.0f,200.0f,0));
		app.m_tx[0]=168;
		assertEquals(0,app.p_Button(93,200.0f,200.0f,0));
		app.m_tx[0]=200;
		app.m_mdAll=0;
		assertEquals(0,app.p_Button(93,200.0f,200.0f,0));
	}

	@Test public void fullParticleAndEnemyPoolsDropNewOnes(){
		// Throws 0 to 250 fill the pool; the next throw is dropped, and every slot still holds x
		// 10.
		app.p_ResetParticles(250);
		assertEquals(2500,app.p_FreeParticle());
		for(int t_n=0;t_n<=250;t_n++){
			app.p_ThrowParticle(10.0f,10.0f,1,2,-3717.0f,-3717.0f);
		}
		assertEquals(-1,app.p_FreeParticle());
		app.p_ThrowParticle(99.0f,99.0f,1,2,90.0f,5.0f);
		for(int t_n=0;t_n<=250;t_n++){
			assertEquals(10.0f,app.m_Part[t_n*10+1],0.0f);
		}
		app.p_ResetPlayers();
		// Players 3 to 20 give the 18 baddie slots. The 19th add is dropped, and slots 1, 2 and 21
		// stay 0.
		for(int t_n=0;t_n<18;t_n++){
			app.p_AddBaddie();
		}
		assertEquals(18,baddies());
		app.p_AddBaddie();
		assertEquals(18,baddies());
		assertEquals(0.0f,app.m_plr[20]+app.m_plr[40]+app.m_plr[420],0.0f);
	}

	@Test public void inkIsScaledAndClampedTo0To255(){
		// Results are clamped to 0..255, so Ink(9,2) gives white and Ink(1,-1) gives black.
		app.p_Ink(2,1);
		assertArrayEquals(new float[]{255.0f,127.5f,25.5f},new float[]{app.m_J_R,app.m_J_G,app.m_J_B},0.01f);
		app.p_Ink(9,2);
		assertArrayEquals(new float[]{255.0f,255.0f,255.0f},new float[]{app.m_J_R,app.m_J_G,app.m_J_B},0.0f);
		app.p_Ink(1,-1);
		assertArrayEquals(new float[]{0.0f,0.0f,0.0f},new float[]{app.m_J_R,app.m_J_G,app.m_J_B},0.0f);
		app.p_Ink(0,1);
		assertArrayEquals(new float[]{76.5f,76.5f,76.5f},new float[]{app.m_J_R,app.m_J_G,app.m_J_B},0.01f);
	}

	@Test public void theSpriteQueueStopsAt2499Entries(){
		app.p_CLS2D(0,0,0,1);
		// 2498 images and one oval make 2499 entries of 15 floats, 37485 in all. Later images,
		// rects and ovals are dropped, and the last entry at 37470 stays the oval's.
		for(int t_n=0;t_n<2498;t_n++){
			app.p_DrawImg(96,1.0f,1.0f,0.0f);
		}
		app.p_Oval(5.0f,5.0f,2.0f,2.0f);
		assertEquals(37485,app.m_sprtup);
		app.p_DrawImg(96,2.0f,2.0f,0.0f);
		app.p_Rect(2.0f,2.0f,2.0f,2.0f);
		app.p_Oval(2.0f,2.0f,2.0f,2.0f);
		assertEquals(37485,app.m_sprtup);
		assertEquals(-3716.0f,app.m_sprt[37470],0.0f);
	}
}
