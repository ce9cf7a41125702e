/*
 * The level chooser: a numbered box for each level in a row across the screen, the current one
 * highlighted, under the title when there is one. The arrow keys move the highlight and FIRE
 * starts that level; a tap on a box starts it and a drag moves the highlight to the box under
 * it. A soft key goes back to menu loading, as Back does.
 */
package screens;

import com.garlevel.baseballvszombi.GameCanvas;
import com.garlevel.zombivsbaseball.Utility.GameConstants;
import com.garlevel.zombivsbaseball.Utility.InputUtil;
import config.GameConfig;
import font.BitmapFont;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public final class LoadingScreen {
	/**
	 * The level the chooser starts on, 1-based; winning a level moves it to the next one.
	 */
	public static int currentLevel = 1;
	private String title;
	private int highlighted = 1;

	public LoadingScreen(String title) {
		this.title = title;
	}

	public void start() {
		highlighted = currentLevel;
	}

	public void draw(Graphics g) {
		g.setColor(0x1c2a12);
		g.fillRect(0, 0, GameConstants.screenWidth, GameConstants.screenHeight);
		BitmapFont font = GameConstants.mainFont;
		int size = boxSize();
		int y = boxY();
		if (title.length() > 0) {
			font.setStyle(0);
			font.drawString(g, title, GameConstants.screenWidth >> 1, y - (font.getLineHeight() << 1),
					Graphics.HCENTER | Graphics.TOP);
		}
		for (int level = 1; level <= GameConfig.levelCount; level++) {
			int x = boxX(level);
			g.setColor(level == highlighted ? 0xf6731d : 0x4b6136);
			g.fillRect(x, y, size, size);
			font.setStyle(level == highlighted ? 1 : 0);
			font.drawString(g, Integer.toString(level), x + (size >> 1), y + ((size - font.getLineHeight()) >> 1),
					Graphics.HCENTER | Graphics.TOP);
		}
		font.setStyle(0);
	}

	public void handleKey(int keyCode, int gameAction) {
		if (InputUtil.isSoftKey(keyCode)) {
			GameCanvas.setGameState(4);
		} else if (InputUtil.isSelect(keyCode, gameAction)) {
			play(highlighted);
		} else if ((gameAction == Canvas.LEFT || InputUtil.isUp(keyCode, gameAction)) && highlighted > 1) {
			highlighted--;
		} else if ((gameAction == Canvas.RIGHT || InputUtil.isDown(keyCode, gameAction))
				&& highlighted < GameConfig.levelCount) {
			highlighted++;
		}
	}

	public void handlePress(int x, int y) {
		handleDrag(x, y);
	}

	public void handleDrag(int x, int y) {
		int level = levelAt(x, y);
		if (level > 0) {
			highlighted = level;
		}
	}

	public void handleRelease(int x, int y) {
		int level = levelAt(x, y);
		if (level > 0) {
			play(level);
		}
	}

	/**
	 * The level whose box holds the point, or 0.
	 */
	private int levelAt(int x, int y) {
		for (int level = 1; level <= GameConfig.levelCount; level++) {
			if (InputUtil.isInsideRect(boxX(level), boxY(), boxSize(), boxSize(), x, y)) {
				return level;
			}
		}
		return 0;
	}

	/**
	 * Each level has an equal share of the width, its box 4 px inside it.
	 */
	private static int boxX(int level) {
		return (level - 1) * (GameConstants.screenWidth / GameConfig.levelCount) + 4;
	}

	private static int boxY() {
		return (GameConstants.screenHeight - boxSize()) >> 1;
	}

	private static int boxSize() {
		return GameConstants.screenWidth / GameConfig.levelCount - 8;
	}

	/**
	 * Starts level loading (canvas state 7) for a 1-based level.
	 */
	private static void play(int level) {
		currentLevel = level;
		GameConstants.levelIndex = level - 1;
		GameCanvas.selectedLevel = GameConstants.levelIndex;
		GameCanvas.setGameState(7);
	}
}
