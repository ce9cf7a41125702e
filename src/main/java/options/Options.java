/*
 * The saved option flags: sound on and camera on, in that order, as GameEngine.update copies them.
 */
package options;

public final class Options {
	public static boolean[] flags = new boolean[2];
}
