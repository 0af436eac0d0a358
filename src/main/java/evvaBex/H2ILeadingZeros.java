package evvaBex;

/**
 * Builds frame-numbered file names. The fields only keep the last call's results, and every call
 * overwrites them, so calls on one instance must not overlap.
 */
public class H2ILeadingZeros {
	
	//=======================================================================================
	//INSTANCE VARIABLES
	//=======================================================================================
	
	private String outputZeros = null;
	private String formatFrameCount;
	private String outputFName = null;
	
	
	//=======================================================================================
	//CONSTRUCTOR
	//=======================================================================================
	
	public H2ILeadingZeros()
	{
		formatFrameCount = null;
		
	}
	
	//=======================================================================================
	//METHODS
	//=======================================================================================
	
	//This method formats the frame number for the output filename and inserts it with leading zeros before filename
	public String addZeros(String filename, int frameCount, int leading)
	{
		
		// Builds a format such as "%05d" for leading 5, so frameCount 42 becomes "00042". Longer
		// numbers are not cut: 123456 stays "123456".
		outputZeros = String.format("%%0%dd", leading);
		formatFrameCount = String.format(outputZeros, frameCount);
		outputFName = formatFrameCount + filename;
		return outputFName;
	}
	
	//This method formats the frame number for the output filename and appends it with leading zeros after filename
		public String addPostZeros(String filename, int frameCount, int leading)
		{
			
			// Same padding as addZeros, but the number goes after the name: "img" with 7 and 3
			// gives "img007".
			outputZeros = String.format("%%0%dd", leading);
			formatFrameCount = String.format(outputZeros, frameCount);
			outputFName = filename + formatFrameCount;
			return outputFName;
		}
	

} //end of class
