package com.RenveRex.PiBO_I15;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete{
	int m_GameMode=0;
	int[] m_imgd=new int[300];
	int m_J_Font=0;
	int m_GameType=0;
	int m_MenuIn=0;
	int m_n=0;
	// Highscores: ten per game type, followed by ten last scores
	int[] m_High=new int[50];
	int m_c=0;
	int m_b=0;
	int m_g=0;
	int m_Orientation=0;
	// Sprite list: 15 floats per entry
	int m_sprtup=0;
	float[] m_sprt=new float[25*1500];
	int m_a=0;
	int m_mx=0;
	int m_mwx=0;
	int m_my=0;
	int m_mwy=0;
	int m_mdAll=0;
	int m_mdis=0;
	int m_KeyPadMouse=0;
	int m_kdis=0;
	int m_CreditsOn=0;
	int m_OptionsOn=0;
	int m_BadgesOn=0;

	// Matrix
	float m_J_Scale_Y=0;
	float m_J_Rot=0;
	// Color
	float m_J_R=0;
	float m_J_G=0;
	float m_J_B=0;
	float m_J_A=0;
	int m_J_Blend=0;

	// Menu
	float m_BarWide=0;
	// Scores
	int m_t=0;
	int m_s=0;
	int m_l=0;
	int m_m=0;
	int m_MenuSelect=0;
	float m_CogSpin=0;

	// Animation
	float m_MenuPush=0;
	float m_MenuScrollAim=0;
	float m_MenuAccel=0;
	float m_MenuScroll=0;
	int m_MenuOrientation=0;
	int m_y=0;
	int m_x=0;
	int m_j=0;
	int m_k=0;
	int m_d=0;

	// Item chosen by key or click; nearest-item selection waits until the scroll settles.
	int m_MenuFocus=0;
	// Input
	int m_PrimaryController=0;
	int m_OptionsSelect=0;
	int m_u=0;
	int m_Score=0;

	public final int p_LoadMenu(){
		m_g=(m_GameType-1)*10;
		// HIGH SCORES
		m_u=-1;
		m_n = 0;
		while(m_n<=9){
			// CHECK VALUE
			if(m_Score>m_High[m_g+m_n] && m_u==-1) {
				m_u=m_n;
			}
			m_n++;
		}

		// SHIFT
		if( m_u>-1 ){
			m_n = 9;
			// Copies from the bottom up so no entry is overwritten before it moves. The old tenth
			// entry is dropped. Example: table 50,40,30 and score 45 gives m_u=1, so 40 moves to
			// slot 2 and 45 goes to slot 1.
			while(m_n>=m_u+1){
				m_High[m_g+m_n]=m_High[m_g+(m_n-1)];
				m_n--;
			}
			m_High[m_g+m_u]=m_Score;
		}

		// Posts the best stored score for this type, not necessarily the score just made.
		p_GC_PostScore(m_GameType,m_High[m_g]);
		p_GC_Badges();

		// LAST SCORE ENTRY
		m_g= m_g+10;
		m_n=9;
		while(m_n>=1){
			m_High[m_g+m_n]=m_High[m_g+(m_n-1)];
			m_n--;
		}
		m_High[m_g]=m_Score;

		// Saves only after both lists are updated, so one save covers both.
		p_Save();
		return 0;
	};

	public final int p_GC_PostScore(int t_fn,int t_fs){
		return 0;
	};
	public final int p_GC_Badges(){
		return 0;
	};

	public final int p_OuyaQuit(){
		p_CLS2D(180,180,180,-1);
		p_SetSize(3,-3717);
		p_DrawImg(91, bb_.g_jscrw/2.0f,bb_.g_jscrh/2.0f,0);
		p_SetSize(2,-3717);

		m_x = (int)( bb_.g_jscrw*0.65f); // Init X
		m_y=(int)( bb_.g_jscrh*0.3f); // Init Y

		p_SetSize(3,-3717);
		p_Text(m_x,m_y,"It looks like you're",1,1);
		m_y=m_y+32;
		p_Text(m_x,m_y,"trying to QUIT!",1,1);
		m_y=m_y+36;
		p_SetSize(2,-3717);
		p_Text(m_x,m_y,"Are you absolutely sure",1,1);
		m_y=m_y+20;
		p_Text(m_x,m_y,"you want to quit the game?",1,1);
		m_y=m_y+28;
		p_Text(m_x,m_y,"Isn't this fun?",1,1);
		m_y=m_y+20;
		m_y=m_y+18;
		p_Text(m_x,m_y,"It'll be a shame to see you go.",1,1);
		m_y=m_y+20;
		m_y=m_y+18;
		p_Text(m_x,m_y,"Press \u00acK to Quit",1,1);
		m_y=m_y+20;
		p_Text(m_x,m_y,"or \u00acJ to return to the fun!",1,1);
		m_y=m_y+20;
		if(m_mdis==0 && m_kdis==0){
			// Setting both disable flags keeps this press from also acting on the menu it returns
			// to.
			if(p_PlayKeyAll(10,1)!=0 ) {
				m_GameMode=1;
				m_kdis=1;m_mdis=1;
			}
			if(p_PlayKeyAll(11,1)!=0 || p_PlayKeyAll(12,1)!=0 || p_PlayKeyAll(99,1)!=0 ) { bb_std_lang.error("");}
		}

		return 0;
	};
	public final int p_Menu(){
		p_CLS2D(0,0,0,1);

		// Slide the menu in
		if(m_MenuIn<0) {m_MenuIn=(int)(m_MenuIn+0.25f);}
		// First selectable item: 0 (quit) only on Ouya
		int t_MenuExit=1;
		if(bb_.g_isOuya==1) {t_MenuExit=0;}

		m_BarWide=140;

		if(m_kdis==0 && m_mdis==0 && p_PlayKeyAll(99,1)!=0 && bb_.g_isOuya==0) {
			bb_std_lang.error("");
		}

		if(m_kdis==0 && m_mdis==0 && (p_PlayKeyAll(98,1)!=0 || bb_input.g_KeyDown(27)!=0) && bb_.g_isOuya==1) {
			m_GameMode=4;
			m_kdis=1;m_mdis=1;
		}

		p_ResetDraw();
		p_SetSize(3,-3717);
		p_DrawImg(99,bb_.g_jscrw/2.0f ,bb_.g_jscrh*0.58f +m_MenuIn*16,0);
		p_SetSize(1.5f,-3717);
		p_DrawImg(98 ,bb_.g_jscrw*0.4f ,96+m_MenuIn*12,0);
		// dark bar
		p_SetCol(0,0,0,0.4f);
		p_Rect(bb_.g_jscrw-m_BarWide-m_MenuIn*4,0,m_BarWide,bb_.g_jscrh);
		p_ResetDraw();

		// White
		p_SetCol(255,255,255,0.75f);
		p_SetSize(1,-3717);

		// Text Color
		p_SetCol(255,200,100,1.0f);
		p_SetSize(1.5f,-3717);

		m_g=(m_GameType-1)*10;
		if(m_GameType>0) {
			m_t=(int)(m_imgd[(m_J_Font)*3+1]*m_J_Scale_Y);

			// Example: a 480-high screen leaves 150, and with 20-pixel lines m_l becomes 7.
			m_s=(int)(bb_.g_jscrh-90-bb_.g_jscrh/2.0f); //Screen bottom to halfway
			// no of lines visible to print
			m_l=(int)((float)Math.floor((float)((m_s/m_t))));
			if(m_l<1) {m_l=1;}
			if(m_l>10) {m_l=10;}

			String t_ftxto="Top "+String.valueOf(m_l);
			if(m_l==1) {t_ftxto="Highscore";}
			m_m = 0;
			while(m_m<=m_l-1){
				t_ftxto=t_ftxto+"\\n"+p_rstr(m_High[m_g+m_m],11," ");
				m_m++;
			}

			if(m_CreditsOn==0 && m_BadgesOn==0 && m_OptionsOn==0 && m_MenuSelect<2 && m_MenuSelect>0) {
				p_Text(20+(bb_.g_jscrw-m_BarWide-m_MenuIn*4),60,t_ftxto,0,0);
			}

			p_SetCol(200,255,100,1.0f);
			p_SetSize(1.5f,-3717);
			m_g= m_g+10;
			t_ftxto="Last "+String.valueOf(m_l);
			if(m_l==1) {t_ftxto="Last";}
			m_m=0;
			while(m_m<=m_l-1){
				t_ftxto=t_ftxto+"\\n"+p_rstr(m_High[m_g+m_m],11," ");
				m_m++;
			}

			if(m_CreditsOn==0 && m_OptionsOn==0 && m_BadgesOn==0 && m_MenuSelect<2 && m_MenuSelect>0) {
				p_Text(20+(bb_.g_jscrw-m_BarWide-m_MenuIn*4),20+bb_.g_jscrh/2.0f,t_ftxto,0,0);
			}
		}

		// Clamps the selection to t_MenuExit..2, so item 0 is unreachable off Ouya.
		if(m_MenuSelect<t_MenuExit || m_MenuSelect>2) { m_MenuSelect=t_MenuExit;}

		if(m_MenuSelect==2) {
			m_CogSpin=m_CogSpin+0.5f;
		}

		// Spacing
		m_g=88;

		if(m_MenuSelect<2 && m_MenuSelect>t_MenuExit) {
			m_GameType=m_MenuSelect;
		}

		if(m_mdAll==0) {
			m_MenuPush=0;
		}

		// SCROLLING TO MENU OPTIONS
		m_MenuScrollAim=m_MenuScrollAim+m_MenuAccel;
		// Moves an eighth of the remaining gap each frame. The push decays to 20% and is zeroed
		// below 3.
		m_MenuScroll=m_MenuScroll-(m_MenuScroll-m_MenuScrollAim)/8;
		if( m_MenuAccel!=0) {m_MenuAccel=m_MenuAccel*0.2f;}

		if(bb_math.g_Abs2(m_MenuAccel)<3) { m_MenuAccel=0;}

		m_MenuOrientation=1-m_Orientation;

		// The offset by m_g*(1-t_MenuExit) puts item n on the anchor (m_j,m_k) when the scroll is
		// -(n-1)*88, with or without item 0.
		m_y = (int)((bb_.g_jscrh*0.6f + (m_MenuScroll-m_g*(1-t_MenuExit))));
		m_x = (int)(((bb_.g_jscrw-m_BarWide)/2));
		m_j = m_x;m_k = (int)((bb_.g_jscrh*0.6f));
		if(m_MenuOrientation==0) {
			m_y = (int)(bb_.g_jscrh-96);
			m_x = (int)(((bb_.g_jscrw-m_BarWide)*0.5f + (m_MenuScroll-m_g*(1-t_MenuExit))));
			m_j = (int)(((bb_.g_jscrw-m_BarWide)*0.5f));
			m_k = m_y;
		}
		p_SetCol(255,255,255,1);
		m_b = 0; // show only one start button at once
		m_c = -1;
		// Closest distance so far
		m_d = 1024;

		if(m_CreditsOn==0 && m_OptionsOn==0 && m_BadgesOn==0) {
			m_n = t_MenuExit;
			while(m_n<=2){
				if(m_MenuOrientation==1) {
					// Move up to make space
					if(m_n==t_MenuExit && m_y>bb_.g_jscrh*0.75f) {
						m_MenuScrollAim=m_MenuScrollAim-8;
						m_MenuSelect=m_n;
					}
					if(m_n==2 && m_y <bb_.g_jscrh*0.45f) {
						m_MenuScrollAim=m_MenuScrollAim+8;
						m_MenuSelect=m_n;
					}
				}

				if(m_MenuOrientation==0) {
					// Move up to make space
					if(m_n==t_MenuExit && m_x>(bb_.g_jscrw-m_BarWide)*0.75f) {
						m_MenuScrollAim=m_MenuScrollAim-8;
						m_MenuSelect=m_n;
					}
					if(m_n==2 && m_x <bb_.g_jscrw*0.25f) {
						m_MenuScrollAim=m_MenuScrollAim+8;
						m_MenuSelect=m_n;
					}
				}

				p_SetSize(1,-3717);
				if(m_n==m_MenuSelect) { p_SetSize(1.75f,-3717);}
				p_SetRot(0);

				// Distance from the anchor picks the nearest item and fades the others
				float t_falpha = (float)Math.sqrt((float)((m_x-m_j)*(m_x-m_j)+(m_y-m_k)*(m_y-m_k)));
				if(t_falpha < m_d) {
					m_d = (int)t_falpha;
					m_c = m_n;
				}

				// Alpha runs from 1 at the anchor down to 0.5 from 240 pixels on. Example: 120
				// pixels gives 0.75.
				t_falpha = t_falpha/480;
				if(t_falpha<0) { t_falpha=0;}
				if(t_falpha>0.5f) {t_falpha=0.5f;}
				t_falpha=1.0f-t_falpha;
				p_Alpha(t_falpha);

				if(m_MenuSelect==m_n) { p_Alpha(1);}

				m_s = m_n-1;
				if(m_n==2) {
					// Cog layers
					p_SetRot(0-m_CogSpin*0.66f); // Back
					p_DrawImg(95, m_x,m_y,8);
					p_SetRot(m_CogSpin*0.33f);

					p_DrawImg(95, m_x,m_y,9);
					// The options button uses frame 10 over cog frames 8 and 9. Game items use
					// frame n-1.
					m_s = 10;

					// Options
					p_SetRot(m_CogSpin);
				}

				if(m_n>0) {
					m_a = p_Button(95, m_x,m_y,m_s);
				}
				if(m_n==0){
					m_a = p_Button(97, m_x,m_y,1);
				}

				// select m_MenuSelect
				if(m_a!=0 && m_mdis==0 && m_kdis==0 && m_MenuSelect!=m_n) {
					m_MenuSelect=m_n;
					m_MenuScrollAim=0-(m_n-1)*m_g;
					m_MenuAccel=0;
					m_MenuPush=0;
					m_MenuFocus=m_n;
					m_mdis=1; m_kdis=1;
					p_PlaySFX(99,1,1,0);
				}

				// Start button for the selected game
				if(m_MenuSelect==m_n && m_n<2 && m_b==0) {
					m_b=m_b+1;

					p_SetSize(3,2.5f);
					p_SetCol(100,255,100,0.3f);

					m_a = m_a+p_Button(97,bb_.g_jscrw-70,bb_.g_jscrh-48-m_MenuIn*4,3);
					p_SetSize(1,-3717);
					p_SetCol(255,255,255,1.0f);
				}

				if(m_a!=0 && m_mdis==0 && m_kdis==0 && m_MenuSelect==m_n) {
					if(m_MenuSelect<2) {
						m_GameType=m_MenuSelect;
						m_GameMode=11; // load grid

						m_mdis=1;m_kdis=1;
						p_PlaySFX(98,1,1,0);
						m_PrimaryController=0;
						// Controller
						m_KeyPadMouse=2;
					}
					if(m_MenuSelect==2) {
						m_mdis=1; m_kdis=1;
						p_PlaySFX(98,1,1,0);
						m_OptionsOn=1; m_OptionsSelect=0;
					}
					if(m_MenuSelect==0) {
						bb_std_lang.error("");
					}
				}

				if(m_MenuOrientation==1) {m_y=m_y+m_g;}
				if(m_MenuOrientation==0) {m_x=m_x+m_g;}

				m_n=m_n+1;
			}

			if(m_c > -1 && m_c != m_MenuSelect && m_MenuFocus==0) {
				m_MenuSelect=m_c;
				p_PlaySFX(99,1,1,0);
			}

			// The scroll must settle within 32 pixels of the aim before the nearest item may take
			// over the selection.
			if(bb_math.g_Abs2(m_MenuScroll-m_MenuScrollAim)<32 && m_MenuFocus>0) {
				m_MenuFocus=0;
			}
		}

		// KEY PRESS
		// up / left
		if((p_PlayKeyAll(0,1)!=0 || p_PlayKeyAll(3,1)!=0 ) && m_MenuSelect>t_MenuExit && m_kdis==0 && m_CreditsOn==0 && m_OptionsOn==0 && m_BadgesOn==0) {
			m_kdis=1;
			m_MenuSelect=m_MenuSelect-1;
			m_MenuFocus=m_MenuSelect;
			p_PlaySFX(99,1,1,0);
			m_MenuScrollAim=0-(m_MenuSelect-1)*m_g;
			m_MenuAccel=0;
			m_MenuPush=0;
		}

		// down / right
		if((p_PlayKeyAll(8,1)!=0 || p_PlayKeyAll(5,1)!=0 ) && m_MenuSelect<2 && m_kdis==0 && m_CreditsOn==0 && m_OptionsOn==0 && m_BadgesOn==0) {
			m_kdis=1;
			m_MenuSelect=m_MenuSelect+1;
			m_MenuFocus=m_MenuSelect;
			p_PlaySFX(99,1,1,0);
			m_MenuScrollAim=0-(m_MenuSelect-1)*m_g;
			m_MenuAccel=0;
			m_MenuPush=0;
		}

		//fire
		if((p_PlayKeyAll(10,1)!=0 || p_PlayKeyAll(11,1)!=0 || p_PlayKeyAll(12,1)!=0 || p_PlayKeyAll(13,1)!=0 && bb_.g_isOuya==0  || p_PlayKeyAll(16,1)!=0 || p_PlayKeyAll(17,1)!=0) && m_kdis==0 && m_CreditsOn==0 && m_OptionsOn==0 && m_BadgesOn==0) {
			if(m_MenuSelect==0) {bb_std_lang.error("");}
			if(m_MenuSelect<2 && m_MenuSelect>0) {
				m_GameType=m_MenuSelect;
				m_GameMode=11; // load grid
				m_mdis=1;m_kdis=1;
				p_PlaySFX(98,1,1,0);
				m_PrimaryController=0;
				// Controller: 0=mouse, 1:keys, 2:mouseonly
				m_KeyPadMouse=0;

				// Find which controller pressed fire
				if(bb_.g_isOuya==1) {m_KeyPadMouse=1;}
				// Checks run from index 3 down to -1, so the lowest matching index wins. A match
				// at -1 sets mouse control and controller 0.
				if(p_PlayKey(10,1,3)!=0 || p_PlayKey(11,1,3)!=0 || p_PlayKey(12,1,3)!=0 || p_PlayKey(13,1,3)!=0  && bb_.g_isOuya==0  || p_PlayKey(16,1,3)!=0 || p_PlayKey(17,1,3)!=0) {m_PrimaryController=3;m_KeyPadMouse=1;}
				if(p_PlayKey(10,1,2)!=0 || p_PlayKey(11,1,2)!=0 || p_PlayKey(12,1,2)!=0 || p_PlayKey(13,1,2)!=0  && bb_.g_isOuya==0  || p_PlayKey(16,1,2)!=0 || p_PlayKey(17,1,2)!=0) {m_PrimaryController=2;m_KeyPadMouse=1;}
				if(p_PlayKey(10,1,1)!=0 || p_PlayKey(11,1,1)!=0 || p_PlayKey(12,1,1)!=0 || p_PlayKey(13,1,1)!=0  && bb_.g_isOuya==0  || p_PlayKey(16,1,1)!=0 || p_PlayKey(17,1,1)!=0) {m_PrimaryController=1;m_KeyPadMouse=1;}
				if(p_PlayKey(10,1,0)!=0 || p_PlayKey(11,1,0)!=0 || p_PlayKey(12,1,0)!=0 || p_PlayKey(13,1,0)!=0  && bb_.g_isOuya==0  || p_PlayKey(16,1,0)!=0 || p_PlayKey(17,1,0)!=0) {m_PrimaryController=0;m_KeyPadMouse=1;}
				if(p_PlayKey(10,1,-1)!=0 || p_PlayKey(11,1,-1)!=0 || p_PlayKey(12,1,-1)!=0 || p_PlayKey(13,1,-1)!=0  && bb_.g_isOuya==0  || p_PlayKey(16,1,-1)!=0 || p_PlayKey(17,1,-1)!=0) {m_PrimaryController=0;m_KeyPadMouse=0;}
			}
			if(m_MenuSelect==2) {
				m_mdis=1; m_kdis=1;
				p_PlaySFX(98,1,1,0);
				// Options
				m_OptionsOn=1; m_OptionsSelect=0;
			}
		}

		p_ResetDraw();
		p_SetSize(0.5f, -3717);

		if(m_kdis==0 && p_PlayKeyAll(15,1)!=0 && m_CreditsOn==0 && m_OptionsOn==0 && m_BadgesOn==0) {
			m_kdis=1;
			p_PlaySFX(99,1,1,0);
			m_CreditsOn=1;
		}

		// CREDITS
		p_SetSize(0.35f,-3717);
		if(p_Button(93, bb_.g_jscrw-70,m_MenuIn*4+32,0)!=0 && m_mdis==0 && m_CreditsOn==0 && m_OptionsOn==0 && m_BadgesOn==0) {
			m_mdis=1;
			p_PlaySFX(99,1,1,0);
			m_CreditsOn=1;
		}

		// Drag to scroll
		if(m_mdis!=1  && m_CreditsOn==0 && m_OptionsOn==0 && m_BadgesOn==0) {
			if(m_mdAll>0) {
				if(m_MenuOrientation==1) { m_MenuPush=(m_my-m_mwy)*1.5f;} // up down only
				if(m_MenuOrientation==0) { m_MenuPush=(m_mx-m_mwx)*1.5f;} // left right only

				// Movements within 2 pixels are ignored so a tap does not scroll.
				if(m_MenuPush<-2 || m_MenuPush>2) {
					m_MenuAccel=m_MenuAccel+m_MenuPush;
					m_mdis=2;
				}
			}
		}

		return 0;
	};
	public final int p_Oval(float x,float y,float w,float h){
		// Leaves room for a full 15-float entry. Once the list is full, further ovals are dropped.
		// Slots 8, 9 and 14 are not written.
		if(m_sprtup<25*1500-15) {
			// Marks the entry as an oval rather than an image.
			m_sprt[m_sprtup]=-3716.0f; // oval marker
			m_sprt[m_sprtup+1]=x;
			m_sprt[m_sprtup+2]=y;
			m_sprt[m_sprtup+6]=0;

			m_sprt[m_sprtup+4]=w;
			m_sprt[m_sprtup+5]=h;
			m_sprt[m_sprtup+3]=m_J_Rot;
			m_sprt[m_sprtup+7]=m_J_A;

			m_sprt[m_sprtup+10]=m_J_R;
			m_sprt[m_sprtup+11]=m_J_G;
			m_sprt[m_sprtup+12]=m_J_B;

			m_sprt[m_sprtup+13]=m_J_Blend;

			m_sprtup = m_sprtup +15;
		}
		return 0;
	};
}
