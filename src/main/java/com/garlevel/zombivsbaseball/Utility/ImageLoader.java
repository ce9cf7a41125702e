/*
 * Loads PNG images from the application resources by name. There is one shared instance, which
 * also keeps the canvas the images are drawn on.
 */
package com.garlevel.zombivsbaseball.Utility;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;

public final class ImageLoader {
	private static ImageLoader instance;
	private Canvas canvas;

	public static ImageLoader getInstance() {
		if (instance == null) {
			instance = new ImageLoader();
		}
		return instance;
	}

	public void setCanvas(Canvas canvas) {
		this.canvas = canvas;
	}

	public Image loadImage(String name) throws IOException {
		return Image.createImage("/" + name + ".png");
	}
}
