/*
 * An object of the level: updated once a frame and painted shifted by the camera.
 */
package core;

import javax.microedition.lcdui.Graphics;

public interface Drawable {
	void paint(Graphics g);

	void update();
}
