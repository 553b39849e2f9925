package com.RenveRex.PiBO_I15;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete{

    c_Sound[] m_sfx=new c_Sound[100];
    float m_CogSpin=.0f;

    public final int p_OptionBox(){
        p_ResetDraw();
        if(bb_.g_isOuya==1){
            // corner markers for the TV overscan area
            p_Rect(0,0,16,8);
            p_Rect(0,0,8,16);
            p_Rect(0,(float)bb_.g_jscrh-8.0f,16,8);
            p_Rect(0,(float)bb_.g_jscrh-16.0f,8,16);
            p_Rect((float)bb_.g_jscrw-16.0f,0,16,8);
            p_Rect((float)bb_.g_jscrw-8.0f,0,8,16);
            p_Rect((float)bb_.g_jscrw-16.0f,(float)bb_.g_jscrh-8.0f,16,8);
            p_Rect((float)bb_.g_jscrw-8.0f,(float)bb_.g_jscrh-16.0f,8,16);
        }
        // Gameplay key and mouse input are marked as used every frame while this box is shown.
        m_kdis=1;
        m_mdis=1;
        // Options input stays blocked until the panel has fully slid in (m_OptionsIn reaches 30).
        if(m_OptionsIn!=30){
            m_Okdis=1;
            m_Omdis=1;
        }
        p_SetCol(150.0f,75.0f,.0f,0.85f);
        // The panel and rows slide in by 24 px, and the cog by 12 px, for each step m_OptionsIn is
        // short of 30. At 30 the offset is zero, and at 20 the panel starts 240 px lower.
        p_Rect(50.0f,0+(30-m_OptionsIn)*24,(float)bb_.g_jscrw-100.0f,(float)bb_.g_jscrh);
        p_SetCol(255.0f,255.0f,255.0f,1.0f);
        m_CogSpin=m_CogSpin+0.2f;
        p_SetSize(1.5f,(float)-3717.0f);
        if(m_OptionsSelect==.0f){
            p_SetSize(2.0f,(float)-3717.0f);
        }
        m_x=100-(30-m_OptionsIn)*12;
        m_y=60;
        p_SetRot(.0f-m_CogSpin*0.66f);
        p_DrawImg(95,m_x,m_y,8.0f);
        p_SetRot(m_CogSpin*0.33f);
        p_DrawImg(95,m_x,m_y,9.0f);
        m_s=10;
        p_SetRot(m_CogSpin);
        m_a=p_Button(95,m_x,m_y,m_s);
        if(p_PlayKeyAll(99,1)!=0){
            m_a=1;
        }
        // Both the key and mouse locks must be clear, so a press held over from opening the box
        // does not close it at once.
        if(m_a!=0 && m_Omdis==0 && m_Okdis==0){
            m_OptionsOn=0;
            p_PlaySFX(99,1.0f,1.0f,.0f);
            p_Save();
        }
        p_ResetDraw();
        p_SetSize(2.0f,(float)-3717.0f);
        p_Text(m_x+76,m_y,"<[BACK]",.0f,1.0f);
        if(bb_.g_isOuya==1){
            m_y=92-(30-m_OptionsIn)*12;
            p_ResetDraw();
            p_SetSize(2.0f,(float)-3717.0f);
            p_Text((float)bb_.g_jscrw*0.6f,(float)m_y,"L1 <      Overscan      > R1",1.0f,1.0f);
            p_SetCol(0.0f,128.0f,255.0f,0.5f);
            p_SetSize(1.0f,(float)-3717.0f);
            p_Rect((float)bb_.g_jscrw*0.6f-128.0f,(float)(m_y-5),256.0f,9.0f);
            p_SetCol(255.0f,255.0f,0.0f,0.75f);
            // 96*2.67 is about 256, so the marker spans the 256 px track. The extra 4 px offset
            // centres the 8 px marker on the value.
            p_Rect((float)bb_.g_jscrw*0.6f-132.0f+(float)m_Set[14]*2.67f,(float)(m_y-8),8.0f,16.0f);
            if(p_MouseIn_Centered((float)bb_.g_jscrw*0.6f,(float)(m_y-8),256.0f,16.0f)!=0 && m_mdis==0){
                m_mdis=1;
                p_PlaySFX(98,1.0f,1.0f,.0f);
                if(bb_.g_overscan>1.0f){
                    m_Set[14]=1;
                }
                if(bb_.g_overscan<32.0f){
                    m_Set[14]=96;
                }
            }
            if(p_PlayKeyAll(14,1)!=0 && m_Okdis==0){
                m_Set[14]=m_Set[14]-16;
                m_Okdis=1;
            }
            if(p_PlayKeyAll(15,1)!=0 && m_Okdis==0){
                m_Set[14]=m_Set[14]+16;
                m_Okdis=1;
            }
            // L1/R1 move the value in steps of 16, and this keeps it within 1..96 before it is
            // copied into g_overscan.
            if(m_Set[14]<1){
                m_Set[14]=1;
            }
            if(m_Set[14]>96){
                m_Set[14]=96;
            }
            bb_.g_overscan=(float)m_Set[14];
        }
        m_o=1;
        m_x=100;
        m_y=130+(30-m_OptionsIn)*24;
        p_SetCol(.0f,.0f,160.0f,0.5f);
        if(m_OptionsSelect==m_o){
            p_SetCol(.0f,180.0f,255.0f,0.5f);
        }
        m_a=p_Touch(m_x-16,m_y-2,bb_.g_jscrw-(m_x-16)*2,24.0f);
        if(m_a==1){
            m_OptionsSelect=m_o;
        }
        if(m_OptionsSelect==m_o){
            if(p_PlayKeyAll(10,1)!=0 || p_PlayKeyAll(11,1)!=0 || p_PlayKeyAll(12,1)!=0 || p_PlayKeyAll(13,1)!=0 || p_PlayKeyAll(14,1)!=0 || p_PlayKeyAll(15,1)!=0){
                m_a=1;
            }
        }
        p_SetCol(255.0f,255.0f,255.0f,1.0f);
        p_SetSize(2.0f,(float)-3717.0f);
        if(bb_.g_HasMusicStream==0){
            if(m_Set[5]==0){
                p_Text(m_x,m_y,"Sound : Off",0,0);
            }
            if(m_Set[5]==1){
                p_Text(m_x,m_y,"Sound : On",.0f,.0f);
            }
            if((m_Set[5]<0) || (m_Set[5]>1)){
                m_Set[5]=0;
            }
        }
        if(bb_.g_HasMusicStream==1){
            if(m_Set[5]==0){
                p_Text(m_x,m_y,"Sound : Off",.0f,.0f);
            }
            if(m_Set[5]==1){
                p_Text(m_x,m_y,"Sound : SFX + Music",.0f,.0f);
            }
            if(m_Set[5]==2){
                p_Text(m_x,m_y,"Sound : SFX",.0f,.0f);
            }
            if(m_Set[5]==3){
                p_Text(m_x,m_y,"Sound : Music",.0f,.0f);
            }
            if((m_Set[5]<0) || (m_Set[5]>3)){
                m_Set[5]=0;
            }
        }
        if(m_a!=0 && m_Okdis==0 && m_Omdis==0){
            if(bb_.g_HasMusicStream==1){
                // With a music stream the setting cycles 0 Off, 1 SFX+Music, 2 SFX, 3 Music. Music
                // stops at 0 and 2, and the tune restarts at 1 and 3 only when m_GameMode is above
                // 9.
                m_Set[5]=(m_Set[5]+1) % 4;
                if(m_Set[5]==2 || m_Set[5]==0){
                    p_StopTune();
                }
                if(m_Set[5]==1 || m_Set[5]==3){
                    if(m_GameMode>9){
                        p_PlayTune("floating",1);
                    }
                }
            }
            if(bb_.g_HasMusicStream==0){
                // Without a music stream the setting just toggles between 0 and 1.
                m_Set[5]=1-m_Set[5];
                if((m_Set[5]<0) || (m_Set[5]>1)){
                    m_Set[5]=0;
                }
            }
            m_Okdis=1;
            m_Omdis=1;
            p_PlaySFX(99,1.0f,1.0f,.0f);
        }
        if(bb_.g_isOuya==0){
            m_o+=1;
            m_x=100;
            m_y+=40;
            p_SetCol(.0f,.0f,160.0f,0.5f);
            if(m_OptionsSelect==m_o){
                p_SetCol(.0f,180.0f,255.0f,0.5f);
            }
            m_a=p_Touch(m_x-16,m_y-2,bb_.g_jscrw-(m_x-16)*2,24.0f);
            if(m_a==1){
                m_OptionsSelect=m_o;
            }
            if(m_OptionsSelect==m_o){
                if(p_PlayKeyAll(10,1)!=0 || p_PlayKeyAll(11,1)!=0 || p_PlayKeyAll(12,1)!=0 || p_PlayKeyAll(13,1)!=0 || p_PlayKeyAll(14,1)!=0 || p_PlayKeyAll(15,1)!=0){
                    m_a=1;
                }
            }
            p_SetCol(255.0f,255.0f,255.0f,1.0f);
            p_SetSize(2.0f,(float)-3717.0f);
            if(bb_.g_iCadeControls==0){
                p_Text(m_x,m_y,"iCade : Off",.0f,.0f);
            }
            if(bb_.g_iCadeControls==1){
                p_Text(m_x,m_y,"iCade : On",.0f,.0f);
            }
            if(m_a!=0 && m_Omdis==0){
                bb_.g_iCadeControls=1-bb_.g_iCadeControls;
                p_iCade(bb_.g_iCadeControls);
                m_Okdis=1;
                m_Omdis=1;
                p_PlaySFX(99,1.0f,1.0f,.0f);
                // All 20 m_but entries are cleared after switching the iCade mode, so no button
                // state is carried across the switch.
                m_n=0;
                while(m_n<=19){
                    m_but[m_n]=0;
                    m_n+=1;
                }
            }
        }
        if(m_Paused==0){
            m_o+=1;
            m_x=100;
            m_y+=50;
            p_SetCol(.0f,.0f,160.0f,0.5f);
            if(m_OptionsSelect==m_o){
                p_SetCol(.0f,180.0f,255.0f,0.5f);
            }
            m_a=p_Touch(m_x-16,m_y-2,180.0f,24.0f);
            if(m_a==1){
                m_OptionsSelect=m_o;
            }
            if(m_OptionsSelect==m_o){
                if(p_PlayKeyAll(10,1)!=0 || p_PlayKeyAll(11,1)!=0 || p_PlayKeyAll(12,1)!=0 || p_PlayKeyAll(13,1)!=0 || p_PlayKeyAll(14,1)!=0 || p_PlayKeyAll(15,1)!=0){
                    m_a=1;
                }
            }
            p_SetCol(255.0f,255.0f,255.0f,1.0f);
            p_SetSize(2.0f,(float)-3717.0f);
            p_Text(m_x,m_y,"Credits",.0f,.0f);
            if(m_a!=0 && m_Okdis==0 && m_Omdis==0){
                m_CreditsOn=1;
                m_Okdis=0;
                m_Omdis=0;
                m_OptionsOn=0;
            }
        }
        if(m_Paused==0 && bb_.g_isOuya==1){
            m_o+=1;
            m_x=(int)((float)bb_.g_jscrw-264.0f);
            if(m_Orientation==0){
                m_y+=40;
            }
            p_SetCol(.0f,.0f,160.0f,0.5f);
            if(m_OptionsSelect==m_o){
                p_SetCol(.0f,180.0f,255.0f,0.5f);
            }
            m_a=p_Touch(m_x-16,m_y-2,180.0f,24.0f);
            if(m_a==1){
                m_OptionsSelect=m_o;
            }
            if(m_OptionsSelect==m_o){
                if(p_PlayKeyAll(10,1)!=0 || p_PlayKeyAll(11,1)!=0 || p_PlayKeyAll(12,1)!=0 || p_PlayKeyAll(13,1)!=0 || p_PlayKeyAll(14,1)!=0 || p_PlayKeyAll(15,1)!=0){
                    m_a=1;
                }
            }
            p_SetCol(255.0f,255.0f,255.0f,1.0f);
            p_SetSize(2.0f,(float)-3717.0f);
            p_Text(m_x,m_y,"Quit",.0f,.0f);
            if(m_a!=0 && m_Okdis==0 && m_Omdis==0){
                bb_std_lang.error("");
            }
        }
        // Right or confirm on row 0 closes the box and saves, the same as pressing the cog.
        if(m_Okdis==0 && (p_PlayKeyAll(15,1)!=0 || p_PlayKeyAll(10,1)!=0 || p_PlayKeyAll(11,1)!=0) && m_OptionsSelect==.0f){
            m_Okdis=1;
            m_OptionsOn=0;
            p_PlaySFX(99,1.0f,1.0f,.0f);
            p_Save();
        }
        if(m_Okdis==0 && (p_PlayKeyAll(0,1)!=0 || p_PlayKeyAll(3,1)!=0) && m_OptionsSelect>.0f){
            m_OptionsSelect--;
            m_Okdis=1;
            p_PlaySFX(99,1.0f,1.0f,.0f);
        }
        // m_o now holds the index of the last row drawn this frame, so moving down stops there.
        // Row 0 is the back cog.
        if(m_Okdis==0 && (p_PlayKeyAll(8,1)!=0 || p_PlayKeyAll(5,1)!=0) && m_OptionsSelect<m_o){
            m_OptionsSelect++;
            m_Okdis=1;
            p_PlaySFX(99,1.0f,1.0f,.0f);
        }
        // Mouse input is re-armed only after every press has been released.
        if(m_mdAll==0){
            m_Omdis=0;
        }
        // Key input is re-armed only when none of the menu keys is held, so holding a key fires it
        // once.
        if(p_PlayKeyAll(0,1)==0 && p_PlayKeyAll(3,1)==0 && p_PlayKeyAll(5,1)==0 && p_PlayKeyAll(8,1)==0 && p_PlayKeyAll(10,1)==0 && p_PlayKeyAll(11,1)==0 && p_PlayKeyAll(12,1)==0 && p_PlayKeyAll(13,1)==0 && p_PlayKeyAll(14,1)==0 && p_PlayKeyAll(15,1)==0 && p_PlayKeyAll(16,1)==0 && p_PlayKeyAll(17,1)==0 && p_PlayKeyAll(99,1)==0){
            m_Okdis=0;
        }
        p_ResetDraw();
        return 0;
    }

    public final int p_LoadSFX(int t_fs){
        if(t_fs<10){
            // The index is zero-padded to three digits, so 7 loads "sfx/007.wav" and 42 loads
            // "sfx/042.wav". The index also picks one of the 100 m_sfx slots.
            this.m_sfx[t_fs]=bb_audio.g_LoadSound("sfx/00"+String.valueOf(t_fs)+".wav");
        }
        if(t_fs>9 && t_fs<100){
            this.m_sfx[t_fs]=bb_audio.g_LoadSound("sfx/0"+String.valueOf(t_fs)+".wav");
        }
        if(t_fs>99){
            this.m_sfx[t_fs]=bb_audio.g_LoadSound("sfx/"+String.valueOf(t_fs)+".wav");
        }
        return 0;
    }

    public final int p_Loader(){
        m_J_Retina=1;
        m_J_RetinaD=1.0f;
        // Either side above 630 px selects scale 2 (draw factor 0.5), and above 1230 px selects 4
        // (0.25). A 1280x720 screen gets 4.
        if(bb_app.g_DeviceWidth()>630 || bb_app.g_DeviceHeight()>630){
            m_J_Retina=2;
            m_J_RetinaD=0.5f;
        }
        if(bb_app.g_DeviceWidth()>1230 || bb_app.g_DeviceHeight()>1230){
            m_J_Retina=4;
            m_J_RetinaD=0.25f;
        }
        // loads one asset per step; the counter resets to 0 once all steps are done
        if(m_J_Loader==1){
            p_LoadImg(97,"common/icons",32,32,16,1);
            p_LoadSFX(96);
        }else if(m_J_Loader==2){
            p_LoadImg(95,"common/Buttons",64,64,16,1);
        }else if(m_J_Loader==3){
            p_LoadImg(94,"common/dpad",32,32,16,1);
        }else if(m_J_Loader==4){
            p_LoadImg(93,"common/AGAWLogo",256,256,1,1);
            // The jingle plays only on the first pass through the loader. Its sound was loaded in
            // step 1.
            if(m_FirstLoad_Jingle==0){
                p_PlaySFX(96,1.0f,1.0f,.0f);
                m_FirstLoad_Jingle=1;
            }
        }else if(m_J_Loader==5){
            p_LoadImg(91,"common/Testcard_Circle",256,256,1,1);
        }else if(m_J_Loader==6){
            p_LoadFont(90,"fonts/shadow_editundo",7,10);
        }else if(m_J_Loader==7){
            p_LoadSFX(1);
        }else if(m_J_Loader==8){
            p_LoadSFX(95);
        }else if(m_J_Loader==9){
            p_LoadSFX(98);
        }else if(m_J_Loader==10){
            p_LoadSFX(99);
        }else if(m_J_Loader==11){
            p_LoadImg(99,"menu",256,256,4,1);
        }else if(m_J_Loader==12){
            p_LoadImg(98,"logo",256,128,1,1);
        }else if(m_J_Loader==13){
            p_LoadImg(96,"parts",8,8,256,1);
        }else if(m_J_Loader==14){
            p_LoadImg(80,"BadgesA",64,64,64,1);
        }else if(m_J_Loader==15){
            p_LoadImg(1,"gfx",32,32,64,1);
        }else if(m_J_Loader==16){
            p_LoadImg(5,"bricks",128,32,16,1);
        }else if(m_J_Loader==17){
            p_LoadImg(2,"gfx2",32,32,64,1);
        }else if(m_J_Loader==18){
            p_LoadImg(4,"heart",32,32,1,1);
        }else if(m_J_Loader==19){
            p_LoadSFX(2);
        }else if(m_J_Loader==20){
            p_LoadSFX(3);
        }else if(m_J_Loader==21){
            p_LoadSFX(4);
        }else if(m_J_Loader==22){
            p_LoadSFX(5);
        }else if(m_J_Loader==23){
            p_LoadSFX(6);
        }else if(m_J_Loader==24){
            p_LoadSFX(7);
        }else{
            // Past step 24 the counter drops to 0. The check below then keeps it at 0, which marks
            // loading as finished.
            m_J_Loader=0;
        }
        if(m_J_Loader>0){
            m_J_Loader+=1;
        }
        p_WaitStart(1);
        return 0;
    }

    public final int p_Button0(int t_fi,float t_fx,float t_fy,int t_ff){
        int t_fn=0;
        p_DrawImg(t_fi,t_fx,t_fy,(float)t_ff);
        // Only touch 0 is tested. The half-size is the stored width or height times the draw
        // factor and scale, so a 64 px image at factor 0.5 and scale 1 hits within ±16 px. The 0/1
        // terms are joined with a bitwise &, which evaluates every term, and the result is 1 only
        // while a press is down.
        return (m_tx[t_fn]>t_fx-(float)m_imgd[t_fi*3]*m_J_RetinaD*m_J_Scale_X*0.5f ? 1 : 0) & (m_tx[t_fn]<(float)m_imgd[t_fi*3]*m_J_RetinaD*m_J_Scale_X*0.5f+t_fx ? 1 : 0) & (m_ty[t_fn]>t_fy-(float)m_imgd[t_fi*3+1]*m_J_RetinaD*m_J_Scale_Y*0.5f ? 1 : 0) & (m_ty[t_fn]<(float)m_imgd[t_fi*3+1]*m_J_RetinaD*m_J_Scale_Y*0.5f+t_fy ? 1 : 0) & (m_mdAll>0 ? 1 : 0);
    }

    public final int p_ShowBadges(){
        p_ResetDraw();
        m_w=160;
        m_b=0;
        while(m_b<=12){
            if(m_BadgeTick[m_b]>0){
                // slide the badge panel in, hold it, then slide it out again
                m_BadgeTick[m_b]=m_BadgeTick[m_b]+1;
                m_x=-m_w+m_BadgeTick[m_b]*16;
                // With m_w 160 the panel moves 16 px per tick. It arrives at x=0 on tick 10, holds
                // there, starts leaving after tick 230 and is back at -160 on tick 240.
                if(m_BadgeTick[m_b]>240-(int)((float)m_w/16.0f)){
                    m_x=-m_w+(240-m_BadgeTick[m_b])*16;
                }
                if(m_x>0){
                    m_x=0;
                }
                // A tick count of 0 marks the slot as free, so this ends the badge display.
                if(m_BadgeTick[m_b]>240){
                    m_BadgeTick[m_b]=0;
                }
                p_SetCol(.0f,.0f,80.0f,0.8f);
                // Each of the 13 slots (0..12) stacks 34 px higher, so slot 0 sits at jscrh-34 and
                // slot 1 at jscrh-68.
                p_Rect((float)m_x,(float)(bb_.g_jscrh-(m_b+1)*34),160.0f,32.0f);
                p_SetCol(255.0f,255.0f,255.0f,1.0f);
                p_Text(m_x+16,(float)(4+(bb_.g_jscrh-(m_b+1)*34)),p_BadgeName(m_BadgeGet[m_b]),.0f,.0f);
                // The BadgesA strip is loaded with 64 frames, so only ids 0..63 have an icon.
                if(m_BadgeGet[m_b]<64){
                    p_SetSize(0.5f,(float)-3717.0f);
                    p_DrawImg(80,(float)(m_x+(m_w-16)),(float)(bb_.g_jscrh-(m_b+1)*34+16),(float)m_BadgeGet[m_b]);
                    p_SetSize(1.0f,(float)-3717.0f);
                }
            }
            m_b+=1;
        }
        return 0;
    }

    int m_FirstLoad_Jingle=0;
    int m_GameMode=0;
    int m_J_Retina=0;
    float m_J_RetinaD=.0f;
    /**
     * Three ints are stored per image slot, so 300 entries cover slots 0..99.
     */
    int[] m_imgd=new int[300];
    int m_J_Loader=0;
    int m_Paused=0;
    int m_n=0;
    int[] m_BadgeGet=new int[15];
    int[] m_BadgeTick=new int[15];
    int[] m_but=new int[20];
    int[] m_Set=new int[25];
    int m_w=0;
    int m_b=0;
    int m_Orientation=0;
    int m_a=0;
    int m_mdAll=0;
    int[] m_tx=new int[10];
    int[] m_ty=new int[10];
    int m_mdis=0;
    int m_kdis=0;
    int m_CreditsOn=0;
    int m_OptionsOn=0;
    float m_J_Scale_X=.0f;
    float m_J_Scale_Y=.0f;
    int m_o=0;
    int m_s=0;
    int m_y=0;
    int m_x=0;
    int m_OptionsSelect=0;
    int m_OptionsIn=0;
    int m_Okdis=0;
    int m_Omdis=0;
}
