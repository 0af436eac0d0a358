package evvaBex;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Iterator;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.stream.FileImageOutputStream;
import javax.swing.JFrame;

public class EvvaBex {
	
		
		/**
		 * Resizes the frame to exactly the image size, with the top-left at the screen origin,
		 * then shows the image in it.
		 */
		public void DisplayImage(JFrame frame, BufferedImage BuffSource) throws IOException
		{  
				//get BuffreImage x and y dimensions and change window to display
				frame.setBounds(0,0, BuffSource.getWidth(), BuffSource.getHeight());
				
				//Properly add and display a buffered image to the content pane of the current frame,
				//in place of the one shown before
				frame.getContentPane().removeAll();
				H2IMyImagePanel panel = new H2IMyImagePanel(BuffSource, 0, 0);
				frame.add(panel);
	           
				frame.setVisible(true);
		} 
		
		
	    
		/**
		 * Writes one JPEG for each quality level the first JPG writer offers. The level's index
		 * goes in front of the name, so "pic" gives "0pic.jpg", "1pic.jpg" and so on. If no JPG
		 * writer exists, nothing is written.
		 */
		public static void saveCompressedImages(BufferedImage Buffy, String fname) throws IOException
	      {
		      Iterator<ImageWriter> iter = ImageIO.getImageWritersByFormatName("JPG");
		      if (iter.hasNext()) {
		         ImageWriter writer = iter.next();
		         ImageWriteParam iwp = writer.getDefaultWriteParam();
		         iwp.setCompressionMode(ImageWriteParam.MODE_EXPLICIT);
		         float[] values = iwp.getCompressionQualityValues();
		         
		         int n = values.length;
		         for (int i=0; i<n; i++) {
		            iwp.setCompressionQuality(values[i]);
		            String newName = i+fname;
		            // ".jpg" is added only when it is missing, so a name that already ends in
		            // ".jpg" is not doubled.
		            if (!newName.endsWith(".jpg"))
		               newName = newName + ".jpg";
		            File outFile = new File(newName);
		            FileImageOutputStream output = new FileImageOutputStream(
		                                                          outFile);
		            writer.setOutput(output);
		            IIOImage image = new IIOImage(Buffy, null, null);
		            writer.write(null, image, iwp);
		            output.close();
		         }
		         writer.dispose();
		      }
	      }
		
			
		public void savePNG(BufferedImage Buffy, String fname)
		{try
	   {
        // Only a name ending in ".png" is written as PNG; any other ending, such as ".jpg", is
        // written as JPEG.
        String format = (fname.endsWith(".png"))? "png" : "jpg";
        
        ImageIO.write(Buffy, format, new File(fname));
       
	     } 
	   catch (IOException e) 
	     {
	  	   e.printStackTrace();
	     }
		}
	   
		public BufferedImage loadImgFile(String fname) 
		{
			BufferedImage loadBuffy = null;
			try 
			{
			   // ImageIO.read returns null when no reader fits the file. Read failures are only
			   // printed, so callers must handle null.
			   loadBuffy = ImageIO.read(new File(fname));
			}
			catch (Exception e)
			{
				e.printStackTrace();    
			}
		return(loadBuffy);
		}
	
	    
		 /**
		  * Reads the string as base 16, most significant digit first: "1F" gives 1*16 + 15 = 31.
		  * Case is ignored.
		  */
		 public int hex2decimal(String hexStr) 
	       {
	        String digits = "0123456789ABCDEF";
	        hexStr = hexStr.toUpperCase();
	        int decVal = 0;
	        for ( int decIndex = 0; decIndex < hexStr.length(); decIndex++) 
	          {
	            char cC = hexStr.charAt(decIndex);
	            int dec = digits.indexOf(cC);
	            decVal = 16 * decVal + dec;
	          }
	       return decVal;
	       }//end method
		 
