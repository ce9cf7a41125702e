/*
 * A text label drawn with a bitmap font, centred in its rectangle. It uses the highlighted style
 * while the menu has it focused or pressed.
 */
package controls;

import font.BitmapFont;

import menu.Menu;

import javax.microedition.lcdui.Graphics;

public class UiText extends Menu {
	private String text;
	private BitmapFont font;

	public UiText(int x, int y, int width, int height, int id, String text, BitmapFont font) {
		super(x, y, width, height, id);
		this.text = text;
		this.font = font;
	}

	protected void paint(Graphics g, boolean highlighted) {
		super.paint(g, highlighted);
		font.setStyle(highlighted ? 1 : 0);
		font.drawString(g, text, x + (width >> 1), y + ((height - font.getLineHeight()) >> 1),
				Graphics.TOP | Graphics.HCENTER);
	}

	public void setText(String text) {
		this.text = text;
	}
}
