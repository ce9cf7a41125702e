/*
 * Starts level one, then pauses and resumes it by soft key, Back command and canvas hiding, and
 * works the pause rows by tap and key. Tests run in name order, each leaving the level running for
 * the next.
 */
package com.garlevel.baseballvszombi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import com.garlevel.zombivsbaseball.Utility.GameConstants;

import audio.SoundManager;

/** The pause box at 240x320 has five rows, 24 px apart from y 106: Resume, Sound, Camera, Restart, Home. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class PauseTest {

	@BeforeClass
	public static void start() throws Exception {
		Emulator.start("com.garlevel.baseballvszombi.BaseballVsZombi2");
		Emulator.toMenu();
		Emulator.tap(120, 125);
		Emulator.untilState(9);
	}

	@Test
	public void a_softKeyPausesAndTheRowsActByTap() throws Exception {
		Emulator.key(-6);
		assertEquals(11, LevelController.getState());
		boolean muted = SoundManager.getInstance().isMuted();
		// Rows are 24 px from 106: y 135 is Sound, 160 is Camera and 110 is Resume; the first two
		// leave the level paused.
		Emulator.tap(120, 135);
		assertNotEquals(muted, SoundManager.getInstance().isMuted());
		boolean camera = GameState.cameraEnabled;
		Emulator.tap(120, 160);
		assertNotEquals(camera, GameState.cameraEnabled);
		assertEquals(11, LevelController.getState());
		Emulator.tap(120, 110);
		assertEquals(13, LevelController.getState());
		assertEquals(9, GameCanvas.getGameState());
	}

	@Test
	public void b_backPausesARunningLevelAndResumesAPausedOne() throws Exception {
		// backCommand is private, so it is read by reflection; commandAction runs on the event
		// thread as the host would call it.
		Field field = BaseballVsZombi2.class.getDeclaredField("backCommand");
		field.setAccessible(true);
		Command back = (Command) field.get(Emulator.midlet);
		BaseballVsZombi2 midlet = (BaseballVsZombi2) Emulator.midlet;
		Emulator.onEventThread(() -> midlet.commandAction(back, Emulator.canvas));
		assertEquals(11, LevelController.getState());
		Emulator.onEventThread(() -> midlet.commandAction(back, Emulator.canvas));
		assertEquals(13, LevelController.getState());
		// Hiding the canvas pauses the level; the tap on Resume below leaves it running for the
		// next test.
		Emulator.onEventThread(() -> Emulator.canvas.hideNotify());
		assertEquals(11, LevelController.getState());
		Emulator.onEventThread(() -> Emulator.canvas.showNotify());
		Emulator.tap(120, 110);
	}

	@Test
	public void c_restartByKeySetsTheLevelUpAgain() throws Exception {
		// Lets resumeFrame reach 60 so the check below shows the restart set it back.
		while (GameConstants.resumeFrame < 60) {
			Emulator.frame();
		}
		Emulator.key(-6);
		// Three DOWN presses reach Restart, FIRE activates it, and one frame applies it.
		for (int i = 0; i < 3; i++) {
			Emulator.key(Emulator.canvas.getKeyCode(Canvas.DOWN));
		}
		Emulator.fire();
		Emulator.frame();
		assertEquals(13, LevelController.getState());
		assertTrue(GameConstants.resumeFrame < 60);
	}

	@Test
	public void d_homeByTapGoesBackToMenuLoading() throws Exception {
		Emulator.key(-6);
		// y 210 lies in Home, 202 to 226, which leads to menu loading (4).
		Emulator.tap(120, 210);
		assertEquals(4, GameCanvas.getGameState());
		Emulator.untilState(5);
	}
}
