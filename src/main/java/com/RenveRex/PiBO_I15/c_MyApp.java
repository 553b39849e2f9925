/*
 * Runs a one-screen platform game with its title menu, options, credits, pause panel and
 * step-by-step asset loader, all as one app object that the framework drives through p_OnCreate
 * first, then p_OnUpdate and p_OnRender repeatedly. p_OnUpdate turns mouse, touch, keyboard,
 * joystick and p_iCade letters into shared fields, then dispatches on m_GameMode to p_Menu, p_Game
 * with p_InGame, p_GameOver and the other screens, or to p_Loader while m_J_Loader is above 0.
 * None of these draw directly: p_DrawImg, p_Rect, p_Oval and p_Text append 15-float records to
 * m_sprt using the size, rotation, colour and alpha last set, p_CLS2D empties that queue when a
 * screen starts, and p_OnRender maps each record from virtual to device units and draws it.
 * Settings, badges and highscores persist through p_Save and p_Load as one '|'-separated string
 * with a checksum after each block. Scratch fields such as m_n, m_a, m_g and m_x are reused by
 * many methods, so their values only hold within one call.
 */
package com.RenveRex.PiBO_I15;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete{
	/**
	 * Set to 0 in p_OnCreate; no shown method reads it.
	 */
	int m_J_Fullscreen=0;
	/**
	 * Becomes 1 the first time loader step 4 plays sound 96, so loads started later by a resize or
	 * p_Reload run without the jingle.
	 */
	int m_FirstLoad_Jingle=0;
	/**
	 * Highest star index, not the count: p_ResetStars and p_DoStars loop from 0 to m_MostStars
	 * inclusive, so the value 100 gives 101 stars.
	 */
	int m_MostStars=100;
	/**
	 * Ten floats per star: 0 frame of image 96, 1 x, 2 y, 3 a factor that is both the alpha and
	 * the drift speed, 5 an angle that advances by slot 6 each update. 5100 floats hold 510 stars,
	 * more than the 500 that p_ResetStars can ask for.
	 */
	float[] m_Star=new float[5100];
	/**
	 * Screen state that p_OnUpdate dispatches on: 1 menu, 2 record the score and go back to the
	 * menu, 4 quit confirmation, 5 click to start, 10 playing, 11 set up a new match. p_OnSuspend,
	 * p_OnResume and p_GameOver treat values below 10 as out of a game.
	 */
	int m_GameMode=0;
	/**
	 * Device size seen at the last render; when the device size changes, p_OnRender sets
	 * m_J_Loader to 1 so every asset reloads at the new resolution.
	 */
	int m_J_WW=0;
	int m_J_WH=0;
	/**
	 * Accelerometer reading that counts as level; the calibrate button drawn in p_OnUpdate copies
	 * the current reading here, and later tilt is measured from it.
	 */
	float m_J_AX_Level=0.0f;
	float m_J_AY_Level=0.0f;
	/**
	 * Colour (0..255) and alpha that p_OnRender paints over the whole device before the queue;
	 * p_CLS2D sets them and p_Reload resets them to opaque black.
	 */
	float m_J_CLS_R=0.0f;
	float m_J_CLS_G=0.0f;
	float m_J_CLS_B=0.0f;
	float m_J_CLS_A=0.0f;
	/**
	 * Asset resolution multiplier, 1, 2 or 4, chosen from the device size; it picks the "-hd" or
	 * "-hd2" file and multiplies the frame sizes passed to the image loader.
	 */
	int m_J_Retina=0;
	/**
	 * Reciprocal of m_J_Retina (1, 0.5 or 0.25); p_OnRender and the button hit tests multiply by
	 * it so a high-resolution frame covers the same virtual area as the base one.
	 */
	float m_J_RetinaD=0.0f;
	/**
	 * Image slots by number; p_OnRender skips a queued record whose slot is still null, so drawing
	 * before p_Loader reaches an image is harmless.
	 */
	c_Image[] m_img=new c_Image[100];
	int[] m_imgd=new int[300];//font data, three entries per font (width and height at offsets 0 and 1)
	int m_J_Font=0;//which font to use
	/**
	 * Loader step: 0 means loading is done and lets p_OnUpdate run the screens; any positive value
	 * makes p_Loader load one asset per update and count up.
	 */
	int m_J_Loader=0;
	/**
	 * Game picked in the menu (1 from the menu item, 2 from p_OnCreate, 3 treated as a two-player
	 * versus mode by p_Game and p_GameOver); its top-ten block in m_High starts at
	 * (m_GameType-1)*10.
	 */
	int m_GameType=0;
	/**
	 * Menu slide offset: starts at -32 and p_Menu adds 0.25 then truncates toward zero, so -32
	 * becomes -31 and it rises by one per update until 0, about half a second at 60 updates.
	 */
	int m_MenuIn=0;
	int m_ToSprites=0;
	/**
	 * 1 while the pause panel is up; p_Game then stops gravity, sideways moves and jumps but keeps
	 * drawing.
	 */
	int m_Paused=0;
	/**
	 * Direction the pause panel slides: 1 opening, -1 closing.
	 */
	int m_PausedMove=0;
	/**
	 * Vertical centre of the pause panel in virtual units: -64 is fully hidden and half the screen
	 * height fully open; its size also sets how dark the dimming gets.
	 */
	int m_PausedIn=0;
	int m_n=0;
	/**
	 * Up to 13 popup rows are used (p_ShowBadges reads 0..12): the badge number shown in each row,
	 * with its frame counter in m_BadgeTick where 0 means the row is idle.
	 */
	int[] m_BadgeGet=new int[15];
	int[] m_BadgeTick=new int[15];
	/**
	 * 256 badge flags; p_Save packs them 32 to a word into eight fields.
	 */
	boolean[] m_Badge=new boolean[256];
	/**
	 * Virtual buttons indexed like p_PlayKey's action codes, with 19 as an extra back press;
	 * p_PlayKey counts any non-zero value. The on-screen pad writes 1, which p_OnUpdate clears at
	 * the end of the next update, while p_iCade letters write 2, which stays until the matching
	 * release letter.
	 */
	int[] m_but=new int[20];
	/**
	 * 25 saved settings; the code uses 5 for the sound mode, 10 and 11 for the on-screen pad
	 * position, 12 for its size in tenths and 14 for overscan.
	 */
	int[] m_Set=new int[25];
	// Highscores: ten per game type, followed by ten last scores
	int[] m_High=new int[50];
	/**
	 * m_c through m_h are scratch values shared by p_Load, p_Save, p_Menu, p_CreditBox and others.
	 */
	int m_c=0;
	int m_v=0;
	int m_w=0;
	int m_b=0;
	int m_g=0;
	int m_h=0;
	/**
	 * Links a rotating index to an audio channel number; p_OnCreate fills it with 0..32 so index n
	 * plays on channel n.
	 */
	int[] m_chan=new int[33];
	/**
	 * Millisecond time of the last render; m_fpsr is the instant render rate and m_fpsra its
	 * running average shown in credits and debug text.
	 */
	int m_lmsr=0;
	int m_fpsr=0;
	int m_fpsra=0;
	/**
	 * Uniform factor from virtual units to device pixels, set in p_OnRender; p_OnUpdate divides
	 * pointer positions by the same values to map them back.
	 */
	float m_scaleX=0.0f;
	float m_scaleY=0.0f;
	/**
	 * Which axis set the scale in p_OnRender: 1 the width, 2 the height; p_CreditBox also uses it
	 * as scratch.
	 */
	int m_r=0;
	/**
	 * 1 when the virtual screen is at least as wide as it is tall, 0 when it is taller; menus and
	 * the pause panel change layout on it.
	 */
	int m_Orientation=0;
	// Sprite list: 15 floats per entry
	int m_sprtup=0;
	// Sprite queue: 15 floats per entry (image or -3717 for a rectangle, x, y, rotation, scale/size x, scale/size y, frame, alpha, unused, unused, r, g, b, blend, unused)
	float[] m_sprt=new float[37500];
	int m_a=0;
	/**
	 * Toggled by a key hit in p_OnUpdate; while 1, p_Game hides the score text and p_InGame hides
	 * the corner pause button.
	 */
	int m_ScreenshotMode=0;
	int m_J_MusicPlaying=0;
	int m_lmsu=0;
	int m_fpsu=0;
	int m_fpsua=0;
	/**
	 * Pointer position in virtual units; m_mwx and m_mwy keep the previous update's position so
	 * drags can use the difference.
	 */
	int m_mx=0;
	int m_mwx=0;
	int m_my=0;
	int m_mwy=0;
	/**
	 * m_md is the raw mouse-down state, m_mdAll is 1 while the mouse or any touch is down, and
	 * m_mdAll2 is the mouse hit count for this update.
	 */
	int m_md=0;
	int m_mdAll=0;
	int m_mdAll2=0;
	/**
	 * Ten touch slots refreshed every update: down flag and position in virtual units; slots not
	 * down hold -3717, far outside every hit box.
	 */
	int[] m_td=new int[10];
	int[] m_tx=new int[10];
	int[] m_ty=new int[10];
	/**
	 * Pointer latch: an action that consumes a press sets it to 1 (2 while dragging the menu
	 * strip) and p_OnUpdate clears it only once nothing is pressed, so one held press triggers one
	 * action.
	 */
	int m_mdis=0;
	int m_mdel=0;
	int m_KeyPadMouse=0;//0:mouse, 1:buttons
	/**
	 * Key latch like m_mdis: actions set it to 1 and p_OnUpdate clears it only when none of the
	 * polled actions is held.
	 */
	int m_kdis=0;
	int m_CreditsOn=0;
	int m_OptionsOn=0;
	int m_BadgesOn=0;
	float m_J_ClipA=0.0f;
	float m_J_ClipB=0.0f;
	float m_J_ClipC=0.0f;
	float m_J_ClipD=0.0f;
	//ROT SCALE ALPHA
	// Matrix
	float m_J_Scale_X=0;//X scale
	float m_J_Scale_Y=0;//Y scale
	float m_J_Rot=0;//Rotation
	// Color
	float m_J_R=0.0f;
	float m_J_G=0.0f;
	float m_J_B=0.0f;
	float m_J_A=0.0f;
	int m_J_Blend=0;
	// Menu
	float m_BarWide=0.0f;
	int m_o=0;
	/**
	 * Sound slots filled by p_LoadSFX; p_PlaySFX does nothing for a slot that is still null.
	 */
	c_Sound[] m_sfx=new c_Sound[100];
	/**
	 * Round-robin index 0..23 into m_chan used by p_PlaySFX.
	 */
	int m_LChan=0;
	/**
	 * Current and target scroll of the badge list; p_BadgesBox moves the current value a sixth of
	 * the gap each update and snaps within 6 units.
	 */
	float m_BadgesScr=0.0f;
	float m_BadgesAimScr=0.0f;
	// Scores
	int m_t=0;
	int m_s=0;
	int m_l=0;
	int m_m=0;
	/**
	 * Highlighted menu item: 0 quit (only shown when g_isOuya is 1), 1 the game, 2 the options
	 * cog.
	 */
	int m_MenuSelect=0;
	/**
	 * Angle in degrees that spins the cog layers in the menu, pause and options screens.
	 */
	float m_CogSpin=0.0f;
	// Animation
	float m_MenuPush=0.0f;
	/**
	 * Target scroll of the menu strip; m_MenuScroll follows it and m_MenuAccel is the leftover
	 * fling added to it each update.
	 */
	float m_MenuScrollAim=0.0f;
	float m_MenuAccel=0.0f;
	float m_MenuScroll=0.0f;
	/**
	 * 1 lays the menu items out vertically, 0 horizontally; p_Menu sets it to the opposite of
	 * m_Orientation.
	 */
	int m_MenuOrientation=0;
	int m_y=0;
	int m_x=0;
	/**
	 * Anchor point of the menu strip; the item drawn nearest to it is the snap target and items
	 * fade with distance from it.
	 */
	int m_j=0;
	int m_k=0;
	/**
	 * Smallest anchor distance found so far in p_Menu; also reused as scratch in p_Game and
	 * elsewhere.
	 */
	int m_d=0;
	// Item chosen by key or click; nearest-item selection waits until the scroll settles.
	int m_MenuFocus=0;
	// Input
	int m_PrimaryController=0;
	/**
	 * Highlighted row in p_OptionBox; 0 is the back cog and the last row number is left in m_o.
	 */
	int m_OptionsSelect=0;
	int m_u=0;
	/**
	 * Points of both players (slot 9 of player slots 1 and 2), recomputed each update of p_Game
	 * and forced to 0 in game type 3.
	 */
	int m_Score=0;
	/**
	 * Angle of the waiting-screen dots; p_WaitStart adds 16 degrees per call.
	 */
	int m_wr=0;
	/**
	 * Camera offset (m_scrx, m_scry) that eases toward m_aimx, m_aimy by an eighth per update;
	 * particles are drawn shifted by it.
	 */
	float m_scrx=0.0f;
	float m_aimx=0.0f;
	float m_scry=0.0f;
	float m_aimy=0.0f;
	/**
	 * Player one's analogue input in -1..1 on each axis, rebuilt by p_AnalogueControl every update
	 * of p_Game.
	 */
	float m_ControlX=0.0f;
	float m_ControlY=0.0f;
	/**
	 * Anchor of the virtual touch stick; -1 in m_mcx means no anchor yet.
	 */
	int m_mcx=0;
	int m_mcy=0;
	/**
	 * Key-driven ramps for the analogue input: they grow 0.15 per update while a direction is held
	 * and fall back 0.2 per update once released.
	 */
	float m_ControlY2=0.0f;
	float m_ControlX2=0.0f;
	/**
	 * Platform slots, 10 floats each: 0 is 1.0 when active, 1 x, 2 y, 9 frame of image 5; p_Game
	 * scans slots 0..100.
	 */
	float[] m_obj=new float[1024];
	int m_p=0;
	int m_i=0;
	/**
	 * Player and baddie slots, 20 floats each: slots 1 and 2 (offsets 20 and 40) are the humans,
	 * 3..20 baddies. Offsets: 0 type (0 empty, 1 player one, 3 player two, 5..8 baddie), 1 x, 2 y,
	 * 3 x speed, 4 y speed, 5 facing, 6 walk counter, 7 jump held, 8 lives, 9 points, 10 death
	 * spin, 11 drift, 13 drift timer, 15 invulnerable updates, 16 bump cooldown, 17 spawn hold, 18
	 * and 19 target x and y.
	 */
	float[] m_plr=new float[512];
	/**
	 * 1 while the body handled in p_Game is airborne; landing on a platform or the floor sets it
	 * to 0 for that update.
	 */
	int m_f=0;
	int m_q=0;
	int m_e=0;
	/**
	 * Highest particle index used by the particle loops; 250 gives 251 slots.
	 */
	int m_MostParticles=250;
	/**
	 * Ten floats per particle: 0 type (0 free, 1..9 sprite of image 96, 99 floating number, 2 also
	 * slows and falls), 1 x, 2 y, 3 and 4 velocity, 5 angle, 6 spin, 7 alpha that doubles as
	 * remaining life, 8 ink, 9 frame or number.
	 */
	float[] m_Part=new float[5100];
	/**
	 * Counts down as baddies fall off the screen; each time it drops below 2 it resets to 4 and
	 * m_MaxBads rises by one.
	 */
	int m_BadHard=0;
	/**
	 * Number of baddies p_Game tops the field up to, one per update, capped at 15.
	 */
	int m_MaxBads=0;
	/**
	 * Set once the end condition for the game type is met or quit is chosen; in mode 10 it makes
	 * p_OnUpdate run p_GameOver.
	 */
	int m_EndofGame=0;
	/**
	 * Displayed score that eases toward m_Score.
	 */
	int m_ShowScore=0;
	/**
	 * Keyboard focus in the pause panel: -1 quit, 0 continue, 1 options.
	 */
	int m_PausedMenu=0;
	/**
	 * Game-over animation counter: rises by 1 per update in mode 10, at 90 switches to mode 2 and
	 * continues from 75, then falls by 2 per update in the menu until 0.
	 */
	int m_Ending=0;
	/**
	 * Credits fade and fly-in progress, 0..30, one step per update.
	 */
	int m_CreditsIn=0;
	/**
	 * Number of credit grid cells across and down, set by p_CreditBox.
	 */
	int m_credx=0;
	int m_credy=0;
	int m_z=0;
	/**
	 * Sub-line scroll of the credit text in units (0 to -16); m_credscrB counts whole lines
	 * scrolled.
	 */
	float m_credscrA=0.0f;
	int m_credscrB=0;
	/**
	 * Options panel slide progress, 0..30, one step per update.
	 */
	int m_OptionsIn=0;
	/**
	 * Key and pointer latches private to p_OptionBox, which keeps m_kdis and m_mdis at 1 so the
	 * screens beneath ignore input.
	 */
	int m_Okdis=0;
	int m_Omdis=0;
	/**
	 * On-screen pad centre in virtual units; m_DPadY is measured from the top although Set[11]
	 * stores the distance from the bottom.
	 */
	int m_DPadX=0;
	int m_DPadY=0;
	/**
	 * On-screen pad scale, Set[12] divided by 10.
	 */
	float m_DPadZ=0.0f;
	/**
	 * Pinch state for resizing the pad: m_DPadE is 1 once a two-finger gap has been sampled,
	 * m_DPadF holds that gap in 16-unit steps.
	 */
	int m_DPadE=0;
	int m_DPadF=0;
	/**
	 * Tilt relative to the saved level (m_J_AX, m_J_AY) and its smoothed copy (m_J_AXU, m_J_AYU)
	 * drawn as a dot.
	 */
	float m_J_AX=0.0f;
	float m_J_AY=0.0f;
	float m_J_AXU=0.0f;
	float m_J_AYU=0.0f;
	
	/**
	 * Runs the base initializer and returns this, so construction and setup can be chained.
	 */
	public final c_MyApp m_MyApp_new(){
		super.m_App_new();
		return this;
	}
	
	/**
	 * Returns a whole number from t_fa to t_fb: the upper bound is widened by 0.99 before
	 * flooring, so p_Rand(0,255) floors a value drawn up to 255.99 and can give 255 itself.
	 */
	public final int p_Rand(float t_fa,float t_fb){
		return (int)(float)Math.floor(bb_random.g_Rnd2(t_fa,t_fb+0.99f));
	}
	/**
	 * Accepts a new star count only in 1..499, other values keep the current one, then places
	 * every star at random within the screen plus an 8-unit margin with a random frame 0..255,
	 * factor 0.2..0.8, angle and a spin of up to half a degree either way.
	 */
	public final int p_ResetStars(int t_newfigure){
		if(t_newfigure>0 && t_newfigure<500){
			m_MostStars=t_newfigure;
		}
		int t_astar=0;
		while(t_astar<=m_MostStars){
			m_Star[t_astar*10]=(float)p_Rand(0.0f,255.0f);
			m_Star[t_astar*10+1]=bb_random.g_Rnd2(-8.0f,bb_.g_jscrw+8.0f);
			m_Star[t_astar*10+2]=bb_random.g_Rnd2(-8.0f,bb_.g_jscrh+8.0f);
			m_Star[t_astar*10+3]=bb_random.g_Rnd2(0.2f,0.8f);
			m_Star[t_astar*10+5]=bb_random.g_Rnd2(0.0f,360.0f);
			m_Star[t_astar*10+6]=bb_random.g_Rnd2(-0.5f,0.5f);
			t_astar+=1;
		}
		return 0;
	}
	
	//Loads an image, using the -hd or -hd2 variant for higher resolution screens
	public final int p_LoadImg(int t_fi,String t_file,int t_width,int t_height,int t_frames,int t_flags){
		if(m_J_Retina==2){
			t_file+="-hd";
		}
		if(m_J_Retina==4){
			t_file+="-hd2";
		}
		t_file+=".png";
		m_img[t_fi]=null;
		m_img[t_fi]=bb_graphics.g_LoadImage2(t_file,m_J_Retina*t_width,m_J_Retina*t_height,t_frames,t_flags);
		this.m_imgd[t_fi*3]=m_J_Retina*t_width;
		this.m_imgd[t_fi*3+1]=m_J_Retina*t_height;
		this.m_imgd[t_fi*3+2]=t_frames;
		return 0;
	}
	//Build font from sprite
	public final int p_LoadFont(int t_fi,String t_file,int t_fw,int t_fh){
		if(m_J_Retina==2){
			t_file+="-hd";
		}
		if(m_J_Retina==4){
			t_file+="-hd2";
		}
		t_file+=".png";
		m_img[t_fi]=bb_graphics.g_LoadImage2(t_file,m_J_Retina*16,m_J_Retina*16,128,1);
		this.m_imgd[t_fi*3]=t_fw;
		this.m_imgd[t_fi*3+1]=t_fh;
		this.m_imgd[t_fi*3+2]=128;
		m_J_Font=t_fi;
		return 0;
	}
	//Retina check and reload of the logo and font
	public final int p_Reload(){
		m_J_CLS_R=0.0f;
		m_J_CLS_G=0.0f;
		m_J_CLS_B=0.0f;
		m_J_CLS_A=1.0f;
		m_J_Retina=1;
		m_J_RetinaD=1.0f;
		// A device side above 630 picks 2 and above 1230 picks 4; a 1024x768 device gives 2 and
		// 1920x1080 gives 4.
		if(bb_app.g_DeviceWidth()>630 || bb_app.g_DeviceHeight()>630){
			m_J_Retina=2;
			m_J_RetinaD=0.5f;
		}
		if(bb_app.g_DeviceWidth()>1230 || bb_app.g_DeviceHeight()>1230){
			m_J_Retina=4;
			m_J_RetinaD=0.25f;
		}
		p_LoadImg(93,"common/AGAWLogo",256,256,1,1);
		p_LoadFont(90,"fonts/shadow_editundo",7,10);
		// Setting the loader to 1 stops the screens in p_OnUpdate and makes p_Loader run all 24
		// steps again before play resumes.
		m_J_Loader=1;
		return 0;
	}
	//Save format, '|'-separated: 25 settings and checksum, 8 badge words and checksum,
	//20 highscore values and checksum
	public final int p_Load(){
		// A state string with 25 or fewer fields skips the settings block and leaves the values
		// set before the call; each later block is read only if enough fields remain.
		String t_out=bb_app.g_LoadState();
		int t_sum=0;
		String[] t_bits=bb_std_lang.split(t_out,"|");
		m_c=0;
		if(bb_.g_DebugMode==1){
			bb_std_lang.print(t_out);
		}
		// The settings checksum weights each value by its index, so Set[0] never affects it; with
		// only Set[5]=1 and Set[14]=64 the sum is 5+896=901.
		if(bb_std_lang.length(t_bits)>24){
			m_n=0;
			while(m_n<=24){
				// A field that is not a number makes Integer.parseInt throw NumberFormatException,
				// which this method does not catch.
				this.m_Set[m_n]=Integer.parseInt(t_bits[m_n].trim());
				t_sum=t_sum+this.m_Set[m_n]*m_n;
				m_n=m_n+1;
			}
			m_c=m_c+25;
			m_v=Integer.parseInt(t_bits[m_c].trim());
			m_c+=1;
			if(t_sum==m_v){
				bb_std_lang.print("Settings Loaded");
			}
			// On a mismatch every setting goes to 0 except Set[5]=1, the same sound default
			// p_OnCreate uses.
			if(t_sum != m_v){
				bb_std_lang.print("Settings Checksum Invalid");
				m_n=0;
				while(m_n<=24){
					this.m_Set[m_n]=0;
					m_n=m_n+1;
				}
				this.m_Set[5]=1;
			}
			m_v=0;
		}
		// These floors apply even when nothing was loaded: pad position at least 64, a pad size
		// below 8 becomes 10 and an overscan below 1 becomes 64.
		if(this.m_Set[10]<64){
			this.m_Set[10]=64;
		}
		if(this.m_Set[11]<64){
			this.m_Set[11]=64;
		}
		if(this.m_Set[12]<8){
			this.m_Set[12]=10;
		}
		if(this.m_Set[14]<1){
			this.m_Set[14]=64;
		}
		// Overscan only takes effect when g_isOuya is 1; otherwise the setting is forced to 1 and
		// g_overscan to 0.
		if(bb_.g_isOuya==1){
			bb_.g_overscan=(float)this.m_Set[14];
		}
		if(bb_.g_isOuya==0){
			this.m_Set[14]=1;
			bb_.g_overscan=0.0f;
		}
		// The badge block begins right after the settings checksum: bit b of word w becomes badge
		// w*32+b, and its checksum is the plain sum of the eight words.
		if(bb_std_lang.length(t_bits)>m_c+8){
			t_sum=0;
			m_w=0;
			while(m_w<=7){
				m_v=Integer.parseInt(t_bits[m_c+m_w].trim());
				m_b=0;
				while(m_b<=31){
					// A word of 5 sets badges w*32 and w*32+2 and clears the other 30.
					this.m_Badge[m_b+m_w*32]=(((m_v>>m_b)&1)!=0);
					m_b=m_b+1;
				}
				t_sum=t_sum+m_v;
				m_w=m_w+1;
			}
			m_c=m_c+8;
			m_v=Integer.parseInt(t_bits[m_c].trim());
			m_c+=1;
			if(t_sum==m_v){
				bb_std_lang.print("Badges Loaded");
			}
			if(t_sum != m_v){
				bb_std_lang.print("Badge Checksum Invalid");
				m_b=0;
				while(m_b<=255){
					this.m_Badge[m_b]=false;
					m_b=m_b+1;
				}
			}
		}
		// The outer loop runs for block 0 only: 20 fields alternate top score and last score,
		// field 2h going to High[h] and field 2h+1 to High[h+10].
		m_g=0;
		while(m_g<=0){
			if(bb_std_lang.length(t_bits)>m_c+20){
				t_sum=0;
				m_h=0;
				while(m_h<=9){
					this.m_High[m_g*10+m_h]=Integer.parseInt(t_bits[m_c+m_h*2].trim());
					// Top scores are weighted h+4 and last scores h+3; with only High[0]=100 and
					// High[10]=50 the checksum is 400+150=550.
					t_sum=t_sum+this.m_High[m_g*10+m_h]*(m_h+4);
					this.m_High[m_g*10+m_h+10]=Integer.parseInt(t_bits[m_c+m_h*2+1].trim());
					t_sum=t_sum+this.m_High[m_g*10+m_h+10]*(m_g+m_h+3);
					m_h=m_h+1;
				}
				m_c+=20;
				m_v=Integer.parseInt(t_bits[m_c].trim());
				m_c+=1;
				if(t_sum==m_v){
					bb_std_lang.print("Highscore "+String.valueOf(m_g)+" Loaded");
				}
				if(t_sum != m_v){
					bb_std_lang.print("Highscore "+String.valueOf(m_g)+" Checksum Invalid");
					m_h=0;
					while(m_h<=9){
						this.m_High[m_g*10+m_h]=0;
						this.m_High[m_g*10+m_h+10]=0;
						m_h=m_h+1;
					}
				}
			}
			m_g=m_g+1;
		}
		return 0;
	}
	@Override public final int p_OnCreate(){
		// Overscan starts at 64 when g_isOuya is 1; p_Load may then replace it with the saved
		// Set[14].
		if(bb_.g_isOuya==1){
			bb_.g_overscan=64.0f;
		}
		m_J_Fullscreen=0;
		m_FirstLoad_Jingle=0;
		p_ResetStars(100);
		this.m_GameMode=1;
		bb_app.g_SetUpdateRate(60);
		this.m_J_WW=bb_app.g_DeviceWidth();
		this.m_J_WH=bb_app.g_DeviceHeight();
		this.m_J_AX_Level=0.0f;
		this.m_J_AY_Level=0.0f;
		// Chooses the resolution, loads the logo and font, and sets m_J_Loader to 1 so the full
		// asset load begins on the first update.
		p_Reload();
		//-----------------------------------
		//---Set up variables
		//-----------------------------------
		this.m_GameType=2;
		this.m_MenuIn=-32;
		this.m_ToSprites=50;
		this.m_Paused=0;
		this.m_PausedMove=-1;
		this.m_PausedIn=-64;
		this.m_n=0;
		while(this.m_n<=14){
			this.m_BadgeGet[this.m_n]=0;
			this.m_BadgeTick[this.m_n]=0;
			this.m_n=this.m_n+1;
		}
		this.m_n=0;
		// Clears badges 0..127; the array already starts all false, and p_Load may set all 256
		// from the saved words.
		while(this.m_n<=127){
			this.m_Badge[this.m_n]=false;
			this.m_n=this.m_n+1;
		}
		this.m_n=0;
		while(this.m_n<=18){
			this.m_but[this.m_n]=0;
			this.m_n=this.m_n+1;
		}
		this.m_n=0;
		while(this.m_n<=24){
			this.m_Set[this.m_n]=0;
			this.m_n=this.m_n+1;
		}
		// Sound mode 1 (effects and music) is the default until p_Load replaces it.
		this.m_Set[5]=1;
		this.m_n=0;
		while(this.m_n<=10){
			this.m_High[this.m_n]=0;
			this.m_n=this.m_n+1;
		}
		//-----------------------------------
		//---Load Saved Settings
		//-----------------------------------
		p_Load();
		//-----------------------------------
		//---Make channel links
		//-----------------------------------
		this.m_n=0;
		// Identity links: p_PlaySFX's index n plays on channel n.
		while(this.m_n<=32){
			this.m_chan[this.m_n]=this.m_n;
			this.m_n=this.m_n+1;
		}

		return 0;
	}
	/**
	 * Draws the queue built by the last update: computes frame rate, clears, recomputes the
	 * uniform scale and virtual screen size from the device, then walks m_sprt record by record.
	 */
	@Override public final int p_OnRender(){
		// The instant rate comes from the gap since the last render and the average keeps 9 parts
		// old to 1 part new; a zero gap keeps the previous rate instead of dividing by zero.
		if(bb_app.g_Millisecs()-this.m_lmsr>0){
			this.m_fpsr=1000/(bb_app.g_Millisecs()-this.m_lmsr);
		}
		this.m_fpsra=(this.m_fpsra*9+this.m_fpsr)/10;
		this.m_lmsr=bb_app.g_Millisecs();
		bb_graphics.g_SetColor(this.m_J_CLS_R,this.m_J_CLS_G,this.m_J_CLS_B);
		bb_graphics.g_SetAlpha(this.m_J_CLS_A);
		// Paints the clear colour over the device one pixel past each edge before any record is
		// drawn.
		bb_graphics.g_DrawRect(-1.0f,-1.0f,(float)(bb_app.g_DeviceWidth()+2),(float)(bb_app.g_DeviceHeight()+2));
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		bb_graphics.g_SetAlpha(1.0f);
		// A resize restarts the asset loader so images match the new m_J_Retina.
		if(this.m_J_WW != bb_app.g_DeviceWidth() || this.m_J_WH != bb_app.g_DeviceHeight()){
			this.m_J_Loader=1;
			this.m_J_WW=bb_app.g_DeviceWidth();
			this.m_J_WH=bb_app.g_DeviceHeight();
		}
		if(this.m_J_WW==1920 && this.m_J_WH != 1080){
		}
		// Scale from the virtual screen (g_rawscrw by g_rawscrh) to the device after removing
		// overscan from both sides; the t_rscale values ignore overscan and set the virtual size.
		this.m_scaleX=((float)bb_app.g_DeviceWidth()-bb_.g_overscan*2.0f)/bb_.g_rawscrw;
		this.m_scaleY=((float)bb_app.g_DeviceHeight()-bb_.g_overscan*2.0f)/bb_.g_rawscrh;
		float t_rscaleX=bb_app.g_DeviceWidth()/bb_.g_rawscrw;
		float t_rscaleY=bb_app.g_DeviceHeight()/bb_.g_rawscrh;
		this.m_r=1;
		// The larger scale wins and applies to both axes: that axis keeps its raw virtual size and
		// the other gets device size over scale. With a raw size of 480x320 on a 960x480 device,
		// scales 2 and 1.5 give m_r 1 and a 480x240 virtual screen.
		if(bb_math.g_Abs2(this.m_scaleY-1.0f)<bb_math.g_Abs2(this.m_scaleX-1.0f)){
			this.m_r=2;
		}
		if(this.m_scaleX>this.m_scaleY){
			this.m_r=1;
		}
		if(this.m_scaleY>this.m_scaleX){
			this.m_r=2;
		}
		if(this.m_r==2){
			this.m_scaleX=this.m_scaleY;
			t_rscaleX=t_rscaleY;
			bb_.g_jscrw=(float)bb_app.g_DeviceWidth()/t_rscaleX;
			bb_.g_jscrh=(float)bb_app.g_DeviceHeight()/t_rscaleX;
		}
		if(this.m_r==1){
			this.m_scaleY=this.m_scaleX;
			bb_.g_jscrw=(float)bb_app.g_DeviceWidth()/t_rscaleX;
			bb_.g_jscrh=(float)bb_app.g_DeviceHeight()/t_rscaleX;
		}
		this.m_Orientation=1;
		if(bb_.g_jscrh>bb_.g_jscrw){
			this.m_Orientation=0;
		}
		// Vertical overscan offset scaled by the device's height-to-width ratio; overscan 64 on
		// 1920x1080 gives 36. p_OnUpdate subtracts the same value from pointer input.
		float t_o2=bb_.g_overscan*((float)bb_app.g_DeviceHeight()/bb_app.g_DeviceWidth());
		//Each queued sprite takes 15 floats; the first is an image slot or a shape code
		//(-3717 rectangle, -3716 ellipse, -3715 line)
		if(this.m_sprtup>0){
			this.m_n=0;
			// Visits whole records only: with m_sprtup 45 the loop reads records starting at 0, 15
			// and 30.
			while(this.m_n<=this.m_sprtup-15){
				bb_graphics.g_SetAlpha(this.m_sprt[this.m_n+7]);
				bb_graphics.g_SetColor(this.m_sprt[this.m_n+10],this.m_sprt[this.m_n+11],this.m_sprt[this.m_n+12]);
				float t_5=this.m_sprt[this.m_n];
				if(t_5==-3717.0f){
					// Every record maps the same way: virtual x times scale plus overscan, virtual
					// y times scale plus the vertical offset; rectangles and ellipses take their
					// size from slots 4 and 5 and do not use the rotation in slot 3.
					bb_graphics.g_DrawRect(this.m_sprt[this.m_n+1]*this.m_scaleX+bb_.g_overscan,this.m_sprt[this.m_n+2]*this.m_scaleY+t_o2,this.m_sprt[this.m_n+4]*this.m_scaleX,this.m_sprt[this.m_n+5]*this.m_scaleY);
				}else{
					if(t_5==-3716.0f){
						bb_graphics.g_DrawEllipse(this.m_sprt[this.m_n+1]*this.m_scaleX+bb_.g_overscan,this.m_sprt[this.m_n+2]*this.m_scaleY+t_o2,this.m_sprt[this.m_n+4]*this.m_scaleX,this.m_sprt[this.m_n+5]*this.m_scaleY);
					}else{
						if(t_5==-3715.0f){
							// For a line, slots 4 and 5 are the second end point and get the same
							// offset as the first.
							bb_graphics.g_DrawLine(this.m_sprt[this.m_n+1]*this.m_scaleX+bb_.g_overscan,this.m_sprt[this.m_n+2]*this.m_scaleY+t_o2,this.m_sprt[this.m_n+4]*this.m_scaleX+bb_.g_overscan,this.m_sprt[this.m_n+5]*this.m_scaleY+t_o2);
						}else{
							// Anything that is not a shape code and is above -1 is an image slot;
							// rotation comes from slot 3, frame from slot 6, and size is
							// multiplied by m_J_RetinaD to undo the larger high-resolution frames.
							if(this.m_sprt[this.m_n]>-1.0f){
								if(this.m_img[(int)this.m_sprt[this.m_n]]!=null){
									bb_graphics.g_DrawImage2(this.m_img[(int)this.m_sprt[this.m_n]],this.m_sprt[this.m_n+1]*this.m_scaleX+bb_.g_overscan,this.m_sprt[this.m_n+2]*this.m_scaleY+t_o2,this.m_sprt[this.m_n+3],this.m_sprt[this.m_n+4]*this.m_scaleX*this.m_J_RetinaD,this.m_sprt[this.m_n+5]*this.m_scaleY*this.m_J_RetinaD,(int)this.m_sprt[this.m_n+6]);
								}
							}
						}
					}
				}
				this.m_n=this.m_n+15;
			}
		}
		bb_graphics.g_SetAlpha(0.5f);
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		return 0;
	}
	//Turns keyboard-based iCade controls on (1) or off (0)
	public final int p_iCade(int t_fn){
		if(t_fn==1){
			bb_input.g_EnableKeyboard();
			bb_.g_iCadeControls=1;
			// Drains characters already waiting so text typed before the switch is not read as
			// button letters by p_OnUpdate.
			do{
				this.m_a=bb_input.g_GetChar();
			}while(!(this.m_a==0));
		}
		if(t_fn==0){
			bb_input.g_DisableKeyboard();
			bb_.g_iCadeControls=0;
			// Switching off clears virtual buttons 0..18 so a button held by a letter does not
			// stay pressed.
			this.m_n=0;
			while(this.m_n<=18){
				this.m_but[this.m_n]=0;
				this.m_n=this.m_n+1;
			}
		}
		return 0;
	}
	/**
	 * Writes the layout p_Load reads, each field followed by '|'; with default settings the string
	 * starts "0|0|0|0|0|1|0|..." and the settings checksum is 5.
	 */
	public final int p_Save(){
		String t_out="";
		int t_sum=0;
		m_n=0;
		while(m_n<=24){
			t_out=t_out+String.valueOf(this.m_Set[m_n])+"|";
			t_sum=t_sum+this.m_Set[m_n]*m_n;
			m_n=m_n+1;
		}
		t_out=t_out+String.valueOf(t_sum)+"|";
		t_sum=0;
		m_w=0;
		while(m_w<=7){
			m_v=0;
			m_b=0;
			while(m_b<=31){
				// Badge w*32+b goes into bit b of word w; when bit 31 is set the word prints
				// negative, which Integer.parseInt in p_Load reads back to the same bits, and a
				// sum that wraps still matches because p_Load adds the same way.
				m_v=((this.m_Badge[m_w*32+m_b]?1:0)<<m_b)+m_v;
				m_b=m_b+1;
			}
			t_out=t_out+String.valueOf(m_v)+"|";
			t_sum=t_sum+m_v;
			m_w=m_w+1;
		}
		t_out=t_out+String.valueOf(t_sum)+"|";
		t_sum=0;
		m_g=0;
		// Writes the single 20-value highscore block that p_Load reads back (High[0..9] and
		// High[10..19]).
		while(m_g<=0){
			m_h=0;
			while(m_h<=9){
				t_out=t_out+String.valueOf(this.m_High[m_g*10+m_h])+"|";
				t_sum=t_sum+this.m_High[m_g*10+m_h]*(m_h+4);
				t_out=t_out+String.valueOf(this.m_High[m_g*10+m_h+10])+"|";
				t_sum=t_sum+this.m_High[m_g*10+m_h+10]*(m_g+m_h+3);
				m_h=m_h+1;
			}
			t_out=t_out+String.valueOf(t_sum)+"|";
			t_sum=0;
			m_g=m_g+1;
		}
		if(bb_.g_DebugMode==1){
			bb_std_lang.print(t_out);
		}
		bb_app.g_SaveState(t_out);
		return 0;
	}
	/**
	 * Outside a game (mode below 10) the pause state is cleared; inside one the panel is forced
	 * fully open at half the screen height so play comes back paused. The update rate drops to 5
	 * per second and everything is saved.
	 */
	@Override public final int p_OnSuspend(){
		p_iCade(0);
		if(this.m_GameMode < 10){
			this.m_Paused=0;
			this.m_PausedMove=0;
			this.m_PausedIn=0;
		}
		if(this.m_GameMode > 9){
			this.m_Paused=1;
			this.m_PausedMove=1;
			this.m_PausedIn=(int)(bb_.g_jscrh/2.0f);
		}
		bb_app.g_SetUpdateRate(5);
		p_Save();
		return 0;
	}
	/**
	 * Sets the same pause state as p_OnSuspend and restores 60 updates per second; p_iCade(0)
	 * leaves keyboard button mode off after a resume.
	 */
	@Override public final int p_OnResume(){
		if(this.m_GameMode < 10){
			this.m_Paused=0;
			this.m_PausedMove=0;
			this.m_PausedIn=0;
		}
		if(this.m_GameMode > 9){
			this.m_Paused=1;
			this.m_PausedMove=1;
			this.m_PausedIn=(int)(bb_.g_jscrh/2.0f);
		}
		bb_app.g_SetUpdateRate(60);
		p_iCade(0);
		return 0;
	}
	
	public final int p_FullscreenFlip()
	{
		return 0;
	}
	/**
	 * Controller -1 means keyboard only, so no stick is read and 0 comes back; p_StickX below
	 * follows the same rule.
	 */
	public final float p_StickY(int t_fStick,int t_fController)
	{
		if(t_fController>-1)
		{
			return bb_input.g_JoyY(t_fStick,t_fController);
		}else
		{
			return 0.0f;
		}
	}
	public final float p_StickX(int t_fStick,int t_fController)
	{
		if(t_fController>-1)
		{
			return bb_input.g_JoyX(t_fStick,t_fController);
		}else
		{
			return 0.0f;
		}
	}
	/**
	 * Returns 1 if action t_fn is held on controller 0..3, or for -1 on the keyboard and virtual
	 * buttons only. Codes 0 up, 3 left, 5 right and 8 down match the menu's own labels; 10..15 are
	 * buttons, 98 and 99 back or quit, and any other code, such as 16 or 17, gives 0. With
	 * g_iCadeControls at 1 fewer keys are polled, since letter keys arrive through m_but instead.
	 */
	public final int p_PlayKey(int t_fn,int t_fAllowStick,int t_fController)
	{
		int t_8;
		int t_9;
		int t_10;
		int t_11;
		int t_fout=0;
		if(t_fController>-1)
		{
			if(bb_.g_iCadeControls==0)
			{
				t_8=t_fn;
				if(t_8==0)
				{
					// Keys, joystick button, the stick past 0.4 and m_but all count; && binds
					// tighter than ||, so t_fAllowStick only gates the stick term.
					if(bb_input.g_KeyDown(38)!=0 || bb_input.g_KeyDown(87)!=0 || bb_input.g_JoyDown(9,t_fController)!=0 || p_StickY(0,t_fController)<-0.4f && t_fAllowStick==1 || m_but[0]!=0)
					{
						t_fout=1;
					}
				}else
				{
					if(t_8==3)
					{
						if(bb_input.g_KeyDown(37)!=0 || bb_input.g_KeyDown(65)!=0 || bb_input.g_JoyDown(8,t_fController)!=0 || p_StickX(0,t_fController)<-0.4f && t_fAllowStick==1 || m_but[3]!=0)
						{
							t_fout=1;
						}
					}else
					{
						if(t_8==5)
						{
							if(bb_input.g_KeyDown(39)!=0 || bb_input.g_KeyDown(68)!=0 || bb_input.g_JoyDown(10,t_fController)!=0 || p_StickX(0,t_fController)>0.4f && t_fAllowStick==1 || m_but[5]!=0)
							{
								t_fout=1;
							}
						}else
						{
							if(t_8==8)
							{
								if(bb_input.g_KeyDown(40)!=0 || bb_input.g_KeyDown(83)!=0 || bb_input.g_JoyDown(11,t_fController)!=0 || p_StickY(0,t_fController)>0.4f && t_fAllowStick==1 || m_but[8]!=0)
								{
									t_fout=1;
								}
							}else
							{
								if(t_8==10)
								{
									if(bb_input.g_KeyDown(90)!=0 || bb_input.g_KeyDown(74)!=0 || bb_input.g_KeyDown(32)!=0 || bb_input.g_KeyDown(13)!=0 || bb_input.g_JoyDown(0,t_fController)!=0 || m_but[10]!=0)
									{
										t_fout=1;
									}
								}else
								{
									if(t_8==11)
									{
										if(bb_input.g_KeyDown(88)!=0 || bb_input.g_KeyDown(75)!=0 || bb_input.g_KeyDown(17)!=0 || bb_input.g_JoyDown(1,t_fController)!=0 || m_but[11]!=0)
										{
											t_fout=1;
										}
									}else
									{
										if(t_8==12)
										{
											if(bb_input.g_KeyDown(67)!=0 || bb_input.g_KeyDown(76)!=0 || bb_input.g_KeyDown(16)!=0 || bb_input.g_JoyDown(2,t_fController)!=0 || m_but[12]!=0)
											{
												t_fout=1;
											}
										}else
										{
											if(t_8==13)
											{
												if(bb_input.g_KeyDown(86)!=0 || bb_input.g_KeyDown(73)!=0 || bb_input.g_JoyDown(3,t_fController)!=0 || m_but[13]!=0)
												{
													t_fout=1;
												}
											}else
											{
												if(t_8==14)
												{
													if(bb_input.g_KeyDown(66)!=0 || bb_input.g_KeyDown(85)!=0 || bb_input.g_JoyDown(4,t_fController)!=0 || m_but[14]!=0)
													{
														t_fout=1;
													}
												}else
												{
													if(t_8==15)
													{
														if(bb_input.g_KeyDown(78)!=0 || bb_input.g_KeyDown(79)!=0 || bb_input.g_JoyDown(5,t_fController)!=0 || m_but[15]!=0)
														{
															t_fout=1;
														}
													}else
													{
														// Actions 98 and 99 poll the same inputs unless
														// g_isOuya is 1, where 99 also accepts joystick
														// button 7 and 98 does not.
														if(t_8==98)
														{
															if(bb_.g_isOuya==0)
															{
																if(bb_input.g_KeyDown(27)!=0 || bb_input.g_KeyDown(192)!=0 || bb_input.g_KeyDown(46)!=0 || bb_input.g_KeyDown(8)!=0 || bb_input.g_JoyDown(6,t_fController)!=0 || bb_input.g_JoyDown(7,t_fController)!=0 || bb_input.g_JoyDown(14,t_fController)!=0 || m_but[16]!=0 || m_but[17]!=0 || m_but[19]!=0)
																{
																	t_fout=1;
																}
															}else
															{
																if(bb_.g_isOuya==1)
																{
																	if(bb_input.g_KeyDown(27)!=0 || m_but[19]!=0 || bb_input.g_JoyDown(6,t_fController)!=0)
																	{
																		t_fout=1;
																	}
																}
															}
														}else
														{
															if(t_8==99)
															{
																if(bb_.g_isOuya==0)
																{
																	if(bb_input.g_KeyDown(27)!=0 || bb_input.g_KeyDown(192)!=0 || bb_input.g_KeyDown(46)!=0 || bb_input.g_KeyDown(8)!=0 || bb_input.g_JoyDown(6,t_fController)!=0 || bb_input.g_JoyDown(7,t_fController)!=0 || bb_input.g_JoyDown(14,t_fController)!=0 || m_but[16]!=0 || m_but[17]!=0 || m_but[19]!=0)
																	{
																		t_fout=1;
																	}
																}else
																{
																	if(bb_.g_isOuya==1)
																	{
																		if(bb_input.g_KeyDown(27)!=0 || m_but[19]!=0 || bb_input.g_JoyDown(6,t_fController)!=0 || bb_input.g_JoyDown(7,t_fController)!=0)
																		{
																			t_fout=1;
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
			// Keyboard button mode polls a smaller key set and, for 13 to 15, only joystick
			// buttons and m_but.
			if(bb_.g_iCadeControls==1)
			{
				t_9=t_fn;
				if(t_9==0)
				{
					if(bb_input.g_KeyDown(38)!=0 || bb_input.g_JoyDown(9,t_fController)!=0 || m_but[0]!=0)
					{
						t_fout=1;
					}
				}else
				{
					if(t_9==3)
					{
						if(bb_input.g_KeyDown(37)!=0 || bb_input.g_JoyDown(8,t_fController)!=0 || m_but[3]!=0)
						{
							t_fout=1;
						}
					}else
					{
						if(t_9==5)
						{
							if(bb_input.g_KeyDown(39)!=0 || bb_input.g_JoyDown(10,t_fController)!=0 || m_but[5]!=0)
							{
								t_fout=1;
							}
						}else
						{
							if(t_9==8)
							{
								if(bb_input.g_KeyDown(40)!=0 || bb_input.g_JoyDown(11,t_fController)!=0 || m_but[8]!=0)
								{
									t_fout=1;
								}
							}else
							{
								if(t_9==10)
								{
									if(bb_input.g_KeyDown(32)!=0 || bb_input.g_KeyDown(13)!=0 || bb_input.g_JoyDown(0,t_fController)!=0 || m_but[10]!=0)
									{
										t_fout=1;
									}
								}else
								{
									if(t_9==11)
									{
										if(bb_input.g_KeyDown(17)!=0 || bb_input.g_JoyDown(1,t_fController)!=0 || m_but[11]!=0)
										{
											t_fout=1;
										}
									}else
									{
										if(t_9==12)
										{
											if(bb_input.g_KeyDown(16)!=0 || bb_input.g_JoyDown(2,t_fController)!=0 || m_but[12]!=0)
											{
												t_fout=1;
											}
										}else
										{
											if(t_9==13)
											{
												if(bb_input.g_JoyDown(3,t_fController)!=0 || m_but[13]!=0)
												{
													t_fout=1;
												}
											}else
											{
												if(t_9==14)
												{
													if(bb_input.g_JoyDown(4,t_fController)!=0 || m_but[14]!=0)
													{
														t_fout=1;
													}
												}else
												{
													if(t_9==15)
													{
														if(bb_input.g_JoyDown(5,t_fController)!=0 || m_but[15]!=0)
														{
															t_fout=1;
														}
													}else
													{
														if(t_9==99)
														{
															if(bb_input.g_KeyDown(27)!=0 || bb_input.g_KeyDown(46)!=0 || bb_input.g_KeyDown(8)!=0 || bb_input.g_JoyDown(7,t_fController)!=0 || bb_input.g_JoyDown(6,t_fController)!=0 || bb_input.g_JoyDown(14,t_fController)!=0 || m_but[16]!=0 || m_but[17]!=0 || m_but[19]!=0)
															{
																t_fout=1;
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
		// Controller -1 reads no joystick at all, only keys and m_but.
		if(t_fController==-1)
		{
			if(bb_.g_iCadeControls==0)
			{
				t_10=t_fn;
				if(t_10==0)
				{
					if(bb_input.g_KeyDown(38)!=0 || bb_input.g_KeyDown(87)!=0 || m_but[0]!=0)
					{
						t_fout=1;
					}
				}else
				{
					if(t_10==3)
					{
						if(bb_input.g_KeyDown(37)!=0 || bb_input.g_KeyDown(65)!=0 || m_but[3]!=0)
						{
							t_fout=1;
						}
					}else
					{
						if(t_10==5)
						{
							if(bb_input.g_KeyDown(39)!=0 || bb_input.g_KeyDown(68)!=0 || m_but[5]!=0)
							{
								t_fout=1;
							}
						}else
						{
							if(t_10==8)
							{
								if(bb_input.g_KeyDown(40)!=0 || bb_input.g_KeyDown(83)!=0 || m_but[8]!=0)
								{
									t_fout=1;
								}
							}else
							{
								if(t_10==10)
								{
									if(bb_input.g_KeyDown(90)!=0 || bb_input.g_KeyDown(74)!=0 || bb_input.g_KeyDown(32)!=0 || bb_input.g_KeyDown(13)!=0 || m_but[10]!=0)
									{
										t_fout=1;
									}
								}else
								{
									if(t_10==11)
									{
										if(bb_input.g_KeyDown(88)!=0 || bb_input.g_KeyDown(75)!=0 || bb_input.g_KeyDown(17)!=0 || m_but[11]!=0)
										{
											t_fout=1;
										}
									}else
									{
										if(t_10==12)
										{
											if(bb_input.g_KeyDown(67)!=0 || bb_input.g_KeyDown(76)!=0 || bb_input.g_KeyDown(16)!=0 || m_but[12]!=0)
											{
												t_fout=1;
											}
										}else
										{
											if(t_10==13)
											{
												if(bb_input.g_KeyDown(86)!=0 || bb_input.g_KeyDown(73)!=0 || m_but[13]!=0)
												{
													t_fout=1;
												}
											}else
											{
												if(t_10==14)
												{
													if(bb_input.g_KeyDown(66)!=0 || bb_input.g_KeyDown(85)!=0 || m_but[14]!=0)
													{
														t_fout=1;
													}
												}else
												{
													if(t_10==15)
													{
														if(bb_input.g_KeyDown(78)!=0 || bb_input.g_KeyDown(79)!=0 || m_but[15]!=0)
														{
															t_fout=1;
														}
													}else
													{
														if(t_10==99)
														{
															if(bb_.g_isOuya==0)
															{
																if(bb_input.g_KeyDown(27)!=0 || bb_input.g_KeyDown(192)!=0 || bb_input.g_KeyDown(46)!=0 || bb_input.g_KeyDown(8)!=0 || m_but[16]!=0 || m_but[17]!=0 || m_but[19]!=0)
																{
																	t_fout=1;
																}
															}else
															{
																if(bb_.g_isOuya==1)
																{
																	// With g_isOuya at 1, back on the keyboard path is
																	// just the m_but[19] hit set in p_OnUpdate.
																	t_fout=m_but[19];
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
			if(bb_.g_iCadeControls==1)
			{
				t_11=t_fn;
				if(t_11==0)
				{
					if(bb_input.g_KeyDown(38)!=0 || m_but[0]!=0)
					{
						t_fout=1;
					}
				}else
				{
					if(t_11==3)
					{
						if(bb_input.g_KeyDown(37)!=0 || m_but[3]!=0)
						{
							t_fout=1;
						}
					}else
					{
						if(t_11==5)
						{
							if(bb_input.g_KeyDown(39)!=0 || m_but[5]!=0)
							{
								t_fout=1;
							}
						}else
						{
							if(t_11==8)
							{
								if(bb_input.g_KeyDown(40)!=0 || m_but[8]!=0)
								{
									t_fout=1;
								}
							}else
							{
								if(t_11==10)
								{
									if(bb_input.g_KeyDown(32)!=0 || bb_input.g_KeyDown(13)!=0 || m_but[10]!=0)
									{
										t_fout=1;
									}
								}else
								{
									if(t_11==11)
									{
										if(bb_input.g_KeyDown(17)!=0 || m_but[11]!=0)
										{
											t_fout=1;
										}
									}else
									{
										if(t_11==12)
										{
											if(bb_input.g_KeyDown(16)!=0 || m_but[12]!=0)
											{
												t_fout=1;
											}
										}else
										{
											if(t_11==13)
											{
												// Buttons 13 to 15 come only from m_but here, so in
												// this mode they respond to p_iCade letters and the
												// on-screen pad only.
												t_fout=m_but[13];
											}else
											{
												if(t_11==14)
												{
													t_fout=m_but[14];
												}else
												{
													if(t_11==15)
													{
														t_fout=m_but[15];
													}else
													{
														if(t_11==99)
														{
															if(bb_input.g_KeyDown(27)!=0 || bb_input.g_KeyDown(46)!=0 || bb_input.g_KeyDown(8)!=0 || m_but[16]!=0 || m_but[17]!=0 || m_but[19]!=0)
															{
																t_fout=1;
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
		return t_fout;
	}
	/**
	 * Sums p_PlayKey over controllers 0..3; each of those also polls the keyboard, so one held key
	 * returns 4. Callers only test for non-zero.
	 */
	public final int p_PlayKeyAll(int t_fn,int t_fAllowStick)
	{
		int t_fout=0;
		for(int t_fController=0;t_fController<=3;t_fController=t_fController+1)
		{
			t_fout=t_fout+p_PlayKey(t_fn,t_fAllowStick,t_fController);
		}
		return t_fout;
	}
	/**
	 * Restores the default draw state that later records copy: size 1 by 1, no rotation, opaque
	 * white, blend 1.
	 */
	public final int p_ResetDraw()
	{
		m_J_Scale_X=1.0f;
		m_J_Scale_Y=1.0f;
		m_J_Rot=0.0f;
		m_J_R=255.0f;
		m_J_G=255.0f;
		m_J_B=255.0f;
		m_J_A=1.0f;
		m_J_Blend=1;
		return 0;
	}
	// -3717 marks an argument that was left out
	public final int p_CLS2D(float t_fr,float t_fg,float t_fb,float t_fa)
	{
		// Starts a screen: resets the clip box to the virtual screen, sets the clear colour unless
		// t_fr is -3717, resets draw state and empties the queue, so it must come before anything
		// is queued for that screen.
		m_J_ClipA=0.0f;
		m_J_ClipB=0.0f;
		m_J_ClipC=bb_.g_jscrw;
		m_J_ClipD=bb_.g_jscrh;
		if(t_fr>-3717.0f)
		{
			m_J_CLS_R=t_fr;
			m_J_CLS_G=t_fg;
			m_J_CLS_B=t_fb;
			m_J_CLS_A=t_fa;
		}
		p_ResetDraw();
		m_sprtup=0;
		return 0;
	}
	/**
	 * Leaving t_fy as -3717 makes the size uniform: p_SetSize(2,-3717) gives 2 by 2, while
	 * p_SetSize(3,2.5f) gives 3 wide and 2.5 high.
	 */
	public final int p_SetSize(float t_fx,float t_fy)
	{
		m_J_Scale_X=t_fx;
		m_J_Scale_Y=t_fx;
		if(t_fy>-3717.0f)
		{
			m_J_Scale_Y=t_fy;
		}
		return 0;
	}
	/**
	 * Appends one record with the current draw state; the bound 37485 accepts records starting at
	 * 0 through 37470, 2499 in all, and further draws in that screen are dropped without notice.
	 */
	public final int p_DrawImg(int t_fi,float t_fx,float t_fy,float t_ff)
	{
		if(m_sprtup<37485)
		{
			m_sprt[m_sprtup]=(float)t_fi;
			m_sprt[m_sprtup+1]=t_fx;
			m_sprt[m_sprtup+2]=t_fy;
			m_sprt[m_sprtup+6]=t_ff;
			m_sprt[m_sprtup+4]=m_J_Scale_X;
			m_sprt[m_sprtup+5]=m_J_Scale_Y;
			m_sprt[m_sprtup+3]=m_J_Rot;
			m_sprt[m_sprtup+7]=m_J_A;
			m_sprt[m_sprtup+10]=m_J_R;
			m_sprt[m_sprtup+11]=m_J_G;
			m_sprt[m_sprtup+12]=m_J_B;
			m_sprt[m_sprtup+13]=(float)(m_J_Blend);
			m_sprtup=m_sprtup+15;
		}
		return 0;
	}
	/**
	 * Alpha is kept when t_fa is -3717, so p_SetCol(255,0,0,-3717) changes only the colour.
	 */
	public final int p_SetCol(float t_fr,float t_fg,float t_fb,float t_fa)
	{
		m_J_R=t_fr;
		m_J_G=t_fg;
		m_J_B=t_fb;
		if(t_fa>-3717.0f)
		{
			m_J_A=t_fa;
		}
		return 0;
	}
	/**
	 * Queues a rectangle record under shape code -3717 with the current colour and alpha; width
	 * and height go in slots 4 and 5 and are not multiplied by the current size.
	 */
	public final int p_Rect(float t_fx,float t_fy,float t_fw,float t_fh)
	{
		if(m_sprtup<37485)
		{
			m_sprt[m_sprtup]=-3717.0f;
			m_sprt[m_sprtup+1]=t_fx;
			m_sprt[m_sprtup+2]=t_fy;
			m_sprt[m_sprtup+6]=0.0f;
			m_sprt[m_sprtup+4]=t_fw;
			m_sprt[m_sprtup+5]=t_fh;
			m_sprt[m_sprtup+3]=m_J_Rot;
			m_sprt[m_sprtup+7]=m_J_A;
			m_sprt[m_sprtup+10]=m_J_R;
			m_sprt[m_sprtup+11]=m_J_G;
			m_sprt[m_sprtup+12]=m_J_B;
			m_sprt[m_sprtup+13]=(float)(m_J_Blend);
			m_sprtup=m_sprtup+15;
		}
		return 0;
	}
	// Draws the image and returns 1 if any touch point lies inside its scaled bounds while pressed
	public final int p_Button(int t_fi,float t_fx,float t_fy,int t_ff)
	{
		// The hit box is the stored frame size times m_J_RetinaD times the current size, centred
		// on the point: a 64-unit frame (128 stored at m_J_Retina 2) at size 1.5 reaches 48 units
		// either side. Only the ten touch slots are tested, and only while m_mdAll shows a press;
		// the image is queued whether or not it is hit.
		p_DrawImg(t_fi,t_fx,t_fy,(float)(t_ff));
		m_o=0;
		for(int t_fn=0;t_fn<=9;t_fn=t_fn+1)
		{
			if(m_tx[t_fn]>(float)(t_fx-(float)m_imgd[t_fi*3]*m_J_RetinaD*m_J_Scale_X*0.5f) && m_tx[t_fn]<m_imgd[t_fi*3]*m_J_RetinaD*m_J_Scale_X*0.5f+t_fx && m_ty[t_fn]>(float)(t_fy-(float)m_imgd[t_fi*3+1]*m_J_RetinaD*m_J_Scale_Y*0.5f) && m_ty[t_fn]<m_imgd[t_fi*3+1]*m_J_RetinaD*m_J_Scale_Y*0.5f+t_fy && m_mdAll>0)
			{
				m_o=1;
			}
		}
		return m_o;
	}
	/**
	 * Plays only when sound mode Set[5] is 1 or 2 and the slot is loaded. Each call takes the next
	 * of 24 channels and stops what was playing there, so at most 24 effects overlap; from m_LChan
	 * 23 the next call wraps to 0. t_fpitch becomes the channel rate.
	 */
	public final int p_PlaySFX(int t_fs,float t_fpitch,float t_fvol,float t_fpan)
	{
		if(m_Set[5]==1 || m_Set[5]==2)
		{
			if(m_sfx[t_fs]!=null)
			{
				// The index wraps at 24, so the two range checks below never change it.
				m_LChan=(m_LChan+1)%24;
				if(m_LChan<0)
				{
					m_LChan=0;
				}
				if(m_LChan>31)
				{
					m_LChan=0;
				}
				bb_audio.g_StopChannel(m_chan[m_LChan]);
				bb_audio.g_PlaySound(m_sfx[t_fs],m_chan[m_LChan],0);
				bb_audio.g_SetChannelRate(m_chan[m_LChan],t_fpitch);
				bb_audio.g_SetChannelVolume(m_chan[m_LChan],t_fvol);
				bb_audio.g_SetChannelPan(m_chan[m_LChan],t_fpan);
			}
		}
		return 0;
	}
	
//ENGINE
    
    //Draws text aligned by t_fc horizontally and t_fcy vertically, honouring rotation and scale
    public final int p_Text(float t_fx,float t_fy,String t_ftxt,float t_fc,float t_fcy){
        // The leading space makes the first cell blank; the width pass skips the last character,
        // so it still measures as many cells as the text has.
        t_ftxt=" "+t_ftxt;
        int t_fn=0;
        int t_fv=0;
        float t_fw=0;
        int t_fwt=0;
        int t_fl=0;  
        
        //measure total width
        for(t_fn=0;t_fn<=t_ftxt.length()-2;t_fn=t_fn+1){
            // Adjustments go by glyph index, the character code minus 32: listed narrow letters
            // shrink the advance and wide ones grow it. Index 140 is the two-character prefix for
            // a controller icon, which measures 2 units wider and skips the letter after it.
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
            // The advance is the font width plus the adjustment, times the X size, and the int sum
            // truncates each step. "OK" at size 2 with the 7-unit font measures 28: the padded "
            // OK" counts the space and 'O' at 14 each.
            t_fwt+=(m_imgd[m_J_Font*3]+t_fw)*m_J_Scale_X;
        }
    
        // t_fc 0 starts at t_fx, 1 centres the measured width on it. t_fcy is shifted down by one:
        // 1 keeps the row at t_fy, 0 moves it half a line down and 2 half a line up, all along the
        // rotated axes. For "OK" at size 2 and t_fc 1 the pen starts 14 left, so 'O' lands at t_fx
        // and 'K' 14 to its right.
        t_fcy-=1;
        float t_startX=t_fx+(float)Math.sin((-m_J_Rot-90)*bb_std_lang.D2R)*t_fwt*(t_fc/2);
        float t_startY=t_fy-(float)Math.cos((-m_J_Rot-90)*bb_std_lang.D2R)*t_fwt*(t_fc/2);
        t_startX+=(float)Math.sin(-m_J_Rot*bb_std_lang.D2R)*(m_imgd[m_J_Font*3+1]*m_J_Scale_Y)*(t_fcy/2);
        t_startY-=(float)Math.cos(-m_J_Rot*bb_std_lang.D2R)*(m_imgd[m_J_Font*3+1]*m_J_Scale_Y)*(t_fcy/2);       
        float t_fsx=t_startX;
        float t_fsy=t_startY;
        
        for(t_fn=0;t_fn<=t_ftxt.length()-1;t_fn=t_fn+1){
            t_fv=t_ftxt.charAt(t_fn)-32;
            t_fw=0;
            if(t_fv==140){//LJKIUOQIEFWSAD
                t_fn=t_fn+1;
                t_fw=4;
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
            
            // A backslash followed by 'n', written "\\n" in Java source, is two characters and not
            // a newline: the pen returns to the start of the text moved down by line height times
            // the line count, and the pair draws nothing.
            if(t_ftxt.charAt(t_fn)=='\\'&&t_ftxt.charAt(t_fn+1)=='n'){//\n => CHANGE LINE
                t_fn=t_fn+1;t_fv=-32;t_fl=t_fl+1;
                t_startX=t_fsx+(float)Math.sin((-m_J_Rot+180)*bb_std_lang.D2R)*((m_imgd[m_J_Font*3+1]+t_fw)*m_J_Scale_Y*t_fl);
                t_startY=t_fsy-(float)Math.cos((-m_J_Rot+180)*bb_std_lang.D2R)*((m_imgd[m_J_Font*3+1]+t_fw)*m_J_Scale_Y*t_fl);
            }//NEW LINE
            
            // Only glyph indices 1..127 are queued; a space (index 0) just advances the pen.
            if(t_fv>0&&t_fv<128){
                p_DrawImg(m_J_Font,t_startX,t_startY,t_fv);
            }
            
            // A line break sets the index to -32, so the pen does not advance after moving to the
            // new line.
            if(t_fv>-32){
                t_startX+=(float)Math.sin((-m_J_Rot+90)*bb_std_lang.D2R)*((m_imgd[m_J_Font*3]+t_fw)*m_J_Scale_X);
                t_startY-=(float)Math.cos((-m_J_Rot+90)*bb_std_lang.D2R)*((m_imgd[m_J_Font*3]+t_fw)*m_J_Scale_X);
            }
            
        }return 0;
        
    }
   
    /**
     * Right-aligns t_value in t_times characters: prepends t_times+1 copies of t_text and keeps
     * the last t_times characters. p_rstr(42,8,"0") gives "00000042"; a value longer than the
     * field keeps only its last digits, so 123 in width 2 gives "23". It uses the shared m_n
     * counter, so callers must not loop on m_n around it.
     */
    public final String p_rstr(int t_value,int t_times,String t_text){
        String t_result=t_text;
        m_n=1;
        while(m_n<=t_times){
            t_result=t_result+t_text;
            m_n++;
        }
        t_result=t_result+String.valueOf(t_value);
        return bb_std_lang.slice(t_result,-t_times);
    }
    
    /**
     * Stores the angle negated, so p_SetRot(90) leaves m_J_Rot at -90; p_Text and every queued
     * record use the stored value.
     */
    public final int p_SetRot(float t_fr){
        m_J_Rot=-t_fr;return 0;
    }
    
    public final int p_Alpha(float t_fa){
        m_J_A=t_fa;return 0;
    }
	
	/**
	 * Runs once per finished match through mode 2: finds the first top-ten entry of the game type
	 * that m_Score strictly beats, shifts the lower entries down dropping the tenth, and writes
	 * the score there. With a top list 500,300,100 and a score of 400 the list becomes
	 * 500,400,300,100; an equal score does not enter.
	 */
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
			while(m_n>=m_u+1){
				m_High[m_g+m_n]=m_High[m_g+(m_n-1)];
				m_n--;
			}
			m_High[m_g+m_u]=m_Score;
		}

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

		p_Save();
		return 0;
	}

	public final int p_GC_PostScore(int t_fn,int t_fs){
		return 0;
	}
	public final int p_GC_Badges(){
		return 0;
	}

	/**
	 * Confirmation screen for mode 4: action 10 returns to the menu and sets both latches, while
	 * 11, 12 or 99 call bb_std_lang.error with an empty message, which is how this class quits
	 * throughout.
	 */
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
		// Input only counts with both latches free, so the press that opened this screen cannot
		// answer it as well.
		if(m_mdis==0 && m_kdis==0){
			if(p_PlayKeyAll(10,1)!=0 ) {
				m_GameMode=1;
				m_kdis=1;m_mdis=1;
			}
			if(p_PlayKeyAll(11,1)!=0 || p_PlayKeyAll(12,1)!=0 || p_PlayKeyAll(99,1)!=0 ) { bb_std_lang.error("");}
		}

		return 0;
	}
	/**
	 * Builds the title menu each update: background, score tables, the item strip, the start
	 * button and the credits logo, then applies taps, drags and keys. Selection comes from an
	 * explicit tap or key, kept in m_MenuFocus until scrolling settles, or otherwise from
	 * whichever item is drawn nearest the anchor.
	 */
	public final int p_Menu(){
		p_CLS2D(0,0,0,1);

		// Slide the menu in
		if(m_MenuIn<0) {m_MenuIn=(int)(m_MenuIn+0.25f);}
		// First selectable item: 0 (quit) only on Ouya
		int t_MenuExit=1;
		// With g_isOuya at 1 the quit item 0 is shown and reachable; otherwise the strip starts at
		// item 1.
		if(bb_.g_isOuya==1) {t_MenuExit=0;}

		m_BarWide=140;

		// Back quits the app directly, except with g_isOuya at 1, where back or one key opens the
		// mode 4 confirmation instead.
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

		// Score table size: m_t is the scaled font line height, m_s the room from mid-screen to 90
		// units above the bottom, m_l the lines that fit, clamped to 1..10. A 320-high screen at
		// size 1.5 with a 10-unit font gives m_t 15, m_s 70 and m_l 4.
		m_g=(m_GameType-1)*10;
		if(m_GameType>0) {
			m_t=(int)(m_imgd[(m_J_Font)*3+1]*m_J_Scale_Y);

			m_s=(int)(bb_.g_jscrh-90-bb_.g_jscrh/2.0f); //Screen bottom to halfway
			// no of lines visible to print
			m_l=(int)((float)Math.floor((float)((m_s/m_t))));
			if(m_l<1) {m_l=1;}
			if(m_l>10) {m_l=10;}

			String t_ftxto="Top "+String.valueOf(m_l);
			if(m_l==1) {t_ftxto="Highscore";}
			m_m = 0;
			while(m_m<=m_l-1){
				// Each score is right-aligned to 11 characters with spaces and put on its own line
				// through p_Text's two-character line break.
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

		// Keeps the selection inside the reachable items t_MenuExit..2.
		if(m_MenuSelect<t_MenuExit || m_MenuSelect>2) { m_MenuSelect=t_MenuExit;}

		if(m_MenuSelect==2) {
			m_CogSpin=m_CogSpin+0.5f;
		}

		// Spacing
		m_g=88;

		// Highlighting item 1 already sets game type 1, so the score tables follow the highlight.
		if(m_MenuSelect<2 && m_MenuSelect>0) {
			m_GameType=m_MenuSelect;
		}

		if(m_mdAll==0) {
			m_MenuPush=0;
		}

		// SCROLLING TO MENU OPTIONS
		m_MenuScrollAim=m_MenuScrollAim+m_MenuAccel;
		// The scroll moves an eighth of the way to its aim each update; a fling adds to the aim,
		// shrinks to a fifth each update and stops below 3, so a push of 30 adds 30 and then 6.
		m_MenuScroll=m_MenuScroll-(m_MenuScroll-m_MenuScrollAim)/8;
		if( m_MenuAccel!=0) {m_MenuAccel=m_MenuAccel*0.2f;}

		if(bb_math.g_Abs2(m_MenuAccel)<3) { m_MenuAccel=0;}

		m_MenuOrientation=1-m_Orientation;

		// The strip starts at 60% of the height, or at mid-width when laid out horizontally, plus
		// the scroll, and moves back one spacing when the quit item is shown so item 1 still sits
		// on the anchor at scroll 0.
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
				// When the first item drifts below 75% or the last above 45% of the height (or
				// past the matching widths), the aim moves 8 units per update to pull it back and
				// that item becomes selected.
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

				// Items fade by 1 per 480 units of distance, down to 0.5: an item one spacing of
				// 88 away gets about 0.82, and the selected item is drawn opaque.
				t_falpha = t_falpha/480;
				if(t_falpha<0) { t_falpha=0;}
				if(t_falpha>0.5f) {t_falpha=0.5f;}
				t_falpha=1.0f-t_falpha;
				p_Alpha(t_falpha);

				if(m_MenuSelect==m_n) { p_Alpha(1);}

				// Item n shows frame n-1 of image 95; the cog item draws frames 8 and 9 turning
				// opposite ways and uses frame 10 as its button, while the quit item uses frame 1
				// of image 97.
				m_s = m_n-1;
				if(m_n==2) {
					// Cog layers
					p_SetRot(0-m_CogSpin*0.66f); // Back
					p_DrawImg(95, m_x,m_y,8);
					p_SetRot(m_CogSpin*0.33f);

					p_DrawImg(95, m_x,m_y,9);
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
					// A tap on another item selects it, aims the scroll to put it on the anchor
					// and sets both latches, so the same press cannot also start it below.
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
					// Only one start button is drawn, for a selected game item; its hit is added
					// to m_a, so pressing it counts as pressing the selected item.
					m_b=m_b+1;

					p_SetSize(3,2.5f);
					p_SetCol(100,255,100,0.3f);

					m_a = m_a+p_Button(97,bb_.g_jscrw-70,bb_.g_jscrh-48-m_MenuIn*4,3);
					p_SetSize(1,-3717);
					p_SetCol(255,255,255,1.0f);
				}

				// Pressing the selected item: a game item sets mode 11 with pointer-only control
				// (m_KeyPadMouse 2), the cog opens options, and the quit item quits.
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

			// Snapping to the nearest item only happens when no explicit focus is pending, so a
			// keyed or tapped choice is not overridden mid-scroll.
			if(m_c > -1 && m_c != m_MenuSelect && m_MenuFocus==0) {
				m_MenuSelect=m_c;
				p_PlaySFX(99,1,1,0);
			}

			// Focus is released once the scroll is within 32 units of its aim.
			if(bb_math.g_Abs2(m_MenuScroll-m_MenuScrollAim)<32 && m_MenuFocus>0) {
				m_MenuFocus=0;
			}
		}

		// KEY PRESS
		// up / left
		if((p_PlayKeyAll(0,1)!=0 || p_PlayKeyAll(3,1)!=0 ) && m_MenuSelect>t_MenuExit && m_kdis==0 && m_CreditsOn==0 && m_OptionsOn==0 && m_BadgesOn==0) {
			// Moves one item back and aims the scroll so it sits on the anchor: the aim is
			// -(m_MenuSelect-1)*88, which is 0 for item 1 and 88 for the quit item.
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
			// Moves one item forward with the same aim rule, so the cog (item 2) aims at -88.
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
			// Fire on the quit item quits; on a game item it starts mode 11 and works out below
			// which input started it.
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
				// Tests run from controller 3 down to the keyboard (-1), so the last one that
				// matches decides. Because each controller index also polls the keyboard, a key
				// press passes every test and ends with controller 0 and m_KeyPadMouse 0. The
				// g_isOuya test binds only to action 13, since && takes precedence over ||.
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

		// Action 15 opens the credits from the menu.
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
			// Dragging along the strip sets a push of 1.5 times the pointer move since the last
			// update; past 2 units it feeds the fling and sets m_mdis to 2, which blocks taps,
			// since they need 0, until release.
			if(m_mdAll>0) {
				if(m_MenuOrientation==1) { m_MenuPush=(m_my-m_mwy)*1.5f;} // up down only
				if(m_MenuOrientation==0) { m_MenuPush=(m_mx-m_mwx)*1.5f;} // left right only

				if(m_MenuPush<-2 || m_MenuPush>2) {
					m_MenuAccel=m_MenuAccel+m_MenuPush;
					m_mdis=2;
				}
			}
		}

		return 0;
	}
	/**
	 * Queues an ellipse record under shape code -3716 with the same capacity bound as p_DrawImg,
	 * since 25*1500-15 is 37485.
	 */
	public final int p_Oval(float t_fx,float t_fy,float t_fw,float t_fh){
		if(m_sprtup<25*1500-15) {
			m_sprt[m_sprtup]=-3716.0f; // oval marker
			m_sprt[m_sprtup+1]=t_fx;
			m_sprt[m_sprtup+2]=t_fy;
			m_sprt[m_sprtup+6]=0;

			m_sprt[m_sprtup+4]=t_fw;
			m_sprt[m_sprtup+5]=t_fh;
			m_sprt[m_sprtup+3]=m_J_Rot;
			m_sprt[m_sprtup+7]=m_J_A;

			m_sprt[m_sprtup+10]=m_J_R;
			m_sprt[m_sprtup+11]=m_J_G;
			m_sprt[m_sprtup+12]=m_J_B;

			m_sprt[m_sprtup+13]=m_J_Blend;

			m_sprtup = m_sprtup +15;
		}
		return 0;
	}
	
    /**
     * Waiting screen: a yellow disc, an orange band and logo 93. t_fn 1 adds two rings of eleven
     * fading dots circling the centre, the loader's spinner; t_fn 0 adds a "Click to Start" label.
     * In mode 5 a press inside the middle half of the screen sets mode 1, restores 60 updates per
     * second and, through p_Reload, starts a full asset reload.
     */
    public final int p_WaitStart(int t_fn) {
        p_CLS2D(40.0F, 40.0F, 80.0F, 1.0F);
        // The disc and rings scale from the shorter screen side.
        this.m_u = (int) bb_.g_jscrw;
        if (bb_.g_jscrh < bb_.g_jscrw) {
            this.m_u = (int) bb_.g_jscrh;
        }
        // The ring turns 16 degrees per call and its dots sit 16 degrees apart with alpha rising
        // n/10, so they trail behind the leading dot.
        this.m_wr += 16;
        if (t_fn == 1) {
            this.m_n = 0;
            while (this.m_n <= 10) {
                p_SetCol(250.0F, 250.0F, 250.0F, this.m_n / 10.0F);
                p_Oval(bb_.g_jscrw * 0.5F + (float) Math.sin((this.m_wr + 180 + this.m_n * 16) * bb_std_lang.D2R) * this.m_u * 0.25F,
                        bb_.g_jscrh * 0.5F - (float) Math.cos((this.m_wr + 180 + this.m_n * 16) * bb_std_lang.D2R) * this.m_u * 0.25F,
                        8.0F, 8.0F);
                this.m_n++;
            }
        }
        p_SetCol(255.0F, 255.0F, 0.0F, 0.8F);
        p_Oval(bb_.g_jscrw * 0.5F, bb_.g_jscrh * 0.5F, this.m_u * 0.3F, this.m_u * 0.3F);
        p_SetCol(250.0F, 160.0F, 60.0F, 0.7F);
        p_Rect(0.0F, bb_.g_jscrh * 0.4F, bb_.g_jscrw, bb_.g_jscrh * 0.2F);
        p_ResetDraw();
        p_DrawImg(93, bb_.g_jscrw * 0.5F, bb_.g_jscrh * 0.48F, 0.0F);
        if (t_fn == 1) {
            this.m_n = 0;
            while (this.m_n <= 10) {
                p_SetCol(50.0F, 50.0F, 50.0F, this.m_n / 10.0F);
                p_Oval(bb_.g_jscrw * 0.5F + (float) Math.sin((this.m_wr + this.m_n * 16) * bb_std_lang.D2R) * this.m_u * 0.25F,
                        bb_.g_jscrh * 0.5F - (float) Math.cos((this.m_wr + this.m_n * 16) * bb_std_lang.D2R) * this.m_u * 0.25F, 8.0F,
                        8.0F);
                this.m_n++;
            }
        }
        if (t_fn == 0) {
            p_SetSize(1.0F, -3717.0F);
            p_SetCol(0.0F, 0.0F, 0.0F, 0.2F);
            p_Oval(bb_.g_jscrw * 0.5F, bb_.g_jscrh * 0.7F, 136.0F, 24.0F);
            p_Oval(bb_.g_jscrw * 0.5F, bb_.g_jscrh * 0.7F, 132.0F, 20.0F);
            p_Oval(bb_.g_jscrw * 0.5F, bb_.g_jscrh * 0.7F, 128.0F, 16.0F);
            p_SetSize(2.0F, -3717.0F);
            p_SetCol(255.0F, 255.0F, 255.0F, 1.0F);
            p_Text(bb_.g_jscrw * 0.5F, bb_.g_jscrh * 0.7F, "Click to Start", 1.0F, 1.0F);
        }
        if (t_fn == 0 && (this.m_mdAll2 > 0 || this.m_mdAll > 0)
                && this.m_mx > bb_.g_jscrw * 0.25F
                && this.m_my > bb_.g_jscrh * 0.25F
                && this.m_mx < bb_.g_jscrw * 0.75F
                && this.m_my < bb_.g_jscrh * 0.75F) {
            this.m_mdis = 1;
            this.m_GameMode = 1;
            p_Reload();
            bb_app.g_SetUpdateRate(60);
        }
        return 0;
    }

    /**
     * Moves every star by the offset times its factor in slot 3, which is also its alpha, so
     * fainter stars drift slower: p_Game passes -0.15, and a star with factor 0.5 moves 0.075 left
     * per update. A star more than 16 plus overscan past an edge wraps to the far side with a new
     * cross position, factor and frame.
     */
    public final int p_DoStars(float t_movex, float t_movey) {
        p_ResetDraw();
        for (int t_astar = 0; t_astar <= this.m_MostStars; t_astar++) {
            this.m_Star[t_astar * 10 + 1] = this.m_Star[t_astar * 10 + 1] + this.m_Star[t_astar * 10 + 3] * t_movex;
            this.m_Star[t_astar * 10 + 2] = this.m_Star[t_astar * 10 + 2] + this.m_Star[t_astar * 10 + 3] * t_movey;
            if (this.m_Star[t_astar * 10 + 1] < -(16.0F + bb_.g_overscan)) {
                // The wrap distance is the screen size plus 32 plus both overscans, so the star
                // reappears the same distance beyond the other edge.
                this.m_Star[t_astar * 10 + 1] = this.m_Star[t_astar * 10 + 1] + (bb_.g_jscrw + (32.0F + bb_.g_overscan * 2.0F));
                this.m_Star[t_astar * 10 + 2] = bb_random.g_Rnd2(-8.0F, bb_.g_jscrh + 8.0F);
                this.m_Star[t_astar * 10 + 3] = bb_random.g_Rnd2(0.2F, 0.8F);
                this.m_Star[t_astar * 10] = p_Rand(0.0F, 255.0F);
            }
            if (this.m_Star[t_astar * 10 + 1] > bb_.g_jscrw + (16.0F + bb_.g_overscan)) {
                this.m_Star[t_astar * 10 + 1] = this.m_Star[t_astar * 10 + 1] - (bb_.g_jscrw + (32.0F + bb_.g_overscan * 2.0F));
                this.m_Star[t_astar * 10 + 2] = bb_random.g_Rnd2(-8.0F, bb_.g_jscrh + 8.0F);
                this.m_Star[t_astar * 10 + 3] = bb_random.g_Rnd2(0.2F, 0.8F);
                this.m_Star[t_astar * 10] = p_Rand(0.0F, 255.0F);
            }
            if (this.m_Star[t_astar * 10 + 2] < -(16.0F + bb_.g_overscan)) {
                this.m_Star[t_astar * 10 + 2] = this.m_Star[t_astar * 10 + 2] + (bb_.g_jscrh + (32.0F + bb_.g_overscan * 2.0F));
                this.m_Star[t_astar * 10 + 1] = bb_random.g_Rnd2(-8.0F, bb_.g_jscrw + 8.0F);
                this.m_Star[t_astar * 10 + 3] = bb_random.g_Rnd2(0.2F, 0.8F);
                this.m_Star[t_astar * 10] = p_Rand(0.0F, 255.0F);
            }
            if (this.m_Star[t_astar * 10 + 2] > bb_.g_jscrh + (16.0F + bb_.g_overscan)) {
                this.m_Star[t_astar * 10 + 2] = this.m_Star[t_astar * 10 + 2] - (bb_.g_jscrh + (32.0F + bb_.g_overscan * 2.0F));
                this.m_Star[t_astar * 10 + 1] = bb_random.g_Rnd2(-8.0F, bb_.g_jscrw + 8.0F);
                this.m_Star[t_astar * 10 + 3] = bb_random.g_Rnd2(0.2F, 0.8F);
                this.m_Star[t_astar * 10] = p_Rand(0.0F, 255.0F);
            }
            this.m_Star[t_astar * 10 + 5] = this.m_Star[t_astar * 10 + 5] + this.m_Star[t_astar * 10 + 6];
            p_Alpha(this.m_Star[t_astar * 10 + 3]);
            p_DrawImg(96, this.m_Star[t_astar * 10 + 1], this.m_Star[t_astar * 10 + 2], this.m_Star[t_astar * 10]);
        }
        p_ResetDraw();
        return 0;
    }

    /**
     * Builds m_ControlX and m_ControlY in -1..1 from three sources, later ones overriding earlier:
     * a virtual stick under the pointer, joystick 0's stick, then key ramps for controller 0.
     */
    public final int p_AnalogueControl() {
        m_ControlX = 0.0F;
        m_ControlY = 0.0F;
        // Releasing the pointer drops the anchor so the next press sets a new one where it lands.
        if (this.m_mdAll == 0) {
            m_mcx = -1;
        }
        // Presses in the rightmost 96 units are left to the buttons there. The offset from the
        // anchor over 72 gives the value, so 36 units right reads 0.5; under 0.1 on both axes
        // counts as centred, and past 64 units the anchor follows by 4 per update.
        if (this.m_mdAll > 0 && this.m_mx < bb_.g_jscrw - 96.0F) {
            if (m_mcx > -1) {
                m_ControlX = (this.m_mx - m_mcx) / 72.0F;
                m_ControlY = (this.m_my - m_mcy) / 72.0F;
                if (bb_math.g_Abs2(m_ControlX) < 0.1F && bb_math.g_Abs2(m_ControlY) < 0.1F) {
                    m_ControlX = 0.0F;
                    m_ControlY = 0.0F;
                }
                if (this.m_mx < m_mcx - 64) {
                    m_mcx = m_mcx - 4;
                }
                if (this.m_mx > m_mcx + 64) {
                    m_mcx = m_mcx + 4;
                }
                if (this.m_my < m_mcy - 64) {
                    m_mcy = m_mcy - 4;
                }
                if (this.m_my > m_mcy + 64) {
                    m_mcy = m_mcy + 4;
                }
            }
            if (m_mcx < 0) {
                m_mcx = this.m_mx;
                m_mcy = this.m_my;
            }
            p_SetCol(0.0F, 100.0F, 250.0F, 0.25F);
            p_Oval(m_mcx, m_mcy, 12.0F, 12.0F);
            p_Oval(this.m_mx, this.m_my, 8.0F, 8.0F);
        }
        // A stick pushed beyond 0.2 on either axis replaces the touch value.
        if (bb_math.g_Abs2(p_StickX(0, 0)) > 0.2F || bb_math.g_Abs2(p_StickY(0, 0)) > 0.2F) {
            m_ControlX = p_StickX(0, 0);
            m_ControlY = p_StickY(0, 0);
        }
        // Holding up subtracts 0.15 per update from the ramp and releasing returns it toward 0 by
        // 0.2: four held updates reach -0.6 and three released updates bring it back to 0. The
        // ramp only overrides the value while it is held or not yet back at 0.
        if (p_PlayKey(0, 0, 0) != 0) {
            this.m_ControlY2 = this.m_ControlY2 - 0.15F;
            m_ControlY = this.m_ControlY2;
        }
        if (p_PlayKey(0, 0, 0) == 0 && this.m_ControlY2 < 0.0F) {
            this.m_ControlY2 = this.m_ControlY2 + 0.2F;
            if (this.m_ControlY2 > 0.0F) {
                this.m_ControlY2 = 0.0F;
            }
            m_ControlY = this.m_ControlY2;
        }
        if (p_PlayKey(8, 0, 0) != 0) {
            this.m_ControlY2 += 0.15F;
            m_ControlY = this.m_ControlY2;
        }
        if (p_PlayKey(8, 0, 0) == 0 && this.m_ControlY2 > 0.0F) {
            this.m_ControlY2 -= 0.2F;
            if (this.m_ControlY2 < 0.0F) {
                this.m_ControlY2 = 0.0F;
            }
            m_ControlY = this.m_ControlY2;
        }
        if (p_PlayKey(3, 0, 0) != 0) {
            this.m_ControlX2 = this.m_ControlX2 - 0.15F;
            m_ControlX = this.m_ControlX2;
        }
        if (p_PlayKey(3, 0, 0) == 0 && this.m_ControlX2 < 0.0F) {
            this.m_ControlX2 = this.m_ControlX2 + 0.2F;
            if (this.m_ControlX2 > 0.0F) {
                this.m_ControlX2 = 0.0F;
            }
            m_ControlX = this.m_ControlX2;
        }
        if (p_PlayKey(5, 0, 0) != 0) {
            this.m_ControlX2 += 0.15F;
            m_ControlX = this.m_ControlX2;
        }
        if (p_PlayKey(5, 0, 0) == 0 && this.m_ControlX2 > 0.0F) {
            this.m_ControlX2 = this.m_ControlX2 - 0.2F;
            if (this.m_ControlX2 < 0.0F) {
                this.m_ControlX2 = 0.0F;
            }
            m_ControlX = this.m_ControlX2;
        }
        // Both the output and the ramps are clamped to -1..1.
        if (m_ControlX < -1.0F) {
            m_ControlX = -1.0F;
        }
        if (m_ControlX > 1.0F) {
            m_ControlX = 1.0F;
        }
        if (m_ControlY < -1.0F) {
            m_ControlY = -1.0F;
        }
        if (m_ControlY > 1.0F) {
            m_ControlY = 1.0F;
        }
        if (this.m_ControlX2 < -1.0F) {
            this.m_ControlX2 = -1.0F;
        }
        if (this.m_ControlX2 > 1.0F) {
            this.m_ControlX2 = 1.0F;
        }
        if (this.m_ControlY2 < -1.0F) {
            this.m_ControlY2 = -1.0F;
        }
        if (this.m_ControlY2 > 1.0F) {
            this.m_ControlY2 = 1.0F;
        }
        // With debug on, a meter in the lower right shows the current input as a dot offset up to
        // 52 units.
        if ((bb_math.g_Abs2(m_ControlX) > 0.05F || bb_math.g_Abs2(m_ControlY) > 0.05F) && bb_.g_DebugMode == 1) {
            p_SetCol(0.0F, 180.0F, 250.0F, 0.5F);
            p_Oval(bb_.g_jscrw - 64.0F, bb_.g_jscrh - 64.0F, 12.0F, 12.0F);
            p_Oval(bb_.g_jscrw - 64.0F + m_ControlX * 52.0F, bb_.g_jscrh - 64.0F + m_ControlY * 52.0F, 8.0F, 8.0F);
        }
        return 0;
    }

    /**
     * Signed shortest step from t_ImAt to t_WantToGo on a ring of values from t_BotLimit to
     * t_TopLimit: both are wrapped into one span and a forward gap over half the span turns
     * negative. With limits 0..99, at 90 going to 10 gives 20, and at 10 going to 90 the gap 80
     * exceeds 49 so the result is -20.
     */
    public static int g_WhichWayDoIGo(float t_ImAt, float t_WantToGo, int t_BotLimit, int t_TopLimit) {
        float t_dip = t_TopLimit - t_BotLimit + 1;
        t_ImAt %= t_dip;
        t_WantToGo %= t_dip;
        if (t_ImAt < 0.0F) {
            t_ImAt += t_dip;
        }
        if (t_WantToGo < 0.0F) {
            t_WantToGo += t_dip;
        }
        float t_Difference = t_WantToGo - t_ImAt;
        t_Difference %= t_dip;
        if (t_Difference < 0.0F) {
            t_Difference += t_dip;
        }
        t_Difference += t_BotLimit;
        int t_out = (int) t_Difference;
        if (t_Difference > (t_TopLimit - t_BotLimit) / 2 + t_BotLimit) {
            t_out = (int) -(t_dip - t_Difference);
        }
        return t_out;
    }

    /**
     * Returns the m_Part offset (index times 10) of a free slot; the scan keeps the last free one
     * it sees, so the highest free index wins, and -1 means the pool is full.
     */
    public final int p_FreeParticle() {
        int t_fc = -1;
        for (int t_fn = 0; t_fn <= this.m_MostParticles; t_fn++) {
            if (this.m_Part[t_fn * 10] == 0.0F) {
                t_fc = t_fn * 10;
            }
        }
        return t_fc;
    }

    /**
     * -3717 as direction or power picks a random angle 0..360 or power 3..8. Direction 0 points
     * up, since x speed is sin and y speed minus cos, so 90 moves right. A full pool drops the
     * particle without notice.
     */
    public final int p_ThrowParticle(float t_fx, float t_fy, int t_ftype, int t_fink, float t_fdirection, float t_fpower) {
        if (t_fdirection == -3717.0F) {
            t_fdirection = bb_random.g_Rnd2(0.0F, 360.0F);
        }
        if (t_fpower == -3717.0F) {
            t_fpower = bb_random.g_Rnd2(3.0F, 8.0F);
        }
        int t_ff = p_FreeParticle();
        if (t_ff > -1) {
            this.m_Part[t_ff] = t_ftype;
            this.m_Part[t_ff + 1] = t_fx;
            this.m_Part[t_ff + 2] = t_fy;
            this.m_Part[t_ff + 3] = (float) Math.sin(bb_std_lang.D2R * t_fdirection) * t_fpower;
            this.m_Part[t_ff + 4] = -(float) Math.cos(bb_std_lang.D2R * t_fdirection) * t_fpower;
            this.m_Part[t_ff + 5] = bb_random.g_Rnd2(0.0F, 360.0F);
            this.m_Part[t_ff + 6] = bb_random.g_Rnd2(-8.0F, 8.0F);
            this.m_Part[t_ff + 7] = bb_random.g_Rnd2(0.7F, 1.3F);
            this.m_Part[t_ff + 8] = t_fink;
            this.m_Part[t_ff + 9] = p_Rand(0.0F, 255.0F);
        }
        return 0;
    }

    /**
     * Fills the highest empty slot among 3..20 with type 5..8 above the screen at y -32..-160,
     * clears its other fields and gives 1 life, raised to 2 or 3 with a one-in-three chance each
     * once m_MaxBads exceeds 4 or 8. It spawns with 160 invulnerable updates, a 160-update spawn
     * hold and a target at mid-width, 80% of the height.
     */
    public final int p_AddBaddie() {
        int t_ff = -1;
        for (int t_fn = 3; t_fn <= 20; t_fn++) {
            if (this.m_plr[t_fn * 20] == 0.0F) {
                t_ff = t_fn * 20;
            }
        }
        if (t_ff > -1) {
            this.m_plr[t_ff] = p_Rand(5.0F, 8.0F);
            this.m_plr[t_ff + 1] = bb_random.g_Rnd2(32.0F, bb_.g_jscrw - 32.0F);
            this.m_plr[t_ff + 2] = -bb_random.g_Rnd2(32.0F, 160.0F);
            for (int t_fm = 3; t_fm <= 19; t_fm++) {
                this.m_plr[t_ff + t_fm] = 0.0F;
            }
            this.m_plr[t_ff + 8] = 1.0F;
            if (this.m_MaxBads > 4 && bb_random.g_Rnd2(0.0F, 3.0F) < 1.0F) {
                this.m_plr[t_ff + 8] = 2.0F;
            }
            if (this.m_MaxBads > 8 && bb_random.g_Rnd2(0.0F, 3.0F) < 1.0F) {
                this.m_plr[t_ff + 8] = 3.0F;
            }
            this.m_plr[t_ff + 15] = 160.0F;
            this.m_plr[t_ff + 17] = 160.0F;
            this.m_plr[t_ff + 18] = bb_.g_jscrw / 2.0F;
            this.m_plr[t_ff + 19] = bb_.g_jscrh * 0.8F;
        }
        return 0;
    }

    /**
     * Sets the current colour to one of nine tints, any other number giving grey 0.3, scaled by
     * t_fd times 255 and clamped to 0..255: ink 2 at 1 gives 255, 127.5, 25.5. Alpha is left
     * alone.
     */
    public final int p_Ink(int t_fn, int t_fd) {
        float t_fr = 0.0F, t_fg = 0.0F, t_fb = 0.0F;
        if (t_fn == 1) {
            t_fr = 1.0F;
            t_fg = 0.1F;
            t_fb = 0.1F;
        } else if (t_fn == 2) {
            t_fr = 1.0F;
            t_fg = 0.5F;
            t_fb = 0.1F;
        } else if (t_fn == 3) {
            t_fr = 1.0F;
            t_fg = 1.0F;
            t_fb = 0.1F;
        } else if (t_fn == 4) {
            t_fr = 0.1F;
            t_fg = 1.0F;
            t_fb = 0.1F;
        } else if (t_fn == 5) {
            t_fr = 0.1F;
            t_fg = 1.0F;
            t_fb = 1.0F;
        } else if (t_fn == 6) {
            t_fr = 0.1F;
            t_fg = 0.1F;
            t_fb = 1.0F;
        } else if (t_fn == 7) {
            t_fr = 0.5F;
            t_fg = 0.1F;
            t_fb = 1.0F;
        } else if (t_fn == 8) {
            t_fr = 1.0F;
            t_fg = 0.1F;
            t_fb = 0.5F;
        } else if (t_fn == 9) {
            t_fr = 1.0F;
            t_fg = 1.0F;
            t_fb = 1.0F;
        } else {
            t_fr = .3F;
            t_fg = .3F;
            t_fb = .3F;
        }
        t_fr = t_fd * t_fr * 255.0F;
        t_fg = t_fd * t_fg * 255.0F;
        t_fb = t_fd * t_fb * 255.0F;
        if (t_fr < 0.0F) {
            t_fr = 0.0F;
        }
        if (t_fr > 255.0F) {
            t_fr = 255.0F;
        }
        if (t_fg < 0.0F) {
            t_fg = 0.0F;
        }
        if (t_fg > 255.0F) {
            t_fg = 255.0F;
        }
        if (t_fb < 0.0F) {
            t_fb = 0.0F;
        }
        if (t_fb > 255.0F) {
            t_fb = 255.0F;
        }
        this.m_J_R = t_fr;
        this.m_J_G = t_fg;
        this.m_J_B = t_fb;
        return 0;
    }

    /**
     * Moves, draws and fades each live particle by 0.01 per update, freeing it once alpha drops
     * below 0, so one starting at 1.3 lasts about 131 updates; alpha above 1 is drawn as 1.
     */
    public final int p_DoParticles() {
        p_ResetDraw();
        for (int t_apart = 0; t_apart <= this.m_MostParticles; t_apart++) {
            int t_ID2 = t_apart * 10;
            if (this.m_Part[t_ID2] > 0.0F) {
                this.m_Part[t_ID2 + 1] = this.m_Part[t_ID2 + 1] + this.m_Part[t_ID2 + 3];
                this.m_Part[t_ID2 + 2] = this.m_Part[t_ID2 + 2] + this.m_Part[t_ID2 + 4];
                this.m_Part[t_ID2 + 5] = this.m_Part[t_ID2 + 5] + this.m_Part[t_ID2 + 6];
                p_SetRot(this.m_Part[t_ID2 + 5]);
                // Numbers (type 99) draw upright; type 2 keeps 95% of its sideways speed and gains
                // 0.2 falling speed per update.
                if (this.m_Part[t_ID2] == 99.0F) {
                    p_SetRot(0.0F);
                }
                if (this.m_Part[t_ID2] == 2.0F) {
                    this.m_Part[t_ID2 + 3] = this.m_Part[t_ID2 + 3] * 0.95F;
                    this.m_Part[t_ID2 + 4] = this.m_Part[t_ID2 + 4] + 0.2F;
                }
                p_Alpha(this.m_Part[t_ID2 + 7]);
                if (this.m_Part[t_ID2 + 7] > 1.0F) {
                    p_Alpha(1.0F);
                }
                p_SetSize(1.0F, -3717.0F);
                this.m_J_R = 255.0F;
                this.m_J_G = 255.0F;
                this.m_J_B = 255.0F;
                p_Ink((int) this.m_Part[t_ID2 + 8], 1);
                // Types 1..9 draw frame slot 9 of image 96 and type 99 draws slot 9 as text, both
                // shifted by the camera.
                if (this.m_Part[t_ID2] > 0.0F && this.m_Part[t_ID2] < 10.0F) {
                    p_DrawImg(96, this.m_Part[t_ID2 + 1] - m_scrx, this.m_Part[t_ID2 + 2] - m_scry, this.m_Part[t_ID2 + 9]);
                }
                if (this.m_Part[t_ID2] == 99.0F) {
                    p_Text(this.m_Part[t_ID2 + 1] - m_scrx, this.m_Part[t_ID2 + 2] - m_scry, String.valueOf((int) this.m_Part[t_ID2 + 9]), 1.0F, 1.0F);
                }
                this.m_Part[t_ID2 + 7] = this.m_Part[t_ID2 + 7] - 0.01F;
                if (this.m_Part[t_ID2 + 7] < 0.0F) {
                    this.m_Part[t_ID2] = 0.0F;
                }
            }
        }
        p_ResetDraw();
        return 0;
    }

    /**
     * Ordinal text for 1..10; any other number gives an empty string.
     */
    public final String p_Nth(int t_fn) {
        String t_fout = "";
        if (t_fn == 1) {
            t_fout = "1st";
        } else if (t_fn == 2) {
            t_fout = "2nd";
        } else if (t_fn == 3) {
            t_fout = "3rd";
        } else if (t_fn == 4) {
            t_fout = "4th";
        } else if (t_fn == 5) {
            t_fout = "5th";
        } else if (t_fn == 6) {
            t_fout = "6th";
        } else if (t_fn == 7) {
            t_fout = "7th";
        } else if (t_fn == 8) {
            t_fout = "8th";
        } else if (t_fn == 9) {
            t_fout = "9th";
        } else if (t_fn == 10) {
            t_fout = "10th";
        }
        return t_fout;
    }
	
	/**
	 * One update of play: eases the camera, moves stars, reads control, draws the floor strip and
	 * platforms, then for each occupied slot 1..20 applies gravity, landing, jumping, walking or
	 * drift, collisions, wrapping and drawing. Afterwards it adds baddies, checks the end
	 * condition for the game type, runs particles and draws the score and the next rank.
	 */
	public final int p_Game(){
		p_CLS2D(0.0f,0.0f,10.0f,1.0f);
		// The camera moves an eighth of the way to its aim each update.
		float t_dx=(m_scrx-m_aimx)/8.0f;
		float t_dy=(m_scry-m_aimy)/8.0f;
		m_scrx-=t_dx;
		m_scry-=t_dy;
		p_ResetDraw();
		p_DoStars(-0.15f,0.0f);
		p_AnalogueControl();
		p_ResetDraw();
		p_SetCol(255.0f,0.0f,0.0f,-3717.0f);
		// Floor strip at the bottom; living bodies land on the floor 18 units above the bottom
		// edge.
		p_Rect(0.0f,bb_.g_jscrh-18.0f+14.0f,bb_.g_jscrw,8.0f);
		// Platforms: 10 floats per object, slot 0 marks it active
		for(m_n=0;m_n<=100;m_n=m_n+1){
			m_o=m_n*10;
			if(m_obj[m_o]==1.0f){
				p_DrawImg(5,m_obj[m_o+1],m_obj[m_o+2],m_obj[m_o+9]);
			}
		}
		p_ResetDraw();
		int t_bCount=0;
		// Players and baddies: 20 floats per slot, slot 0 is the type (above 4 means a baddie)
		for(m_p=1;m_p<=20;m_p=m_p+1){
			m_i=m_p*20;
			// Counts baddies, type above 4, for the top-up check after the loop.
			if(m_plr[m_i]>4.0f){
				t_bCount+=1;
			}
			if(m_plr[m_i]>0.0f){
				m_f=1;
				int t_wobble=(int)m_plr[m_i+18];
				int t_targety=(int)m_plr[m_i+19];
				// Gravity: living bodies gain 0.1 speed per update up to 12, dead ones 0.05 up to
				// 6; humans near the top gain 0.3 more when y is under 14 and another 0.3 under 7.
				if(m_Paused==0){
					m_plr[m_i+2]+=m_plr[m_i+4];
					if(m_plr[m_i+4]<12.0f && m_plr[m_i+8]>0.0f){
						m_plr[m_i+4]+=0.1f;
					}
					if(m_plr[m_i+4]<6.0f && m_plr[m_i+8]<1.0f){
						m_plr[m_i+4]+=0.05f;
					}
					if(m_plr[m_i+2]<14.0f && m_plr[m_i]<5.0f){
						m_plr[m_i+4]+=0.3f;
					}
					if(m_plr[m_i+2]<7.0f && m_plr[m_i]<5.0f){
						m_plr[m_i+4]+=0.3f;
					}
				}
				// Living bodies land when falling within 60 horizontally and 8 of a point 18 above
				// a platform, snapping 25 above it; moving up into a platform's edge or underside,
				// within 56 or 52 units, turns the speed into a fall of 2.
				if(m_plr[m_i+8]>0.0f){
					for(m_n=0;m_n<=100;m_n=m_n+1){
						if(m_obj[m_n*10]==1.0f){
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
				// Falling past 19 above the bottom lands on the floor.
				if(m_plr[m_i+2]>bb_.g_jscrh-19.0f && m_plr[m_i+4]>0.0f && m_plr[m_i+8]>0.0f){
					m_plr[m_i+2]=bb_.g_jscrh-18.0f;
					m_plr[m_i+4]=0.0f;
					m_f=0;
				}
				// Every human slot reads the same jump input: action 10 on controller 0, plus
				// action 0 unless g_isOuya is 1.
				m_a=p_PlayKey(10,m_PrimaryController,0);
				if(bb_.g_isOuya==0){
					m_a=m_a!=0 || p_PlayKey(0,m_PrimaryController,0)!=0 ? 1 : 0;
				}
				// Baddies jump at random, about once in 12 updates, once lower than 16 above their
				// target y.
				if(m_plr[m_i]>4.0f){
					m_a=0;
					if(bb_random.g_Rnd2(0.0f,60.0f)<5.0f && m_plr[m_i+2]>t_targety-16){
						m_a=1;
					}
				}
				if(m_plr[m_i+8]<1.0f){
					m_a=0;
				}
				// In game type 1 pointer-only play, player one also gets an on-screen jump button
				// in the lower right.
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
				if(m_a==0){
					m_plr[m_i+7]=0.0f;
				}
				// A jump needs a fresh press: slot 7 remembers the held state, so holding gives
				// one jump with an upward speed of 2.
				if(m_a==1 && m_plr[m_i+7]==0.0f){
					m_plr[m_i+7]=1.0f;
					m_plr[m_i+4]=-2.0f;
					if(m_plr[m_i]<5.0f){
						p_PlaySFX(3,1.0f,1.0f,0.0f);
					}
				}
				// Player one in the air keeps momentum in slot 3: a stick beyond 0.2 adds 0.3
				// times its value, otherwise momentum fades 0.05 per update, capped at 3.2 either
				// way; on the ground momentum is dropped and the move is twice the stick.
				if(m_plr[m_i]==1.0f){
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
				// Baddie drift: once its timer in slot 13 has run out, a 1 in 120 chance per
				// update picks a new speed of up to 2 toward player one's x by the shorter way
				// round the wrap and resets the timer to 120..240.
				if(m_plr[m_i]>4.0f && m_Paused==0){
					t_dx=m_plr[m_i+11];
					m_plr[m_i+13]-=1.0f;
					m_d=g_WhichWayDoIGo(m_plr[m_i+1],m_plr[21],0,(int)(bb_.g_jscrw-1.0f));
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
					// The target only follows the chosen player while that player has lives, each
					// coordinate with a 1 in 240 chance per update.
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
				// Pairs this slot with every other: human with baddie or human with human, never
				// two baddies. Both must be alive, free of bump cooldown and not invulnerable.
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
						// Overlap within 18 across and 14 down pushes both apart at a quarter of
						// the gap and gives each 30 updates of bump cooldown.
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
								// The lower body, more than 5 below, loses a life, gets 240
								// invulnerable updates and a knock downward; the upper one bounces
								// up at 2 and scores 5, plus 20 more when the hit takes the last
								// life.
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
				// Dead bodies do not move sideways, and moves under 0.3 count as none.
				if(m_plr[m_i+8]<1.0f){
					t_dx=0.0f;
				}
				if(bb_math.g_Abs2(t_dx)<0.3f){
					t_dx=0.0f;
				}
				if(t_dx==0.0f && m_f==0){
					m_plr[m_i+6]=0.0f;
				}
				if(m_plr[m_i+5]==0.0f){
					m_plr[m_i+5]=1.0f;
				}
				if(t_dx>0.15f){
					m_plr[m_i+5]=1.0f;
				}
				if(t_dx<-0.15f){
					m_plr[m_i+5]=-1.0f;
				}
				// The walk counter grows by the move on the ground or by 1 in the air; on the
				// ground it drops 35 after passing 47 with a step sound for humans, in the air
				// after passing 35. The frame adds counter/12, plus 8 when airborne.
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
				// The facing sign in slot 5 mirrors the sprite through the X size. Humans draw
				// from image 1 at (type-1)*16; baddies from image 2 at (type-5)*16, so type 6
				// starts at frame 16.
				p_SetSize(m_plr[m_i+5],1.0f);
				m_s=(int)((m_plr[m_i]-1.0f)*16.0f);
				m_u=1;
				if(m_plr[m_i]>4.0f){
					m_u=2;
					m_s-=64;
				}
				if(m_plr[m_i+16]>0.0f && m_Paused==0){
					m_plr[m_i+16]-=1.0f;
				}
				if(m_plr[m_i+15]>0.0f && m_Paused==0){
					m_plr[m_i+15]-=1.0f;
					// While invulnerable the body shows at half alpha for 15 of every 30 updates,
					// with two larger faded copies of frame +15 behind it.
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
				// Dead bodies spin 3 degrees per update on frame +4 while falling.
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
				// During the spawn hold in slot 17 the extra flashing life is not shown.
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
				// Dead bodies are removed 64 units below the screen; a removed baddie lowers
				// m_BadHard.
				if(m_plr[m_i+8]<1.0f && m_plr[m_i+2]>bb_.g_jscrh+64.0f){
					if(m_plr[m_i]>4.0f){
						m_BadHard-=1;
					}
					m_plr[m_i]=0.0f;
				}
			}
		}
		// From 4, three baddies falling off bring m_BadHard below 2 and raise the limit by one;
		// p_LoadGame starts it at 3, so the first raise comes after two.
		if(m_BadHard<2){
			m_BadHard=4;
			m_MaxBads+=1;
		}
		// Adds at most one baddie per update while below the limit, never in game type 3.
		if(t_bCount<m_MaxBads && m_GameType!=3){
			p_AddBaddie();
		}
		if(m_MaxBads>15){
			m_MaxBads=15;
		}
		// A player counts as out once the lives are gone and the slot was removed: type 1 ends
		// with player one out, type 2 with both out, type 3 with either out.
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
		// The shown score moves a sixth of the gap per update and snaps within 6; m_Score is
		// recomputed after this, so the display trails it by one update.
		m_ShowScore-=(m_ShowScore-m_Score)/6;
		if(bb_math.g_Abs(m_ShowScore-m_Score)<6){
			m_ShowScore=m_Score;
		}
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
			// Scanning places 9 down to 1, the last match wins: a score beating place 5 but not
			// place 4 gives m_a 4 and shows "5th" with High[4], the score of that place; an empty
			// place counts as beaten. If place 9 is not beaten the ordinal text is empty.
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
	
	// ----------------------------------------------------------------------------------------------------------------
  	//Uni Functions
	public final int p_MouseIn_Centered(float t_fx, float t_fy, float t_fw, float t_fh){
		// Returns 1 if any down touch lies strictly inside a box of t_fw by t_fh centred on the
		// point.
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
	// Pause overlay drawn over the game while m_Paused is 1: dims the screen, slides the panel,
	// and offers continue in the centre, quit on the left and the options cog on the right by
	// touch, with key focus moving through m_PausedMenu.
	p_ResetDraw();
	 //Pause Window, in/out fade
	p_SetCol(0.0f, 0.0f, 0.0f, bb_math.g_Abs(m_PausedIn) / (bb_.g_jscrh * 0.8f));
	// The dimming alpha is |m_PausedIn| over 80% of the height, so a fully open panel at half
	// height dims to 0.625.
	p_Rect(0.0f, 0.0f, bb_.g_jscrw, bb_.g_jscrh);
	// The panel slides 24 units per update up to half the height, or back toward -64; once it
	// passes -32 on the way out the pause ends.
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
		// Overscan slider: the shoulder actions step Set[14] by 16 within 1..96, and the marker
		// moves 2.67 units per step, so 96 reaches the right end near 256. A tap sets 1 when
		// overscan is 32 or more, otherwise 96.
		p_ResetDraw();
		p_SetSize(2.0f, -3717);
		p_Text(bb_.g_jscrw / 2.0f, m_PausedIn - 150.0f, "L1 <      Overscan      > R1", 1.0f, 1.0f);
		p_SetCol(0.0f, 128.0f, 255.0f, 0.5f);
		p_SetSize(1.0f, -3717);
		p_Rect(bb_.g_jscrw / 2.0f - 128, m_PausedIn - 154, 256, 9);
		p_SetCol(255.0f, 255.0f, 0.0f, 0.75f);
		p_Rect(bb_.g_jscrw / 2.0f - 132.0f + (m_Set[14] * 2.67f), m_PausedIn - 158, 8, 16);
		if (p_MouseIn_Centered(bb_.g_jscrw / 2.0f, m_PausedIn - 158.0f, 256, 16) != 0 && m_mdis == 0) {
			m_mdis = 1;
			p_PlaySFX(98, 1.0f, 1.0f, 0.0f);
			if (bb_.g_overscan > 1) {
				m_Set[14] = 1;
			} if (bb_.g_overscan < 32) {
				m_Set[14] = 96;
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
	// Continue leaves m_Paused at 1 and only starts the slide out; play resumes when the panel
	// passes -32.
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
		// Quit hides the panel at once and sets m_EndofGame, so p_OnUpdate starts p_GameOver on
		// the next update.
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
		// Back also closes the panel.
		m_kdis = 1;
		m_Paused = 1;
		m_PausedMove = -1;
		p_PlaySFX(98, 1.0f, 0.5f, 0.0f);
	}
	return 0;
}

	// ============================================================================================================		
		public final int p_InGame(){
	// Runs after p_Game each update: back (or action 13 when g_isOuya is 1) or the corner button
	// opens the pause panel, which p_PauseMenu then draws.
	p_ResetDraw();
	// Keeps the menu slide offset at -32 during play, so the menu slides in again afterwards.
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
	// Always stops a tune already playing, then starts sfx/<name>.ogg only when sound mode is 1 or
	// 3; t_floop is passed on to g_PlayMusic.
	String t_oname = "sfx/" + t_fname;
	t_oname = t_oname + ".ogg";
	if (m_J_MusicPlaying != 0) {
		bb_audio.g_StopMusic();
		m_J_MusicPlaying = 0;  //make sure the song dont CLASH
	} if (m_J_MusicPlaying == 0 && (m_Set[5] == 1 || m_Set[5] == 3)) {
		bb_audio.g_PlayMusic(t_oname, t_floop);
		m_J_MusicPlaying = 1;
	}
	return 0;
}

	/**
	 * Frees every particle by zeroing its type; a new count is accepted only in 1..499.
	 */
	public final int p_ResetParticles(int t_newfigure){
	if (t_newfigure > 0 && t_newfigure < 500) {
		m_MostParticles = t_newfigure;
	}
	int t_apart=0;
	for(t_apart = 0; t_apart <= m_MostParticles; t_apart = t_apart + 1){
		m_Part[t_apart * 10] = 0.0f;
	}
	return 0;
}

	/**
	 * Zeroes the first 500 of the 512 floats, which covers all 21 slots of 20.
	 */
	public final int p_ResetPlayers(){
	m_n = 0;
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
	// Sets up a match from mode 11 and switches to mode 10 at once, so setup runs a single time.
	// Player one starts at x 128 facing right with 3 lives, 240 invulnerable updates and slot 7
	// set so a fire still held from the menu does not jump. Player two (type 3) exists only for
	// game types above 1; three platforms form a triangle with random brick frames.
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
	// Rank of m_Score in the game type's top ten counting ties: the first place it equals or beats
	// gives 1..10, and 0 means below all. The result is also left in the shared m_n, which
	// p_GameOver reads.
	String t_fout = "";
	m_n = 0; 
	for(m_m = 0; m_m <= 9; m_m = m_m + 1){
		if (m_Score >= m_High[(m_GameType - 1) * 10 + m_m] && m_n == 0){
			m_n = m_m + 1;	
		}
	}
	if (m_n == 1) {
		t_fout = "1st!";
	} else if (m_n == 2) {
			t_fout = "2nd";	
	} else if (m_n == 3) {
			t_fout = "3rd";	
	} else if (m_n == 4) {
			t_fout = "4th";	
	} else if (m_n == 5){
			t_fout = "5th";	
	} else if (m_n == 6){
			t_fout = "6th";	
	} else if (m_n == 7){
			t_fout = "7th";	
	} else if (m_n == 8){
			t_fout = "8th";	
	} else if (m_n == 9){
			t_fout = "9th";	
	} else if (m_n == 10){
			t_fout = "10th";	
	}
	return t_fout;
}

	public final int p_StopTune(){
	bb_audio.g_StopMusic();
	m_J_MusicPlaying = 0;
	return 0;
}

	/**
	 * Game-over overlay driven by m_Ending: while it is above 0 it holds both latches and draws a
	 * dimming of up to 0.7, stripes, GAME OVER text and the rank or winner line. In mode 10 the
	 * counter rises to 90 and then switches to mode 2; in the menu it falls until the overlay is
	 * gone.
	 */
	public final int p_GameOver(){
	if (m_Ending > 0){
		m_kdis = 1;
		m_mdis = 1;
		float t_falpha = m_Ending / 40.0f; 
		if (t_falpha > 0.7f) {
			t_falpha = 0.7f;
		}
		p_SetCol(0.0f, 0.0f, 0.0f, t_falpha);
		p_Rect(-1, -1, bb_.g_jscrw + 2, bb_.g_jscrh + 2);
		// Stripes and words slide in 12 units per update up to 45% of the height: at m_Ending 10
		// on a 320-high screen m_y is 120, capped at 144.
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
			// Called for the side effect on m_n before the highscore line is drawn.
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
			// In game type 3 the winner is whichever player slot is still occupied; both or
			// neither gives a draw.
			if (m_plr[20] == 0 && m_plr[40] > 0) {
				p_Text(bb_.g_jscrw * 0.5f, bb_.g_jscrh - m_y / 1.5f, "Player Two Wins", 0.5f, 2.0f);
			} if (m_plr[20] > 0 && m_plr[40] == 0) {
				p_Text(bb_.g_jscrw * 0.5f, bb_.g_jscrh - m_y / 1.5f, "Player One Wins", 0.5f, 2.0f);
			} if ((m_plr[20] == 0 && m_plr[40] == 0) || (m_plr[20] > 0 && m_plr[40] > 0)) {
				p_Text(bb_.g_jscrw * 0.5f, bb_.g_jscrh - m_y / 1.5f, "DRAW!!!", 0.5f, 2.0f);
			}
		}
	} if (m_GameMode == 10){
		// The counter only rises in mode 10; p_OnUpdate calls this in that mode once m_EndofGame
		// is set, and the menu reaches it with m_Ending reset to 75.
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
	
	/**
	 * Credits screen: square grid cells with grey insets and a coloured border fly in from outside
	 * as m_CreditsIn goes 0..30, m_p being 30 minus that and each cell offset by m_p times the
	 * square of its distance from the centre. On top are the logo, scrolling credit lines and four
	 * round badges showing device and virtual sizes and frame rates. Any press, or action 15, 10
	 * or 11, closes it.
	 */
	public final int p_CreditBox(){
		p_ResetDraw();
		m_credx=9;
		m_credy=9;
		float t_w=bb_.g_jscrw/12.0f;
		float t_h=bb_.g_jscrh/12.0f;
		// Cells are square, taking the larger of a twelfth of the width and a twelfth of the
		// height: 480x320 gives 40, so m_credx is 12 and m_credy 8.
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
		if(m_CreditsIn<20){
			t_ms=t_w*((float)m_CreditsIn/20.0f);
		}
		m_x=0;
		while(m_x<=m_credx){
			m_y=0;
			while(m_y<=m_credy){
				// Offset of the column from the centre, with values below 1 moved one further out,
				// so no column sits still while the grid flies in.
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
					// Border colours ramp 512 per (cells-2), clamped to 0..255: the top edge runs
					// green to red left to right, the sides ramp with the row, the bottom is a
					// grey ramp, and corner cells are left out.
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
		// The text scrolls 0.3 units per update, 1.8 with up or down held; every 16 units the line
		// offset m_credscrB advances by one.
		m_credscrA-=0.3f;
		if(p_PlayKeyAll(8,1)!=0 || p_PlayKeyAll(0,1)!=0){
			m_credscrA-=1.5f;
		}
		if(m_credscrA<-16.0f){
			m_credscrA+=16.0f;
			m_credscrB+=1;
		}
		// Eight lines, -3..4, are shown around the centre; the index wraps modulo the length of
		// g_CreditText minus one.
		m_t=bb_std_lang.length(bb_.g_CreditText)-1;
		m_n=-3;
		while(m_n<=4){
			// A line is fully visible within 12 units of the centre line and gone beyond 52.
			float t_pb=bb_math.g_Abs2(((float)(m_n*16)+m_credscrA)/40.0f)-0.3f;
			if(t_pb<0.0f){
				t_pb=0.0f;
			}
			if(t_pb>1.0f){
				t_pb=1.0f;
			}
			p_Alpha(1.0f-t_pb);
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
		// The upper left badge shows device width, height and average update rate, the upper right
		// virtual width, height and average render rate.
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
		// Closing only clears m_CreditsOn; p_OnUpdate then counts m_CreditsIn down and keeps
		// calling this, so the grid flies back out.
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
	/**
	 * Badge text as "name|detail"; only badge 0 has any, every other number gives an empty string.
	 */
	public final String p_BadgeID(int t_b){
		if(t_b==0){
			return "Test Badge|This is a Test Badge which has no purpose.";
		}
		return "";
	}
	public final String p_BadgeName(int t_b){
		return bb_std_lang.split(p_BadgeID(t_b),"|")[0];
	}
	public final String p_BadgeDetail(int t_b){
		return bb_std_lang.split(p_BadgeID(t_b),"|")[1];
	}
	/**
	 * Badge list: up and down keys move the scroll aim 16 units and dragging 1.5 times the pointer
	 * move, the aim never goes above 0, and the view eases toward it; an owned badge that is
	 * touched is shown large with its detail.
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
		if(m_BadgesAimScr>0.0f){
			m_BadgesAimScr=0.0f;
		}
		// Only presses right of the panel's left edge, 12% in, scroll the list.
		if(m_md>0 && m_mx>bb_.g_jscrw*0.12f){
			m_d=m_mwy-m_my;
			m_BadgesAimScr=m_BadgesAimScr-(float)m_d*1.5f;
		}
		m_BadgesScr-=(m_BadgesScr-m_BadgesAimScr)/6.0f;
		if(bb_math.g_Abs2(m_BadgesScr-m_BadgesAimScr)<6.0f){
			m_BadgesScr=m_BadgesAimScr;
		}
		m_b=0;
		while(m_b<=-1){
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
	 * Queues the rectangle and returns 1 if a down touch lies in it, with the hit area widened 6
	 * units left and up and 12 right and down.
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
	
    /**
     * Options panel that slides in as m_OptionsIn rises to 30. It holds m_kdis and m_mdis at 1 so
     * the screens beneath ignore input, and its own latches stay set until the slide ends. Rows:
     * the back cog (0), sound, p_iCade mode unless g_isOuya is 1, credits when not paused, and
     * quit when not paused with g_isOuya at 1; m_o ends as the last row number.
     */
    public final int p_OptionBox(){
        p_ResetDraw();
        if(bb_.g_isOuya==1){
            // corner markers for the TV overscan area
            p_Rect(0,0,16,8);
            p_Rect(0,0,8,16);
            p_Rect(0,bb_.g_jscrh-8.0f,16,8);
            p_Rect(0,bb_.g_jscrh-16.0f,8,16);
            p_Rect(bb_.g_jscrw-16.0f,0,16,8);
            p_Rect(bb_.g_jscrw-8.0f,0,8,16);
            p_Rect(bb_.g_jscrw-16.0f,bb_.g_jscrh-8.0f,16,8);
            p_Rect(bb_.g_jscrw-8.0f,bb_.g_jscrh-16.0f,8,16);
        }
        m_kdis=1;
        m_mdis=1;
        if(m_OptionsIn!=30){
            m_Okdis=1;
            m_Omdis=1;
        }
        p_SetCol(150.0f,75.0f,.0f,0.85f);
        // The panel top sits (30-m_OptionsIn)*24 below the top of the screen, 360 halfway and 0
        // when fully in.
        p_Rect(50.0f,0+(30-m_OptionsIn)*24,bb_.g_jscrw-100.0f,bb_.g_jscrh);
        p_SetCol(255.0f,255.0f,255.0f,1.0f);
        m_CogSpin=m_CogSpin+0.2f;
        p_SetSize(1.5f,-3717.0f);
        if(m_OptionsSelect==0){
            p_SetSize(2.0f,-3717.0f);
        }
        m_x=100-(30-m_OptionsIn)*12;
        m_y=60;
        p_SetRot(.0f-m_CogSpin*0.66f);
        p_DrawImg(95,m_x,m_y,8.0f);
        p_SetRot(m_CogSpin*0.33f);
        p_DrawImg(95,m_x,m_y,9.0f);
        m_s=10;
        p_SetRot(m_CogSpin);
        // Tapping the cog or the back action closes options and saves the settings.
        m_a=p_Button(95,m_x,m_y,m_s);
        if(p_PlayKeyAll(99,1)!=0){
            m_a=1;
        }
        if(m_a!=0 && m_Omdis==0 && m_Okdis==0){
            m_OptionsOn=0;
            p_PlaySFX(99,1.0f,1.0f,.0f);
            p_Save();
        }
        p_ResetDraw();
        p_SetSize(2.0f,-3717.0f);
        p_Text(m_x+76,m_y,"<[BACK]",.0f,1.0f);
        if(bb_.g_isOuya==1){
            m_y=92-(30-m_OptionsIn)*12;
            p_ResetDraw();
            p_SetSize(2.0f,-3717.0f);
            p_Text(bb_.g_jscrw*0.6f,(float)m_y,"L1 <      Overscan      > R1",1.0f,1.0f);
            p_SetCol(0.0f,128.0f,255.0f,0.5f);
            p_SetSize(1.0f,-3717.0f);
            p_Rect(bb_.g_jscrw*0.6f-128.0f,(float)(m_y-5),256.0f,9.0f);
            p_SetCol(255.0f,255.0f,0.0f,0.75f);
            p_Rect(bb_.g_jscrw*0.6f-132.0f+(float)m_Set[14]*2.67f,(float)(m_y-8),8.0f,16.0f);
            if(p_MouseIn_Centered(bb_.g_jscrw*0.6f,(float)(m_y-8),256.0f,16.0f)!=0 && m_Omdis==0){
                m_Omdis=1;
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
        // A row's touch area spans the width between 84-unit margins.
        m_a=p_Touch(m_x-16,m_y-2,bb_.g_jscrw-(m_x-16)*2,24.0f);
        if(m_a==1){
            m_OptionsSelect=m_o;
        }
        if(m_OptionsSelect==m_o){
            // When the row is selected, any of actions 10..15 activates it.
            if(p_PlayKeyAll(10,1)!=0 || p_PlayKeyAll(11,1)!=0 || p_PlayKeyAll(12,1)!=0 || p_PlayKeyAll(13,1)!=0 || p_PlayKeyAll(14,1)!=0 || p_PlayKeyAll(15,1)!=0){
                m_a=1;
            }
        }
        p_SetCol(255.0f,255.0f,255.0f,1.0f);
        p_SetSize(2.0f,-3717.0f);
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
        // With a music stream, sound cycles 0 off, 1 effects and music, 2 effects, 3 music,
        // stopping the tune for 0 and 2 and restarting it in a game for 1 and 3; without one it
        // toggles between 0 and 1.
        if(m_a!=0 && m_Okdis==0 && m_Omdis==0){
            if(bb_.g_HasMusicStream==1){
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
            p_SetSize(2.0f,-3717.0f);
            if(bb_.g_iCadeControls==0){
                p_Text(m_x,m_y,"iCade : Off",.0f,.0f);
            }
            if(bb_.g_iCadeControls==1){
                p_Text(m_x,m_y,"iCade : On",.0f,.0f);
            }
            if(m_a!=0 && m_Okdis==0 && m_Omdis==0){
                // Toggling p_iCade mode also clears all 20 virtual buttons.
                bb_.g_iCadeControls=1-bb_.g_iCadeControls;
                p_iCade(bb_.g_iCadeControls);
                m_Okdis=1;
                m_Omdis=1;
                p_PlaySFX(99,1.0f,1.0f,.0f);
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
            p_SetSize(2.0f,-3717.0f);
            p_Text(m_x,m_y,"Credits",.0f,.0f);
            // Credits switch straight from options to the credits screen and free this panel's
            // latches.
            if(m_a!=0 && m_Okdis==0 && m_Omdis==0){
                m_CreditsOn=1;
                m_Okdis=0;
                m_Omdis=0;
                m_OptionsOn=0;
            }
        }
        if(m_Paused==0 && bb_.g_isOuya==1){
            m_o+=1;
            m_x=(int)(bb_.g_jscrw-264.0f);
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
            p_SetSize(2.0f,-3717.0f);
            p_Text(m_x,m_y,"Quit",.0f,.0f);
            if(m_a!=0 && m_Okdis==0 && m_Omdis==0){
                bb_std_lang.error("");
            }
        }
        // From the back row, actions 15, 10 or 11 also close the panel and save.
        if(m_Okdis==0 && (p_PlayKeyAll(15,1)!=0 || p_PlayKeyAll(10,1)!=0 || p_PlayKeyAll(11,1)!=0) && m_OptionsSelect==0){
            m_Okdis=1;
            m_OptionsOn=0;
            p_PlaySFX(99,1.0f,1.0f,.0f);
            p_Save();
        }
        // Up or left and down or right move the selected row within 0..m_o.
        if(m_Okdis==0 && (p_PlayKeyAll(0,1)!=0 || p_PlayKeyAll(3,1)!=0) && m_OptionsSelect>0){
            m_OptionsSelect--;
            m_Okdis=1;
            p_PlaySFX(99,1.0f,1.0f,.0f);
        }
        if(m_Okdis==0 && (p_PlayKeyAll(8,1)!=0 || p_PlayKeyAll(5,1)!=0) && m_OptionsSelect<m_o){
            m_OptionsSelect++;
            m_Okdis=1;
            p_PlaySFX(99,1.0f,1.0f,.0f);
        }
        if(m_mdAll==0){
            m_Omdis=0;
        }
        // The panel's key latch clears only when none of the polled actions is held, the same rule
        // p_OnUpdate uses for m_kdis.
        if(p_PlayKeyAll(0,1)==0 && p_PlayKeyAll(3,1)==0 && p_PlayKeyAll(5,1)==0 && p_PlayKeyAll(8,1)==0 && p_PlayKeyAll(10,1)==0 && p_PlayKeyAll(11,1)==0 && p_PlayKeyAll(12,1)==0 && p_PlayKeyAll(13,1)==0 && p_PlayKeyAll(14,1)==0 && p_PlayKeyAll(15,1)==0 && p_PlayKeyAll(16,1)==0 && p_PlayKeyAll(17,1)==0 && p_PlayKeyAll(99,1)==0){
            m_Okdis=0;
        }
        p_ResetDraw();
        return 0;
    }

    /**
     * Pads the number to three digits: 7 loads sfx/007.wav, 42 sfx/042.wav and 123 sfx/123.wav.
     */
    public final int p_LoadSFX(int t_fs){
        if(t_fs<10){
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

    /**
     * Loads one asset per update in a fixed order of 24 steps while drawing the waiting spinner;
     * resolution is chosen again first so assets match the current device. After step 24 the
     * counter is 25, which falls through to the last branch on the next call and resets to 0,
     * letting p_OnUpdate run the screens.
     */
    public final int p_Loader(){
        m_J_Retina=1;
        m_J_RetinaD=1.0f;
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
            // Sound 96 loads in step 1 so step 4 can play it on the first load.
            p_LoadImg(97,"common/icons",32,32,16,1);
            p_LoadSFX(96);
        }else if(m_J_Loader==2){
            p_LoadImg(95,"common/Buttons",64,64,16,1);
        }else if(m_J_Loader==3){
            p_LoadImg(94,"common/dpad",32,32,16,1);
        }else if(m_J_Loader==4){
            p_LoadImg(93,"common/AGAWLogo",256,256,1,1);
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
            m_J_Loader=0;
        }
        // The counter only advances while loading; once reset to 0 it stays there.
        if(m_J_Loader>0){
            m_J_Loader+=1;
        }
        p_WaitStart(1);
        return 0;
    }

    /**
     * Like p_Button but tests only touch slot 0; & on the 0/1 values combines every test without
     * short-circuit. p_OnUpdate uses it to drag the on-screen pad.
     */
    public final int p_Button0(int t_fi,float t_fx,float t_fy,int t_ff){
        int t_fn=0;
        p_DrawImg(t_fi,t_fx,t_fy,(float)t_ff);
        return (m_tx[t_fn]>t_fx-(float)m_imgd[t_fi*3]*m_J_RetinaD*m_J_Scale_X*0.5f ? 1 : 0) & (m_tx[t_fn]<(float)m_imgd[t_fi*3]*m_J_RetinaD*m_J_Scale_X*0.5f+t_fx ? 1 : 0) & (m_ty[t_fn]>t_fy-(float)m_imgd[t_fi*3+1]*m_J_RetinaD*m_J_Scale_Y*0.5f ? 1 : 0) & (m_ty[t_fn]<(float)m_imgd[t_fi*3+1]*m_J_RetinaD*m_J_Scale_Y*0.5f+t_fy ? 1 : 0) & (m_mdAll>0 ? 1 : 0);
    }

    /**
     * Draws badge popups for rows 0..12 stacked up from the bottom. Each active row ticks once per
     * update: it slides in from -160 at 16 units per tick, holds at 0, slides out over the last 10
     * ticks and frees the row after 240.
     */
    public final int p_ShowBadges(){
        p_ResetDraw();
        m_w=160;
        m_b=0;
        while(m_b<=12){
            if(m_BadgeTick[m_b]>0){
                // slide the badge panel in, hold it, then slide it out again
                m_BadgeTick[m_b]=m_BadgeTick[m_b]+1;
                m_x=-m_w+m_BadgeTick[m_b]*16;
                if(m_BadgeTick[m_b]>240-(int)((float)m_w/16.0f)){
                    m_x=-m_w+(240-m_BadgeTick[m_b])*16;
                }
                if(m_x>0){
                    m_x=0;
                }
                if(m_BadgeTick[m_b]>240){
                    m_BadgeTick[m_b]=0;
                }
                p_SetCol(.0f,.0f,80.0f,0.8f);
                p_Rect((float)m_x,(float)(bb_.g_jscrh-(m_b+1)*34),160.0f,32.0f);
                p_SetCol(255.0f,255.0f,255.0f,1.0f);
                p_Text(m_x+16,(float)(4+(bb_.g_jscrh-(m_b+1)*34)),p_BadgeName(m_BadgeGet[m_b]),.0f,.0f);
                if(m_BadgeGet[m_b]<64){
                    p_SetSize(0.5f,-3717.0f);
                    p_DrawImg(80,(float)(m_x+(m_w-16)),(float)(bb_.g_jscrh-(m_b+1)*34+16),(float)m_BadgeGet[m_b]);
                    p_SetSize(1.0f,-3717.0f);
                }
            }
            m_b+=1;
        }
        return 0;
    }
	
	/**
	 * Main update: refreshes key hits and debug toggles, timing, pointer and touch positions, and
	 * the input latches. When no load is running it dispatches on m_GameMode and then draws the
	 * overlays (game over, credits, badges, options); after that it runs a loader step if needed,
	 * reads p_iCade letters into m_but, clears one-update pad presses, draws the on-screen pad and
	 * tilt meter, debug text and badge popups.
	 */
	@Override
	public final int p_OnUpdate(){
		// m_but[19] is this update's hit of one key, or of joystick button 14 when g_isOuya is 1;
		// p_PlayKey folds it into the back actions.
		if(bb_.g_isOuya==0){
			m_but[19]=bb_input.g_KeyHit(416);
		}
		if(bb_.g_isOuya==1){
			m_but[19]=bb_input.g_JoyHit(14,0)>0?1:0;
		}
		// Key hits toggle debug output and screenshot mode and call p_FullscreenFlip; one more key
		// hit quits.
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
		// Music is paused while the pause panel is up and resumed when it closes.
		if(bb_.g_HasMusicStream==1){
			if(m_Paused!=0 && m_J_MusicPlaying==1){
				bb_audio.g_PauseMusic();
			}
			if(m_Paused==0 && m_J_MusicPlaying==1){
				bb_audio.g_ResumeMusic();
			}
		}
		if(bb_app.g_Millisecs()-m_lmsu>0){
			m_fpsu=1000/(bb_app.g_Millisecs()-m_lmsu);
		}
		m_fpsua=(m_fpsua*9+m_fpsu)/10;
		m_lmsu=bb_app.g_Millisecs();
		// The previous pointer position is kept for drags and reset to the current one on the
		// first update of a press, so the first drag move is 0.
		m_mwx=m_mx;
		m_mwy=m_my;
		float t_o2=bb_.g_overscan*((float)bb_app.g_DeviceHeight()/bb_app.g_DeviceWidth());
		// The inverse of p_OnRender's mapping: subtract overscan (the vertical part scaled by the
		// aspect ratio) and divide by the scale from the last render.
		m_mx=(int)((bb_input.g_MouseX()-bb_.g_overscan)/m_scaleX);
		m_my=(int)((bb_input.g_MouseY()-t_o2)/m_scaleY);
		if(m_md==0 && bb_input.g_MouseDown(0)!=0){
			m_mwx=m_mx;
			m_mwy=m_my;
		}
		m_mdAll=bb_input.g_MouseDown(0);
		m_mdAll2=bb_input.g_MouseHit(0);
		m_n=0;
		// Touch slots reset every update; unused ones get -3717 and any touch that is down counts
		// as a press in m_mdAll.
		while(m_n<=9){
			m_td[m_n]=0;
			m_tx[m_n]=-3717;
			m_ty[m_n]=-3717;
			if(bb_input.g_TouchDown(m_n)!=0){
				m_td[m_n]=1;
				m_tx[m_n]=(int)((bb_input.g_TouchX(m_n)-bb_.g_overscan)/m_scaleX);
				m_ty[m_n]=(int)((bb_input.g_TouchY(m_n)-t_o2)/m_scaleY);
				m_mdAll=1;
			}
			m_n=m_n+1;
		}
		m_md=bb_input.g_MouseDown(0);
		// The pointer latch clears only once every pointer is released.
		if(m_mdAll==0){
			m_mdis=0;
		}
		if(m_mdel>0){
			m_mdel-=1;
		}
		// With g_isOuya at 1 pointer input is ignored and control switches to keys.
		if(bb_.g_isOuya==1){
			m_md=0;
			m_mdis=0;
			m_mdAll=0;
			m_mdel=0;
			m_KeyPadMouse=1;
		}
		// The key latch clears once none of the polled actions is held.
		if(p_PlayKeyAll(0,1)==0 && p_PlayKeyAll(3,1)==0){
			if(p_PlayKeyAll(5,1)==0 && p_PlayKeyAll(8,1)==0 && p_PlayKeyAll(10,1)==0 && p_PlayKeyAll(11,1)==0 && p_PlayKeyAll(12,1)==0 && p_PlayKeyAll(13,1)==0 && p_PlayKeyAll(14,1)==0 && p_PlayKeyAll(15,1)==0 && p_PlayKeyAll(16,1)==0 && p_PlayKeyAll(17,1)==0 && p_PlayKeyAll(99,1)==0){
				m_kdis=0;
			}
		}
		// On the menu, back closes credits or badges; options close through p_OptionBox instead.
		if(m_kdis==0){
			if(m_mdis==0){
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
		// While options are open both latches stay set, so the screens below ignore input.
		if(m_OptionsOn==1){
			m_kdis=1;
			m_mdis=1;
		}
		// Screens only run once loading has finished.
		if(m_J_Loader==0){
			int t_12=m_GameMode;
			if(t_12==1){
				p_Menu();
			}else{
				if(t_12==2){
					// Mode 2 records the score, plays the jingle and returns to the menu within
					// one update.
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
			// The game-over overlay runs during play once the match has ended, and again in the
			// menu while m_Ending fades down.
			if(m_GameMode==10 && m_EndofGame>0){
				p_GameOver();
			}
			if(m_GameMode==1 || m_GameMode==2){
				p_GameOver();
			}
			if(m_GameMode==1 && (m_CreditsOn==1 || m_CreditsIn>0)){
				p_CreditBox();
			}
			// Credits fade in and out over 30 updates.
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
		// Reads every waiting character: each letter pair presses (2) and releases (0) one virtual
		// button, W/E for 0, X/Z for 8, A/Q for 3, D/C for 5, and so on.
		if(bb_.g_iCadeControls==1){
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
		// Clears pad presses (value 1) once per update; letter presses set to 2 stay until
		// released.
		m_n=0;
		while(m_n<=18){
			if(m_but[m_n]==1){
				m_but[m_n]=0;
			}
			m_n=m_n+1;
		}
		// On-screen pad outside the menu modes: position from Set[10] and Set[11], the latter
		// measured from the bottom, and scale Set[12]/10 clamped to 0.8..2.5. Four arrows around
		// the centre feed m_but 3, 0, 8 and 5, and two buttons mirrored on the right feed 10 and
		// 11.
		if(bb_.g_OnScreenControls==1 && m_GameMode>5 && bb_.g_iCadeControls==0){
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
			// While paused, dragging one finger on the pad moves it, and a two-finger pinch
			// resizes it: each 16 units the gap widens adds 1 to Set[12], 0.1 of pad scale.
			if(m_Paused>0){
				p_SetSize(3.0f,-3717.0f);
				if(p_Button0(94,(float)m_DPadX,(float)m_DPadY,0)!=0 && m_td[1]==0){
					m_Set[10]=m_tx[0];
					m_Set[11]=(int)(bb_.g_jscrh-(float)m_ty[0]);
				}
				if(m_td[1]==0){
					m_DPadE=0;
					m_DPadF=0;
				}
				if(m_td[0]!=0 && m_td[1]!=0){
					m_d=m_tx[0]-m_tx[1];
					if(m_tx[1]<m_tx[0]){
						m_d=m_tx[1]-m_tx[0];
					}
					m_d/=16;
					if(m_DPadE==1){
						m_Set[12]=m_Set[12]-(m_d-m_DPadF);
					}
					m_DPadF=m_d;
					m_DPadE=1;
				}
			}
			p_SetSize(m_DPadZ*1.5f,-3717.0f);
			if(p_Button(94,bb_.g_jscrw-((float)m_DPadX-24.0f*m_DPadZ),(float)m_DPadY-24.0f*m_DPadZ,0)!=0){
				m_but[10]=1;
			}
			if(p_Button(94,bb_.g_jscrw-((float)m_DPadX+24.0f*m_DPadZ),(float)m_DPadY+24.0f*m_DPadZ,0)!=0){
				m_but[11]=1;
			}
		}
		// Tilt relative to the saved level is smoothed by a quarter per update and shown as a dot;
		// the button beside it saves the current reading as the new level.
		if(bb_.g_AccelerometerControls==1 && bb_.g_iCadeControls==0){
			p_ResetDraw();
			p_SetSize(1.5f,-3717.0f);
			p_SetCol(255.0f,255.0f,255.0f,0.8f);
			m_J_AX=-(m_J_AX_Level-bb_input.g_AccelX());
			m_J_AY=-(m_J_AY_Level-bb_input.g_AccelY());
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
		// Tilt is zeroed while p_iCade mode is on.
		if(bb_.g_iCadeControls==1){
			m_J_AYU=0.0f;
			m_J_AY=0.0f;
			m_J_AXU=0.0f;
			m_J_AX=0.0f;
		}
		if(bb_.g_DebugMode==1){
			if(m_GameMode!=5){
				p_ResetDraw();
				if(bb_.g_AccelerometerControls==1 && bb_.g_iCadeControls==0){
					p_Text(16.0f,0.5f*bb_.g_jscrh,String.valueOf(m_fpsra)+":"+String.valueOf(m_scaleX)+","+String.valueOf(m_scaleY),0.0f,0.0f);
				}
				if(bb_.g_AccelerometerControls==0 || bb_.g_iCadeControls==1){
					p_Text(16.0f,bb_.g_jscrh-16.0f,String.valueOf(m_fpsra)+":"+String.valueOf(m_scaleX)+","+String.valueOf(m_scaleY),0.0f,0.0f);
				}
			}
		}
		// Badge popups are queued last so they draw over everything else.
		p_ShowBadges();
		return 0;
	}
}
