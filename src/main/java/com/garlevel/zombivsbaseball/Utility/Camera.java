/*
 * The view offset into the level. Objects subtract x and y from their level position when they
 * draw.
 */
package com.garlevel.zombivsbaseball.Utility;

public final class Camera {
	public int x;
	public int y;
}
