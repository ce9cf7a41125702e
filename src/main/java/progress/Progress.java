/*
 * The player's saved progress: coins earned over all levels and the unlocked units, the first one
 * unlocked from the start.
 */
package progress;

public final class Progress {
	public static int coins = 0;
	public static int[] unlocked = { 1, 0, 0, 0, 0 };
}
