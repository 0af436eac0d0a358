/*
 * Stores an image and an offset, both fixed when the panel is built, and draws that image at that
 * offset every time Swing repaints the panel.
 */
package evvaBex;

import java.awt.Graphics;
import java.awt.image.BufferedImage;

import javax.swing.JPanel;

/**
 * Panel that paints one image with its top-left corner at x, y.
 */
public class H2IMyImagePanel extends JPanel 
 { //JPanel -- a drawing area inside a window
	
	//=======================================================================================
	//INSTANCE VARIABLES
	//=======================================================================================
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * Only the reference is stored, so later changes to this BufferedImage's pixels appear on the
	 * next repaint.
	 */
	BufferedImage image;
	int x;
	int y;
 
 public H2IMyImagePanel(BufferedImage image, int x, int y) 
   {
	this.image = image; // the image to show
	this.x = x; // where its top-left corner goes
	this.y = y;
	} // end constructor - - H2IMyImagePanel 

 @Override
 protected void paintComponent(Graphics g) 
   {
	super.paintComponent(g); // clear the background first
	// Parts of the image past the panel's right or bottom edge are clipped, not scaled.
	g.drawImage(image, x, y, this);
	} // end method paintComponent 
  
 } // end class H2IMyImagePanel
