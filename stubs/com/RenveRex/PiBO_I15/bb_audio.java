// Stand-in for the engine's audio module (a sound device): keeps each channel's sound and settings and the music's
// state, and prints a line for each sound or music started.
package com.RenveRex.PiBO_I15;

class bb_audio{
	static c_Sound[] g_channelSound=new c_Sound[33];
	static float[] g_channelRate=new float[33];
	static float[] g_channelVolume=new float[33];
	static float[] g_channelPan=new float[33];
	static String g_music="";
	// 0 stopped, 1 playing, 2 paused
	static int g_musicState=0;

	public static c_Sound g_LoadSound(String t_path){
		if(bb_audio.class.getResource("/data/"+t_path)==null){
			return null;
		}
		return new c_Sound(t_path);
	}
	/**
	 * Nothing is heard: the call only records the channel and prints a line, and the looping flag
	 * is ignored, unlike mojo.
	 */
	public static int g_PlaySound(c_Sound t_sound,int t_channel,int t_flags){
		g_channelSound[t_channel]=t_sound;
		g_channelRate[t_channel]=1.0f;
		g_channelVolume[t_channel]=1.0f;
		g_channelPan[t_channel]=0.0f;
		bb_std_lang.print("sound "+t_sound.m_path+" on channel "+t_channel);
		return 0;
	}
	public static int g_StopChannel(int t_channel){
		g_channelSound[t_channel]=null;
		return 0;
	}
	public static int g_SetChannelRate(int t_channel,float t_rate){
		g_channelRate[t_channel]=t_rate;
		return 0;
	}
	public static int g_SetChannelVolume(int t_channel,float t_volume){
		g_channelVolume[t_channel]=t_volume;
		return 0;
	}
	public static int g_SetChannelPan(int t_channel,float t_pan){
		g_channelPan[t_channel]=t_pan;
		return 0;
	}
	public static int g_PlayMusic(String t_path,int t_flags){
		if(bb_audio.class.getResource("/data/"+t_path)==null){
			return -1;
		}
		g_music=t_path;
		g_musicState=1;
		bb_std_lang.print("music "+t_path+((t_flags&1)!=0 ? " looping" : ""));
		return 0;
	}
	public static int g_StopMusic(){
		g_musicState=0;
		return 0;
	}
	public static int g_PauseMusic(){
		if(g_musicState==1){
			g_musicState=2;
		}
		return 0;
	}
	public static int g_ResumeMusic(){
		if(g_musicState==2){
			g_musicState=1;
		}
		return 0;
	}
}
