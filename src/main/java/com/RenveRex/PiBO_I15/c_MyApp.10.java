package com.RenveRex.PiBO_I15;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete{
	int m_GameMode;
	float m_J_AX_Level;
	float m_J_AY_Level;
	int m_J_Loader;
	int m_Paused;
	int m_n;
	int m_but[]=new int[20];
	int m_Set[]=new int[25];
	int m_fpsra;
	float m_scaleX;
	float m_scaleY;
	int m_a;
	int m_ScreenshotMode;
	int m_J_MusicPlaying;
	int m_lmsu;
	int m_fpsu;
	int m_fpsua;
	int m_mx;
	int m_mwx;
	int m_my;
	int m_mwy;
	int m_md;
	int m_mdAll;
	int m_mdAll2;
	int m_td[]=new int[10];
	int m_tx[]=new int[10];
	int m_ty[]=new int[10];
	int m_mdis;
	int m_mdel;
	int m_KeyPadMouse;
	int m_kdis;
	int m_CreditsOn;
	int m_OptionsOn;
	int m_BadgesOn;
	int m_d;
	int m_f;
	int m_e;
	int m_EndofGame;
	int m_CreditsIn;
	int m_OptionsIn;
	int m_DPadX;
	int m_DPadY;
	float m_DPadZ;
	float m_J_AX;
	float m_J_AY;
	float m_J_AXU;
	float m_J_AYU;
	@Override
	public final int p_OnUpdate(){
		if(bb_.g_isOuya==0){
			m_but[19]=bb_input.g_KeyHit(416);
		}
		if(bb_.g_isOuya==1){
			m_but[19]=bb_input.g_JoyHit(14,0)>0?1:0;
		}
		if(bb_input.g_KeyHit(112)!=0){
			bb_.g_DebugMode=1-bb_.g_DebugMode;
		}
		if(bb_input.g_KeyHit(113)!=0){
			m_ScreenshotMode=1-m_ScreenshotMode;
		}
		if(bb_input.g_KeyHit(122)!=0){
			p_FullscreenFlip();
		}
		if(bb_input.g_KeyHit(432)!=0){
			bb_std_lang.error("");
		}
		bb_asyncevent.g_UpdateAsyncEvents();
		if(bb_.g_HasMusicStream==1){
			if(m_Paused!=0 && m_J_MusicPlaying==1){
				bb_audio.g_PauseMusic();
			}
			if(m_Paused==0 && m_J_MusicPlaying==1){
				bb_audio.g_ResumeMusic();
			}
		}
		// Two updates in the same millisecond would divide by zero, so fpsu keeps its last value
		// then. A 16 ms gap gives 1000/16 = 62.
		if(bb_app.g_Millisecs()-m_lmsu>0){
			m_fpsu=1000/(bb_app.g_Millisecs()-m_lmsu);
		}
		// Rolling average weighing the new reading one tenth, in integer maths. For example, fpsua
		// 50 and fpsu 60 give (450+60)/10 = 51.
		m_fpsua=(m_fpsua*9+m_fpsu)/10;
		m_lmsu=bb_app.g_Millisecs();
		m_mwx=m_mx;
		m_mwy=m_my;
		// Vertical overscan is the horizontal overscan scaled by the height/width ratio. For
		// example, 20 on a 1920x1080 device gives 11.25.
		float t_o2=bb_.g_overscan*((float)bb_app.g_DeviceHeight()/bb_app.g_DeviceWidth());
		m_mx=(int)(((float)bb_input.g_MouseX()-bb_.g_overscan)/m_scaleX);
		m_my=(int)(((float)bb_input.g_MouseY()-t_o2)/m_scaleY);
		// m_md still holds last frame's state here, so this fires only on a fresh press. It sets
		// the previous position to the current one, so the press starts with no movement delta.
		if(m_md==0 && bb_input.g_MouseDown(0)!=0){
			m_mwx=m_mx;
			m_mwy=m_my;
		}
		m_mdAll=bb_input.g_MouseDown(0);
		m_mdAll2=bb_input.g_MouseHit(0);
		m_n=0;
		while(m_n<=9){
			m_td[m_n]=0;
			// Slots not touched this frame get these coordinates, so no stale position is carried
			// over.
			m_tx[m_n]=-3717;
			m_ty[m_n]=-3717;
			if(bb_input.g_TouchDown(m_n)!=0){
				m_td[m_n]=1;
				m_tx[m_n]=(int)(((float)bb_input.g_TouchX(m_n)-bb_.g_overscan)/m_scaleX);
				m_ty[m_n]=(int)(((float)bb_input.g_TouchY(m_n)-t_o2)/m_scaleY);
				// Any touch counts as a pointer press for m_mdAll.
				m_mdAll=1;
			}
			m_n=m_n+1;
		}
		m_md=bb_input.g_MouseDown(0);
		if(m_mdAll==0){
			m_mdis=0;
		}
		if(m_mdel>0){
			m_mdel-=1;
		}
		if(bb_.g_isOuya==1){
			m_md=0;
			m_mdis=0;
			m_mdAll=0;
			m_mdel=0;
			m_KeyPadMouse=1;
		}
		// Key input stays locked until every listed play key is released, so one held press cannot
		// trigger a second action.
		if(p_PlayKeyAll(0,1)==0 && p_PlayKeyAll(3,1)==0){
			if(p_PlayKeyAll(5,1)==0 && p_PlayKeyAll(8,1)==0 && p_PlayKeyAll(10,1)==0 && p_PlayKeyAll(11,1)==0 && p_PlayKeyAll(12,1)==0 && p_PlayKeyAll(13,1)==0 && p_PlayKeyAll(14,1)==0 && p_PlayKeyAll(15,1)==0 && p_PlayKeyAll(16,1)==0 && p_PlayKeyAll(17,1)==0 && p_PlayKeyAll(99,1)==0){
				m_kdis=0;
			}
		}
		if(m_kdis==0){
			if(m_mdis==0){
				// The back key closes credits and badges only. Options stays open and keeps input
				// locked through the check below.
				if(p_PlayKeyAll(99,1)!=0){
					if(m_GameMode==1){
						if(m_CreditsOn==1 || m_OptionsOn==1 || m_BadgesOn==1){
							m_CreditsOn=0;
							m_BadgesOn=0;
							m_kdis=1;
							m_mdis=1;
						}
					}
				}
			}
		}
		if(m_OptionsOn==1){
			m_kdis=1;
			m_mdis=1;
		}
		if(m_J_Loader==0){
			int t_12=m_GameMode;
			if(t_12==1){
				p_Menu();
			}else{
				// Mode 2 loads the menu once, then hands over to mode 1 on the next frame.
				if(t_12==2){
					p_LoadMenu();
					p_PlaySFX(96,1.0f,1.0f,0.0f);
					m_GameMode=1;
				}else{
					if(t_12==4){
						p_OuyaQuit();
					}else{
						if(t_12==5){
							p_WaitStart(0);
						}else{
							if(t_12==10){
								p_Game();
								p_InGame();
							}else{
								if(t_12==11){
									p_LoadGame();
								}
							}
						}
					}
				}
			}
			if(m_GameMode==10 && m_EndofGame>0){
				p_GameOver();
			}
			if(m_GameMode==1 || m_GameMode==2){
				p_GameOver();
			}
			if(m_GameMode==1 && (m_CreditsOn==1 || m_CreditsIn>0)){
				p_CreditBox();
			}
			// The in/out counters run from 0 to 30 and let a box keep drawing while it slides out.
			if(m_CreditsOn==0 && m_CreditsIn>0){
				m_CreditsIn-=1;
			}
			if(m_CreditsOn==1 && m_CreditsIn<30){
				m_CreditsIn+=1;
			}
			if(m_GameMode==1 && m_BadgesOn==1){
				p_BadgesBox();
			}
			if(m_OptionsOn==1 || m_OptionsIn>0){
				p_OptionBox();
			}
			if(m_OptionsOn==0 && m_OptionsIn>0){
				m_OptionsIn-=1;
			}
			if(m_OptionsOn==1 && m_OptionsIn<30){
				m_OptionsIn+=1;
			}
		}
		if(m_J_Loader>0){
			p_Loader();
		}
		if(bb_.g_iCadeControls==1){
			// Drain every queued character. Each letter either sets a button to 2 (held) or
			// releases it to 0.
			do{
				m_a=bb_input.g_GetChar();
				if(m_a>0){
					String t_13=String.valueOf((char)m_a);
					if(t_13.compareTo("W")==0 || t_13.compareTo("w")==0){
						m_but[0]=2;
					}else{
						if(t_13.compareTo("E")==0 || t_13.compareTo("e")==0){
							m_but[0]=0;
						}else{
							if(t_13.compareTo("X")==0 || t_13.compareTo("x")==0){
								m_but[8]=2;
							}else{
								if(t_13.compareTo("Z")==0 || t_13.compareTo("z")==0){
									m_but[8]=0;
								}else{
									if(t_13.compareTo("A")==0 || t_13.compareTo("a")==0){
										m_but[3]=2;
									}else{
										if(t_13.compareTo("Q")==0 || t_13.compareTo("q")==0){
											m_but[3]=0;
										}else{
											if(t_13.compareTo("D")==0 || t_13.compareTo("d")==0){
												m_but[5]=2;
											}else{
												if(t_13.compareTo("C")==0 || t_13.compareTo("c")==0){
													m_but[5]=0;
												}else{
													if(t_13.compareTo("Y")==0 || t_13.compareTo("y")==0){
														m_but[13]=2;
													}else{
														if(t_13.compareTo("T")==0 || t_13.compareTo("t")==0){
															m_but[13]=0;
														}else{
															if(t_13.compareTo("U")==0 || t_13.compareTo("u")==0){
																m_but[14]=2;
															}else{
																if(t_13.compareTo("F")==0 || t_13.compareTo("f")==0){
																	m_but[14]=0;
																}else{
																	if(t_13.compareTo("I")==0 || t_13.compareTo("i")==0){
																		m_but[15]=2;
																	}else{
																		if(t_13.compareTo("M")==0 || t_13.compareTo("m")==0){
																			m_but[15]=0;
																		}else{
																			if(t_13.compareTo("O")==0 || t_13.compareTo("o")==0){
																				m_but[16]=2;
																			}else{
																				if(t_13.compareTo("G")==0 || t_13.compareTo("g")==0){
																					m_but[16]=0;
																				}else{
																					if(t_13.compareTo("H")==0 || t_13.compareTo("h")==0){
																						m_but[10]=2;
																					}else{
																						if(t_13.compareTo("R")==0 || t_13.compareTo("r")==0){
																							m_but[10]=0;
																						}else{
																							if(t_13.compareTo("J")==0 || t_13.compareTo("j")==0){
																								m_but[11]=2;
																							}else{
																								if(t_13.compareTo("N")==0 || t_13.compareTo("n")==0){
																									m_but[11]=0;
																								}else{
																									if(t_13.compareTo("K")==0 || t_13.compareTo("k")==0){
																										m_but[12]=2;
																									}else{
																										if(t_13.compareTo("P")==0 || t_13.compareTo("p")==0){
																											m_but[12]=0;
																										}else{
																											if(t_13.compareTo("L")==0 || t_13.compareTo("l")==0){
																												m_but[17]=2;
																											}else{
																												if(t_13.compareTo("V")==0 || t_13.compareTo("v")==0){
																													m_but[17]=0;
																												}
																											}
																										}
																									}
																								}
																							}
																						}
																					}
																				}
																			}
																		}
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}while(!(m_a==0));
		}
		// A value of 1 is a one-frame press and is cleared here after the mode handlers have seen
		// it. On-screen buttons below set 1 after this point, so their press reaches the handlers
		// on the next frame. Index 19 is rewritten at the top of each update.
		m_n=0;
		while(m_n<=18){
			if(m_but[m_n]==1){
				m_but[m_n]=0;
			}
			m_n=m_n+1;
		}
		if(bb_.g_OnScreenControls==1 && m_GameMode>5 && bb_.g_iCadeControls==0){
			// Keep the pad at least 32 px inside the screen. Its size 8..25 gives a scale of
			// 0.8..2.5.
			if(m_Set[10]<32){
				m_Set[10]=32;
			}
			if((float)m_Set[10]>bb_.g_jscrw-32.0f){
				m_Set[10]=(int)(bb_.g_jscrw-32.0f);
			}
			if(m_Set[11]<32){
				m_Set[11]=32;
			}
			if((float)m_Set[11]>bb_.g_jscrh-32.0f){
				m_Set[11]=(int)(bb_.g_jscrh-32.0f);
			}
			if(m_Set[12]<8){
				m_Set[12]=8;
			}
			if(m_Set[12]>25){
				m_Set[12]=25;
			}
			m_DPadX=m_Set[10];
			// m_Set[11] is stored as a distance from the bottom edge.
			m_DPadY=(int)(bb_.g_jscrh-(float)m_Set[11]);
			m_DPadZ=(float)m_Set[12]/10.0f;
			p_ResetDraw();
			p_SetCol(255.0f,255.0f,255.0f,0.6f);
			p_SetSize(m_DPadZ,-3717.0f);
			if(p_Button(94,(float)m_DPadX-32.0f*m_DPadZ,(float)m_DPadY,4)!=0 && m_Paused==0){
				m_but[3]=1;
			}
			if(p_Button(94,(float)m_DPadX,(float)m_DPadY-32.0f*m_DPadZ,1)!=0 && m_Paused==0){
				m_but[0]=1;
			}
			if(p_Button(94,(float)m_DPadX,(float)m_DPadY+32.0f*m_DPadZ,9)!=0 && m_Paused==0){
				m_but[8]=1;
			}
			if(p_Button(94,(float)m_DPadX+32.0f*m_DPadZ,(float)m_DPadY,6)!=0 && m_Paused==0){
				m_but[5]=1;
			}
			p_DrawImg(94,(float)m_DPadX,(float)m_DPadY,5.0f);
			// While paused, one finger drags the pad and two fingers pinch to resize it.
			if(m_Paused>0){
				p_SetSize(3.0f,-3717.0f);
				if(p_Button0(94,(float)m_DPadX,(float)m_DPadY,0)!=0 && m_td[1]==0){
					m_Set[10]=m_tx[0];
					m_Set[11]=(int)(bb_.g_jscrh-(float)m_ty[0]);
				}
				if(m_td[1]==0){
					m_e=0;
					m_f=0;
				}
				if(m_td[0]!=0 && m_td[1]!=0){
					// m_d ends up as -|dx|/16, so spreading the fingers raises m_Set[12]. For
					// example, f=-3 and d=-5 gives +2.
					m_d=m_tx[0]-m_tx[1];
					if(m_tx[1]<m_tx[0]){
						m_d=m_tx[1]-m_tx[0];
					}
					m_d/=16;
					// The first two-finger frame only records the baseline.
					if(m_e==1){
						m_Set[12]=m_Set[12]-((int)(m_d)-m_f);
					}
					m_f=(int)(m_d);
					m_e=1;
				}
			}
			p_SetSize(m_DPadZ*1.5f,-3717.0f);
			// The action buttons mirror the pad's x position across the screen.
			if(p_Button(94,bb_.g_jscrw-((float)m_DPadX-24.0f*m_DPadZ),(float)m_DPadY-24.0f*m_DPadZ,0)!=0){
				m_but[10]=1;
			}
			if(p_Button(94,bb_.g_jscrw-((float)m_DPadX+24.0f*m_DPadZ),(float)m_DPadY+24.0f*m_DPadZ,0)!=0){
				m_but[11]=1;
			}
		}
		if(bb_.g_AccelerometerControls==1 && bb_.g_iCadeControls==0){
			p_ResetDraw();
			p_SetSize(1.5f,-3717.0f);
			p_SetCol(255.0f,255.0f,255.0f,0.8f);
			// Tilt is measured relative to the level stored by the calibration button below.
			m_J_AX=-(m_J_AX_Level-bb_input.g_AccelX());
			m_J_AY=-(m_J_AY_Level-bb_input.g_AccelY());
			// Each frame closes a quarter of the gap and snaps once within 0.005.
			m_J_AXU=m_J_AXU-(m_J_AXU-m_J_AX)/4.0f;
			m_J_AYU=m_J_AYU-(m_J_AYU-m_J_AY)/4.0f;
			if(bb_math.g_Abs2(m_J_AXU-m_J_AX)<0.005f){
				m_J_AXU=m_J_AX;
			}
			if(bb_math.g_Abs2(m_J_AYU-m_J_AY)<0.005f){
				m_J_AYU=m_J_AY;
			}
			if(p_Button(97,24.0f,bb_.g_jscrh-24.0f,7)!=0){
				m_J_AX_Level=bb_input.g_AccelX();
				m_J_AY_Level=bb_input.g_AccelY();
			}
			p_SetCol(100.0f,255.0f,100.0f,0.6f);
			p_SetSize(1.0f,-3717.0f);
			p_Oval(24.0f+m_J_AXU*20.0f,bb_.g_jscrh-24.0f+m_J_AYU*20.0f,4.0f,4.0f);
		}
		if(bb_.g_iCadeControls==1){
			m_J_AYU=0.0f;
			m_J_AY=0.0f;
			m_J_AXU=0.0f;
			m_J_AX=0.0f;
		}
		if(bb_.g_DebugMode==1){
			if(m_GameMode!=5){
				p_ResetDraw();
				// The debug text moves up so it does not overlap the tilt indicator in the
				// bottom-left corner.
				if(bb_.g_AccelerometerControls==1 && bb_.g_iCadeControls==0){
					p_Text(16.0f,0.5f*bb_.g_jscrh,String.valueOf(m_fpsra)+":"+String.valueOf(m_scaleX)+","+String.valueOf(m_scaleY),0.0f,0.0f);
				}
				if(bb_.g_AccelerometerControls==0 || bb_.g_iCadeControls==1){
					p_Text(16.0f,bb_.g_jscrh-16.0f,String.valueOf(m_fpsra)+":"+String.valueOf(m_scaleX)+","+String.valueOf(m_scaleY),0.0f,0.0f);
				}
			}
		}
		p_ShowBadges();
		return 0;
	}
}
