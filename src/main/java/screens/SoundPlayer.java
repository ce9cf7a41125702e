/*
 * Starts the background track once the player first touches the screen, unless sound is muted.
 */
package screens;

import audio.SoundManager;

public final class SoundPlayer {
	private static SoundPlayer instance = null;

	private SoundPlayer() {
	}

	public static SoundPlayer getInstance() {
		if (instance == null) {
			instance = new SoundPlayer();
		}
		return instance;
	}

	public void start() {
		if (!SoundManager.getInstance().isMuted()) {
			SoundManager.getInstance().play(0);
		}
	}
}
