/*
 * Gives the text shown for a key. There is one language, so the key is its own text.
 */
package text;

public final class Text {

	public static String get(String key) {
		return key;
	}
}
