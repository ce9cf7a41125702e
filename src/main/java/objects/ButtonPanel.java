/*
 * A moving object driven by a Gauge that advances by spacing every update and puts any zombie
 * overlapping its hit box into state 0. It draws a front frame at the gauge position and a back
 * frame at a fixed height under the ground line, both shifted by the camera. The gauge position
 * and activity are exposed so other code can follow the panel and learn when it is finished.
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

public final class ButtonPanel implements Drawable {
	private Gauge gauge;
	private int spacing;
	private ResourceLoader image;
	private Sprite frontSprite;
	private Sprite backSprite;

	public ButtonPanel() {
		// Value passed to Gauge.move on each update, the same as BarPanel.
		this.spacing = 5;
		this.image = LevelController.getInstance().getButtonPanelLoader();
		this.frontSprite = new Sprite(this.image, 0);
		this.backSprite = new Sprite(this.image, 1);

		this.gauge = new Gauge(0, this.spacing, true, getWidth(), getHeight(), 0);
		// Lifts the gauge one and a half frame heights above ground; with a 20-pixel frame its y
		// is groundY - 30.
		this.gauge.setY(GameConstants.groundY - (getHeight() + (getHeight() >> 1)));
	}

	public final void paint(Graphics g) {
		g.setColor(255);

		// Positions are world coordinates, turned into screen coordinates by subtracting the
		// camera offset.
		this.frontSprite.draw(g, this.gauge.getX()
				- GameConstants.camera.x, this.gauge.getY()
				- GameConstants.camera.y, 0, true);
		this.backSprite.draw(
				g,
				this.gauge.getX() + getWidth()
						- GameConstants.camera.x,
				GameConstants.groundY
						+ GameConstants.barHeight, 0, true);
	}


	public final void update() {
		this.gauge.move(this.spacing);

		for (int i = 0; i < LevelController.getInstance().getZombies().size(); i++) {
			Zombie zombie = (Zombie) LevelController.getInstance()
					.getZombies().elementAt(i);

			// The hit box starts half a width left of the gauge and spans 1.5 widths by two
			// heights; width 40 and height 20 give a 60 by 40 box starting at x - 20.
			if (TouchUtil.isColliding(this.gauge.getX()
					- (getWidth() >> 1), this.gauge.getY(),
					getWidth() + (getWidth() >> 1), getHeight() << 1,
					zombie.getX(), zombie.getY(),
					zombie.getWidth(), zombie.getHeight())) {
				zombie.setState(0);
			}
		}
	}

	public final int getBottomY() {
		return this.gauge.getY() + GameConstants.margin;
	}

	public final int getScaledX() {
		// Returns 0 instead of dividing when no scale factor is set.
		if (GameConstants.scaleFactor != 0) {
			return this.gauge.getX() / GameConstants.scaleFactor;
		}
		return 0;
	}

	public final boolean isDone() {
		if (!this.gauge.isActive()) {
			return true;
		}
		return false;
	}

	public final int getX() {
		return this.gauge.getX();
	}

	/**
	 * Width and height both come from frame 1 of the panel image.
	 */
	public final int getWidth() {
		return this.image.getFrameWidth(1);
	}

	private int getHeight() {
		return this.image.getFrameHeight(1);
	}

	public final Gauge getGauge() {
		return this.gauge;
	}
}
