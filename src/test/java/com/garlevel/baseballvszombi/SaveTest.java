/*
 * Checks that BaseballVsZombi2's saved progress survives a restart, a hand-built record without
 * arrays, a cut-short record, and a pause or destroy. One emulated MIDlet is started for the whole
 * class. Tests run in name order and share its static fields, so each test sees what the one
 * before it left.
 */
package com.garlevel.baseballvszombi;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import com.garlevel.zombivsbaseball.Utility.Storage;

import audio.SoundManager;
import data.Serializer;
import options.Options;
import progress.Progress;
import social.FacebookShare;

@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class SaveTest {

	@BeforeClass
	public static void start() throws Exception {
		Emulator.start("com.garlevel.baseballvszombi.BaseballVsZombi2");
	}

	/**
	 * Calls startApp again on the emulator's event thread, so loading runs as on a resume of the
	 * same MIDlet instance.
	 */
	private static void restart() throws InterruptedException {
		Emulator.onEventThread(() -> ((BaseballVsZombi2) Emulator.midlet).startApp());
	}

	@Test
	public void savedProgressComesBackOnStart() throws Exception {
		Progress.coins = 42;
		GameState.musicOn = false;
		GameState.highScore = 310;
		GameState.cameraEnabled = true;
		Progress.unlocked = new int[] { 1, 1, 0, 0, 0 };
		Storage.write("liked", "3".getBytes());
		// The "liked" record written just before is what must set likeCount back to 3 on the next
		// start.
		BaseballVsZombi2.saveState();

		Progress.coins = 0;
		GameState.musicOn = true;
		GameState.highScore = 0;
		Options.flags = new boolean[2];
		Progress.unlocked = new int[5];
		FacebookShare.likeCount = 0;
		restart();

		assertEquals(42, Progress.coins);
		assertFalse(GameState.musicOn);
		assertEquals(310, GameState.highScore);
		assertArrayEquals(new boolean[] { true, true }, Options.flags);
		assertArrayEquals(new int[] { 1, 1, 0, 0, 0 }, Progress.unlocked);
		assertEquals(3, FacebookShare.likeCount);
	}

	@Test
	public void aSaveWithoutArraysKeepsTheDefaultArrays() throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Builds the record by hand: coins 12, a boolean, high score 40, then null where the
		// test's name says arrays would follow.
		Serializer.write(new Integer(12), out);
		Serializer.write(Boolean.TRUE, out);
		Serializer.write(new Integer(40), out);
		Serializer.write(null, out);
		Storage.write("zombirms", out.toByteArray());
		boolean[] flags = Options.flags;
		int[] unlocked = Progress.unlocked;
		restart();
		assertEquals(12, Progress.coins);
		assertEquals(40, GameState.highScore);
		// assertSame, not equality: when the record holds no arrays, the load must leave the
		// existing array objects in place.
		assertSame(flags, Options.flags);
		assertSame(unlocked, Progress.unlocked);
	}

	@Test
	public void aRecordCutShortKeepsTheDefaultsAndTheGameGoesOn() throws Exception {
		Progress.coins = 7;
		BaseballVsZombi2.saveState();
		byte[] save = Storage.read("zombirms");
		byte[] cut = new byte[3];
		// Only the first 3 bytes are kept, so the record ends before it can be read in full.
		System.arraycopy(save, 0, cut, 0, cut.length);
		Storage.write("zombirms", cut);
		Progress.coins = 5;
		restart();
		// Coins stay at 5, the value in memory, rather than 7 from the save, so a failed load
		// leaves the fields as they were.
		assertEquals(5, Progress.coins);
		Emulator.toMenu();
	}

	/** Runs last: the destroyed MIDlet ends. */
	@Test
	public void whatWasEarnedSinceTheLastSaveOutlivesAPauseAndADestroy() throws Exception {
		BaseballVsZombi2 app = (BaseballVsZombi2) Emulator.midlet;
		BaseballVsZombi2.saveState();
		// These coins are earned after the save, so pause and resume must not replace them with
		// the saved value.
		Progress.coins += 4;
		int coins = Progress.coins;
		Emulator.onEventThread(() -> {
			app.pauseApp();
			app.startApp();
		});
		assertEquals(coins, Progress.coins);

		// holding SoundManager's lock keeps any other thread from finishing a save
		Progress.coins++;
		synchronized (SoundManager.class) {
			app.destroyApp(true);
			// The record's first value must be coins + 1, which only a new save written by
			// destroyApp can hold.
			assertEquals(new Integer(coins + 1),
					Serializer.read(new ByteArrayInputStream(Storage.read("zombirms")), null));
		}
	}
}
