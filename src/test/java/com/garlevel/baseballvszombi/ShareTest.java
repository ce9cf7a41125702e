/*
 * Plays BaseballVsZombi2 through to the like prompt and checks that a tap there saves one more
 * like.
 */
package com.garlevel.baseballvszombi;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.microemu.MIDletBridge;

import com.garlevel.zombivsbaseball.Utility.Storage;

import social.FacebookShare;

public class ShareTest {

	@Test
	public void winningTheLastLevelAsksForALikeAndATapSavesIt() throws Exception {
		Emulator.start("com.garlevel.baseballvszombi.BaseballVsZombi2");
		Emulator.toMenu();
		Emulator.tap(120, 205);
		Emulator.tap(216, 160);
		Emulator.untilState(9);
		Emulator.playOut(20);
		assertEquals(23, LevelController.getState());
		// Set to 4 so that after the tap the "liked" record must hold the text "5".
		FacebookShare.likeCount = 4;
		Emulator.tap(120, 160);
		Emulator.untilState(24);
		Emulator.tap(60, 305);
		assertEquals("5", new String(Storage.read("liked")));
		// The test then waits until the emulator no longer runs this MIDlet.
		Emulator.waitFor(() -> MIDletBridge.getCurrentMIDlet() != Emulator.midlet);
	}
}
