package com.RenveRex.PiBO_I15;

// ----------------------------------------------------------------------------------------------------------------

class c_MyApp extends c_App implements c_IOnHttpRequestComplete{
 
	int m_GameMode = 0;	
	int m_GameType = 0;	
	int m_MenuIn = 0, m_Paused = 0, m_PausedMove = 0, m_PausedIn = 0;
	int m_n = 0;
	int[] m_Set = new int[25];
	int[] m_High = new int[50];
	int m_Orientation = 0, m_ScreenshotMode = 0, m_J_MusicPlaying = 0;
	int[] m_td = new int[10];
	int[] m_tx = new int[10], m_ty = new int[10];
	int m_mdis = 0, m_kdis = 0, m_OptionsOn = 0, m_m = 0;
	float m_CogSpin = 0;
	int m_y = 0, m_x = 0;
	
	int m_Score = 0;
	float m_scrx = 0, m_aimx = 0, m_scry = 0, m_aimy = 0;
	float[] m_obj = new float[1024], m_plr = new float[512];
	int m_MostParticles = 250;
	float[] m_Part = new float[5100];
 	int m_BadHard = 0, m_MaxBads = 0, m_EndofGame = 0, m_PausedMenu = 0;
	int m_Ending = 0;
	// ----------------------------------------------------------------------------------------------------------------
  	//Uni Functions
	public final int p_MouseIn_Centered(float t_fx, float t_fy, float t_fw, float t_fh){
		int t_fo = 0;
		for(int t_fn = 0; t_fn <= 9; t_fn = t_fn + 1){
			if(m_td[t_fn]!=0) {
				if(m_tx[t_fn] > (t_fx - t_fw * 0.5f) && m_ty[t_fn] > (t_fy - t_fh * 0.5f) && m_tx[t_fn] < (t_fw * 0.5f + t_fx) && m_ty[t_fn] < (t_fh * 0.5f + t_fy)) {
					t_fo = 1;
				}
			}
		} return t_fo;
	}
	// ----------------------------------------------------------------------------------------------------------------
		public final int p_PauseMenu(){
	p_ResetDraw();
	 //Pause Window, in/out fade
	p_SetCol(0.0f, 0.0f, 0.0f, bb_math.g_Abs(m_PausedIn) / (bb_.g_jscrh * 0.8f));
	p_Rect(0.0f, 0.0f, bb_.g_jscrw, bb_.g_jscrh);
	// Slides in 24 per call until half the screen height, and out until below -32, where the pause
	// ends; Continue therefore only clears m_Paused after the slide-out.
	if (m_PausedMove == 1 && m_PausedIn < bb_.g_jscrh / 2.0f) {
		m_PausedIn = m_PausedIn + 24;
	} if (m_PausedMove == -1 && m_PausedIn > -64) {
		m_PausedIn = m_PausedIn - 24;
	} if (m_PausedMove == -1 && m_PausedIn < -32) {
		m_Paused = 0;
	}
	 //Pause Menu Window
	p_ResetDraw();
	if (m_Orientation == 1) {
		p_SetCol(255.0f, 255.0f, 10.0f, 0.6f);
		p_Rect(bb_.g_jscrw / 2.0f - 128, m_PausedIn - 64, 256, 8);
		p_SetCol(255.0f, 150.0f, 10.0f, 0.7f);
		p_Rect(bb_.g_jscrw / 2.0f - 140, m_PausedIn - 52, 280, 104);
		p_SetCol(10.0f, 150.0f, 255.0f, 0.6f);
		p_Rect(bb_.g_jscrw / 2.0f - 128, m_PausedIn + 56, 256, 8);
	} if (m_Orientation == 0) {
		p_SetCol(255.0f, 255.0f, 10.0f, 0.6f);
		p_Rect(bb_.g_jscrw / 2.0f - 96, m_PausedIn - 92, 192, 8);
		p_SetCol(255.0f, 150.0f, 10.0f, 0.7f);
		p_Rect(bb_.g_jscrw / 2.0f - 128, m_PausedIn - 80, 256, 160);
		p_SetCol(10.0f, 150.0f, 255.0f, 0.6f);
		p_Rect(bb_.g_jscrw / 2.0f - 96, m_PausedIn + 84, 192, 8);
	}
	 //OVERSCAN
	if (bb_.g_isOuya == 1) {
		p_ResetDraw();
		p_SetSize(2.0f, -3717);
		p_Text(bb_.g_jscrw / 2.0f, m_PausedIn - 150.0f, "L1 <      Overscan      > R1", 1.0f, 1.0f);
		p_SetCol(0.0f, 128.0f, 255.0f, 0.5f);
		p_SetSize(1.0f, -3717);
		p_Rect(bb_.g_jscrw / 2.0f - 128, m_PausedIn - 154, 256, 9);
		p_SetCol(255.0f, 255.0f, 0.0f, 0.75f);
		// 96 * 2.67 is about 256, so the knob travels the full 256-wide bar as m_Set[14] goes from
		// 1 to 96.
		p_Rect(bb_.g_jscrw / 2.0f - 132.0f + (m_Set[14] * 2.67f), m_PausedIn - 158, 8, 16);
		if (p_MouseIn_Centered(bb_.g_jscrw / 2.0f, m_PausedIn - 158.0f, 256, 16) != 0 && m_mdis == 0) {
			m_mdis = 1;;
			p_PlaySFX(98, 1.0f, 1.0f, 0.0f);;
			if (bb_.g_overscan > 1) {
				m_Set[14] = 1;;
			} if (bb_.g_overscan < 32) {
				m_Set[14] = 96;;
			}
		} if (p_PlayKeyAll(14, 1) != 0 && m_kdis == 0 && m_Set[14] > 0) {
			m_Set[14] = m_Set[14] - 16;
			m_kdis = 1;
		} if (p_PlayKeyAll(15, 1) != 0 && m_kdis == 0 && m_Set[14] < 96) {
			m_Set[14] = m_Set[14] + 16;
			m_kdis = 1;
		}
		if (m_Set[14] < 1) {
			m_Set[14] = 1;
		} if (m_Set[14] > 96) {
			m_Set[14] = 96;
		}
		bb_.g_overscan = m_Set[14];
	}
	//Continue Button
	p_SetSize(2.0f, -3717);
	p_SetCol(50.0f, 50.0f, 250.0f, 1.0f);
	// m_mdis and m_kdis latch once set here, so a single click or key press fires at most one
	// action in the rest of this pass.
	if (p_Button(97, bb_.g_jscrw / 2.0f, m_PausedIn, 3) != 0 && m_mdis == 0) {
		m_Paused = 1;
		m_PausedMove = -1;
		m_mdis = 1;
		p_PlaySFX(98, 1.0f, 0.5f, 0.0f);
	} if (m_PausedMenu == 0) {
		p_SetSize(2.5f, -3717);
		p_SetCol(255.0f, 255.0f, 100.0f, 1.0f);
		p_DrawImg(97, bb_.g_jscrw / 2.0f, m_PausedIn, 6);
		if (p_PlayKeyAll(10, 1) != 0 && m_kdis == 0) {
			m_Paused = 1;
			m_PausedMove = -1;
			m_kdis = 1;
			p_PlaySFX(98, 1.0f, 0.5f, 0.0f);
		} if ((p_PlayKeyAll(3, 1) != 0 || p_PlayKeyAll(0, 1) != 0) && m_kdis == 0) {
			m_PausedMenu = -1;
			m_kdis = 1;
			p_PlaySFX(98, 0.8f, 0.5f, 0.0f);
		} if (p_PlayKeyAll(5, 1) != 0 && m_kdis == 0) {
			m_PausedMenu = 1;
			m_kdis = 1;
			p_PlaySFX(98, 1.2f, 0.5f, 0.0f);
		}
	}
	//Quit Button
	p_SetSize(2.0f, -3717);
	p_SetCol(255.0f, 50.0f, 50.0f, 1.0f);
	m_x = (int) (bb_.g_jscrw / 2.0f - 140.0f);
	m_y = m_PausedIn - 64;
	if (m_Orientation == 0) {
		m_x = (int) (bb_.g_jscrw / 2.0f - 96.0f);
		m_y = m_PausedIn - 96;
	} if (p_Button(97, m_x, m_y, 1) != 0 && m_mdis == 0) {
		m_Paused = 0;
		m_PausedMove = -1;
		m_PausedIn = -64;
		m_EndofGame = 1;
		m_mdis = 1;
		p_PlaySFX(98, 0.5f, 0.5f, 0.0f);
	} if (m_PausedMenu == -1) {
		p_SetSize(2.5f, -3717);
		p_SetCol(255.0f, 255.0f, 100.0f, 1.0f);
		p_DrawImg(97, m_x, m_y, 6);
		if (p_PlayKeyAll(10, 1) != 0 && m_kdis == 0) {
			m_Paused = 0;
			m_PausedMove = -1;
			m_PausedIn = -64;
			m_EndofGame = 1;
			m_mdis = 1;
			m_kdis = 1;
			p_PlaySFX(98, 0.5f, 0.5f, 0.0f);
		} if ((p_PlayKeyAll(5, 1) != 0 || p_PlayKeyAll(8, 1) != 0) && m_kdis == 0) {
			m_PausedMenu = 0;
			m_kdis = 1;
			p_PlaySFX(98, 0.8f, 0.5f, 0.0f);
		}
	}
	//Options Button
	p_SetSize(1.0f, -3717);
	p_SetCol(255.0f, 255.0f, 255.0f, 1.0f);
	m_x = (int) (bb_.g_jscrw / 2.0f + 140.0f);
	m_y = m_PausedIn - 64;
	if (m_Orientation == 0) {
		m_x = (int) (bb_.g_jscrw / 2.0f + 96.0f);
		m_y = m_PausedIn - 96;
	} if (m_OptionsOn == 0) {
		m_CogSpin = m_CogSpin + 0.2f;
	}
	p_SetRot(0.0f - m_CogSpin * 0.66f);
	p_DrawImg(95, m_x, m_y, 8);
	p_SetRot(m_CogSpin * 0.33f);
	p_DrawImg(95, m_x, m_y, 9);
	if (p_Button(95, m_x, m_y, 10) != 0 && m_mdis == 0) {
		m_OptionsOn = 1;
		m_mdis = 1;
		p_PlaySFX(99, 1.0f, 1.0f, 0.0f);
	} if (m_PausedMenu == 1) {
		p_SetSize(2.5f, -3717);
		p_SetCol(255.0f, 255.0f, 100.0f, 1.0f);
		p_DrawImg(97, m_x, m_y, 6);
		if (p_PlayKeyAll(10, 1) != 0 && m_kdis == 0) {
			m_OptionsOn = 1;
			m_kdis = 1;
			p_PlaySFX(98, 1.0f, 0.5f, 0.0f);
		} if ((p_PlayKeyAll(3, 1) != 0 || p_PlayKeyAll(8, 1) != 0) && m_kdis == 0) {
			m_PausedMenu = 0;
			m_kdis = 1;
			p_PlaySFX(98, 0.8f, 0.5f, 0.0f);
		}
	} if (p_PlayKeyAll(99, 1) != 0 && m_kdis == 0) {
		m_kdis = 1;
		m_Paused = 1;
		m_PausedMove = -1;
		p_PlaySFX(98, 1.0f, 0.5f, 0.0f);
	}
	return 0;
}

