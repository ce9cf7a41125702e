/*
 * A named PNG that is loaded on demand and can be dropped again to free memory. It also carries
 * a type byte and a playing flag for assets that animate.
 */
package com.garlevel.zombivsbaseball.Utility;

import javax.microedition.lcdui.Image;

public final class ImageAsset {
	private String name;
	private byte type;
	private Image image;
	private boolean playing;

	public ImageAsset(String name, byte type) {
		this.name = name;
		this.type = type;
	}

	public void load() {
		if (this.image == null) {
			try {
				this.image = Image.createImage("/" + this.name + ".png");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public void unload() {
		this.image = null;
	}

	public Image getImage() {
		load();
		return this.image;
	}

	public void start() {
		this.playing = true;
	}

	public void stop() {
		this.playing = false;
	}

	public boolean isPlaying() {
		return this.playing;
	}
}
