package com.RenveRex.PiBO_I15;

// This file holds one section of the c_MyApp class, covering the per-frame game update.
// Members it relies on but does not declare here, in the other sections:
//   public final int p_PlayKey(int t_fn, int t_fAllowStick, int t_fController)
//   public final int p_ResetDraw()
//   public final int p_SetSize(float t_fx, float t_fy)
//   public final int p_DrawImg(int t_fi, float t_fx, float t_fy, float t_ff)
//   public final int p_SetCol(float t_fr, float t_fg, float t_fb, float t_fa)
//   public final int p_PlaySFX(int t_fs, float t_fpitch, float t_fvol, float t_fpan)
//   public final int p_Alpha(float t_fa)
//   public final int p_ThrowParticle(float t_fx, float t_fy, int t_ftype, int t_fink, float t_fdirection, float t_fpower)
//   public final int p_AddBaddie()
//   p_SetRot
//   p_Text
//   p_rstr
//   m_WhichWayDoIGo
//   p_AnalogueControl
//   p_Button
//   p_CLS2D
//   p_DoParticles
//   p_DoStars
//   p_Nth
//   p_Rect
class c_MyApp extends c_App implements c_IOnHttpRequestComplete{
	int m_GameType=0;
	int m_Paused=0;
	int m_n=0;
	int[] m_High=new int[50];
	int m_c=0;
	int m_b=0;
	int m_h=0;
	int m_a=0;
	int m_ScreenshotMode=0;
	int m_KeyPadMouse=0;
	int m_o=0;
	int m_s=0;
	int m_m=0;
	int m_d=0;
	int m_PrimaryController=0;
	int m_u=0;
	int m_Score=0;
	float m_scrx=0.0f;
	float m_aimx=0.0f;
	float m_scry=0.0f;
	float m_aimy=0.0f;
	float m_ControlX=0.0f;
	float[] m_obj=new float[1024];
	int m_p=0;
	int m_i=0;
	float[] m_plr=new float[512];
	int m_f=0;
	int m_q=0;
	int m_e=0;
	int m_BadHard=0;
	int m_MaxBads=0;
	int m_EndofGame=0;
	int m_ShowScore=0;
	public final int p_Game(){
		p_CLS2D(0.0f,0.0f,10.0f,1.0f);
		// The camera eases an eighth of the remaining distance per frame, e.g. 80 pixels away
		// moves 10.
		float t_dx=(m_scrx-m_aimx)/8.0f;
		float t_dy=(m_scry-m_aimy)/8.0f;
		m_scrx-=t_dx;
		m_scry-=t_dy;
		p_ResetDraw();
		p_DoStars(-0.15f,0.0f);
		p_AnalogueControl();
		p_ResetDraw();
		p_SetCol(255.0f,0.0f,0.0f,-3717.0f);
		p_Rect(0.0f,bb_.g_jscrh-18.0f+14.0f,bb_.g_jscrw,8.0f);
		// Platforms: 10 floats per object, slot 0 marks it active
		for(m_n=0;m_n<=100;m_n=m_n+1){
			m_o=m_n*10;
			if(m_obj[m_o]==1.0f){
				p_DrawImg(5,m_obj[m_o+1],m_obj[m_o+2],m_obj[m_o+9]);
			}
		}
		p_ResetDraw();
		int bCount=0;
		// Players and baddies: 20 floats per slot, slot 0 is the type (above 4 means a baddie)
		for(m_p=1;m_p<=20;m_p=m_p+1){
			m_i=m_p*20;
			if(m_plr[m_i]>4.0f){
				bCount+=1;
			}
			if(m_plr[m_i]>0.0f){
				m_f=1;
				int t_wobble=(int)m_plr[m_i+18];
				int t_targety=(int)m_plr[m_i+19];
				if(m_Paused==0){
					m_plr[m_i+2]+=m_plr[m_i+4];
					// While alive the fall speed builds to 12, and once dead it only builds slowly
					// to 6.
					if(m_plr[m_i+4]<12.0f && m_plr[m_i+8]>0.0f){
						m_plr[m_i+4]+=0.1f;
					}
					if(m_plr[m_i+4]<6.0f && m_plr[m_i+8]<1.0f){
						m_plr[m_i+4]+=0.05f;
					}
					// Humans near the top edge get extra downward speed, doubled above y 7.
					if(m_plr[m_i+2]<14.0f && m_plr[m_i]<5.0f){
						m_plr[m_i+4]+=0.3f;
					}
					if(m_plr[m_i+2]<7.0f && m_plr[m_i]<5.0f){
						m_plr[m_i+4]+=0.3f;
					}
				}
				if(m_plr[m_i+8]>0.0f){
					for(m_n=0;m_n<=100;m_n=m_n+1){
						if(m_obj[m_n*10]==1.0f){
							// A falling body within 60 across and 18 above a platform lands and is
							// snapped 25 above it. One rising into it from below is knocked down
							// at speed 2.
							if(m_plr[m_i+4]>0.0f && bb_math.g_Abs2(m_obj[m_n*10+1]-m_plr[m_i+1])<60.0f && bb_math.g_Abs2(m_obj[m_n*10+2]-18.0f-m_plr[m_i+2])<8.0f){
								m_plr[m_i+4]=0.0f;
								m_plr[m_i+2]=m_obj[m_n*10+2]-25.0f;
								m_f=0;
							}
							if(m_plr[m_i+4]<0.0f && bb_math.g_Abs2(m_obj[m_n*10+1]-m_plr[m_i+1])<56.0f && bb_math.g_Abs2(m_obj[m_n*10+2]-m_plr[m_i+2])<8.0f){
								m_plr[m_i+4]=2.0f;
							}
							if(m_plr[m_i+4]<0.0f && bb_math.g_Abs2(m_obj[m_n*10+1]-m_plr[m_i+1])<52.0f && bb_math.g_Abs2(m_obj[m_n*10+2]+10.0f-m_plr[m_i+2])<8.0f){
								m_plr[m_i+4]=2.0f;
							}
						}
					}
				}
				if(m_plr[m_i+2]>bb_.g_jscrh-19.0f && m_plr[m_i+4]>0.0f && m_plr[m_i+8]>0.0f){
					m_plr[m_i+2]=bb_.g_jscrh-18.0f;
					m_plr[m_i+4]=0.0f;
					m_f=0;
				}
				m_a=p_PlayKey(10,m_PrimaryController,0);
				if(bb_.g_isOuya==0){
					m_a=m_a!=0 || p_PlayKey(0,m_PrimaryController,0)!=0 ? 1 : 0;
				}
				if(m_plr[m_i]>4.0f){
					m_a=0;
					if(bb_random.g_Rnd2(0.0f,60.0f)<5.0f && m_plr[m_i+2]>t_targety-16){
						m_a=1;
					}
				}
				if(m_plr[m_i+8]<1.0f){
					m_a=0;
				}
				if(m_i==20 && m_GameType==1 && m_KeyPadMouse==2){
					p_ResetDraw();
					p_SetSize(3.0f,-3717.0f);
					p_SetCol(255.0f,255.0f,255.0f,0.5f);
					m_a=m_a!=0 || p_Button(94,bb_.g_jscrw-48.0f,bb_.g_jscrh-48.0f,0)!=0 ? 1 : 0;
					p_ResetDraw();
				}
				if(m_Paused==1){
					m_a=0;
				}
				// Slot 7 latches the flap: holding the button flaps once, and it must be released
				// (m_a 0) before the next flap.
				if(m_a==0){
					m_plr[m_i+7]=0.0f;
				}
				if(m_a==1 && m_plr[m_i+7]==0.0f){
					m_plr[m_i+7]=1.0f;
					m_plr[m_i+4]=-2.0f;
					if(m_plr[m_i]<5.0f){
						p_PlaySFX(3,1.0f,1.0f,0.0f);
					}
				}
				if(m_plr[m_i]==1.0f){
					// Only type 1 reads m_ControlX. In the air it builds momentum in slot 3,
					// capped at ±3.2 and decaying by 0.05. On the ground it steers directly at
					// twice the input.
					t_dx=m_ControlX*3.0f;
					if(bb_math.g_Abs2(m_ControlX)>0.2f){
						m_plr[m_i+3]+=m_ControlX*0.3f;
					}
					if(bb_math.g_Abs2(m_ControlX)<0.2f){
						if(m_f==0){
							m_plr[m_i+3]=0.0f;
						}
						if(m_plr[m_i+3]>0.0f){
							m_plr[m_i+3]-=0.05f;
							if(m_plr[m_i+3]<0.0f){
								m_plr[m_i+3]=0.0f;
							}
						}
						if(m_plr[m_i+3]<0.0f){
							m_plr[m_i+3]+=0.05f;
							if(m_plr[m_i+3]>0.0f){
								m_plr[m_i+3]=0.0f;
							}
						}
					}
					if(m_plr[m_i+3]>3.2f){
						m_plr[m_i+3]=3.2f;
					}
					if(m_plr[m_i+3]<-3.2f){
						m_plr[m_i+3]=-3.2f;
					}
					if(m_f==1){
						t_dx=m_plr[m_i+3];
					}
					if(m_f==0){
						t_dx=m_ControlX*2.0f;
					}
				}
				if(m_plr[m_i]>4.0f && m_Paused==0){
					t_dx=m_plr[m_i+11];
					m_plr[m_i+13]-=1.0f;
					// Index 21 is the x of slot 1, so baddies steer relative to player one.
					m_d=m_WhichWayDoIGo(m_plr[m_i+1],m_plr[21],0,(int)(bb_.g_jscrw-1.0f));
					if(bb_random.g_Rnd2(0.0f,120.0f)<1.0f && m_plr[m_i+13]<0.0f){
						m_plr[m_i+11]=bb_random.g_Rnd2(0.0f,2.0f);
						if(m_d<0){
							m_plr[m_i+11]=-bb_random.g_Rnd2(0.0f,2.0f);
						}
						m_plr[m_i+13]=bb_random.g_Rnd2(120.0f,240.0f);
					}
					// Pick which human player to chase
					m_u=20;
					if(m_GameType>1 && bb_random.g_Rnd2(0.0f,2.0f)<1.0f){
						m_u=40;
					}
					// Indices 28 and 48 are the lives of slots 1 and 2. Targets refresh only while
					// the chosen player is alive.
					if(m_plr[28]>0.0f && m_u==20){
						if(bb_random.g_Rnd2(0.0f,240.0f)<1.0f){
							m_plr[m_i+19]=m_plr[m_u+2];
						}
						if(bb_random.g_Rnd2(0.0f,240.0f)<1.0f){
							m_plr[m_i+18]=m_plr[m_u+1];
						}
					}
					if(m_plr[48]>0.0f && m_u==40){
						if(bb_random.g_Rnd2(0.0f,240.0f)<1.0f){
							m_plr[m_i+19]=m_plr[m_u+2];
						}
						if(bb_random.g_Rnd2(0.0f,240.0f)<1.0f){
							m_plr[m_i+18]=m_plr[m_u+1];
						}
					}
				}
				if(m_plr[m_i+16]>-1.0f){
					m_plr[m_i+16]-=1.0f;
				}
				// Two baddies never collide, since m_c stays 0 for them. After a hit both slots
				// get a slot 16 cooldown of 30, so the reverse visit of the same pair in this
				// frame is skipped.
				for(m_q=1;m_q<=20;m_q=m_q+1){
					m_c=0;
					if(m_plr[m_i]<5.0f && m_plr[m_q*20]>4.0f){
						m_c=1;
					}
					if(m_plr[m_i]>4.0f && m_plr[m_q*20]<5.0f){
						m_c=1;
					}
					if(m_plr[m_i]<5.0f && m_plr[m_q*20]<5.0f){
						m_c=1;
					}
					if(m_c==1 && m_q!=m_p && m_plr[m_q*20]>0.0f && m_plr[m_i+8]>0.0f && m_plr[m_q*20+8]>0.0f && m_plr[m_q*20+16]<1.0f && m_plr[m_i+16]<1.0f && m_plr[m_i+15]<1.0f && m_plr[m_q*20+15]<1.0f){
						float t_DifX=m_plr[m_i+1]-m_plr[m_q*20+1];
						float t_DifY=m_plr[m_i+2]-m_plr[m_q*20+2];
						if(bb_math.g_Abs2(t_DifX)<18.0f && bb_math.g_Abs2(t_DifY)<14.0f){
							if(t_DifX<1.0f){
								m_plr[m_i+3]=-(t_DifX/4.0f);
								t_dx=-(t_DifX/4.0f);
								m_plr[m_q*20+3]=t_DifX/4.0f;
								m_plr[m_i+16]=30.0f;
								m_plr[m_q*20+16]=30.0f;
							}
							if(t_DifX>0.0f){
								m_plr[m_i+3]=t_DifX/4.0f;
								t_dx=t_DifX/4.0f;
								m_plr[m_q*20+3]=-(t_DifX/4.0f);
								m_plr[m_i+16]=30.0f;
								m_plr[m_q*20+16]=30.0f;
							}
							p_PlaySFX(4,1.0f,1.0f,0.0f);
							// The one underneath gets hit
							if(t_DifY>5.0f){
								m_plr[m_i+15]=240.0f;
								m_plr[m_i+8]-=1.0f;
								m_plr[m_i+4]=2.0f;
								if(m_plr[m_i]<5.0f){
									for(m_e=0;m_e<=16;m_e=m_e+1){
										p_ThrowParticle(m_plr[m_i+1],m_plr[m_i+2],(int)(bb_random.g_Rnd2(1.0f,2.99f)),3,bb_random.g_Rnd2(-130.0f,130.0f),bb_random.g_Rnd2(4.0f,12.0f));
									}
									p_PlaySFX(6,1.0f,1.0f,0.0f);
								}
								if(m_plr[m_i]>4.0f){
									for(m_e=0;m_e<=3;m_e=m_e+1){
										p_ThrowParticle(m_plr[m_i+1],m_plr[m_i+2],(int)(bb_random.g_Rnd2(1.0f,2.0f)),1,bb_random.g_Rnd2(-75.0f,75.0f),bb_random.g_Rnd2(4.0f,8.0f));
									}
									p_PlaySFX(5,1.0f,1.0f,0.0f);
								}
								if(m_plr[m_i+8]<1.0f){
									m_plr[m_i+4]=-1.0f;
									m_plr[m_i+15]=0.0f;
									m_plr[m_q*20+9]=m_plr[m_q*20+9]+20.0f;
									if(m_plr[m_i]<5.0f){
										p_PlaySFX(1,1.0f,1.0f,0.0f);
									}
									if(m_plr[m_i]>4.0f){
										p_PlaySFX(2,1.0f,1.0f,0.0f);
									}
								}
								m_plr[m_q*20+4]=-2.0f;
								m_plr[m_q*20+9]=m_plr[m_q*20+9]+5.0f;
							}
							if(t_DifY<-5.0f){
								m_plr[m_q*20+15]=240.0f;
								m_plr[m_q*20+8]-=1.0f;
								m_plr[m_q*20+4]=2.0f;
								if(m_plr[m_q*20]<5.0f){
									for(m_e=0;m_e<=16;m_e=m_e+1){
										p_ThrowParticle(m_plr[m_q*20+1],m_plr[m_q*20+2],(int)(bb_random.g_Rnd2(1.0f,2.99f)),3,bb_random.g_Rnd2(-130.0f,130.0f),bb_random.g_Rnd2(4.0f,12.0f));
									}
									p_PlaySFX(6,1.0f,1.0f,0.0f);
								}
								if(m_plr[m_q*20]>4.0f){
									for(m_e=0;m_e<=3;m_e=m_e+1){
										p_ThrowParticle(m_plr[m_q*20+1],m_plr[m_q*20+2],(int)(bb_random.g_Rnd2(1.0f,2.0f)),1,bb_random.g_Rnd2(-75.0f,75.0f),bb_random.g_Rnd2(4.0f,8.0f));
									}
									p_PlaySFX(5,1.0f,1.0f,0.0f);
								}
								if(m_plr[m_q*20+8]<1.0f){
									m_plr[m_q*20+4]=-1.0f;
									m_plr[m_q*20+15]=0.0f;
									m_plr[m_i+9]=m_plr[m_i+9]+20.0f;
									if(m_plr[m_q*20]<5.0f){
										p_PlaySFX(1,1.0f,1.0f,0.0f);
									}
									if(m_plr[m_q*20]>4.0f){
										p_PlaySFX(2,1.0f,1.0f,0.0f);
									}
								}
								m_plr[m_i+4]=-2.0f;
								m_plr[m_i+9]=m_plr[m_i+9]+5.0f;
							}
						}
					}
				}
				if(m_plr[m_i+8]<1.0f){
					t_dx=0.0f;
				}
				if(bb_math.g_Abs2(t_dx)<0.3f){
					t_dx=0.0f;
				}
				if(t_dx==0.0f && m_f==0){
					m_plr[m_i+6]=0.0f;
				}
				// Facing must never be 0, because it becomes the horizontal draw scale.
				if(m_plr[m_i+5]==0.0f){
					m_plr[m_i+5]=1.0f;
				}
				if(t_dx>0.15f){
					m_plr[m_i+5]=1.0f;
				}
				if(t_dx<-0.15f){
					m_plr[m_i+5]=-1.0f;
				}
				// The walk counter advances by |t_dx| on the ground and by 1 per frame in the air.
				// Grounded it wraps from above 47 back by 35 and plays the step sound, so
				// floor(counter/12) cycles frames 1 to 3. Airborne it stays 0 to 35, frames 0 to
				// 2, with 8 added for the flying set.
				m_plr[m_i+6]+=bb_math.g_Abs2((1-m_f)*t_dx)+m_f;
				if(m_plr[m_i+6]>47.0f){
					m_plr[m_i+6]-=35.0f;
					if(m_f==0 && m_plr[m_i]<5.0f){
						p_PlaySFX(7,1.0f,1.0f,0.0f);
					}
				}
				if(m_f==1 && m_plr[m_i+6]>35.0f){
					m_plr[m_i+6]-=35.0f;
				}
				if(m_Paused==0){
					m_plr[m_i+1]+=t_dx;
				}
				// Wrap around the screen edges
				if(m_plr[m_i+1]<-8.0f){
					m_plr[m_i+1]+=bb_.g_jscrw+16.0f;
				}
				if(m_plr[m_i+1]>bb_.g_jscrw+8.0f){
					m_plr[m_i+1]-=bb_.g_jscrw+16.0f;
				}
				p_SetSize(m_plr[m_i+5],1.0f);
				// Sprite frames come in blocks of 16 per type. Baddies use image 2 with 64 taken
				// off, so type 5 starts at frame 0.
				m_s=(int)((m_plr[m_i]-1.0f)*16.0f);
				m_u=1;
				if(m_plr[m_i]>4.0f){
					m_u=2;
					m_s-=64;
				}
				// Slot 16 is also counted down at the top of the loop, so a cooldown of 30 lasts
				// about 15 unpaused frames.
				if(m_plr[m_i+16]>0.0f && m_Paused==0){
					m_plr[m_i+16]-=1.0f;
				}
				if(m_plr[m_i+15]>0.0f && m_Paused==0){
					m_plr[m_i+15]-=1.0f;
					// Blinks at half alpha for 15 of every 30 frames while invulnerable.
					if(m_plr[m_i+15]%30.0f>15.0f){
						p_Alpha(0.5f);
					}
				}
				if(m_plr[m_i+8]>0.0f){
					p_DrawImg(m_u,m_plr[m_i+1],m_plr[m_i+2],(float)(m_s)+(float)Math.floor(m_plr[m_i+6]/12.0f)+m_f*8);
					if(m_plr[m_i+15]>0.0f){
						p_Alpha(0.5f);
						p_SetSize(1.5f,-3717.0f);
						p_DrawImg(m_u,m_plr[m_i+1],m_plr[m_i+2],m_s+15);
						p_Alpha(0.25f);
						p_SetSize(2.0f,-3717.0f);
						p_DrawImg(m_u,m_plr[m_i+1],m_plr[m_i+2],m_s+15);
					}
				}
				if(m_plr[m_i+8]<1.0f){
					m_plr[m_i+10]+=3.0f;
					p_SetRot(m_plr[m_i+10]);
					p_DrawImg(m_u,m_plr[m_i+1],m_plr[m_i+2],m_s+4);
					p_SetRot(0.0f);
				}
				p_SetSize(0.4f,-3717.0f);
				p_Alpha(0.75f);
				// Lives shown above the head, flashing an extra one while invulnerable
				m_h=(int)(m_plr[m_i+8]);
				if(m_plr[m_i+15]>0.0f && m_plr[m_i+15]%20.0f>10.0f){
					m_h+=1;
				}
				// While slot 17 runs, the blinking extra life is suppressed.
				if(m_plr[m_i+17]>0.0f){
					m_h=(int)(m_plr[m_i+8]);
					m_plr[m_i+17]-=1.0f;
				}
				if(m_h==3){
					p_DrawImg(4,m_plr[m_i+1]-8.0f,m_plr[m_i+2]-16.0f,0.0f);
					p_DrawImg(4,m_plr[m_i+1]+8.0f,m_plr[m_i+2]-16.0f,0.0f);
					p_DrawImg(4,m_plr[m_i+1],m_plr[m_i+2]-18.0f,0.0f);
				}
				if(m_h==2){
					p_DrawImg(4,m_plr[m_i+1]-6.0f,m_plr[m_i+2]-16.0f,0.0f);
					p_DrawImg(4,m_plr[m_i+1]+6.0f,m_plr[m_i+2]-16.0f,0.0f);
				}
				if(m_h==1){
					p_DrawImg(4,m_plr[m_i+1],m_plr[m_i+2]-18.0f,0.0f);
				}
				p_ResetDraw();
				// A body leaves play only once it is dead and has fallen 64 pixels below the
				// screen. Slot 0 returning to 0 is what the end-of-game checks wait for.
				if(m_plr[m_i+8]<1.0f && m_plr[m_i+2]>bb_.g_jscrh+64.0f){
					if(m_plr[m_i]>4.0f){
						m_BadHard-=1;
					}
					m_plr[m_i]=0.0f;
				}
			}
		}
		// Each removed baddie lowers m_BadHard. Once it drops below 2 it resets to 4 and one more
		// baddie is allowed. The cap of 15 is applied after the add check, so one frame can test
		// against 16.
		if(m_BadHard<2){
			m_BadHard=4;
			m_MaxBads+=1;
		}
		// At most one baddie is added per frame.
		if(bCount<m_MaxBads && m_GameType!=3){
			p_AddBaddie();
		}
		if(m_MaxBads>15){
			m_MaxBads=15;
		}
		if(m_GameType==1 && m_plr[28]<1.0f && m_plr[20]==0.0f){
			m_EndofGame=1;
		}
		if(m_GameType==2 && m_plr[28]<1.0f && m_plr[20]==0.0f && m_plr[48]<1.0f && m_plr[40]==0.0f){
			m_EndofGame=1;
		}
		if(m_GameType==3 && ((m_plr[28]<1.0f && m_plr[20]==0.0f) || (m_plr[48]<1.0f && m_plr[40]==0.0f))){
			m_EndofGame=1;
		}
		p_DoParticles();
		// The displayed score moves a sixth of the gap per frame, e.g. a gap of 60 closes by 10.
		// Integer division makes steps under 6 zero, hence the snap. m_Score is recomputed
		// afterwards, so the display trails by a frame.
		m_ShowScore-=(m_ShowScore-m_Score)/6;
		if(bb_math.g_Abs(m_ShowScore-m_Score)<6){
			m_ShowScore=m_Score;
		}
		// Slot 9 of players 1 and 2 (indices 29 and 49) holds their points.
		m_Score=(int)(m_plr[29]+m_plr[49]);
		if(m_GameType==3){
			m_Score=0;
		}
		if(m_ScreenshotMode==0 && m_GameType!=3){
			p_ResetDraw();
			p_SetCol(100.0f,255.0f,100.0f,0.8f);
			p_SetSize(2.0f,-3717.0f);
			p_Text(bb_.g_jscrw/2.0f,28.0f,p_rstr(m_ShowScore,8,"0"),1.0f,1.0f);
			p_ResetDraw();
			p_SetCol(255.0f,255.0f,100.0f,0.8f);
			// Find the high score table rank the current score would reach
			m_a=10;
			m_b=m_High[(m_GameType-1)*10+9];
			for(m_m=9;m_m>=1;m_m=m_m-1){
				if(m_Score>m_High[(m_GameType-1)*10+m_m] || m_High[(m_GameType-1)*10+m_m]==0){
					m_a=m_m-1;
					m_b=m_High[(m_GameType-1)*10+(m_m-1)];
				}
			}
			p_SetSize(1.0f,-3717.0f);
			p_Text(bb_.g_jscrw/2.0f,10.0f,p_Nth(m_a+1)+" "+p_rstr(m_b,8,"0"),1.0f,1.0f);
		}
		return 0;
	}
}