	// ============================================================================================================		
		public final int p_InGame(){
	p_ResetDraw();
	m_MenuIn =  -32;
	//Pause Game
	if ((p_PlayKeyAll(99, 1) != 0 || p_PlayKeyAll(13, 1) != 0 && bb_.g_isOuya == 1) && m_Paused == 0 && m_kdis == 0) {
		m_kdis = 1;
		m_Paused = 1;
		m_PausedMove = 1;
		m_PausedMenu = 0;
		p_PlaySFX(98, 1.0f, 0.5f, 0.0f);
	} if (m_ScreenshotMode == 0 && p_Button(97, 16.0f, 16.0f, 0) != 0 && m_Paused == 0) {
		m_Paused = 1;
		m_PausedMove = 1;
		m_mdis = 1;
		m_PausedMenu = 0;
		p_PlaySFX(98, 1.0f, 0.5f, 0.0f);
	} if (m_Paused == 1) {
		p_PauseMenu();
	}
	return 0;
}

	// ============================================================================================================			
	//Uni Functions
	public final int p_PlayTune(String t_fname, int t_floop){
	// Builds "sfx/<name>.ogg".
	String t_oname = "sfx/" + t_fname;
	t_oname = t_oname + ".ogg";
	// Any current tune is stopped first so two never play together.
	if (m_J_MusicPlaying != 0) {
		bb_audio.g_StopMusic();
		m_J_MusicPlaying = 0;  //make sure the song dont CLASH
	} if (m_J_MusicPlaying == 0 && (m_Set[5] == 1 || m_Set[5] == 3)) {
		bb_audio.g_PlayMusic(t_oname, t_floop);
		m_J_MusicPlaying = 1;
	}
	return 0;
}

