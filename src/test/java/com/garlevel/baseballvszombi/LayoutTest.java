/*
 * Checks, on the running ZombiMidlet, that GameConstants.rescaleForScreen turns a 240x320 screen
 * into 320x240 landscape and scales the layout sizes, and that the two state listeners move the
 * level only on their own event types.
 */
package com.garlevel.baseballvszombi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import com.garlevel.zombivsbaseball.Utility.GameConstants;
import com.garlevel.zombivsbaseball.Utility.InputUtil;

import config.Settings;
import menu.GameEvent;
import menu.Menu;
import menu.MenuLayout;

public class LayoutTest {

	@BeforeClass
	public static void start() throws Exception {
		Emulator.start("com.garlevel.baseballvszombi.ZombiMidlet");
	}

	@Test
	public void rescaleTurns240x320IntoLandscapeAndScalesTheLayout() throws Exception {
		// Runs on the event thread, where frames run, so no frame sees the sizes half changed.
		Emulator.onEventThread(() -> {
			GameConstants.screenWidth = 240;
			GameConstants.screenHeight = 320;
			GameConstants.rescaleForScreen();
		});
		assertEquals(320, GameConstants.screenWidth);
		assertEquals(240, GameConstants.screenHeight);
		assertTrue(InputUtil.landscapeMode && Settings.ready);
		// width +33 %, height -25 %
		assertEquals(53, GameConstants.bottomMargin);
		assertEquals(23, GameConstants.buttonHeight);
		assertEquals(83, GameConstants.bonusOffset);
		assertEquals(266, GameConstants.bonusLimit);
		assertEquals(7, GameConstants.bonusCount);
		assertEquals(9, GameConstants.smallMargin);
		assertEquals(27, GameConstants.largeMargin);
		// The expected sizes drop fractions: the 2-px border would gain under a pixel and stays 2,
		// padding 4 becomes 5, and the 12-px checkbox shrinks to 9.
		assertEquals(2, MenuLayout.focusBorder);
		assertEquals(5, MenuLayout.padding);
		assertEquals(9, MenuLayout.checkSize);
	}

	@Test
	public void theStateListenersMoveTheLevelOnTheirTypesOnly() throws Exception {
		// Type 4 pauses a running level (13 to 11) and resumes a paused one; type 3 is ignored.
		StateUpdateListener listener = new StateUpdateListener(null);
		Menu item = new Menu(0, 0, 10, 10, 1);
		LevelController.setState(13);
		listener.onEvent(new GameEvent(3, item));
		assertEquals(13, LevelController.getState());
		listener.onEvent(new GameEvent(4, item));
		assertEquals(11, LevelController.getState());
		listener.onEvent(new GameEvent(4, item));
		assertEquals(13, LevelController.getState());

		// Starts from the running state the first listener left; type 5 pauses it, type 3 does
		// nothing.
		ConditionalStateListener conditional = new ConditionalStateListener(null);
		conditional.onEvent(new GameEvent(3, item));
		assertEquals(13, LevelController.getState());
		conditional.onEvent(new GameEvent(5, item));
		assertEquals(11, LevelController.getState());
	}
}
