/*
 * Boots the game MIDlet and follows it from the splash to the main menu, checking both answers of
 * the sound choice; tests run in name order, each starting where the last left the canvas.
 */
package com.garlevel.baseballvszombi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Display;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import audio.SoundManager;

@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class BootTest {

	@BeforeClass
	public static void start() throws Exception {
		Emulator.start("com.garlevel.baseballvszombi.BaseballVsZombi2");
	}

	@Test
	public void a_startShowsTheCanvasAndLeavesTheSplash() throws Exception {
		assertTrue(Display.getDisplay(Emulator.midlet).getCurrent() == GameCanvas.getInstance());
		Emulator.waitFor(() -> GameCanvas.getGameState() != 0);
	}

	@Test
	public void b_rightSoftKeyReachesTheMenuUnmuted() throws Exception {
		Emulator.untilState(3);
		// The centre tap on the tap prompt (3) opens the sound choice (2).
		Emulator.tap(120, 160);
		assertEquals(2, GameCanvas.getGameState());
		// The right soft key, -7, answers with sound on.
		Emulator.key(-7);
		assertFalse(SoundManager.getInstance().isMuted());
		Emulator.untilState(5);
	}

	@Test
	public void c_soundChoiceTapsOnlyCountInTheBottomCorners() throws Exception {
		GameCanvas.setGameState(2);
		Emulator.tap(120, 160);
		assertEquals(2, GameCanvas.getGameState());
		// Only a bottom-corner tap answers: this one mutes and goes to menu loading (4).
		Emulator.tap(5, 315);
		assertTrue(SoundManager.getInstance().isMuted());
		assertEquals(4, GameCanvas.getGameState());
	}
}
