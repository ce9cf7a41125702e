/*
 * Flags that outlive a level: the music flag and high score that saveState writes and startApp
 * restores, the camera choice that the pause menu toggles, and the layout flag that
 * rescaleForScreen sets.
 */
package com.garlevel.baseballvszombi;

public final class GameState {
	public static boolean musicOn = true;
	public static int highScore = 0;
	/**
	 * Off, the player scrolls the camera; on, the camera follows the action.
	 */
	public static boolean cameraEnabled = false;
	public static boolean layoutFlipped = false;
}
