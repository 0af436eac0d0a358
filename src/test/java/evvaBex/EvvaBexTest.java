/*
 * Drives EvvaBex through JUnit 5 tests that each make their own input images or text. main runs
 * against a hex text file the test writes itself, and its output folder is then checked for
 * numbered JPEGs and a decimal text dump. The other tests call display, save, load and hex-parsing
 * methods on the shared bex instance, and call H2ILeadingZeros directly. Files given bare names
 * land in the working folder.
 */
package evvaBex;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.Container;
import java.awt.Frame;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileNotFoundException;
import java.nio.file.Files;
import java.util.Arrays;

import javax.imageio.ImageIO;
import javax.imageio.ImageWriteParam;
import javax.swing.JFrame;

import org.junit.jupiter.api.Test;

/**
 * One test a job of EvvaBex. Files go to the working folder, target/run.
 */
class EvvaBexTest {
	
	EvvaBex bex = new EvvaBex();
	
	/**
	 * Sets every pixel to c one at a time; TYPE_INT_RGB keeps no alpha.
	 */
	static BufferedImage image(int width, int height, Color c) {
		BufferedImage img = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
		for (int y = 0; y < height; y++)
			for (int x = 0; x < width; x++)
				img.setRGB(x, y, c.getRGB());
		return img;
	}
	
	/**
	 * The loop uses the size of actual, so expected must be at least as large or getRGB throws.
	 */
	static void assertSamePixels(BufferedImage expected, BufferedImage actual) {
		for (int y = 0; y < actual.getHeight(); y++)
			for (int x = 0; x < actual.getWidth(); x++)
				assertEquals(expected.getRGB(x, y), actual.getRGB(x, y), "pixel " + x + "," + y);
	}
	
	@Test
	void mainDrawsSavesAndWritesEveryWidth() throws Exception {
		File resources = new File("../EvvaBex/RESOURCES"), results = new File("../EvvaBex/RESULTS");
		resources.mkdirs();
		results.mkdirs();
		// Removes files from earlier runs so the existence checks below cannot pass on stale
		// output.
		for (File old : results.listFiles())
			old.delete();
		File input = new File(resources, "ZIKAsequencefastaEDGeneHEX.txt");
		// With no input file, main must throw FileNotFoundException.
		input.delete();
		assertThrows(FileNotFoundException.class, () -> EvvaBex.main(new String[0]));
		// The input mixes spaces, letter case and a line break; the expected dump at the assertion
		// below shows each token in decimal, for example 1f becomes 31 and 7f becomes 127.
		Files.writeString(input.toPath(), "1f, 2A,FF\n00,80,7f,10,20,30\n");
		EvvaBex.main(new String[0]);
		
		for (int i = 0; i < 800; i++)
			assertTrue(new File(results, String.format("%05dZIKAsequencefastaEDGeneHEX8.jpg", i)).exists(), "image " + i);
		BufferedImage first = ImageIO.read(new File(results, "00000ZIKAsequencefastaEDGeneHEX8.jpg"));
		assertEquals(8, first.getWidth());
		assertEquals(2, first.getHeight());
		// Frame widths grow by one per image: 8 for image 0, so 8 + 799 = 807 for image 799.
		assertEquals(807, ImageIO.read(new File(results, "00799ZIKAsequencefastaEDGeneHEX8.jpg")).getWidth());
		assertEquals("31,42,255,0,128,127,16,32,48,",
				Files.readString(new File(results, "ZIKAsequencefastaEDGeneHEX_Int_Text.txt").toPath()));
		assertTrue(Arrays.stream(Frame.getFrames()).anyMatch(f -> f.getTitle().equals("Hex2Image  done!")));
		
		for (File old : results.listFiles())
			old.delete();
		// Without the results folder, main fails to write and throws FileNotFoundException.
		results.delete();
		assertThrows(FileNotFoundException.class, () -> EvvaBex.main(new String[0]));
	}
	
