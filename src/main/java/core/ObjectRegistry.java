/*
 * The objects of the running level, in the order they are updated and painted.
 */
package core;

import java.util.Vector;

public final class ObjectRegistry {
	private static Vector objects = new Vector();

	public static void register(Drawable object) {
		objects.addElement(object);
	}

	public static void unregister(Drawable object) {
		objects.removeElement(object);
	}

	public static void clear() {
		objects.removeAllElements();
	}

	public static Vector getObjects() {
		return objects;
	}
}
