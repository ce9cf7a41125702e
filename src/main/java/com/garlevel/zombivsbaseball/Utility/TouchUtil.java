/*
 * Helpers shared by the game objects: soft key checks, rectangle overlap for collisions, and
 * random numbers from one shared generator.
 */
package com.garlevel.zombivsbaseball.Utility;

import java.util.Random;

public final class TouchUtil {
	private static Random random = new Random();

	public static boolean hitFirstButton(int keyCode) {
		return keyCode == AppBridge.leftCommand;
	}

	public static boolean hitSecondButton(int keyCode) {
		return keyCode == AppBridge.rightCommand;
	}

	public static boolean isColliding(int x1, int y1, int w1, int h1, int x2, int y2, int w2, int h2) {
		// edges that only touch do not count
		return x1 < x2 + w2 && x2 < x1 + w1 && y1 < y2 + h2 && y2 < y1 + h1;
	}

	public static int randomInt(int min, int max) {
		return min + (random.nextInt() >>> 1) % (max - min + 1);
	}
}
