/*
 * Set once rescaleForScreen has laid the layout out for the screen.
 */
package config;

public final class Settings {
	public static boolean ready = false;
}
