/*
 * Runs the ZombiMidlet entry point in the emulator and checks, in name order, that it moves past
 * game state 0, keeps unsaved coins across a pause and resume, and ends from the main menu. All
 * three tests share the one MIDlet started for the class.
 */
package com.garlevel.baseballvszombi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletBridge;

import progress.Progress;

@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ZombiMidletTest {

	@BeforeClass
	public static void start() throws Exception {
		Emulator.start("com.garlevel.baseballvszombi.ZombiMidlet");
	}

	@Test
	public void a_startShowsTheCanvasAndLeavesTheSplash() throws Exception {
		assertTrue(Emulator.midlet instanceof ZombiMidlet);
		Emulator.waitFor(() -> GameCanvas.getGameState() != 0);
	}

	@Test
	public void b_pauseAndResumeKeepWhatWasEarnedSinceTheLastSave() throws Exception {
		ZombiMidlet app = (ZombiMidlet) Emulator.midlet;
		// Saving first means coins + 4 differs from the record, so the assert fails if resuming
		// reloads the save.
		BaseballVsZombi2.saveState();
		Progress.coins += 4;
		int coins = Progress.coins;
		Emulator.onEventThread(() -> {
			app.pauseApp();
			app.startApp();
		});
		assertEquals(coins, Progress.coins);
	}

	@Test
	public void c_exitFromTheMainMenuEndsTheMidlet() throws Exception {
		Emulator.toMenu();
		// Taps the main menu's exit spot, then waits until the emulator no longer runs this
		// MIDlet.
		Emulator.tap(120, 245);
		Emulator.waitFor(() -> MIDletBridge.getCurrentMIDlet() != Emulator.midlet);
	}
}
