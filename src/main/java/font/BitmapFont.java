/*
 * A fixed-width font drawn from a PNG sheet of glyph cells. The cells follow the order of the
 * chars string, and a styled sheet has a second row with the same glyphs in another colour.
 * Characters missing from the sheet take up space but draw nothing.
 */
package font;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class BitmapFont {
	private Image image;
	private String chars;
	private int rows;
	private int cellWidth;
	private int cellHeight;
	private int row;

	public BitmapFont(byte[] data, String chars, boolean styled) {
		this.image = Image.createImage(data, 0, data.length);
		this.chars = chars;
		this.rows = styled ? 2 : 1;
		this.cellWidth = this.image.getWidth() / chars.length();
		this.cellHeight = this.image.getHeight() / this.rows;
		this.row = 0;
	}

	public int getLineHeight() {
		return this.cellHeight;
	}

	public int getCharWidth(char c) {
		return this.cellWidth;
	}

	public int getStringWidth(String s) {
		int width = 0;
		for (int i = 0; i < s.length(); i++) {
			width += getCharWidth(s.charAt(i));
		}
		return width;
	}

	public void setStyle(int style) {
		if (style >= this.rows) {
			style = this.rows - 1;
		}
		this.row = style;
	}

	public void drawString(Graphics g, String s, int x, int y, int anchor) {
		if ((anchor & Graphics.HCENTER) != 0) {
			x -= getStringWidth(s) / 2;
		} else if ((anchor & Graphics.RIGHT) != 0) {
			x -= getStringWidth(s);
		}
		if ((anchor & Graphics.BOTTOM) != 0) {
			y -= this.cellHeight;
		}
		int px = x;
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			int column = this.chars.indexOf(c);
			if (column >= 0) {
				g.drawRegion(this.image, column * this.cellWidth, this.row * this.cellHeight,
						this.cellWidth, this.cellHeight, 0, px, y, Graphics.TOP | Graphics.LEFT);
			}
			px += getCharWidth(c);
		}
	}
}
