/*
 * Plays level one untouched to a win and level four untouched to a loss, then checks spawning and
 * panel kills inside a running level. Tests run in name order; the first two return to the main
 * menu for the next.
 */
package com.garlevel.baseballvszombi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import com.garlevel.zombivsbaseball.Utility.GameConstants;

import enemies.Zombie;
import objects.BarPanel;
import objects.ButtonPanel;
import objects.SpawnManager;
import progress.Progress;
import screens.LoadingScreen;

@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class LevelTest {

	@BeforeClass
	public static void start() throws Exception {
		Emulator.start("com.garlevel.baseballvszombi.BaseballVsZombi2");
		Emulator.toMenu();
	}

	@Test
	public void a_levelOneIsWonOnceTheLastWaveFindsNoZombie() throws Exception {
		int coins = Progress.coins;
		// The Play row spans y 110 to 140; the level is loaded once the canvas reaches state 9.
		Emulator.tap(120, 125);
		Emulator.untilState(9);
		Emulator.playOut(0);
		// 23 is the won state; a win adds 10 coins, sets the high score to 100 and moves the
		// chooser to level 2.
		assertEquals(23, LevelController.getState());
		assertEquals(coins + 10, Progress.coins);
		assertEquals(100, GameState.highScore);
		assertEquals(2, LoadingScreen.currentLevel);
		Emulator.tap(120, 160);
		assertEquals(4, GameCanvas.getGameState());
		Emulator.untilState(5);
	}

	@Test
	public void b_levelFourIsLostWhenNothingIsBuilt() throws Exception {
		// Levels opens the chooser, where x 168 falls in the fourth box.
		Emulator.tap(120, 205);
		Emulator.tap(168, 160);
		Emulator.untilState(9);
		Emulator.playOut(0);
		assertEquals(19, LevelController.getState());
		// A loss leaves the chooser on the level just played.
		assertEquals(4, LoadingScreen.currentLevel);
		Emulator.fire();
		assertEquals(4, GameCanvas.getGameState());
		Emulator.untilState(5);
	}

	@Test
	public void c_wavesAndPanelsFollowTheirRules() throws Exception {
		Emulator.tap(120, 125);
		Emulator.untilState(9);
		Emulator.onEventThread(() -> {
			// A wave switches the level to state 17 and appends a ButtonPanel; the level is then
			// paused before panels are updated by hand.
			SpawnManager.spawnWave(3);
			assertEquals(17, LevelController.getState());
			assertTrue(LevelController.getInstance().getPanels().lastElement() instanceof ButtonPanel);
			LevelController.setState(11);

			// a bar panel (16-px frames) sweeps from the left end and kills the zombie standing at the right end
			Zombie zombie = new Zombie();
			LevelController.getInstance().getZombies().addElement(zombie);
			BarPanel panel = new BarPanel();
			while (zombie.getState() != 0) {
				assertFalse("done before it reached the zombie", panel.isDone());
				panel.update();
			}
			// At the kill the panel's right edge, x + 16, has passed the zombie's x.
			assertTrue(panel.getX() + 16 > zombie.getX());
			// After the kill the panel leaves past endX within 10 updates.
			for (int i = 0; !panel.isDone(); i++) {
				assertTrue("still sweeping", i < 10);
				panel.update();
			}
			assertTrue(panel.getX() > GameConstants.endX);

			// a button panel whose box starts a zombie's width below its top (20 x 40) still kills it
			Zombie tall = new Zombie();
			LevelController.getInstance().getZombies().addElement(tall);
			ButtonPanel buttons = new ButtonPanel();
			buttons.getGauge().setY(tall.getY() + tall.getWidth());
			while (tall.getState() != 0) {
				assertFalse("done before it reached the zombie", buttons.isDone());
				buttons.update();
			}
		});
	}
}
