/*
 * A moving bar driven by a Gauge that advances by spacing each update and sets any zombie
 * overlapping the bar's collision rectangle to state 0. It is drawn as a single sprite at the
 * camera-relative gauge position, and its gauge position and activity are exposed so callers can
 * track it and tell when it is finished.
 */
package objects;

import core.Drawable;
import core.Gauge;

import com.garlevel.baseballvszombi.LevelController;
import com.garlevel.zombivsbaseball.Utility.GameConstants;
import com.garlevel.zombivsbaseball.Utility.TouchUtil;

import gfx.ResourceLoader;
import gfx.Sprite;

import javax.microedition.lcdui.Graphics;

import enemies.Zombie;

public final class BarPanel implements Drawable {
	private Gauge bar;
	private int spacing;
	private ResourceLoader image;
	private Sprite sprite;
	private int width;
	private int height;

	public BarPanel() {
		this.spacing = 5;
		this.image = LevelController.getInstance().getBarPanelLoader();
		this.sprite = new Sprite(this.image, 0);
		// getFrameRect fills four ints; entries 2 and 3 become the width and height of the
		// collision box.
		int[] frameRect = new int[4];
		this.image.getFrameRect(1, frameRect, 0);
		this.width = frameRect[2];
		this.height = frameRect[3];

		// The gauge is twice frame 1's width wide and barHeight tall, while collisions use the
		// frame rectangle's size instead.
		this.bar = new Gauge(0, this.spacing, true, this.image.getFrameWidth(1) << 1,
				GameConstants.barHeight, 0);
	}

	public final void paint(Graphics g) {
		this.sprite.draw(
				g,
				this.bar.getX() - GameConstants.camera.x,
				this.bar.getY() - GameConstants.camera.y, 0, true);
	}

	public final void update() {
		this.bar.move(this.spacing);

		for (int i = 0; i < LevelController.getInstance().getZombies().size(); i++) {
			Zombie zombie = (Zombie) LevelController.getInstance().getZombies()
					.elementAt(i);
			int x = zombie.getX();
			int y = zombie.getY();
			int zombieWidth = zombie.getWidth();
			int zombieHeight = zombie.getHeight();
			int barX = this.bar.getX();
			int barY = this.bar.getY();

			// Tests the zombie's full width and height against the bar's box at the gauge's
			// current position.
			if (TouchUtil.isColliding(x, y, zombieWidth, zombieHeight,
					barX, barY, this.width, this.height)) {
				zombie.setState(0);
			}
		}
	}

	public final int getBottomY() {
		// Unlike ButtonPanel, no margin is added to the gauge y.
		return this.bar.getY();
	}

	public final int getScaledX() {
		// Returns 0 instead of dividing when no scale factor is set.
		if (GameConstants.scaleFactor != 0) {
			return this.bar.getX() / GameConstants.scaleFactor;
		}
		return 0;
	}

	public final boolean isDone() {
		if (!this.bar.isActive()) {
			return true;
		}
		return false;
	}

	public final int getX() {
		return this.bar.getX();
	}

	public final Gauge getGauge() {
		return this.bar;
	}
}
