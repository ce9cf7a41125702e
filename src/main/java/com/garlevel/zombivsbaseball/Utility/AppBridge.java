/*
 * Keeps the running canvas and MIDlet where any class can reach them, along with the key codes
 * of the two soft keys as a full-screen canvas receives them.
 */
package com.garlevel.zombivsbaseball.Utility;

import javax.microedition.lcdui.Canvas;
import javax.microedition.midlet.MIDlet;

public final class AppBridge {
	public static int leftCommand = -6;
	public static int rightCommand = -7;
	public static Canvas canvas;
	public static MIDlet midlet;

	public static void init(Canvas aCanvas, MIDlet aMidlet) {
		canvas = aCanvas;
		midlet = aMidlet;
	}
}