		 public String[] hexStringToByteSizedChunks(String s)
		 {
		   int len = s.length();
		   String[] data = new String[len / 2];
		   for (int i = 0; i < len; i += 2) 
		   {
			   data[i / 2] = s.substring(i, i + 2);
		   }
		    return data;
		 }
		
		   
		/**
		 * x and y must lie inside the image, or setRGB throws.
		 */
		public void setColor(BufferedImage Buffy, int x, int y, Color c)
	      { 
		    Buffy.setRGB(x, y, c.getRGB());
	      }
		
		public static void main(String [] args) throws IOException 
	     {
	    	 H2ILeadingZeros leadingZs = new H2ILeadingZeros();
	    	
	    	 FileInputStream fIn = null;
	         EvvaBex DeHexThis = new EvvaBex();
	         String apName = "Hex2Image";
	         String saveLeadZeros = "";
	         String saveImageFName ="ZIKAsequencefastaEDGeneHEX";
	         String loadHexFName = saveImageFName + ".txt";
	         String saveIntText = saveImageFName + "_Int_Text.txt";
	         // Relative to the working directory, written with "/", which Windows takes as well.
	         String loadPath = "../EvvaBex/RESOURCES/";
	         String savePath = "../EvvaBex/RESULTS/";
	         
	        
	      
	        try {
		      //Reads just the hex text file
	        	fIn = new FileInputStream(loadPath + loadHexFName);
	        	
		    } 
	        catch (FileNotFoundException e) 
		        {
			     e.printStackTrace();
			     throw e; // without the input there is nothing to read
		        }//end try catch 
	              
	              
	              //this will reference only one line at a time
		          BufferedReader brIn = new BufferedReader(new InputStreamReader(fIn));
		          
		          //create a String array that will load all of the hex digits in String object form
		          ArrayList<String> strArraySource = new ArrayList<String>();
		       
		          //create an integer object array that will all of the hex digits in Integer object form
		          ArrayList<Integer> intArrayResult = new ArrayList<Integer>();
		          
		       
		          //Now, load the String array list with values parsed from each line
		          try {
					for(String strline; (strline = brIn.readLine()) != null; ) 
		             {
					  if(strline != null)
						{
						 //using a regular expression to pull out all of the non-delimited string characters
						 String [] splitData = strline.split("\\s*,\\s*");
						 
						 for(int i = 0; i < splitData.length; i++)
							 {
							 // Drops the empty pieces that ",," or a leading comma produces.
							 if((splitData[i] != null) && (splitData[i].length() != 0))
				    			 strArraySource.add(splitData[i].trim());
							 }// end inner for loop
						 
					    } //end if
		             }//end outer for loop
				} //end try
				catch (IOException e) {
					e.printStackTrace();
				}
		          
		          //report parsing action to terminal
		          System.out.println("END OF LOADING HEX STRING VALUES ");
		          System.out.println("Number of string Elements > " + strArraySource.size());
		          
		          //access each element in the String array and convert to an integer and place into a integer array
		           for(int index2 = 0; index2 < strArraySource.size(); index2++)
		    			 intArrayResult.add(Math.abs(DeHexThis.hex2decimal(strArraySource.get(index2))));
		           
		           //report what is in the ArrayList to the terminal
		           System.out.println("Number of integer Elements > " + intArrayResult.size());
		           
		           //^^^^^^^^^^^^^^^^^^^^^^^^^^^ THIS PART OF CODE LOADS INTEGERS INTO AN ARRAYLIST^^^^^^^^^^^^^^^^
		        
		    //Begin your drawing window here!	     
		     JFrame frame = new JFrame(apName);          
		     
		     //starting drawing width
		     int drawingWidth =  8;
		     // Keeps the starting width; only drawingWidth grows in the loop.
		     int versionID = drawingWidth;
		     
		     //number of different drawing widths to produce
		     int numbOfWidths = 800;
		    
		      // 800 passes give image widths 8 through 807, one pixel wider each time.
		      for(int varietyWidths = 0; varietyWidths < numbOfWidths; varietyWidths++)
		        {
		    	   int minNumbOfLines = (intArrayResult.size() / drawingWidth);
		    	   int actualNumbLines = minNumbOfLines;
		    	   // Rounds the row count up: 100 values at width 8 give 12 full rows plus 1
		    	   // partial row, so 13 rows. No values at all would give height 0, which
		    	   // BufferedImage rejects.
		    	   if(intArrayResult.size() % drawingWidth != 0) actualNumbLines = actualNumbLines + 1;
		    	  
		    	   //each buffered image that is created is a new image created from each drawingWidth
			       //this also creates a graphics context for the buffered image variable - hexPicture
		    	   BufferedImage hexPicture = new BufferedImage(drawingWidth, actualNumbLines, BufferedImage.TYPE_INT_RGB);
			       // The BufferedImage returns a Graphics2D, so the cast below holds.
			       hexPicture.createGraphics();
			       
			       //use the constructed picture and set the current graphics context
			       Graphics2D grfx = (Graphics2D) hexPicture.getGraphics();
			       
			       //set the background 
			       grfx.setColor(Color.BLACK);
			       
			       //default buffered image of the current drawing dimensions initialized
			       grfx.fillRect(0, 0, drawingWidth, actualNumbLines);
			      
			       //reset the frame and add the hexPicture image to the frame
			       DeHexThis.DisplayImage(frame, hexPicture);
			       
			      
			       //^^^^^^^^^^^^^^^^^^^^^^^^^^^begin drawing color onto new image the current frame^^^^^^^^^^^^^^^^^^^^^^^^
			       int indexPosition = 0;  
			      
				   for(int drawY = 0; drawY < actualNumbLines; drawY++) //where the canvas drawing window is the number of rows
			        {
			    		for(int drawX = 0; drawX < drawingWidth; drawX++) //where the canvas drawing window is the number of columns
			             {
			    			
				    		 // The last row may have slots past the final value. Those slots are
				    		 // skipped and stay black from the fill.
				    		 if(indexPosition < intArrayResult.size())
				               { 
				    			int greyValue = intArrayResult.get(indexPosition);
				    			
				    			
			    				Color cellColor = new Color(greyValue, greyValue, greyValue);
			    				//set the color of a pixels in the constructed hexPicture
			    				DeHexThis.setColor(hexPicture, drawX, drawY, cellColor); 
				    			
				    			} //end of if intArrayResult
				    		 	
			    				// Advances even for skipped slots, so it always equals drawY *
			    				// drawingWidth + drawX + 1.
			    				indexPosition = indexPosition + 1;	
				    		
			             }//where the array handles indexing through the integer greyValues of the ArrayList
			        }//end outer for loop Y
				       
			       //convert the number varietyWidth variable to write out a String of leading zeros
				   saveLeadZeros = leadingZs.addZeros(saveImageFName, varietyWidths, 5);
				   
				   //now add the constructed image to the current frame
				   DeHexThis.DisplayImage(frame, hexPicture);
				   	   
				   //every version of a constructed image is saved to file directory
				   DeHexThis.savePNG(hexPicture, savePath  + saveLeadZeros  + versionID + ".jpg");
				   drawingWidth = drawingWidth + 1;
			      
		       } //end vertical varietyWidth for loop construction of differing width dimension drawing frames 
		            
		          
		         // The title change is the only sign on screen that every width has been saved.
		         frame.setTitle(apName + "  done!");
		         
		         //save the integer array list to file
		         PrintStream outstuff = null;
		         try {
			          outstuff = new PrintStream (new FileOutputStream (savePath + saveIntText));
				    } 
				 catch (FileNotFoundException e) 
				    {
				    	e.printStackTrace();
				    	throw e; // nothing can be written without the file
				    }
				    
				  for(int index3 = 0; index3 < intArrayResult.size(); index3++)
					    {
					      // Writes each value followed by a comma, including after the last one:
					      // "31,42,". The text holds only digits and commas, so printf finds no
					      // format codes in it.
					      outstuff.printf( String.valueOf( intArrayResult.get(index3)) + "," );
					    }
				   outstuff.close();
		         
		           try {
					brIn.close();
				} 
		           catch (IOException e) {
				    e.printStackTrace();
			     }
		          
	} //end of main method


}// end of class EvvaBex
