/*
 * How many levels the game has; the level chooser shows one box each.
 */
package config;

public final class GameConfig {
	public static int levelCount = 5;
}
