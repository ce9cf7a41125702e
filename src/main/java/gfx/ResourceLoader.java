/*
 * Reads whole resources from the application jar, and describes an image cut into frames of
 * equal width placed side by side.
 */
package gfx;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import javax.microedition.lcdui.Image;

/**
 * Frame i starts at x = i * frameWidth and spans the full height: a 96-px image with 4 frames
 * gives 24-px frames, and frame 2 starts at x 48.
 */
public final class ResourceLoader {
	private Image image;
	private int frameCount;
	private int frameWidth;
	private int frameHeight;

	public ResourceLoader(Image image, int frameCount) {
		this.image = image;
		this.frameCount = frameCount;
		// Integer division drops leftover columns, so 100 px over 3 frames gives 33-px frames; a
		// frameCount of 0 throws ArithmeticException.
		this.frameWidth = image.getWidth() / frameCount;
		this.frameHeight = image.getHeight();
	}

	/**
	 * Returns null when the resource is absent or a read fails; the stream is closed either way,
	 * and errors from close are ignored.
	 */
	public static byte[] loadResource(String path) {
		InputStream in = ResourceLoader.class.getResourceAsStream(path);
		if (in == null) {
			return null;
		}
		byte[] data = null;
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024];
			int count = in.read(buffer);
			while (count != -1) {
				out.write(buffer, 0, count);
				count = in.read(buffer);
			}
			data = out.toByteArray();
		} catch (Exception e) {
			data = null;
		}
		try {
			in.close();
		} catch (Exception e) {
		}
		return data;
	}

	public Image getImage() {
		return this.image;
	}

	/**
	 * Fills four slots from offset with x, y, width and height.
	 */
	public void getFrameRect(int frame, int[] out, int offset) {
		out[offset] = frame * this.frameWidth;
		out[offset + 1] = 0;
		out[offset + 2] = this.frameWidth;
		out[offset + 3] = this.frameHeight;
	}

	/**
	 * Every frame has the same size, so frame is not used.
	 */
	public int getFrameWidth(int frame) {
		return this.frameWidth;
	}

	public int getFrameHeight(int frame) {
		return this.frameHeight;
	}
}
