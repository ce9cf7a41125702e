/*
 * Builds menus from .menuex text, one item a line: kind x y width height id value text. The
 * coordinates are in the design size and are scaled to the screen; images and the font are taken
 * from ImageCache as the menu is built.
 */
package menu;

import controls.UiCheckBox;
import controls.UiText;

import font.BitmapFont;

import java.io.UnsupportedEncodingException;

public final class MenuFactory {

	public static Menu create(byte[] data, int designWidth, int designHeight,
			int screenWidth, int screenHeight, boolean touch) {
		String source;
		try {
			source = new String(data, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			source = new String(data);
		}

		Menu root = new Menu(0, 0, screenWidth, screenHeight, -1);
		root.touch = touch;
		BitmapFont font = ImageCache.getInstance().getFont(0);

		int start = 0;
		while (start < source.length()) {
			int end = source.indexOf('\n', start);
			if (end == -1) {
				end = source.length();
			}
			String line = source.substring(start, end);
			start = end + 1;
			if (line.endsWith("\r")) {
				line = line.substring(0, line.length() - 1);
			}
			if (line.trim().length() == 0 || line.startsWith("#")) {
				continue;
			}

			// the first seven fields, then pos points past the space after value
			String[] fields = new String[7];
			int pos = 0;
			for (int i = 0; i < 7; i++) {
				int space = line.indexOf(' ', pos);
				if (space == -1) {
					space = line.length();
				}
				fields[i] = line.substring(pos, space);
				pos = space + 1;
			}
			String text = pos < line.length() ? line.substring(pos) : "";

			String kind = fields[0];
			int x = Integer.parseInt(fields[1]) * screenWidth / designWidth;
			int y = Integer.parseInt(fields[2]) * screenHeight / designHeight;
			int width = Integer.parseInt(fields[3]) * screenWidth / designWidth;
			int height = Integer.parseInt(fields[4]) * screenHeight / designHeight;
			int id = Integer.parseInt(fields[5]);

			Menu item;
			if (kind.equals("box")) {
				item = new Menu(x, y, width, height, id);
				item.color = Integer.parseInt(fields[6], 16);
			} else if (kind.equals("image") || kind.equals("menu")) {
				item = new Menu(x, y, width, height, id);
				item.image = ImageCache.getInstance().getImage(Integer.parseInt(fields[6]));
			} else if (kind.equals("text")) {
				item = new UiText(x, y, width, height, id, text, font);
			} else if (kind.equals("check")) {
				item = new UiCheckBox(x, y, width, height, id, text, font);
			} else {
				continue;
			}
			root.children.addElement(item);
		}
		return root;
	}

	public static Menu getChild(Menu menu, int index) {
		return (Menu) menu.children.elementAt(index);
	}

	public static void dispose(Menu menu) {
		menu.listener = null;
	}
}