	public final int p_ResetParticles(int t_newfigure){
	// Only 1..499 is accepted; each particle takes 10 floats and only its first float is cleared,
	// so up to 4990 of the 5100 are touched.
	if (t_newfigure > 0 && t_newfigure < 500) {
		m_MostParticles = t_newfigure;
	}
	int t_apart=0;
	for(t_apart = 0; t_apart <= m_MostParticles; t_apart = t_apart + 1){
		m_Part[t_apart * 10] = 0.0f;
	}
	return 0;
}


	public final int p_ResetPlayers(){
	m_n = 0;
	// Clears slots 0..499 of the 512-entry player array.
	while (m_n <= 499) {
		m_plr[m_n] = 0.0f;
		m_n = m_n + 1;
	}
	return 0;
}

	// ================================================================================================================

	public final int p_LoadGame(){
	//START THE GAME!
	m_Paused = 0;
	m_Score = 0;
	m_EndofGame = 0;
	m_Ending = 0;
	m_GameMode = 10;
	m_scrx = 0.0f;
	m_scry = 0.0f;
	m_aimx = 0.0f;
	m_aimy = 0.0f;
	if (bb_.g_HasMusicStream == 1) {
		p_PlayTune("floating", 1);
	}
	p_ResetStars(100);
	p_ResetParticles(250);
	p_ResetPlayers();
	//PLAYER ONE
	m_plr[20] = 1;
	m_plr[21] = 128;
	m_plr[22] = bb_.g_jscrh / 2.0f;
	m_plr[25] = 1;
	m_plr[28] = 3;
	m_plr[35] = 240;
	m_plr[27] = 1;
	m_plr[40] = 0;
	if (m_GameType > 1){
		// Slot 40 is set to 3 only when m_GameType is above 1; p_GameOver reads it to decide the
		// winner.
		m_plr[40] = 3;
	}
	//PLAYER TWO
	m_plr[41] = bb_.g_jscrw - 128; 
	m_plr[42] = bb_.g_jscrh / 2.0f; 
	m_plr[45] = -1;
	m_plr[48] = 3;
	m_plr[55] = 240;
	//OBJECT ONE
	m_obj[0] = 1;
	m_obj[1] = bb_.g_jscrw / 2.0f;
	m_obj[2] = bb_.g_jscrh * 0.3f;
	// Each object owns 10 floats; slot 9 gets a whole number 0..15.
	m_obj[9] = (float) Math.floor(bb_random.g_Rnd2(0.0f, 15.99f));
	//OBJECT TWO
	m_obj[10] = 1.0f;
	m_obj[11] = bb_.g_jscrw * 0.25f;
	m_obj[12] = bb_.g_jscrh * 0.6f;
	m_obj[19] = (float) Math.floor(bb_random.g_Rnd2(0.0f, 15.99f));
	//OBJECT THREE
	m_obj[20] = 1.0f;
	m_obj[21] = bb_.g_jscrw * 0.75f;
	m_obj[22] = bb_.g_jscrh * 0.6f;
	m_obj[29] = (float) Math.floor(bb_random.g_Rnd2(0.0f, 15.99f));
	m_MaxBads = 1;
	m_BadHard = 3;
	return 0;
}

