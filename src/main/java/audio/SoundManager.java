/*
 * Plays one sound at a time through an MMAPI Player on a single background thread. play() picks an
 * index under a shared lock, wakes the thread with notifyAll and starts that thread on first use;
 * run() then closes any current player, builds a new one from cached bytes or the resource stream
 * and starts it. A 50 ms throttle and per-sound priorities decide whether a request may replace
 * the current sound. The PlayerListener callback keeps the playing flag in step and returns to
 * track 0 after other tracks end.
 */
package audio;

import com.garlevel.baseballvszombi.GameCanvas;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.Vector;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.PlayerListener;

public final class SoundManager implements Runnable, PlayerListener {
	/**
	 * Guards currentIndex changes and is the monitor the playback thread waits on; run() holds it
	 * except while waiting.
	 */
	private static Object LOCK = new Object();

	private Vector sounds = new Vector();

	/**
	 * Index into sounds of the most recently accepted request, also used as the priority baseline
	 * for later requests.
	 */
	private int currentIndex;

	private boolean muted = false;
	private Player player = null;
	private boolean playing = false;

	private static SoundManager instance;
	/**
	 * Time of the last request that passed the throttle; -1 until the instance exists, so the
	 * first play() is always outside the 50 ms window.
	 */
	private static long lastTriggerTime;
	private boolean threadStarted = false;
	private boolean restartPending = false;

	private SoundManager() {
		instance = this;
	}

	public final void toggleMute() {
		this.muted = (!this.muted);

		if (this.muted) {
			this.stopPlayer();
		}
	}

	public final void run() {

		synchronized (LOCK) {
			// Plays the selected sound each time play() wakes this thread
			while (true) {
				SoundData sound;
				// When the canvas is hidden, the list is empty or the sound isn't cacheable,
				// nothing plays but the loop still falls through to wait.
				if ((!GameCanvas.isHidden)
						&& (this.sounds.size() != 0)
						&& ((sound = (SoundData) this.sounds
								.elementAt(this.currentIndex)).isCacheable())) {

					InputStream stream = null;
					try {
						// Closes the previous player first so only one Player is ever open.
						stopPlayer();

						if (sound.isLoaded()) {
							stream = new ByteArrayInputStream(
									sound.getData());
						} else {
							stream = getClass()
									.getResourceAsStream(
											"/"
													+ sound.fileName);
						}
						// The content type comes from the file suffix: names ending in wav use the
						// WAV type and every other name is treated as MIDI.
						if (sound.fileName.endsWith("wav")) {
							this.player = Manager.createPlayer(
									stream, "audio/x-wav");
						} else {
							this.player = Manager.createPlayer(
									stream, "audio/x-midi");
						}
						this.player.addPlayerListener(this);

						if (SoundData.isLooping(sound)) {
							// A loop count of -1 repeats the media until the player is stopped.
							this.player.setLoopCount(-1);
						}

						this.player.prefetch();
						this.player.start();
					} catch (Exception e) {
						try {
							this.player.deallocate();
						} catch (Exception ignored) {
						}
					} catch (Error e) {
						try {
							this.player.deallocate();
						} catch (Exception ignored) {
						}
						// An Error releases the player and also asks for garbage collection before
						// the thread waits again.
						System.gc();
					} finally {
						try {
							stream.close();
						} catch (Exception ignored) {
						}
					}
				}
				try {
					// Releases LOCK and sleeps until the next accepted play() call notifies.
					LOCK.wait();
				} catch (Exception e) {
				}
			}
		}
	}

	public final void loadSounds() {
		try {
			this.sounds.addElement(new SoundData(this, "zombie_bg.mid", false));
			this.sounds.addElement(new SoundData(this, "building_plant.mid",
					false));
			this.sounds.addElement(new SoundData(this, "game_win.mid", false));
			this.sounds.addElement(new SoundData(this, "game_lose.mid", false));
			((SoundData) this.sounds.elementAt(0)).setLooping(true);

			// Priority equals index, so later tracks outrank earlier ones: game_lose (3) can cut
			// off game_win (2), while the background loop (0) cannot interrupt anything that is
			// playing.
			setPriority(0, 0);
			setPriority(1, 1);
			setPriority(2, 2);
			setPriority(3, 3);

			// A failing load is swallowed by the outer catch, which also skips every sound after
			// it.
			for (int i = 0; i < this.sounds.size(); i++) {
				((SoundData) this.sounds.elementAt(i)).load();
			}
		} catch (Exception e) {
		}
	}

	private void setPriority(int index, int priority) {
		SoundData sound = (SoundData) this.sounds.elementAt(index);
		sound.priority = priority;
	}

	private int getPriority(int index) {

		SoundData sound = (SoundData) this.sounds.elementAt(index);
		return sound.priority;
	}

	public static synchronized SoundManager getInstance() {

		if (instance == null) {
			instance = new SoundManager();
			lastTriggerTime = -1L;
		}
		return instance;
	}

	public final boolean isMuted() {
		return this.muted;
	}

	public final void setMuted(boolean muted) {
		this.muted = muted;
	}

	/**
	 * Does nothing without an open player; playing is cleared even if stop or close throws.
	 */
	public final void stopPlayer() {
		if ((this.player != null)
				&& (this.player.getState() != Player.CLOSED)) {
			try {
				this.player.stop();
				this.player.close();
			} catch (Exception e) {
			} finally {
				this.playing = false;
			}
		}
	}

	public final void play(int index) {

		// Requests within 50 ms are dropped unless they have a higher priority
		if ((System.currentTimeMillis() - lastTriggerTime < 50L)
				&& (getPriority(this.currentIndex) >= getPriority(index))) {
			// For example, a request for index 1 made 30 ms after one for index 2 returns here
			// since 2 >= 1, while index 3 would pass.
			return;
		}
		// Only requests that pass the throttle move the timestamp, so dropped requests don't
		// extend the window.
		lastTriggerTime = System.currentTimeMillis();
		synchronized (LOCK) {
			if (this.muted) {
				return;
			}

			// While a sound is playing only a strictly higher priority replaces it; when idle any
			// index is accepted.
			if ((this.playing)
					&& (getPriority(this.currentIndex) >= getPriority(index))) {
				return;
			}

			this.currentIndex = index;

			LOCK.notifyAll();

			// The thread is created on the first accepted request; the notify above reaches nobody
			// then, but run() plays the current index before its first wait.
			if (!this.threadStarted) {
				this.threadStarted = true;
				new Thread(instance).start();
			}
		}
	}

	public final void playerUpdate(Player player, String event,
			Object eventData) {

		// Events are compared by reference against the PlayerListener constants.
		if (event == PlayerListener.STARTED) {
			this.playing = true;
		}
		if ((event == PlayerListener.END_OF_MEDIA)
				|| (event == PlayerListener.STOPPED)
				|| (event == PlayerListener.ERROR)) {
			this.playing = false;
		}

		// Background music resumes after every other track except win and lose
		if ((event == PlayerListener.END_OF_MEDIA)
				&& (this.currentIndex != 0)
				&& (this.currentIndex != 2 && this.currentIndex != 3)) {
			// playing was just cleared, so this play(0) can only be dropped by the 50 ms throttle.
			getInstance().play(0);
		}
	}
}
