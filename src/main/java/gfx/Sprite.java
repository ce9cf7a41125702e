/*
 * One frame of a frame sheet, drawn either from its top-left corner or centred on a point.
 */
package gfx;

import javax.microedition.lcdui.Graphics;

public final class Sprite {
	private ResourceLoader sheet;
	private int frame;
	private int[] rect = new int[4];

	public Sprite(ResourceLoader sheet, int frame) {
		this.sheet = sheet;
		this.frame = frame;
	}

	public void draw(Graphics g, int x, int y, int transform, boolean topLeft) {
		this.sheet.getFrameRect(this.frame, this.rect, 0);
		int anchor = Graphics.TOP | Graphics.LEFT;
		if (!topLeft) {
			anchor = Graphics.HCENTER | Graphics.VCENTER;
		}
		g.drawRegion(this.sheet.getImage(), this.rect[0], this.rect[1], this.rect[2], this.rect[3],
				transform, x, y, anchor);
	}
}
