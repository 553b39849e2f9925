// Stand-in for the engine's random module: java.util.Random with a fixed seed, so runs repeat.
package com.RenveRex.PiBO_I15;

import java.util.Random;

class bb_random{
	static Random g_generator=new Random(0x1234);
	public static float g_Rnd2(float t_low,float t_high){
		return t_low+g_generator.nextFloat()*(t_high-t_low);
	}
}
