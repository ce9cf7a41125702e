package com.garlevel.baseballvszombi;

import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts a MIDlet in MicroEmulator's headless host, in this JVM, and drives GameCanvas the way
 * the host does: input and frames run on the host's event thread.
 */
final class Emulator {
	static MIDlet midlet;
	static GameCanvas canvas;

	static GameCanvas start(String midletClass) throws Exception {
		Headless.main(new String[] { "--appclassloader", "system", "--resizableDevice", "240", "320", midletClass });
		waitFor(() -> MIDletBridge.getCurrentMIDlet() != null
				&& Display.getDisplay(MIDletBridge.getCurrentMIDlet()).getCurrent() instanceof GameCanvas);
		midlet = MIDletBridge.getCurrentMIDlet();
		canvas = (GameCanvas) Display.getDisplay(midlet).getCurrent();
		return canvas;
	}

	static void waitFor(BooleanSupplier condition) throws InterruptedException {
		long end = System.currentTimeMillis() + 20000;
		while (!condition.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			Thread.sleep(5);
		}
	}

	/** Runs one paint, so one frame of the game, on the event thread. */
	static void frame() {
		canvas.repaint();
		canvas.serviceRepaints();
	}

	static void frames(int count) {
		for (int i = 0; i < count; i++) {
			frame();
		}
	}

	static void onEventThread(Runnable task) throws InterruptedException {
		CountDownLatch done = new CountDownLatch(1);
		Throwable[] failure = new Throwable[1];
		Display.getDisplay(midlet).callSerially(() -> {
			try {
				task.run();
			} catch (Throwable t) {
				failure[0] = t;
			}
			done.countDown();
		});
		assertTrue(done.await(10, TimeUnit.SECONDS));
		if (failure[0] != null) {
			throw new AssertionError(failure[0]);
		}
	}

	static void key(int keyCode) throws InterruptedException {
		onEventThread(() -> {
			canvas.keyPressed(keyCode);
			canvas.keyReleased(keyCode);
		});
	}

	static void fire() throws InterruptedException {
		key(canvas.getKeyCode(Canvas.FIRE));
	}

	static void tap(int x, int y) throws InterruptedException {
		onEventThread(() -> {
			canvas.pointerPressed(x, y);
			canvas.pointerReleased(x, y);
		});
	}

	/** Runs frames until the canvas reaches the state. */
	static void untilState(int state) throws InterruptedException {
		long end = System.currentTimeMillis() + 20000;
		while (GameCanvas.getGameState() != state) {
			assertTrue("canvas state " + GameCanvas.getGameState() + ", waiting for " + state,
					System.currentTimeMillis() < end);
			frame();
		}
	}

	/**
	 * Runs frames until the level is no longer running (13 or 17), at most 2000; with tapEvery
	 * above 0, taps the field every tapEvery frames to build plants.
	 */
	static void playOut(int tapEvery) throws InterruptedException {
		for (int frame = 1; LevelController.getState() == 13 || LevelController.getState() == 17; frame++) {
			assertTrue("level still running", frame < 2000);
			frame();
			if (tapEvery > 0 && frame % tapEvery == 0) {
				tap(60 + frame % 120, 200);
			}
		}
	}

	/** From the start through the tap prompt and the sound choice (unmuted) to the main menu. */
	static void toMenu() throws InterruptedException {
		untilState(3);
		tap(120, 160);
		untilState(2);
		key(-7);
		untilState(5);
	}
}
