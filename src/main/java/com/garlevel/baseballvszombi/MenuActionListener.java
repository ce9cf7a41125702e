/*
 * Turns main-menu events into canvas state changes: type 0 from item 9 starts level loading, item
 * 7 opens the loading screen and item 3 exits; type 2 from item 5 toggles sound.
 */
package com.garlevel.baseballvszombi;

import audio.SoundManager;
import com.garlevel.zombivsbaseball.Utility.AppBridge;
import com.garlevel.zombivsbaseball.Utility.GameConstants;
import config.GameConfig;
import menu.EventListener;
import menu.GameEvent;
import menu.MenuFactory;
import screens.LoadingScreen;

final class MenuActionListener implements EventListener {

    private final GameCanvas canvas;

    MenuActionListener(GameCanvas aCanvas) {
		canvas = aCanvas;
	}

    public void onEvent(GameEvent e) {
		if (e.getType() == 0) {
			if (e.getMenu().getId() == 9) {
				// Uses LoadingScreen.currentLevel only after a level was selected and while it is
				// at most levelCount, e.g. currentLevel 3 gives index 2; otherwise level 0 is used.
				if(GameCanvas.selectedLevel!=-1&&LoadingScreen.currentLevel <=GameConfig.levelCount)
				GameConstants.levelIndex=LoadingScreen.currentLevel-1;
				else
					GameConstants.levelIndex =  0;
				GameCanvas.selectedLevel = GameConstants.levelIndex;
				BaseballVsZombi2.saveState();
				// The menu is disposed of and resumeFrame zeroed before switching to level
				// loading.
				MenuFactory.dispose(GameCanvas.getMainMenu(canvas));
				GameConstants.resumeFrame = 0;
				GameCanvas.setGameState(GameCanvas.STATE_LOAD_GAME_IMAGES);
				
			} else  if (e.getMenu().getId() == 7) {
				GameCanvas.setGameState(GameCanvas.STATE_LOAD_LOADING_IMAGES);
	
			} else if (e.getMenu().getId() == 5) {

			} else if (e.getMenu().getId() == 3) {
				if (!SoundManager.getInstance().isMuted()) {
					SoundManager.getInstance().toggleMute();
				}
				
				AppBridge.midlet.notifyDestroyed();
				
			}
		} else if (e.getType() == 2) {
			if (e.getMenu().getId() == 5) {
				// Unmuting starts track 0 at once.
				SoundManager.getInstance().toggleMute();
				if(!SoundManager.getInstance().isMuted())
				SoundManager.getInstance().play(0);
			}
		}
	}
}
