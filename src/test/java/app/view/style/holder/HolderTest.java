/*
 * Checks that TextBlock splits text into lines and measures each line, and that ImageHolder loads
 * an image from encoded bytes. The load finishes asynchronously, so the test polls for it.
 */
package app.view.style.holder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import javax.imageio.ImageIO;
import org.junit.Test;

public class HolderTest {

	@Test
	public void textBlockSplitsLinesAndMeasuresEach() {
		TextBlock block = new TextBlock("a\nbb\nccc", null, null);
		assertEquals(3, block.getText().length);
		assertEquals("bb", block.getText()[1]);

		// A graphics context from a one-pixel off-screen image supplies font metrics without a
		// visible window.
		FontMetrics metrics = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).getGraphics().getFontMetrics(block.getFont());
		Dimension[] sizes = block.getSizes(metrics);
		assertEquals(3, sizes.length);
		assertTrue(sizes[2].width > sizes[0].width);
		// All lines share one font, so their heights match while their widths grow with length.
		assertEquals(sizes[0].height, sizes[2].height);

		block.setText("a");
		assertEquals(1, block.getSizes(metrics).length);
		block.setFont(block.getFont().deriveFont(40f));
		metrics = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).getGraphics().getFontMetrics(block.getFont());
		assertTrue(block.getSizes(metrics)[0].height > sizes[0].height);
	}

	@Test
	public void imageHolderLoadsAnImageFromBytes() throws Exception {
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		ImageIO.write(new BufferedImage(5, 3, BufferedImage.TYPE_INT_RGB), "png", png);
		ImageHolder holder = new ImageHolder(png.toByteArray());
		long deadline = System.currentTimeMillis() + 5000;
		// Loading completes later, so the test polls every 10 ms for up to five seconds before
		// asserting.
		while (!holder.isLoaded() && System.currentTimeMillis() < deadline) {
			Thread.sleep(10);
		}
		assertTrue(holder.isLoaded());
		assertEquals(5, holder.getImage().getWidth(null));
	}
}
