/*
 * A plant standing on the ground. While active it launches a ball from its middle every
 * FIRE_INTERVAL frames. The id is the kind the wave or the player gives it.
 */
package entities;

import core.Drawable;
import core.Gauge;
import core.ObjectRegistry;

import com.garlevel.baseballvszombi.LevelController;
import com.garlevel.zombivsbaseball.Utility.GameConstants;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * A plant on the ground that, once setActive(true) is called, counts its updates and fires an
 * active Bullet every 96th frame. Each ball starts at the plant's right edge, centred on its
 * height. The ball goes into the level's entity list, which lets the level drop it once spent, and
 * into the registry, which updates and paints it.
 */
public final class Plant implements Drawable {
	private static final int FIRE_INTERVAL = 96;
	private Image image;
	private Gauge position;
	private boolean active = false;
	private int frames = 0;

	public Plant(int id) {
		this.image = GameConstants.playerAssets.getImage();
		int height = this.image.getHeight();
		// The Gauge starts at x 0 with its bottom on the ground line; the owner moves it into
		// place.
		this.position = new Gauge(0, 0, true, this.image.getWidth(), height, GameConstants.groundY - height);
	}

	public final void paint(Graphics g) {
		g.drawImage(this.image, this.position.getX() - GameConstants.camera.x, this.position.getY()
				- GameConstants.camera.y, Graphics.TOP | Graphics.LEFT);
	}

	public final void update() {
		if (!this.active) {
			return;
		}
		this.frames++;
		// Example: balls come at frames 96, 192 and so on, so the first one arrives 96 updates
		// after activation.
		if (this.frames % FIRE_INTERVAL == 0) {
			Bullet bullet = new Bullet(991);
			bullet.setActive(true);
			// The new ball's Gauge starts at x 0, so this move sets its absolute x.
			bullet.getPosition().move(this.position.getX() + this.position.getWidth());
			// Example: a plant 32 high and a ball 8 high give a ball at y plus 12.
			bullet.getPosition().setY(this.position.getY() + ((getHeight() - bullet.getHeight()) >> 1));
			LevelController.getInstance().getEntities().addElement(bullet);
			ObjectRegistry.register(bullet);
		}
	}

	public final void setActive(boolean active) {
		this.active = active;
	}

	public final Gauge getPosition() {
		return this.position;
	}

	public final int getHeight() {
		return this.position.getHeight();
	}
}
