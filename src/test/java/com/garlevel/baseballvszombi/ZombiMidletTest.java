package com.garlevel.baseballvszombi;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ZombiMidletTest {

	@Test
	public void startShowsTheCanvasAndLeavesTheSplash() throws Exception {
		Emulator.start("com.garlevel.baseballvszombi.ZombiMidlet");
		assertTrue(Emulator.midlet instanceof ZombiMidlet);
		Emulator.waitFor(() -> GameCanvas.getGameState() != 0);
	}
}