	@Test
	void displayImageShowsOnlyTheLatestImage() throws Exception {
		JFrame frame = new JFrame("show");
		bex.DisplayImage(frame, image(100, 100, Color.WHITE));
		BufferedImage red = image(200, 150, Color.RED);
		// The second call must replace the first image, leaving one component and a 200 by 150
		// frame at x 0.
		bex.DisplayImage(frame, red);
		assertEquals(0, frame.getX());
		assertEquals(200, frame.getWidth());
		assertEquals(150, frame.getHeight());
		Container content = frame.getContentPane();
		assertEquals(1, content.getComponentCount());
		BufferedImage shown = new BufferedImage(content.getWidth(), content.getHeight(), BufferedImage.TYPE_INT_RGB);
		// Renders the content pane off screen so the shown pixels can be compared with red.
		content.paint(shown.getGraphics());
		assertSamePixels(red, shown);
		frame.dispose();
	}
	
	@Test
	void savePNGWritesPngOrJpegByName() throws Exception {
		BufferedImage img = image(4, 3, Color.BLUE);
		Color green = new Color(10, 200, 30);
		// Changing a single pixel checks that positions, not just colours, survive the round trip.
		bex.setColor(img, 2, 1, green);
		bex.savePNG(img, "save.png");
		BufferedImage back = ImageIO.read(new File("save.png"));
		assertEquals(4, back.getWidth());
		assertEquals(green.getRGB(), back.getRGB(2, 1));
		assertSamePixels(img, back);
		
		bex.savePNG(img, "save.gif");
		byte[] jpeg = Files.readAllBytes(new File("save.gif").toPath());
		// A name not ending in .png still gets written, but as JPEG, which starts with the bytes
		// FF D8.
		assertEquals((byte) 0xFF, jpeg[0]);
		assertEquals((byte) 0xD8, jpeg[1]);
		
		// An unwritable path must not throw out of savePNG.
		assertDoesNotThrow(() -> bex.savePNG(img, "no/such/folder/x.png"));
	}
	
	@Test
	void saveCompressedImagesWritesOneJpegPerQuality() throws Exception {
		ImageWriteParam iwp = ImageIO.getImageWritersByFormatName("JPG").next().getDefaultWriteParam();
		iwp.setCompressionMode(ImageWriteParam.MODE_EXPLICIT);
		// n is the number of quality levels the JPEG writer offers; one file, prefixed 0 to n-1,
		// is expected per level.
		int n = iwp.getCompressionQualityValues().length;
		assertTrue(n > 1);
		
		EvvaBex.saveCompressedImages(image(5, 5, Color.GRAY), "quality");
		EvvaBex.saveCompressedImages(image(5, 5, Color.GRAY), "named.jpg");
		for (int i = 0; i < n; i++) {
			assertNotNull(ImageIO.read(new File(i + "quality.jpg")));
			assertTrue(new File(i + "named.jpg").exists());
		}
		assertFalse(new File(n + "quality.jpg").exists());
		// A name already ending in .jpg gets no second extension.
		assertFalse(new File("0named.jpg.jpg").exists());
	}
	
	@Test
	void loadImgFileGivesImageOrNull() {
		bex.savePNG(image(3, 2, Color.RED), "load.png");
		BufferedImage loaded = bex.loadImgFile("load.png");
		assertEquals(3, loaded.getWidth());
		assertEquals(Color.RED.getRGB(), loaded.getRGB(2, 1));
		assertNull(bex.loadImgFile("missing.png"));
	}
	
	@Test
	void hex2decimalReadsBase16IgnoringCase() {
		assertEquals(31, bex.hex2decimal("1f"));
		// 0xFfA0 is 65440.
		assertEquals(0xFfA0, bex.hex2decimal("FfA0"));
	}
	
	@Test
	void hexStringToByteSizedChunksSplitsIntoPairs() {
		assertArrayEquals(new String[] {"1F", "2a", "3B", "c4"}, bex.hexStringToByteSizedChunks("1F2a3Bc4"));
	}
	
	@Test
	void leadingZerosPadTheFrameNumber() {
		H2ILeadingZeros zeros = new H2ILeadingZeros();
		assertEquals("00042f", zeros.addZeros("f", 42, 5));
		assertEquals("img007", zeros.addPostZeros("img", 7, 3));
		assertEquals("123456f", zeros.addZeros("f", 123456, 5));
	}
}
