package com.RenveRex.PiBO_I15;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete{
	int m_n=0;
	boolean[] m_Badge = new boolean[256];
	int m_c=0;
	int m_w=0;
	int m_b=0;
	int m_fpsra=0;
	int m_r=0;
	int m_Orientation=0;
	int m_fpsua=0;
	int m_mx=0;
	int m_my=0;
	int m_mwy=0;
	int m_md=0;
	int m_mdAll=0;
	int[] m_td = new int[10];
	int[] m_tx = new int[10];
	int[] m_ty = new int[10];
	int m_mdis=0;
	int m_kdis=0;
	int m_CreditsOn=0;
	float m_BadgesScr=0.0f;
	float m_BadgesAimScr=0.0f;
	int m_t=0;
	int m_m=0;
	int m_y=0;
	int m_x=0;
	int m_d=0;
	int m_p=0;
	int m_f=0;
	int m_q=0;
	int m_e=0;
	int m_CreditsIn=0;
	int m_credx=0;
	int m_credy=0;
	int m_z=0;
	float m_credscrA=0.0f;
	int m_credscrB=0;
	/**
	 * Draws the credits screen on a square tile grid. Tiles scatter outward and fade in as
	 * m_CreditsIn rises; alpha reaches 1 at 30, when m_p is 0 and the tiles settle in place.
	 */
	public final int p_CreditBox(){
		p_ResetDraw();
		m_credx=9;
		m_credy=9;
		// Both sides take the larger of width/12 and height/12, so tiles stay square. For
		// 1200x600, 100 and 50 both become 100, giving m_credx=12 and m_credy=6.
		float t_w=bb_.g_jscrw/12.0f;
		float t_h=bb_.g_jscrh/12.0f;
		if(t_h>t_w){
			t_w=t_h;
		}
		if(t_w>t_h){
			t_h=t_w;
		}
		m_credx=(int)(bb_.g_jscrw/t_w);
		m_credy=(int)(bb_.g_jscrh/t_h);
		float t_px=bb_.g_jscrw/2.0f-(float)m_credx*t_w*0.5f;
		float t_py=bb_.g_jscrh/2.0f-(float)m_credy*t_h*0.5f;
		m_p=30-m_CreditsIn;
		p_Alpha((float)m_CreditsIn/30.0f);
		float t_ms=t_w;
		// The tile size grows from 0 to full over the first 20 steps, while alpha takes 30.
		if(m_CreditsIn<20){
			t_ms=t_w*((float)m_CreditsIn/20.0f);
		}
		m_x=0;
		while(m_x<=m_credx){
			m_y=0;
			while(m_y<=m_credy){
				// A column offset below 1 is pushed one further from zero, so no column has offset
				// 0. With m_credx=12, x=6 gives -1 and x=7 gives 1. The spread m_p*q*|q| then
				// grows with the square of the distance.
				m_q=m_x-m_credx/2;
				if(m_q<1){
					m_q-=1;
				}
				float t_xi=(float)m_x*t_w+(float)m_p*(float)m_q*(float)bb_math.g_Abs(m_q);
				t_xi+=t_px;
				t_xi-=t_ms/2.0f;
				m_q=m_y-m_credy/2;
				if(m_q<1){
					m_q-=1;
				}
				float t_yi=(float)m_y*t_h+(float)m_p*(float)m_q*(float)bb_math.g_Abs(m_q);
				t_yi+=t_py;
				t_yi-=t_ms/2.0f;
				p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
				if(m_x==0 || m_y==0 || m_x==m_credx || m_y==m_credy){
					p_SetCol(0.0f,0.0f,0.0f,-3717.0f);
				}
				p_Rect(t_xi,t_yi,t_ms+1.0f,t_ms+1.0f);
				if(m_x>0 && m_y>0 && m_x<m_credx && m_y<m_credy){
					p_SetCol(128.0f,128.0f,128.0f,-3717.0f);
					m_q=2;
					m_w=2;
					m_e=4;
					m_r=4;
					// On the second-to-last row, the tiles for x from 4 to m_credx-3 are drawn
					// wider than the tile itself, so they overlap their neighbours.
					if(m_y==m_credy-1){
						if(m_x>3 && m_x<m_credx-2){
							m_q=-6;
							m_e=-24;
						}
						if(m_x==m_credx-3){
							m_e=-4;
						}
					}
					p_Rect((float)m_q+t_xi,(float)m_w+t_yi,t_ms-(float)m_e,t_ms-(float)m_r);
				}
				if(m_x==0 || m_y==0 || m_x==m_credx || m_y==m_credy){
					p_SetCol(255.0f,0.0f,0.0f,-3717.0f);
					// These are ramps over the inner columns: 0 at x=1 and 255 by the middle. With
					// m_credx=12, x=6 gives 256, which is clamped to 255. The clamps also catch
					// the negative values at x=0.
					m_b=(int)(512.0f/(float)(m_credx-2)*(float)(m_x-1));
					if(m_b<0){
						m_b=0;
					}
					if(m_b>255){
						m_b=255;
					}
					m_d=(int)(512.0f-512.0f/(float)(m_credx-2)*(float)(m_x-1));
					if(m_d<0){
						m_d=0;
					}
					if(m_d>255){
						m_d=255;
					}
					m_c=(int)(512.0f/(float)(m_credy-2)*(float)(m_y-1));
					if(m_c<0){
						m_c=0;
					}
					if(m_c>255){
						m_c=255;
					}
					m_e=(int)(512.0f-512.0f/(float)(m_credy-2)*(float)(m_y-1));
					if(m_e<0){
						m_e=0;
					}
					if(m_e>255){
						m_e=255;
					}
					m_f=(int)(255.0f/(float)(m_credx-2)*(float)(m_x-1));
					if(m_f<0){
						m_f=0;
					}
					if(m_f>255){
						m_f=255;
					}
					if(m_y==0){
						p_SetCol((float)m_b,(float)m_d,0.0f,-3717.0f);
					}
					if(m_x==0){
						p_SetCol(0.0f,(float)m_e,(float)m_c,-3717.0f);
					}
					if(m_x==m_credx){
						p_SetCol((float)m_e,0.0f,(float)m_c,-3717.0f);
					}
					if(m_y==m_credy){
						p_SetCol((float)m_f,(float)m_f,(float)m_f,-3717.0f);
					}
					// The inset is 8 px on the side facing inward only. Corners are skipped, and
					// m_c is reused as that flag after the colours are set.
					m_q=8;
					m_w=8;
					m_e=16;
					m_r=16;
					if(m_x==0 || m_x==m_credx){
						m_q=0;
						m_e=0;
					}
					if(m_y==0 || m_y==m_credy){
						m_w=0;
						m_r=0;
					}
					m_c=1;
					if(m_x==0 && m_y==0 || m_x==m_credx && m_y==0){
						m_c=0;
					}
					if(m_x==0 && m_y==m_credy || m_x==m_credx && m_y==m_credy){
						m_c=0;
					}
					if(m_c==1){
						p_Rect((float)m_q+t_xi,(float)m_w+t_yi,t_ms-(float)m_e,t_ms-(float)m_r);
					}
				}
				m_y+=1;
			}
			m_x+=1;
		}
		m_z=m_credx;
		if(m_Orientation==0){
			m_z=m_credy;
		}
		p_Alpha((float)m_CreditsIn/30.0f);
		p_SetSize(1.0f,-3717.0f);
		p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
		p_DrawImg(91,bb_.g_jscrw/2.0f,bb_.g_jscrh/2.0f-m_p*24,0.0f);
		p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
		// The credits scroll up 0.3 px per frame, and faster while a key is held. Every 16 px the
		// offset wraps and the next line index takes over.
		m_credscrA-=0.3f;
		if(p_PlayKeyAll(8,1)!=0 || p_PlayKeyAll(0,1)!=0){
			m_credscrA-=1.5f;
		}
		if(m_credscrA<-16.0f){
			m_credscrA+=16.0f;
			m_credscrB+=1;
		}
		m_t=bb_std_lang.length(bb_.g_CreditText)-1;
		m_n=-3;
		while(m_n<=4){
			// Lines within 12 px of the centre are fully opaque. At 40 px the alpha is 0.3.
			float t_pb=bb_math.g_Abs2(((float)(m_n*16)+m_credscrA)/40.0f)-0.3f;
			if(t_pb<0.0f){
				t_pb=0.0f;
			}
			if(t_pb>1.0f){
				t_pb=1.0f;
			}
			p_Alpha(1.0f-t_pb);
			// Java's % keeps the sign of the left side, so a negative result is moved back into
			// 0..m_t-1.
			m_m=(m_n+m_credscrB)%m_t;
			if(m_m<0){
				m_m=m_t+m_m;
			}
			float t_dx=bb_.g_jscrw/2.0f+24.0f;
			float t_dy=bb_.g_jscrh/2.0f-(float)(m_p*24)+(float)(m_n*16)+m_credscrA;
			p_Text(t_dx,t_dy,bb_.g_CreditText[m_m],0.8f,0.8f);
			m_n+=1;
		}
		p_Alpha((float)m_CreditsIn/30.0f);
		p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
		p_SetSize(0.4f,-3717.0f);
		float t_xi2=bb_.g_jscrw/2.0f;
		float t_yi2=(float)(m_credy-1)*t_h+(float)(m_p*4)+t_py;
		p_DrawImg(98,t_xi2,t_yi2,0.0f);
		p_ResetDraw();
		p_Alpha((float)m_CreditsIn/30.0f);
		float t_t1x=t_px+1.5f*t_w-(float)(m_p*6);
		float t_t1y=t_py+1.5f*t_h-(float)(m_p*3);
		p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
		p_Oval(t_t1x,t_t1y,t_ms,t_ms);
		p_SetCol(128.0f,128.0f,128.0f,-3717.0f);
		p_Oval(t_t1x,t_t1y,t_ms-3.0f,t_ms-3.0f);
		p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
		p_Text(t_t1x,t_t1y-16.0f,String.valueOf((int)(float)Math.floor((float)bb_app.g_DeviceWidth())),0.8f,0.8f);
		p_Text(t_t1x,t_t1y,String.valueOf((int)(float)Math.floor((float)bb_app.g_DeviceHeight())),0.8f,0.8f);
		p_Text(t_t1x,t_t1y+16.0f,String.valueOf((int)(float)Math.floor((float)m_fpsua)),0.8f,0.8f);
		float t_t2x=(float)m_credx-1.5f;
		t_t2x=t_px+t_t2x*t_w+(float)(m_p*6);
		float t_t2y=t_py+1.5f*t_h-(float)(m_p*3);
		p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
		p_Oval(t_t2x,t_t2y,t_ms,t_ms);
		p_SetCol(128.0f,128.0f,128.0f,-3717.0f);
		p_Oval(t_t2x,t_t2y,t_ms-3.0f,t_ms-3.0f);
		p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
		p_Text(t_t2x,t_t2y-16.0f,String.valueOf((int)(float)Math.floor(bb_.g_jscrw)),0.8f,0.8f);
		p_Text(t_t2x,t_t2y,String.valueOf((int)(float)Math.floor(bb_.g_jscrh)),0.8f,0.8f);
		p_Text(t_t2x,t_t2y+16.0f,String.valueOf((int)(float)Math.floor((float)m_fpsra)),0.8f,0.8f);
		float t_t3x=t_px+1.5f*t_w-(float)(m_p*6);
		float t_t3y=(float)m_credy;
		t_t3y=t_t3y-1.5f;
		t_t3y=t_py+t_t3y*t_h+(float)(m_p*3);
		p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
		p_Oval(t_t3x,t_t3y,t_ms,t_ms);
		p_SetCol(128.0f,128.0f,128.0f,-3717.0f);
		p_Oval(t_t3x,t_t3y,t_ms-3.0f,t_ms-3.0f);
		p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
		p_SetSize(1.0f,-3717.0f);
		p_DrawImg(95,t_t3x,t_t3y,12.0f);
		float t_t4x=(float)m_credx;
		t_t4x-=1.5f;
		t_t4x=t_px+t_t4x*t_w+(float)(m_p*6);
		float t_t4y=(float)m_credy;
		t_t4y-=1.5f;
		t_t4y=t_py+t_t4y*t_h+(float)(m_p*3);
		p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
		p_Oval(t_t4x,t_t4y,t_ms,t_ms);
		p_SetCol(128.0f,128.0f,128.0f,-3717.0f);
		p_Oval(t_t4x,t_t4y,t_ms-3.0f,t_ms-3.0f);
		p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
		p_SetSize(0.3f,-3717.0f);
		p_DrawImg(93,t_t4x,t_t4y,0.0f);
		// m_mdis and m_kdis latch the press, so a single press closes the credits only once.
		if(m_mdAll>0 && m_mdis==0){
			m_mdis=1;
			m_CreditsOn=0;
			p_PlaySFX(99,1.0f,1.0f,0.0f);
		}
		if(m_kdis==0 && (p_PlayKeyAll(15,1)!=0 || p_PlayKeyAll(10,1)!=0 || p_PlayKeyAll(11,1)!=0)){
			m_kdis=1;
			m_CreditsOn=0;
			p_PlaySFX(99,1.0f,1.0f,0.0f);
		}
		return 0;
	}
	public final String p_BadgeID(int t_b){
		if(t_b==0){
			return "Test Badge|This is a Test Badge which has no purpose.";
		}
		return "";
	}
	public final String p_BadgeName(int t_b){
		// The text before the "|" is the name and the text after it is the detail.
		return bb_std_lang.split(p_BadgeID(t_b),"|")[0];
	}
	public final String p_BadgeDetail(int t_b){
		return bb_std_lang.split(p_BadgeID(t_b),"|")[1];
	}
	/**
	 * m_q stays -1 unless a badge button is pressed that frame.
	 */
	public final int p_BadgesBox(){
		p_ResetDraw();
		p_SetCol(255.0f,125.0f,0.0f,0.8f);
		p_Rect(bb_.g_jscrw*0.1f,-1.0f,bb_.g_jscrw*0.8f,bb_.g_jscrh+2.0f);
		p_SetCol(100.0f,0.0f,0.0f,0.8f);
		p_Rect(bb_.g_jscrw*0.12f,-1.0f,bb_.g_jscrw*0.76f,bb_.g_jscrh+2.0f);
		p_SetCol(255.0f,255.0f,255.0f,1.0f);
		m_y=(int)(m_BadgesScr);
		m_q=-1;
		if(p_PlayKeyAll(8,1)!=0){
			m_BadgesAimScr-=16.0f;
		}
		if(p_PlayKeyAll(0,1)!=0){
			m_BadgesAimScr+=16.0f;
		}
		// The aim offset never goes above 0, so the list cannot scroll past its top.
		if(m_BadgesAimScr>0.0f){
			m_BadgesAimScr=0.0f;
		}
		if(m_md>0 && m_mx>bb_.g_jscrw*0.12f){
			m_d=m_mwy-m_my;
			m_BadgesAimScr=m_BadgesAimScr-(float)m_d*1.5f;
		}
		// The scroll eases 1/6 of the way toward the aim each frame and snaps once it is within 6
		// px.
		m_BadgesScr-=(m_BadgesScr-m_BadgesAimScr)/6.0f;
		if(bb_math.g_Abs2(m_BadgesScr-m_BadgesAimScr)<6.0f){
			m_BadgesScr=m_BadgesAimScr;
		}
		m_b=0;
		while(m_b<=-1){
			// Rows are 72 px apart and are drawn only when within one row of the screen.
			if(m_y>-72 && m_y<bb_.g_jscrh+72.0f){
				p_SetSize(2.0f,-3717.0f);
				p_Alpha(0.5f);
				if(m_Badge[m_b]){
					p_Alpha(1.0f);
				}
				p_Text(0.18f*bb_.g_jscrw,(float)m_y+16.0f,p_BadgeName(m_b),0.0f,0.0f);
				if(m_Badge[m_b]){
					p_SetSize(1.0f,-3717.0f);
					if(p_Button(80,bb_.g_jscrw*0.8f,(float)(m_y+32),m_b)!=0){
						m_q=m_b;
					}
				}
			}
			m_y+=72;
			m_b+=1;
		}
		if(m_q>-1){
			p_SetCol(0.0f,40.0f,80.0f,0.7f);
			p_Rect(-1.0f,bb_.g_jscrh*0.5f-120.0f,bb_.g_jscrw+2.0f,320.0f);
			p_SetCol(255.0f,255.0f,255.0f,1.0f);
			p_SetSize(3.0f,-3717.0f);
			p_DrawImg(80,bb_.g_jscrw*0.5f,bb_.g_jscrh*0.5f,m_q);
			p_SetSize(1.5f,-3717.0f);
			p_Text(0.15f*bb_.g_jscrw,bb_.g_jscrh*0.5f+120.0f,p_BadgeDetail(m_q),0.0f,0.0f);
		}
		return 0;
	}
	/**
	 * Returns 1 if any of the 10 touch slots is down from 6 px before the box to 12 px past its
	 * right and bottom edges.
	 */
	public final int p_Touch(float t_x,float t_y,float t_w,float t_h){
		p_Rect(t_x,t_y,t_w,t_h);
		int t_i=0;
		for(int t_m=0;t_m<=9;t_m++){
			if(m_td[t_m]!=0 && m_tx[t_m]>t_x-6.0f && m_ty[t_m]>t_y-6.0f){
				if(m_tx[t_m]<t_x+t_w+12.0f && m_ty[t_m]<t_y+t_h+12.0f){
					t_i=1;
				}
			}
		}
		return t_i;
	}
}
