/*
 * Numbered slots of images and fonts that MenuFactory reads while it builds a menu. Items keep
 * their own references, so the images can be flushed once the menu is built; fonts are kept.
 */
package menu;

import font.BitmapFont;

import javax.microedition.lcdui.Image;

public final class ImageCache {
	private static ImageCache instance;

	private Image[] images = new Image[8];
	private BitmapFont[] fonts = new BitmapFont[1];

	private ImageCache() {
	}

	public static ImageCache getInstance() {
		if (instance == null) {
			instance = new ImageCache();
		}
		return instance;
	}

	public void put(int slot, Image image) {
		images[slot] = image;
	}

	public void putFont(int slot, BitmapFont font) {
		fonts[slot] = font;
	}

	/**
	 * Slot -1 stands for no image.
	 */
	public Image getImage(int slot) {
		return slot < 0 ? null : images[slot];
	}

	public BitmapFont getFont(int slot) {
		return fonts[slot];
	}

	public void flush() {
		for (int i = 0; i < images.length; i++) {
			images[i] = null;
		}
	}
}
