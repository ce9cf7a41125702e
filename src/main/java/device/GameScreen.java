/*
 * Puts the game canvas back on the MIDlet's display, after an alert or any other screen.
 */
package device;

import com.garlevel.baseballvszombi.GameCanvas;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public final class GameScreen {
	private MIDlet midlet;

	public GameScreen(MIDlet aMidlet) {
		midlet = aMidlet;
	}

	public void process() {
		Display.getDisplay(midlet).setCurrent(GameCanvas.getInstance());
	}
}
