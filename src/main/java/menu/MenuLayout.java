/*
 * Sizes Menu draws with: the width of the focus frame, the checkbox square and the gap between
 * a checkbox and its text. rescale grows or shrinks them by a percentage of their current value.
 */
package menu;

import com.garlevel.zombivsbaseball.Utility.InputUtil;

public final class MenuLayout {
	public static int focusBorder = 2;
	public static int checkSize = 12;
	public static int padding = 4;

	public static void rescale(int widthPercent, int heightPercent) {
		focusBorder = InputUtil.applyPercent(focusBorder, widthPercent);
		padding = InputUtil.applyPercent(padding, widthPercent);
		checkSize = InputUtil.applyPercent(checkSize, heightPercent);
	}
}
