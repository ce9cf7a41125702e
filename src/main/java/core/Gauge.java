/*
 * A box on the field that its owner moves along x. It stays active until it has passed the
 * field's end; the step is the stride its owner passes to move.
 */
package core;

import com.garlevel.zombivsbaseball.Utility.GameConstants;

public final class Gauge {
	private int x;
	private int y;
	private int width;
	private int height;
	private boolean active;

	public Gauge(int x, int step, boolean active, int width, int height, int y) {
		this.x = x;
		this.active = active;
		this.width = width;
		this.height = height;
		this.y = y;
	}

	public void move(int dx) {
		this.x += dx;
		if (this.x > GameConstants.endX) {
			this.active = false;
		}
	}

	public int getX() {
		return this.x;
	}

	public int getY() {
		return this.y;
	}

	public void setY(int y) {
		this.y = y;
	}

	public int getWidth() {
		return this.width;
	}

	public int getHeight() {
		return this.height;
	}

	public boolean isActive() {
		return this.active;
	}
}
