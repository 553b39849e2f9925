// Stand-in for the engine's language support (Monkey's translated std library).
package com.RenveRex.PiBO_I15;

import java.util.regex.Pattern;

class bb_std_lang{
	static final float D2R=(float)(Math.PI/180.0);
	// The separator is literal and empty pieces are kept, so "" gives one empty piece.
	public static String[] split(String t_str,String t_sep){
		return t_str.split(Pattern.quote(t_sep),-1);
	}
	public static int length(Object[] t_array){
		return t_array.length;
	}
	public static int print(String t_str){
		System.out.println(t_str);
		return 0;
	}
	// Error("") is how the game asks to quit; the Host ends the run on it.
	public static void error(String t_err){
		throw new RuntimeException(t_err);
	}
	// A negative start counts from the end.
	public static String slice(String t_str,int t_from){
		if(t_from<0){
			t_from=Math.max(0,t_str.length()+t_from);
		}
		return t_str.substring(Math.min(t_from,t_str.length()));
	}
}
