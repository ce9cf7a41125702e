package com.garlevel.baseballvszombi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import progress.Progress;

public class ZombiMidletTest {

	@BeforeClass
	public static void start() throws Exception {
		Emulator.start("com.garlevel.baseballvszombi.ZombiMidlet");
	}

	@Test
	public void startShowsTheCanvasAndLeavesTheSplash() throws Exception {
		assertTrue(Emulator.midlet instanceof ZombiMidlet);
		Emulator.waitFor(() -> GameCanvas.getGameState() != 0);
	}

	@Test
	public void pauseAndResumeKeepWhatWasEarnedSinceTheLastSave() throws Exception {
		ZombiMidlet app = (ZombiMidlet) Emulator.midlet;
		BaseballVsZombi2.saveState();
		Progress.coins += 4;
		int coins = Progress.coins;
		Emulator.onEventThread(() -> {
			app.pauseApp();
			app.startApp();
		});
		assertEquals(coins, Progress.coins);
	}
}
