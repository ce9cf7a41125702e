/*
 * A zombie that enters at the field's right end and walks left along the ground. Anything that
 * kills it puts it into state 0, and the level then removes it; one that reaches the left end
 * loses the level.
 */
package enemies;

import core.Drawable;

import com.garlevel.zombivsbaseball.Utility.GameConstants;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class Zombie implements Drawable {
	private static final int SPEED = 4;
	private Image image;
	private int x;
	private int y;
	private int state = 1;

	public Zombie() {
		this.image = GameConstants.zombieAssets.getImage();
		this.x = GameConstants.endX;
		this.y = GameConstants.groundY - this.image.getHeight();
	}

	public final void paint(Graphics g) {
		g.drawImage(this.image, this.x - GameConstants.camera.x, this.y - GameConstants.camera.y,
				Graphics.TOP | Graphics.LEFT);
	}

	public final void update() {
		if (this.state != 0) {
			this.x -= SPEED;
		}
	}

	public final int getX() {
		return this.x;
	}

	public final int getY() {
		return this.y;
	}

	public final int getWidth() {
		return this.image.getWidth();
	}

	public final int getHeight() {
		return this.image.getHeight();
	}

	public final int getState() {
		return this.state;
	}

	public final void setState(int state) {
		this.state = state;
	}
}