	// ================================================================================================================		

	public final String p_MyNth(){
	String t_fout = "";
	m_n = 0; 
	int t_place=0;
	m_m = 0;
	for(m_m = 0; m_m <= 9; m_m = m_m + 1){
		// Highscores hold 10 entries per game type at (m_GameType - 1) * 10, so m_GameType must be
		// 1..5 to stay inside m_High.
		if (m_Score >= m_High[(m_GameType - 1) * 10 + m_m] && m_n == 0){
			m_n = m_m + 1;	
		}
	}
	// m_n is the first table place the score meets; it stays 0 and the result is "" when no place
	// is reached, and p_GameOver reads m_n afterwards.
	t_place = m_n;
	if (t_place == 1) {
		t_fout = "1st!";
	} else if (t_place == 2) {
			t_fout = "2nd";	
	} else if (t_place == 3) {
			t_fout = "3rd";	
	} else if (t_place == 4) {
			t_fout = "4th";	
	} else if (t_place == 5){
			t_fout = "5th";	
	} else if (t_place == 6){
			t_fout = "6th";	
	} else if (t_place == 7){
			t_fout = "7th";	
	} else if (t_place == 8){
			t_fout = "8th";	
	} else if (t_place == 9){
			t_fout = "9th";	
	} else if (t_place == 10){
			t_fout = "10th";	
	}
	return t_fout;
}

