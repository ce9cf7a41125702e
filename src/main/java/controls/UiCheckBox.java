/*
 * A checkbox: a square at the left of its rectangle, filled when checked and outlined when not,
 * with its text to the right. The menu flips it when it is activated.
 */
package controls;

import font.BitmapFont;

import menu.Menu;
import menu.MenuLayout;

import javax.microedition.lcdui.Graphics;

public class UiCheckBox extends Menu {
	private static final int BOX_COLOR = 0xffffff;

	private String text;
	private BitmapFont font;
	private boolean checked;

	public UiCheckBox(int x, int y, int width, int height, int id, String text, BitmapFont font) {
		super(x, y, width, height, id);
		this.text = text;
		this.font = font;
	}

	protected void paint(Graphics g, boolean highlighted) {
		super.paint(g, highlighted);
		int size = MenuLayout.checkSize;
		int boxY = y + ((height - size) >> 1);
		g.setColor(BOX_COLOR);
		if (checked) {
			g.fillRect(x, boxY, size, size);
		} else {
			g.drawRect(x, boxY, size - 1, size - 1);
		}

		font.setStyle(highlighted ? 1 : 0);
		font.drawString(g, text, x + size + MenuLayout.padding,
				y + ((height - font.getLineHeight()) >> 1), Graphics.TOP | Graphics.LEFT);
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}

	public boolean isChecked() {
		return checked;
	}
}
