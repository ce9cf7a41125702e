/*
 * A ball flying right at torso height. It puts the first living zombie it overlaps into state 0
 * and is spent; past the field's end it is spent too. The id is the kind the wave gives it.
 */
package entities;

import core.Drawable;
import core.Gauge;

import com.garlevel.baseballvszombi.LevelController;
import com.garlevel.zombivsbaseball.Utility.GameConstants;
import com.garlevel.zombivsbaseball.Utility.TouchUtil;

import enemies.Zombie;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class Bullet implements Drawable {
	private static final int SPEED = 8;
	private Image image;
	private Gauge position;
	private boolean active = false;

	public Bullet(int id) {
		this.image = GameConstants.ballAssets.getImage();
		int height = this.image.getHeight();
		this.position = new Gauge(0, SPEED, true, this.image.getWidth(), height,
				GameConstants.groundY - (height << 1));
	}

	public final void paint(Graphics g) {
		g.drawImage(this.image, this.position.getX() - GameConstants.camera.x, this.position.getY()
				- GameConstants.camera.y, Graphics.TOP | Graphics.LEFT);
	}

	public final void update() {
		if (!this.active) {
			return;
		}
		this.position.move(SPEED);
		for (int i = 0; i < LevelController.getInstance().getZombies().size(); i++) {
			Zombie zombie = (Zombie) LevelController.getInstance().getZombies().elementAt(i);
			if (zombie.getState() != 0
					&& TouchUtil.isColliding(this.position.getX(), this.position.getY(),
							this.position.getWidth(), this.position.getHeight(), zombie.getX(),
							zombie.getY(), zombie.getWidth(), zombie.getHeight())) {
				zombie.setState(0);
				this.active = false;
				return;
			}
		}
	}

	public final boolean isSpent() {
		return !this.active || !this.position.isActive();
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
