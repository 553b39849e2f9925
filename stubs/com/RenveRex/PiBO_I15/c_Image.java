// Stand-in for the engine's image: the picture, its frame layout and handle, and tinted frames.
package com.RenveRex.PiBO_I15;

import java.awt.image.BufferedImage;
import java.util.HashMap;

class c_Image{
	BufferedImage m_picture;
	int m_width;
	int m_height;
	int m_frames;
	float m_handleX;
	float m_handleY;
	HashMap<Long,BufferedImage> m_tinted=new HashMap<Long,BufferedImage>();

	// Frames lie left to right, row after row; a frame outside the picture gives null.
	BufferedImage p_Frame(int t_frame,int t_rgb){
		int t_cols=m_picture.getWidth()/m_width;
		if(t_frame<0 || t_frame>=m_frames || t_cols<1 || (t_frame/t_cols+1)*m_height>m_picture.getHeight()){
			return null;
		}
		BufferedImage t_plain=m_picture.getSubimage(t_frame%t_cols*m_width,t_frame/t_cols*m_height,m_width,m_height);
		if(t_rgb==0xffffff){
			return t_plain;
		}
		long t_key=((long)t_frame<<24)|t_rgb;
		BufferedImage t_out=m_tinted.get(t_key);
		if(t_out==null){
			if(m_tinted.size()>32){
				m_tinted.clear();
			}
			t_out=new BufferedImage(m_width,m_height,BufferedImage.TYPE_INT_ARGB);
			for(int t_y=0;t_y<m_height;t_y++){
				for(int t_x=0;t_x<m_width;t_x++){
					int t_p=t_plain.getRGB(t_x,t_y);
					int t_r=((t_p>>16)&255)*((t_rgb>>16)&255)/255;
					int t_g=((t_p>>8)&255)*((t_rgb>>8)&255)/255;
					int t_b=(t_p&255)*(t_rgb&255)/255;
					t_out.setRGB(t_x,t_y,(t_p&0xff000000)|(t_r<<16)|(t_g<<8)|t_b);
				}
			}
			m_tinted.put(t_key,t_out);
		}
		return t_out;
	}
}
