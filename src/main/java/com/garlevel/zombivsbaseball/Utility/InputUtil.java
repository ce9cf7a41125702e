/*
 * Small input and layout helpers: percent scaling of sizes, point-in-rectangle tests for taps,
 * and key checks that accept both game actions and the number pad.
 */
package com.garlevel.zombivsbaseball.Utility;

import javax.microedition.lcdui.Canvas;

public final class InputUtil {
	public static boolean landscapeMode;

	public static int applyPercent(int value, int percent) {
		return value + value * percent / 100;
	}

	public static boolean isInsideRect(int x, int y, int width, int height, int px, int py) {
		return px >= x && px < x + width && py >= y && py < y + height;
	}

	public static boolean isDown(int keyCode, int gameAction) {
		return gameAction == Canvas.DOWN || keyCode == Canvas.KEY_NUM8;
	}

	public static boolean isUp(int keyCode, int gameAction) {
		return gameAction == Canvas.UP || keyCode == Canvas.KEY_NUM2;
	}

	public static boolean isSelect(int keyCode, int gameAction) {
		return gameAction == Canvas.FIRE || keyCode == Canvas.KEY_NUM5;
	}

	public static boolean isSoftKey(int keyCode) {
		return keyCode == AppBridge.leftCommand || keyCode == AppBridge.rightCommand;
	}
}