	public final int p_StopTune(){
	bb_audio.g_StopMusic();
	m_J_MusicPlaying = 0;
	return 0;
}

	public final int p_GameOver(){
	if (m_Ending > 0){
		// Both input latches are held while the overlay shows, so play input is ignored.
		m_kdis = 1;
		m_mdis = 1;
		// Backdrop alpha is m_Ending / 40, capped at 0.7 from m_Ending 28 on.
		float t_floaty = m_Ending / 40.0f; 
		if (t_floaty > 0.7f) {
			t_floaty = 0.7f;
		}
		p_SetCol(0.0f, 0.0f, 0.0f, t_floaty);
		p_Rect(-1, -1, bb_.g_jscrw + 2, bb_.g_jscrh + 2);
		// Stripes and words move 12 per step, e.g. with g_jscrh 480 they stop at 216 from m_Ending
		// 18.
		m_y = m_Ending * 12;
		if (m_y > bb_.g_jscrh * 0.45f){
			m_y = (int) (bb_.g_jscrh * 0.45f);
		}
		p_ResetDraw();	  //GAME OVER stripes
		p_SetCol(255.0f, 255.0f, 0.0f, 0.5f);
		p_Rect(-1, bb_.g_jscrh * 0.45f - 8, m_y * 2, 16);
		p_SetCol(255.0f, 128.0f, 0.0f, 0.5f);
		p_Rect(bb_.g_jscrw - m_y * 2, bb_.g_jscrh * 0.55f - 8, m_y * 2 + 1, 16);
		p_ResetDraw();
		p_SetSize(4, -3717);
		p_SetCol(255.0f, 180.0f, 180.0f, 1.0f);
		p_Text(0.35f * bb_.g_jscrw, m_y, "GAME", 1.0f, 1.0f);
		p_Text(0.65f * bb_.g_jscrw, bb_.g_jscrh - m_y, "OVER", 1.0f, 1.0f);		
		if (m_GameType < 3) {
			p_MyNth();
			if (m_n > 0) {
				p_SetSize(1, -3717);
				p_SetCol(0.0f, 125.0f, 255.0f, 0.5f);
				p_Rect(bb_.g_jscrw * 0.35f, bb_.g_jscrh - m_y / 1.5f - 16, bb_.g_jscrw * 0.3f, 32);
				p_SetSize(2, -3717);
				p_SetCol(100.0f, 255.0f, 100.0f, 1.0f);
				p_Text(bb_.g_jscrw * 0.5f, bb_.g_jscrh - m_y / 1.5f, "New Highscore\\n           " + p_MyNth(), 0.5f, 2.0f);
			}
		} if (m_GameType == 3) {		
			p_SetSize(1, -3717);
			p_SetCol(0.0f, 125.0f, 255.0f, 0.5f);
			p_Rect(bb_.g_jscrw * 0.35f, bb_.g_jscrh - m_y / 1.5f - 16, bb_.g_jscrw * 0.3f, 32);
			p_SetSize(2, -3717);
			p_SetCol(100.0f, 255.0f, 100.0f, 1.0f);
			if (m_plr[20] == 0 && m_plr[40] > 0) {
				p_Text(bb_.g_jscrw * 0.5f, bb_.g_jscrh - m_y / 1.5f, "Player Two Wins", 0.5f, 2.0f);
			} if (m_plr[20] > 0 && m_plr[40] == 0) {
				p_Text(bb_.g_jscrw * 0.5f, bb_.g_jscrh - m_y / 1.5f, "Player One Wins", 0.5f, 2.0f);
			} if ((m_plr[20] == 0 && m_plr[40] == 0) || (m_plr[20] > 0 && m_plr[40] > 0)) {
				p_Text(bb_.g_jscrw * 0.5f, bb_.g_jscrh - m_y / 1.5f, "DRAW!!!", 0.5f, 2.0f);
			}
		}
	} if (m_GameMode == 10){
		// At 90 steps the mode switches to 2 and m_Ending drops to 75, so the overlay fades out 2
		// per call over about 38 calls.
		m_Ending = m_Ending + 1;
		if (m_Ending == 90) {
			m_GameMode = 2;
			m_Ending = 75;
			if (bb_.g_HasMusicStream == 1) {
				p_StopTune();
			}
		}
	}
	if (m_GameMode < 10){
		m_Ending = m_Ending - 2;
		if (m_Ending < 0) {
			m_Ending = 0;
		}
	}
	return 0;
}

}
