/*
 * Drives the main menu by key and tap in name order: the mute checkbox, Play, the level chooser,
 * Continue and Exit. Each test but the last returns to the main menu (5).
 */
package com.garlevel.baseballvszombi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletBridge;

import com.garlevel.zombivsbaseball.Utility.GameConstants;

import audio.SoundManager;
import screens.LoadingScreen;

/** The main menu at 240x320: Play at y 110, Mute 150, Levels 190, Exit 230, all 30 high. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MenuTest {

	@BeforeClass
	public static void start() throws Exception {
		Emulator.start("com.garlevel.baseballvszombi.BaseballVsZombi2");
		Emulator.toMenu();
	}

	/** The label of the play item is wider than "Play" once it reads "Continue". */
	private static boolean playReadsContinue() throws InterruptedException {
		Image screen = Image.createImage(240, 320);
		Emulator.onEventThread(() -> GameCanvas.getMainMenu(Emulator.canvas).draw(screen.getGraphics()));
		int[] background = new int[1];
		int[] label = new int[1];
		// One pixel each, left of the label and where a label longer than Play reaches.
		screen.getRGB(background, 0, 1, 62, 125, 1, 1);
		screen.getRGB(label, 0, 1, 95, 125, 1, 1);
		return background[0] != label[0];
	}

	@Test
	public void a_muteCheckboxFlipsByKeyAndByTap() throws Exception {
		assertFalse(playReadsContinue());
		// No item has focus yet, so the first DOWN lands on Play (lowest y) and the second on
		// Mute; FIRE flips the checkbox.
		Emulator.key(Emulator.canvas.getKeyCode(Canvas.DOWN));
		Emulator.key(Emulator.canvas.getKeyCode(Canvas.DOWN));
		Emulator.fire();
		assertTrue(SoundManager.getInstance().isMuted());
		// y 165 lies in the Mute row, 150 to 180, so the tap flips it back.
		Emulator.tap(120, 165);
		assertFalse(SoundManager.getInstance().isMuted());
		assertEquals(5, GameCanvas.getGameState());
	}

	@Test
	public void b_fireOnPlayLoadsLevelOne() throws Exception {
		// Focus stayed on Mute, since a tap does not move it; UP returns to Play.
		Emulator.key(Emulator.canvas.getKeyCode(Canvas.UP));
		Emulator.fire();
		assertEquals(7, GameCanvas.getGameState());
		assertEquals(0, GameConstants.levelIndex);
		Emulator.untilState(9);
		// Forcing menu loading (4) builds the menu again.
		GameCanvas.setGameState(4);
		Emulator.untilState(5);
	}

	@Test
	public void c_theMenuBuiltAgainReadsContinue() throws Exception {
		assertTrue(playReadsContinue());
	}

	@Test
	public void d_levelsOpensTheChooserWhereATapPlaysThatLevel() throws Exception {
		Emulator.tap(120, 205);
		assertEquals(6, GameCanvas.getGameState());
		Emulator.key(-6);
		Emulator.untilState(5);
		Emulator.tap(120, 205);
		// At five levels each box is 40 px in a 48-px share, so x 120 hits the third box, 100 to
		// 140.
		Emulator.tap(120, 160);
		assertEquals(7, GameCanvas.getGameState());
		assertEquals(2, GameConstants.levelIndex);
		assertEquals(3, LoadingScreen.currentLevel);
		Emulator.untilState(9);
		GameCanvas.setGameState(4);
		Emulator.untilState(5);
	}

	@Test
	public void e_continueAfterTheChooserPlaysTheLastLevelChosen() throws Exception {
		Emulator.tap(120, 205);
		Emulator.tap(216, 160);
		assertEquals(5, LoadingScreen.currentLevel);
		Emulator.untilState(9);
		GameCanvas.setGameState(4);
		Emulator.untilState(5);
		// Play, now reading Continue, starts the level chosen last, index 4.
		Emulator.tap(120, 125);
		assertEquals(4, GameConstants.levelIndex);
		Emulator.untilState(9);
		GameCanvas.setGameState(4);
		Emulator.untilState(5);
	}

	@Test
	public void f_exitMutesAndEndsTheMidlet() throws Exception {
		// Exit, 230 to 260, mutes and ends the MIDlet; the bridge then no longer reports it.
		Emulator.tap(120, 245);
		assertTrue(SoundManager.getInstance().isMuted());
		Emulator.waitFor(() -> MIDletBridge.getCurrentMIDlet() != Emulator.midlet);
		assertNotEquals(Emulator.midlet, MIDletBridge.getCurrentMIDlet());
	}
}
