package com.RenveRex.PiBO_I15;

//ENGINE
class c_MyApp extends c_App implements c_IOnHttpRequestComplete{
    int[] m_imgd=new int[300];//font data, three entries per font (width and height at offsets 0 and 1)
    int m_J_Font=0;//which font to use
    
    int m_n=0;
    int m_KeyPadMouse=0;//0:mouse, 1:buttons
    
    //ROT SCALE ALPHA
    float m_J_Scale_X=0;//X scale
    float m_J_Scale_Y=0;//Y scale
    float m_J_Rot=0;//Rotation
    float m_J_A=0;
    
    
    //Draws text aligned by t_fc horizontally and t_fcy vertically, honouring rotation and scale
    public final int p_Text(float t_fx,float t_fy,String t_ftxt,float t_fc,float t_fcy){
        // The leading space makes the measuring loop stop one short and still count every original
        // character; it advances the pen but is never drawn.
        t_ftxt=" "+t_ftxt;
        int t_fn=0;
        int t_fv=0;
        float t_fw=0;
        int t_fwt=0;
        int t_fl=0;  
        
        //measure total width
        for(t_fn=0;t_fn<=t_ftxt.length()-2;t_fn=t_fn+1){
            t_fv=t_ftxt.charAt(t_fn)-32;
            t_fw=0;
            if(t_fv==140){
                t_fn=t_fn+1;
                t_fw=2;
            }
            if(t_fv==77||t_fv==87){
                t_fw=2;
            }//mw
            if(t_fv==45||t_fv==55){
                t_fw=1;
            }//MW
            if(t_fv==70||t_fv==73||t_fv==76){
                t_fw=-3;
            }//ifl
            if(t_fv==83||t_fv==74||t_fv==75||t_fv==82||t_fv==84||t_fv==78||t_fv==90){
                t_fw=-1;
            }//sjkrtnz
            // The int accumulator truncates each step, so font width 8 at scale 1.5 adds 12 per
            // glyph.
            t_fwt+=(m_imgd[m_J_Font*3]+t_fw)*m_J_Scale_X;
        }
    
        // After this shift, t_fcy 1 means no vertical offset; t_fc shifts the start back by t_fc
        // halves of the total width.
        t_fcy-=1;
        float startX=t_fx+(float)Math.sin((-m_J_Rot-90)*bb_std_lang.D2R)*t_fwt*(t_fc/2);
        float startY=t_fy-(float)Math.cos((-m_J_Rot-90)*bb_std_lang.D2R)*t_fwt*(t_fc/2);
        startX+=(float)Math.sin(-m_J_Rot*bb_std_lang.D2R)*(m_imgd[m_J_Font*3+1]*m_J_Scale_Y)*(t_fcy/2);
        startY-=(float)Math.cos(-m_J_Rot*bb_std_lang.D2R)*(m_imgd[m_J_Font*3+1]*m_J_Scale_Y)*(t_fcy/2);       
        float t_fsx=startX;
        float t_fsy=startY;
        
        for(t_fn=0;t_fn<=t_ftxt.length()-1;t_fn=t_fn+1){
            t_fv=t_ftxt.charAt(t_fn)-32;
            t_fw=0;
            // Code 140 (char 172) marks a key icon; the next letter picks the glyph and is
            // consumed, not drawn.
            if(t_fv==140){//LJKIUOQIEFWSAD
                t_fn=t_fn+1;
                t_fw=4;
                // This is the raw char code, so letters compare as plain ASCII, e.g. 74 is 'J'.
                t_fv=t_ftxt.charAt(t_fn);
                if(t_fv==74){//J
                    t_fv=96+0;
                }else if(t_fv==75){//K
                    t_fv=96+1;
                }else if(t_fv==76){//L
                    t_fv=96+2;
                }else if(t_fv==73){//I
                    t_fv=96+3;
                }else if(t_fv==85){//U
                    t_fv=96+4;
                    t_fw=6;
                }else if(t_fv==79){//O
                    t_fv=96+5;
                    t_fw=6;
                }else if(t_fv==81){//Q
                    t_fv=96+6;
                }else if(t_fv==69){//E
                    t_fv=96+7;
                }else if(t_fv==70){//F
                    t_fv=96+8;
                }else if(t_fv==87){//W
                    t_fv=96+9;
                }else if(t_fv==83){//S
                    t_fv=96+10;
                }else if(t_fv==65){//A
                    t_fv=96+11;
                }else if(t_fv==68){//D
                    t_fv=96+12;
                }
                // Mouse mode draws the icon 16 glyphs further on.
                if(m_KeyPadMouse==0){t_fv=t_fv+16;}//mouse buttons
            }           
            if(t_fv==77||t_fv==87){
                t_fw=2;
            }//mw
            if(t_fv==45||t_fv==55){
                t_fw=1;
            }//MW
            if(t_fv==70||t_fv==73||t_fv==76){
                t_fw=-3;
            }//ifl
            if(t_fv==83||t_fv==74||t_fv==75||t_fv==82||t_fv==84||t_fv==78||t_fv==90){
                t_fw=-1;
            }//sjkrtnz
            
            // This matches a literal backslash followed by 'n', not a newline character; -32 skips
            // both drawing and advancing.
            if(t_ftxt.charAt(t_fn)=='\\'&&t_ftxt.charAt(t_fn+1)=='n'){//\n => CHANGE LINE
                t_fn=t_fn+1;t_fv=-32;t_fl=t_fl+1;
                startX=t_fsx+(float)Math.sin((-m_J_Rot+180)*bb_std_lang.D2R)*((m_imgd[m_J_Font*3+1]+t_fw)*m_J_Scale_Y*t_fl);
                startY=t_fsy-(float)Math.cos((-m_J_Rot+180)*bb_std_lang.D2R)*((m_imgd[m_J_Font*3+1]+t_fw)*m_J_Scale_Y*t_fl);
            }//NEW LINE
            
            // Only 1 to 127 are drawn, so spaces advance the pen without a glyph.
            if(t_fv>0&&t_fv<128){
                p_DrawImg(m_J_Font,startX,startY,t_fv);
            }
            
            if(t_fv>-32){
                startX+=(float)Math.sin((-m_J_Rot+90)*bb_std_lang.D2R)*((m_imgd[m_J_Font*3]+t_fw)*m_J_Scale_X);
                startY-=(float)Math.cos((-m_J_Rot+90)*bb_std_lang.D2R)*((m_imgd[m_J_Font*3]+t_fw)*m_J_Scale_X);
            }
            
        }return 0;
        
    }
   
    
    /**
     * This left-pads value with text to the last times characters, e.g. (7,3,"0") gives "007"; it
     * overwrites m_n.
     */
    public final String p_rstr(int value,int times,String text){
        String result=text;
        m_n=1;//initialize loop
        while(m_n<=times){
            result=result+text;
            m_n++;//next iteration index
        }
        result=result+String.valueOf(value);
        return bb_std_lang.slice(result,-times);
    }
    
    
    public final int p_SetRot(float t_fr){
        // Stored negated; p_Text negates again when rotating.
        m_J_Rot=-t_fr;return 0;
    }
    
    
    public final int p_Alpha(float t_fa){
        m_J_A=t_fa;return 0;
    }
    
}
