package evvaBex;

import javax.swing.JFrame;

/**
 * Window titled "PerPixel" that ends the whole program when closed. It shows itself as soon as it
 * is built.
 */
public class H2IMyFrame extends JFrame 
 { //JFrame -- a window
	
	//=======================================================================================
	//INSTANCE VARIABLES
	//=======================================================================================
	
	private static final long serialVersionUID = 1L;
	
	int x;
	int y;
 
 public H2IMyFrame() 
   {
	super("PerPixel"); // JFrame title text
	setSize(x, y); // width and height in pixels
	// If you code goes beyond the frame, the frame truncates it
	setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE); // exit the program when the frame is closed
	setVisible(true); // frame does pop-up in front of screen
	} // end constructor - - MyFrame 

  
 } // end class MyFrame
