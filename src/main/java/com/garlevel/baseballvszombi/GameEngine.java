/*
 * Copies the live settings into the saved option flags: slot 0 is sound on, slot 1 the camera. The
 * engine listeners take this type in their constructors.
 */
package com.garlevel.baseballvszombi;

import audio.SoundManager;
import options.Options;

public final class GameEngine {

	public static void update() {
		Options.flags[0] = !SoundManager.getInstance().isMuted();
		Options.flags[1] = GameState.cameraEnabled;
	}
}
