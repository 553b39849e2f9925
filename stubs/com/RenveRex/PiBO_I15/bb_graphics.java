// Stand-in for the engine's graphics module: loads pictures from data/ and draws with Java2D into the Host's screen.
package com.RenveRex.PiBO_I15;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import javax.imageio.ImageIO;

class bb_graphics{
	static BufferedImage g_screen;
	static Graphics2D g_canvas;
	static int g_rgb=0xffffff;

	// Called by the Host whenever the device size changes.
	static void g_NewScreen(int t_width,int t_height){
		g_screen=new BufferedImage(t_width,t_height,BufferedImage.TYPE_INT_RGB);
		g_canvas=g_screen.createGraphics();
		g_SetColor(255.0f,255.0f,255.0f);
		g_SetAlpha(1.0f);
	}
	public static c_Image g_LoadImage2(String t_path,int t_frameWidth,int t_frameHeight,int t_frameCount,int t_flags){
		BufferedImage t_picture;
		try(InputStream t_in=bb_graphics.class.getResourceAsStream("/data/"+t_path)){
			if(t_in==null){
				return null;
			}
			t_picture=ImageIO.read(t_in);
		}catch(IOException t_e){
			return null;
		}
		c_Image t_image=new c_Image();
		t_image.m_picture=new BufferedImage(t_picture.getWidth(),t_picture.getHeight(),BufferedImage.TYPE_INT_ARGB);
		t_image.m_picture.createGraphics().drawImage(t_picture,0,0,null);
		t_image.m_width=t_frameWidth;
		t_image.m_height=t_frameHeight;
		t_image.m_frames=t_frameCount;
		// Only the mid-handle bit is read here; mojo's padding flags 2 and 4 are ignored.
		if((t_flags&1)!=0){
			t_image.m_handleX=t_frameWidth/2.0f;
			t_image.m_handleY=t_frameHeight/2.0f;
		}
		return t_image;
	}
	private static int g_Channel(float t_value){
		return Math.max(0,Math.min(255,(int)t_value));
	}
	public static int g_SetColor(float t_r,float t_g,float t_b){
		g_rgb=(g_Channel(t_r)<<16)|(g_Channel(t_g)<<8)|g_Channel(t_b);
		g_canvas.setColor(new Color(g_rgb));
		return 0;
	}
	public static int g_SetAlpha(float t_alpha){
		g_canvas.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,Math.max(0.0f,Math.min(1.0f,t_alpha))));
		return 0;
	}
	public static int g_DrawRect(float t_x,float t_y,float t_w,float t_h){
		g_canvas.fill(new Rectangle2D.Float(t_x,t_y,t_w,t_h));
		return 0;
	}
	public static int g_DrawEllipse(float t_x,float t_y,float t_xRadius,float t_yRadius){
		g_canvas.fill(new Ellipse2D.Float(t_x-t_xRadius,t_y-t_yRadius,t_xRadius*2.0f,t_yRadius*2.0f));
		return 0;
	}
	public static int g_DrawLine(float t_x1,float t_y1,float t_x2,float t_y2){
		g_canvas.draw(new Line2D.Float(t_x1,t_y1,t_x2,t_y2));
		return 0;
	}
	// Rotation is in degrees, counter-clockwise on screen; the frame is tinted by the current colour.
	public static int g_DrawImage2(c_Image t_image,float t_x,float t_y,float t_rotation,float t_scaleX,float t_scaleY,int t_frame){
		BufferedImage t_picture=t_image.p_Frame(t_frame,g_rgb);
		if(t_picture==null){
			return 0;
		}
		AffineTransform t_old=g_canvas.getTransform();
		g_canvas.translate(t_x,t_y);
		g_canvas.rotate(-Math.toRadians(t_rotation));
		g_canvas.scale(t_scaleX,t_scaleY);
		g_canvas.translate(-t_image.m_handleX,-t_image.m_handleY);
		g_canvas.drawImage(t_picture,0,0,null);
		g_canvas.setTransform(t_old);
		return 0;
	}
}
