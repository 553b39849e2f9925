package com.RenveRex.PiBO_I15;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete
{
	float m_J_CLS_R=0.0f;
	float m_J_CLS_G=0.0f;
	float m_J_CLS_B=0.0f;
	float m_J_CLS_A=0.0f;
	float m_J_RetinaD=0.0f;
	/**
	 * Three ints per image, so image indices run 0..99.
	 */
	int[] m_imgd=new int[300];
	int[] m_but=new int[20];
	int[] m_Set=new int[25];
	int[] m_chan=new int[33];
	int m_sprtup=0;
	// Sprite queue: 15 floats per entry (image or -3717 for a rectangle, x, y, rotation, scale/size x, scale/size y, frame, alpha, unused, unused, r, g, b, blend, unused)
	float[] m_sprt=new float[37500];
	int m_mdAll=0;
	/**
	 * Up to ten touch points are tested by p_Button.
	 */
	int[] m_tx=new int[10];
	int[] m_ty=new int[10];
	float m_J_ClipA=0.0f;
	float m_J_ClipB=0.0f;
	float m_J_ClipC=0.0f;
	float m_J_ClipD=0.0f;
	float m_J_Scale_X=0.0f;
	float m_J_Scale_Y=0.0f;
	float m_J_Rot=0.0f;
	float m_J_R=0.0f;
	float m_J_G=0.0f;
	float m_J_B=0.0f;
	float m_J_A=0.0f;
	int m_J_Blend=0;
	int m_o=0;
	c_Sound[] m_sfx=new c_Sound[100];
	int m_LChan=0;
	public final int p_FullscreenFlip()
	{
		return 0;
	}
	public final float p_StickY(int t_fStick,int t_fController)
	{
		// Negative controller indices read no joystick and report a centred stick.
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
	public final int p_PlayKey(int t_fn,int t_fAllowStick,int t_fController)
	{
		int t_8;
		int t_9;
		int t_10;
		int t_11;
		int t_fout=0;
		// A controller index of -1 checks only keys and on-screen buttons. Any value below -1
		// matches neither branch and always returns 0. Codes other than those listed also return
		// 0.
		if(t_fController>-1)
		{
			if(bb_.g_iCadeControls==0)
			{
				t_8=t_fn;
				if(t_8==0)
				{
					// && binds tighter than ||, so stick tilt beyond 0.4 counts only when
					// t_fAllowStick is 1. Keys are the arrows plus WASD.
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
														// Code 98 is recognised only with a controller and
														// iCade controls off. It differs from 99 only in the
														// Ouya case, where joystick button 7 is not
														// accepted.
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
			// iCade mode drops the letter keys and accepts only the arrows, space, enter, ctrl,
			// shift and the delete keys. A flag value other than 0 or 1 matches neither block.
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
																	// With the Ouya flag set and no controller, the raw
																	// m_but[19] value is returned instead of being
																	// turned into 1.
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
												// The raw button values are returned here, so the
												// result is not limited to 0 or 1.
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
	public final int p_PlayKeyAll(int t_fn,int t_fAllowStick)
	{
		int t_fout=0;
		for(int t_fstick=0;t_fstick<=3;t_fstick=t_fstick+1)
		{
			// The sum counts controllers 0 to 3, so keyboard keys and on-screen buttons are
			// counted once per controller. A single key press returns 4, not 1, so callers should
			// test for nonzero rather than for 1.
			t_fout=t_fout+p_PlayKey(t_fn,t_fAllowStick,t_fstick);
		}
		return t_fout;
	}
	/**
	 * Restores the default scale, rotation, white colour, full alpha and blend 1. The clip
	 * rectangle and the sprite queue are left as they are.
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
		m_J_ClipA=0.0f;
		m_J_ClipB=0.0f;
		m_J_ClipC=(float)bb_.g_jscrw;
		m_J_ClipD=(float)bb_.g_jscrh;
		// A red value of -3717 or less keeps the previous clear colour. The clip is always reset
		// to the full screen.
		if(t_fr>-3717.0f)
		{
			m_J_CLS_R=t_fr;
			m_J_CLS_G=t_fg;
			m_J_CLS_B=t_fb;
			m_J_CLS_A=t_fa;
		}
		p_ResetDraw();
		// Setting the index to zero empties the sprite queue, so anything queued before this call
		// is discarded. Call it before the frame's draws.
		m_sprtup=0;
		return 0;
	}
	/**
	 * With t_fy left out, the x value sets both axes, giving uniform scale.
	 */
	public final int p_SetSize(float t_fx,float t_fy)
	{
		m_J_Scale_X=t_fx;
		// The y scale starts as the x value and is replaced only by a supplied y.
		m_J_Scale_Y=t_fx;
		if(t_fy>-3717.0f)
		{
			m_J_Scale_Y=t_fy;
		}
		return 0;
	}
	public final int p_DrawImg(int t_fi,float t_fx,float t_fy,float t_ff)
	{
		// An entry is written only while the index is below 37485, so the queue holds at most 2499
		// entries. Later draws in the same frame are dropped without notice.
		if(m_sprtup<37485)
		{
			// Slots 8, 9 and 14 are never written and keep whatever an earlier entry left there.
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
	public final int p_SetCol(float t_fr,float t_fg,float t_fb,float t_fa)
	{
		m_J_R=t_fr;
		m_J_G=t_fg;
		m_J_B=t_fb;
		// Colour channels are always replaced, on a 0..255 scale, while alpha is kept when left
		// out.
		if(t_fa>-3717.0f)
		{
			m_J_A=t_fa;
		}
		return 0;
	}
	/**
	 * A rectangle reuses the scale slots for width and height, with frame 0. These sizes are not
	 * multiplied by the current scale.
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
		p_DrawImg(t_fi,t_fx,t_fy,(float)(t_ff));
		m_o=0;
		for(int t_fn=0;t_fn<=9;t_fn=t_fn+1)
		{
			// Bounds are centred on the draw position and use the first two of the three ints per
			// image, scaled by the retina factor and size. Rotation is ignored. For example, width
			// 64, factor 2 and scale 1 give a half-width of 64, so a button at x 100 reacts to
			// touches strictly between 36 and 164. A touch exactly on the edge does not count, and
			// nothing counts unless m_mdAll is above zero.
			if(m_tx[t_fn]>(float)(t_fx-(float)m_imgd[t_fi*3]*m_J_RetinaD*m_J_Scale_X*0.5f) && m_tx[t_fn]<m_imgd[t_fi*3]*m_J_RetinaD*m_J_Scale_X*0.5f+t_fx && m_ty[t_fn]>(float)(t_fy-(float)m_imgd[t_fi*3+1]*m_J_RetinaD*m_J_Scale_Y*0.5f) && m_ty[t_fn]<m_imgd[t_fi*3+1]*m_J_RetinaD*m_J_Scale_Y*0.5f+t_fy && m_mdAll>0)
			{
				m_o=1;
			}
		}
		return m_o;
	}
	public final int p_PlaySFX(int t_fs,float t_fpitch,float t_fvol,float t_fpan)
	{
		// Effects play only when setting 5 is 1 or 2.
		if(m_Set[5]==1 || m_Set[5]==2)
		{
			// t_fs must be 0..99 or the array access throws. An empty slot plays nothing.
			if(m_sfx[t_fs]!=null)
			{
				// The index is advanced before use, so channels rotate through slots 1..23 and
				// then 0. Only the first 24 of the 33 handles are used, and the 25th sound stops
				// the oldest one.
				m_LChan=(m_LChan+1)%24;
				if(m_LChan<0)
				{
					m_LChan=0;
				}
				if(m_LChan>31)
				{
					m_LChan=0;
				}
				// Stopping the channel first cuts off whatever sound still holds it, so a new
				// effect always gets a slot.
				bb_audio.g_StopChannel(m_chan[m_LChan]);
				bb_audio.g_PlaySound(m_sfx[t_fs],m_chan[m_LChan],0);
				bb_audio.g_SetChannelRate(m_chan[m_LChan],t_fpitch);
				bb_audio.g_SetChannelVolume(m_chan[m_LChan],t_fvol);
				bb_audio.g_SetChannelPan(m_chan[m_LChan],t_fpan);
			}
		}
		return 0;
	}
}
