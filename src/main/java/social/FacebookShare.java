/*
 * Builds the share menu and handles its two actions, each of which saves a like count to the
 * record store under "liked" and then ends the MIDlet. showShareMenu loads four menu images into
 * ImageCache slots 0 to 3 before the menu is built, attaches ShareEventListener and switches the
 * canvas to state 24.
 */
package social;

import com.garlevel.baseballvszombi.GameCanvas;
import com.garlevel.zombivsbaseball.Utility.AppBridge;
import com.garlevel.zombivsbaseball.Utility.GameConstants;
import com.garlevel.zombivsbaseball.Utility.Storage;

import menu.ImageCache;
import menu.Menu;
import menu.MenuFactory;

import gfx.ResourceLoader;

import javax.microedition.io.ConnectionNotFoundException;

public final class FacebookShare {
	public static Menu shareMenu;

	public static int likeCount;

	public static void showShareMenu() {
		GameConstants.menuImage0.load();
		GameConstants.menuImage1.load();
		GameConstants.menuImage2.load();
		GameConstants.menuImage3.load();
		// The slot numbers must match what the menu resource refers to, so the images are cached
		// before the menu is created.
		ImageCache.getInstance().put(0, GameConstants.menuImage0.getImage());
		ImageCache.getInstance().put(1, GameConstants.menuImage1.getImage());
		ImageCache.getInstance().put(2, GameConstants.menuImage2.getImage());
		ImageCache.getInstance().put(3, GameConstants.menuImage3.getImage());
		try {
			// The menu is laid out for a 240 by 320 screen.
			shareMenu = MenuFactory.create(
					ResourceLoader.loadResource("/facebook.menuex"),
					240,
					320,
					GameConstants.screenWidth,
					GameConstants.screenHeight,
					GameConstants.touchStarted);
		} catch (Exception e) {
			e.printStackTrace();
		}
		shareMenu.setListener(new ShareEventListener());
		GameCanvas.setGameState(24);
	}

	public static void openFanPage() {
		// Saves the current count before the platform request, so it is stored even when that
		// request throws.
		Storage.write("liked", Integer.toString(likeCount).getBytes());
		try {
			AppBridge.midlet
					.platformRequest("http://m.facebook.com/examplegames");
			// After a successful request the count is set to 9 and saved again.
			likeCount = 9;
			Storage.write("liked", Integer.toString(likeCount).getBytes());
		} catch (ConnectionNotFoundException e) {
			e.printStackTrace();
		}

		AppBridge.midlet
				.notifyDestroyed();
	}

	public static void recordLike() {
		// Each like adds one and is saved at once, so a count of 2 is stored as the text "3".
		likeCount += 1;
		Storage.write("liked", Integer.toString(likeCount).getBytes());
		AppBridge.midlet
				.notifyDestroyed();
	}
}
