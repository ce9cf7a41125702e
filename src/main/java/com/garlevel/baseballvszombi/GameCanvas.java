/*
 * Runs the whole app from one full-screen canvas: a background thread repaints at a fixed frame
 * delay, and each paint first does the current state's work and then draws it. The static
 * gameState moves from splash (0) through image loading (1), the tap prompt (3), the sound choice
 * (2) and menu loading (4) to the main menu (5). From there, menu events move it to level loading
 * (7) or the loading screen (6), and play (9) hands updates, drawing and input to the
 * LevelController singleton. Key and pointer callbacks dispatch on the same state, so each state's
 * menu must be built before input for that state arrives.
 */
package com.garlevel.baseballvszombi;

import audio.SoundManager;
import com.garlevel.zombivsbaseball.Utility.AppBridge;
import com.garlevel.zombivsbaseball.Utility.GameConstants;
import com.garlevel.zombivsbaseball.Utility.ImageLoader;
import com.garlevel.zombivsbaseball.Utility.InputUtil;
import com.garlevel.zombivsbaseball.Utility.TouchUtil;
import controls.UiCheckBox;
import controls.UiText;
import menu.ImageCache;
import menu.Menu;
import menu.MenuFactory;
import gfx.ResourceLoader;
import screens.LoadingScreen;
import screens.SoundPlayer;
import social.FacebookShare;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class GameCanvas extends Canvas implements Runnable {
	/**
	 * Single shared canvas, created lazily by getInstance; the private constructor, reached only
	 * from there, starts the render thread, so the loop runs once.
	 */
	private	static GameCanvas instance = null;
	/**
	 * Current screen state, static so MenuActionListener and other classes can switch it through
	 * setGameState; it starts at STATE_NONE, the splash.
	 */
	private	static int gameState = 0;
	/**
	 * False until loadMenu first builds the main menu; on later builds it makes loadMenu relabel
	 * child 9 as "Continue".
	 */
	public static boolean menuLoaded = false;
	/**
	 * Stays -1 until a level is started from the menu; MenuActionListener uses
	 * LoadingScreen.currentLevel only once this is set.
	 */
	public static int selectedLevel = -1;

	private	static final int STATE_PLAY = 9;
	private	static final int STATE_NONE = 0;
	private	static final int STATE_LOAD_IMAGES = 1;
	private	static final int STATE_SHOW_START = 3;
	private	static final int STATE_SOUND_SCREEN = 2;
	private	static final int STATE_LOAD_OTHER_IMAGES = 4;
	private	static final int STATE_LOAD_COMPLETE = 5;
	/**
	 * Package-visible, unlike the other state constants, so MenuActionListener can switch to these
	 * two states.
	 */
	static final int STATE_LOAD_GAME_IMAGES = 7;
	static final int STATE_LOAD_LOADING_IMAGES = 6;
	private Thread loopThread;
	/**
	 * Counts paints; its parity makes the start prompt blink on alternate frames.
	 */
	private int frameCounter = 0;
	/**
	 * Set while the canvas is off screen, so the music that the main menu starts is not played
	 * while hidden.
	 */
	public static boolean isHidden = false;
	/**
	 * Frames waited after the splash stops before resources load; reset to 0 once loading starts.
	 */
	private long waitCounter = 0;
	/**
	 * Frames spent in the main menu; zeroed while the menu loads, so the music starts on exactly
	 * the fifth menu frame.
	 */
	private int menuFrames = 0;
	/**
	 * Sound-choice menu, built in STATE_LOAD_IMAGES and drawn and fed input in STATE_SOUND_SCREEN.
	 */
	private Menu screen;
	/**
	 * These menus are held for other classes through the accessors below; this class itself never
	 * builds or reads them.
	 */
	private Menu overlayScreen;
	private Menu optionsScreen;
	private Menu pauseScreen;
	private Menu gameScreen;
	private Menu winScreen;
	private Menu loseScreen;
	private Menu mainMenu;
	/**
	 * Optional controller set from outside; when present, its overlay is drawn on top of every
	 * state.
	 */
	private LevelController gameLogic;
	/**
	 * Created once when the menu finishes loading and cleared when level assets load, so the next
	 * menu load makes a new one.
	 */
	private LoadingScreen loadingScreen;


	/**
	 * Screen size is read after full-screen mode is requested, and sounds start muted until the
	 * player chooses on the sound screen; the thread starts last, after the rest is set up.
	 */
	private GameCanvas() {
		setFullScreenMode(true);

		AppBridge.init(this, BaseballVsZombi2.getInstance());
		GameConstants.screenWidth = getWidth();
		GameConstants.screenHeight = getHeight();
		
		SoundManager.getInstance().loadSounds();
		SoundManager.getInstance().setMuted(true);
		ImageLoader.getInstance().setCanvas(this);
				
				
		loopThread = new Thread(this);
		loopThread.start();
	}

	/**
	 * Resumes track 0 on return to view unless sound is muted or the state is the splash, the
	 * start prompt, menu loading or level loading.
	 */
	protected void showNotify() {
		isHidden = false;
		if (!SoundManager.getInstance().isMuted()) {
			if (gameState != STATE_NONE && gameState != STATE_SHOW_START && gameState != STATE_LOAD_OTHER_IMAGES
					 && gameState != STATE_LOAD_GAME_IMAGES) {
				SoundManager.getInstance().play(0);
			}
		}
	}

	protected void hideNotify() {
		isHidden = true;
		if (!SoundManager.getInstance().isMuted()) {
			SoundManager.getInstance().stopPlayer();
		}

		// During play, controller states 13 and 17 are put into state 11 when the canvas is
		// hidden; any other controller state is left unchanged.
		if (gameState == STATE_PLAY) {
			int state = LevelController.getState();
			switch (state) {
			case 13: {
				LevelController.setState(11);
				break;
			}
			case 17: {
				LevelController.setState(11);
				break;
			}
			}
		}

	}

	/**
	 * Render loop: each frame forces a synchronous paint, then yields until frameDelay ms have
	 * passed since the frame began. A frame slower than that is followed at once by the next, and
	 * any exception ends the loop and the thread.
	 */
	public void run() {
		try {
			while (true) {
				long startTime = System.currentTimeMillis();

				repaint();
				serviceRepaints();

				while (System.currentTimeMillis() - startTime < GameConstants.frameDelay) {
					Thread.yield();
				}
			}
		} catch (Exception ex) {
			System.out.println("exception from run" + ex.toString());
			ex.printStackTrace();
		}
	}

	public static GameCanvas getInstance() {
		if (instance == null) {
			instance = new GameCanvas();
		}
		return instance;
	}

	/**
	 * Runs the state's update step, then its drawing step, so a state changed in the first switch
	 * is drawn in its new form in the same frame; exceptions are printed and swallowed so the loop
	 * keeps running.
	 */
	protected void paint(Graphics g) {
		try {
			frameCounter++;
			switch (gameState) {

			case STATE_NONE:
				// The drawing step below stops the logo whenever it is playing, so from the next
				// frame this counts 15 frames before resources load and the default font is
				// selected.
				if (!GameConstants.splashLogo.isPlaying()) {
					if (waitCounter < 15) {
						waitCounter++;
						break;
					}
					waitCounter = 0;
					GameConstants.loadResources();
					GameConstants.currentFont = GameConstants.mainFont;
					gameState = STATE_LOAD_IMAGES;
				}
				break;

			case STATE_LOAD_IMAGES:

				// The background animation is stopped while the sound menu is built;
				// STATE_LOAD_COMPLETE starts it again.
				if (GameConstants.backgroundImage.isPlaying()) {
					GameConstants.backgroundImage.stop();
				}
				LevelController.getInstance().loadStep = 10;
				try {
					ImageCache.getInstance().putFont(0, GameConstants.mainFont);
					// The sound menu is laid out for a 360x640 design and scaled to the real
					// screen; if building it throws, the state still advances and screen stays
					// null.
					screen = MenuFactory.create(ResourceLoader.loadResource("/sound_option.menuex"), 360, 640,
							GameConstants.screenWidth, GameConstants.screenHeight,
							GameConstants.touchStarted);

				} catch (Exception ex) {
					ex.printStackTrace();
				}
				gameState = STATE_SHOW_START;
				break;

			case STATE_LOAD_OTHER_IMAGES:
				LevelController.getInstance().tickLoading();
				// loading finishes after 10 steps
				if (LevelController.getInstance().loadStep > 10) {
					// loadMenu must run before the state becomes STATE_LOAD_COMPLETE, because that
					// state draws mainMenu and routes input to it; the step counter is then
					// cleared for the next load.
					loadMenu();
					if (loadingScreen == null) {
						loadingScreen = new LoadingScreen("");
						loadingScreen.start();
					}
					LevelController.getInstance().loadStep = 0;
					gameState = STATE_LOAD_COMPLETE;
				} else
					System.out.println("not loading");
				break;
			case STATE_LOAD_COMPLETE:
				// Started again on every frame while the main menu is shown.
				GameConstants.backgroundImage.start();
				break;
			case STATE_LOAD_GAME_IMAGES:

				// Loads the same fourteen asset groups that loadMenu unloads and resets the main
				// menu; this runs on every frame while the state stays 7, until the level's last
				// loading step moves it on.
				GameConstants.introAssets.load();

				GameConstants.pauseAssets.load();
				GameConstants.gameAssets.load();
				GameConstants.winAssets.load();
				GameConstants.loseAssets.load();
				mainMenu.reset();
				GameConstants.zombieAssets.load();
				GameConstants.ballAssets.load();
				GameConstants.fieldAssets.load();
				GameConstants.playerAssets.load();
				GameConstants.crowdAssets.load();
				GameConstants.scoreAssets.load();
				GameConstants.bonusAssets.load();
				GameConstants.hudAssets.load();
				GameConstants.effectAssets.load();

				// Clearing the loading screen makes the next menu load create a new one.
				loadingScreen = null;

				LevelController.getInstance().reset();

				break;
			case STATE_PLAY:
				LevelController.getInstance().update();
				break;
			// State 10 only loads these four extra asset groups and draws nothing below.
			case 10:

				GameConstants.cutsceneAssets.load();
				GameConstants.shopAssets.load();
				GameConstants.rewardAssets.load();
				GameConstants.creditsAssets.load();
				break;

			case 25:
				FacebookShare.showShareMenu();
				break;
			}

			switch (gameState) {
			case STATE_NONE:
				g.setColor(0xffffff);
				g.fillRect(0, 0, GameConstants.screenWidth, GameConstants.screenHeight);
				if (GameConstants.splashLogo.isPlaying()) {
					GameConstants.splashLogo.stop();
				}
				// Centres the logo, e.g. a 100-px-wide image on a 240-px screen is drawn at x =
				// 70.
				g.drawImage(GameConstants.splashLogo.getImage(),
						(getWidth() - GameConstants.splashLogo.getImage().getWidth()) / 2,
						(getHeight() - GameConstants.splashLogo.getImage().getHeight()) / 2, Graphics.TOP | Graphics.LEFT);
				break;

			case STATE_SHOW_START:
				GameConstants.splashLogo.start();
				g.drawImage(GameConstants.backgroundImage.getImage(), 0, 0,
						0);

				String msg = "Touch\\Fire to countinue";
				GameConstants.mainFont.setStyle(0);
				// The prompt is drawn on even frames only, so it blinks; it is centred
				// horizontally and placed one eighth of the height above the bottom, e.g. y = 560
				// on a 640-px screen.
				if (frameCounter % 2 == 0)
					GameConstants.mainFont.drawString(
							g,
							msg,
							(GameConstants.screenWidth >> 1)
									- (GameConstants.mainFont
											.getStringWidth(msg) >> 1),
							GameConstants.screenHeight - (GameConstants.screenHeight >> 3),
							0);
				break;

			case STATE_SOUND_SCREEN:
				screen.draw(g);
				break;

			case STATE_LOAD_OTHER_IMAGES:
				// Zeroing here makes STATE_LOAD_COMPLETE count its frames from the first menu
				// frame.
				menuFrames = 0;
				int barwidth = GameConstants.barWidth;
				int barheight = GameConstants.barHeight ;
				int bardisp = barwidth + barheight;
				// Centres the bar including its caps, whose drawn width is barwidth + barheight:
				// screen 240, barwidth 180 and barheight 10 give barx = 120 - 90 - 5 = 25, so the
				// bar spans 25 to 215.
				int barx = (GameConstants.screenWidth >> 1) - (barwidth >> 1)
						- (barheight >> 1);

				int bary = GameConstants.screenHeight - (GameConstants.screenHeight >> 3) - (barheight >> 1);
				// Scales the 10-step load progress to pixels, e.g. step 5 with barwidth 180 fills
				// 90.
				int progress = (LevelController.getInstance()
						.getLoadProgress() * barwidth)
						/ 10;
				drawLoadingBar(g, bardisp, barheight, barx, bary, progress, -1);
				break;

			case STATE_LOAD_COMPLETE:
				menuFrames++;

				// Sets the bar width used by the level-loading bar to three quarters of the
				// screen, e.g. 180 on a 240-px screen.
				GameConstants.barWidth = GameConstants.screenWidth
						- (GameConstants.screenWidth >> 2);
				mainMenu.draw(g);

				// The equality test fires only once, on the fifth menu frame, so the music is
				// started a single time per menu entry.
				if (menuFrames == 5) {
					if (!SoundManager.getInstance().isMuted()) {
						if (!isHidden)
							SoundManager.getInstance().play(0);
					}
				}
				break;
			case STATE_LOAD_LOADING_IMAGES:
				loadingScreen.draw(g);
				break;
			case STATE_PLAY:
				LevelController.getInstance().render(g);
				break;

			case STATE_LOAD_GAME_IMAGES:
				barwidth = GameConstants.barWidth;
				barheight = GameConstants.barHeight;
				bardisp = barwidth + barheight;
				barx = (GameConstants.screenWidth >> 1) - (barwidth >> 1)
						- (barheight >> 1);
				bary = GameConstants.screenHeight - (GameConstants.screenHeight >> 3) - (barheight >> 1);
				// level loading takes 19 steps
				progress = (LevelController.getInstance()
						.getLevelProgress() * barwidth)
						/ 19;
				// Integer division truncates, e.g. 9 of 19 steps with barwidth 180 gives 1620 / 19
				// = 85; levelIndex is passed so the bar is labelled with the level number.
				drawLoadingBar(g, bardisp, barheight, barx, bary,
						progress, GameConstants.levelIndex);
				break;

			case 24:
				FacebookShare.shareMenu.draw(g);
				break;
			}

			// Drawn after every state, so the overlay sits on top of whatever the state painted.
			if (gameLogic != null) {
				gameLogic.drawOverlay();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Frees all gameplay asset groups, fills ImageCache with the font and five menu images, and
	 * builds the main menu from /menu.menuex at a 240x320 design size scaled to the screen. Any
	 * exception silently skips the remaining steps, but the cache is flushed either way.
	 */
	private void loadMenu() {

		GameConstants.introAssets.unload();
		GameConstants.pauseAssets.unload();
		GameConstants.gameAssets.unload();
		GameConstants.winAssets.unload();
		GameConstants.loseAssets.unload();
		GameConstants.zombieAssets.unload();
		GameConstants.ballAssets.unload();
		GameConstants.fieldAssets.unload();
		GameConstants.playerAssets.unload();
		GameConstants.crowdAssets.unload();
		GameConstants.scoreAssets.unload();
		GameConstants.bonusAssets.unload();
		GameConstants.hudAssets.unload();
		GameConstants.effectAssets.unload();

		try {
			ImageCache.getInstance().putFont(0, GameConstants.mainFont);
			ImageCache.getInstance().put(0, loadImage("menu"));
			ImageCache.getInstance().put(1, loadImage("menu_b0"));
			ImageCache.getInstance().put(2, loadImage("menu_b1"));
			ImageCache.getInstance().put(3, loadImage("menu_b2"));
			ImageCache.getInstance().put(4, loadImage("menu_b3"));

			mainMenu = MenuFactory.create(ResourceLoader.loadResource("/menu.menuex"), 240, 320,
					GameConstants.screenWidth, GameConstants.screenHeight,
					GameConstants.touchStarted);

			// Child 1 is given the text item at child 3, so it shows that label.
			Menu play = MenuFactory.getChild(mainMenu, 1);
			UiText playText = (UiText) MenuFactory.getChild(mainMenu, 3);
			play.setText(playText);

			// Only the first build sets menuLoaded and saves state; later builds relabel child 9
			// as "Continue".
			if (menuLoaded) {

				UiText continueText = (UiText) MenuFactory
						.getChild(mainMenu, 9);
				continueText.setText("Continue");
				MenuFactory.dispose(mainMenu);
			} else {
				menuLoaded = true;
				BaseballVsZombi2.saveState();
			}
			UiCheckBox muteBox = (UiCheckBox) MenuFactory
					.getChild(mainMenu, 5);
			// The checkbox at child 5 mirrors the current mute flag, so it matches the choice made
			// on the sound screen.
			muteBox.setChecked(SoundManager.getInstance().isMuted());

			// Menu events go to MenuActionListener, which switches gameState.
			mainMenu.setListener(new MenuActionListener(this));

		} catch (Exception ex) {
		}

		ImageCache.getInstance().flush();
	}

	/**
	 * Fills the whole screen, draws an optional "Loading Level n" label above the bar, then the
	 * track, outline and a fill inset by 2 px; loadingFinalLevel -1 leaves out the label, and
	 * index 0 is shown as level 1.
	 */
	private static void drawLoadingBar(Graphics g, int displaywidth,
			int barheight, int barx, int bary, int progress,
			int loadingFinalLevel) {
		g.setColor(0x898758);
		g.fillRect(0, 0, GameConstants.screenWidth, GameConstants.screenHeight);
		if (loadingFinalLevel != -1) {
			String loadingMsg = "Loading Level "
					+ (loadingFinalLevel + 1);
			g.setColor(0xffffff);
			// The label sits one font height plus 2 px above the bar.
			g.drawString(loadingMsg, barx,
					bary - (g.getFont().getHeight() + 2),
					0);
		}

		g.setColor(0xa6a8ad);
		g.fillRect(barx, bary, displaywidth, barheight);
		g.setColor(0x000000);

		g.drawRect(barx, bary, displaywidth, barheight);

		g.setColor(0xf6731d);

		g.fillRect(barx + 2, bary + 2, progress - 2, barheight - 3);
	}

	/**
	 * Handles key releases and synthesised pointer taps: it moves past the start prompt, applies
	 * the sound choice, forwards play input to the controller, and runs FacebookShare's actions in
	 * state 24.
	 */
	private void handleInput(int keycode, int gameAction) {
		switch (gameState) {
		case STATE_NONE:
		case STATE_LOAD_IMAGES:
			break;

		case STATE_SHOW_START:
			gameState = STATE_SOUND_SCREEN;
			break;
		case STATE_SOUND_SCREEN:
			// The first button mutes, and the second unmutes and starts track 0; either one moves
			// on to menu loading, while any other key keeps the sound screen.
			if (TouchUtil.hitFirstButton(keycode)) {
				SoundManager.getInstance().setMuted(true);
				gameState = STATE_LOAD_OTHER_IMAGES;
			} else if (TouchUtil.hitSecondButton(keycode)) {
				SoundManager.getInstance().setMuted(false);
				SoundManager.getInstance().play(0);
				gameState = STATE_LOAD_OTHER_IMAGES;
			}
			break;
		case STATE_LOAD_OTHER_IMAGES:
		case STATE_LOAD_COMPLETE:
		case STATE_LOAD_GAME_IMAGES:

			break;
		case STATE_PLAY:
			LevelController.getInstance().handleRelease(keycode, gameAction);
			break;

		case 24:
			if (TouchUtil.hitSecondButton(keycode)) {
				System.out.println("do like");
				FacebookShare.openFanPage();
			} else if (TouchUtil.hitFirstButton(keycode)) {
				System.out.println("do exit");
				FacebookShare.recordLike();
			}
			break;
		}
	}

	protected void keyRepeated(int keycode) {

	}

	/**
	 * Key presses go to the active menu or the controller; state changes happen on release, in
	 * handleInput.
	 */
	protected void keyPressed(int keycode) {
		int action = getGameAction(keycode);
		switch (gameState) {
		case STATE_NONE:
		case STATE_LOAD_IMAGES:
			break;
		case STATE_SOUND_SCREEN:
			screen.handleKey(keycode, action);
			break;

		case STATE_LOAD_COMPLETE:
			mainMenu.handleKey(keycode, action);
			break;
		case STATE_LOAD_LOADING_IMAGES:
			loadingScreen.handleKey(keycode, action);
			break;
		case STATE_PLAY:

			LevelController.getInstance().handleKey(keycode, action);
			break;

		case 24:
			FacebookShare.shareMenu.handleKey(keycode,
					action);
			break;
		}
	}

	protected void keyReleased(int keycode) {
		handleInput(keycode, getGameAction(keycode));
	}

	public Menu getOptionsScreen() {
		return optionsScreen;
	}

	public Menu getPauseScreen() {
		return pauseScreen;
	}

	public void setPauseScreen(Menu pauseScreen) {
		this.pauseScreen = pauseScreen;
	}

	public void setOverlayScreen(Menu overlayScreen) {
		this.overlayScreen = overlayScreen;
	}

	public Menu getOverlayScreen() {
		return overlayScreen;
	}

	public Menu getGameScreen() {
		return gameScreen;
	}

	public void setGameScreen(Menu gameScreen) {
		this.gameScreen = gameScreen;
	}

	public Menu getWinScreen() {
		return winScreen;
	}

	public void setWinScreen(Menu winScreen) {
		this.winScreen = winScreen;
	}

	public void setLoseScreen(Menu loseScreen) {
		this.loseScreen = loseScreen;
	}

	public Menu getLoseScreen() {
		return loseScreen;
	}

	public void setOptionsScreen(Menu optionsScreen) {
		this.optionsScreen = optionsScreen;
	}

	public static int getGameState() {
		return gameState;
	}

	/**
	 * Accepts any int, including states handled only in paint, such as 10, 24 and 25.
	 */
	public static void setGameState(int state) {
		gameState = state;
	}

	/**
	 * Returns null after printing the trace if loading throws, so a failed image is stored as null
	 * in ImageCache.
	 */
	private static Image loadImage(String name) {
		try {
			return ImageLoader.getInstance().loadImage(name);
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return null;
	}

	/**
	 * The first touch anywhere sets touchStarted and starts SoundPlayer once; menus built after
	 * that are created with touch enabled.
	 */
	protected void pointerPressed(int x, int y) {

		if (!GameConstants.touchStarted) {
			GameConstants.touchStarted = true;
			SoundPlayer.getInstance().start();
		}

		switch (gameState) {
		case STATE_NONE:
		case STATE_LOAD_IMAGES:
			break;
		case STATE_SOUND_SCREEN:
			screen.handlePress(x, y);

			break;
		case STATE_LOAD_COMPLETE:
			mainMenu.handlePress(x, y);
			break;
		case STATE_LOAD_LOADING_IMAGES:
			loadingScreen.handlePress(x, y);

			break;
		case STATE_PLAY:
			LevelController.getInstance().handlePress(x, y);
			break;

		case 24:
			FacebookShare.shareMenu.handlePress(x, y);
			break;
		}
	}

	/**
	 * Releases are forwarded like presses; on the start prompt a release counts as FIRE, and on
	 * the sound screen taps in the two bottom corners become the left and right command codes.
	 */
	protected void pointerReleased(int x, int y) {
		try {

			switch (gameState) {
			case STATE_NONE:
			case STATE_LOAD_IMAGES:
				break;
			case STATE_SHOW_START:

				handleInput(FIRE, FIRE);
				break;
			case STATE_SOUND_SCREEN:
				screen.handleRelease(x, y);

				String yesMsg = " YES ";
				int bw = GameConstants.currentFont.getStringWidth(yesMsg);
				// Each corner zone is as wide as " YES " and twice its text height, e.g. 40x30 for
				// a string 40 px wide and 15 px high.
				int bh = GameConstants.currentFont.getLineHeight() << 1;
				if (InputUtil
						.isInsideRect(0, GameConstants.screenHeight - bh, bw, bh,
								x, y)) {
					handleInput(AppBridge.leftCommand, AppBridge.leftCommand);
				} else if (InputUtil.isInsideRect(GameConstants.screenWidth - bw,
						GameConstants.screenHeight - bh, bw, bh, x, y)) {
					handleInput(AppBridge.rightCommand, AppBridge.rightCommand);
				}
				break;
			case STATE_LOAD_COMPLETE:
				mainMenu.handleRelease(x, y);
				break;
			case STATE_LOAD_LOADING_IMAGES:
				loadingScreen.handleRelease(x, y);
				break;
			case STATE_LOAD_GAME_IMAGES:
				break;
			case STATE_PLAY:
				LevelController.getInstance().handleTouchEnd(x, y);
				break;
			case 24:
				FacebookShare.shareMenu
						.handleRelease(x, y);
				break;
			}
		} catch (Exception e) {
			System.out.println("pointer Release :: " + e);
		}
	}

	protected void pointerDragged(int x, int y) {
		switch (gameState) {
		case STATE_NONE:
			break;
		case STATE_SOUND_SCREEN:
			screen.handleDrag(x, y);
			break;
		case STATE_LOAD_LOADING_IMAGES:
			loadingScreen.handleDrag(x, y);
			// falls through: the level controller also receives the drag
		case STATE_PLAY:
			LevelController.getInstance().handleDrag(x, y);
			break;

		case 24:
			FacebookShare.shareMenu.handleDrag(x, y);
			break;

		}
	}

	public void setGameLogic(LevelController gameLogic) {
		this.gameLogic = gameLogic;
	}

	/**
	 * Package-level accessor, so MenuActionListener can dispose of the main menu before a level
	 * loads.
	 */
	static Menu getMainMenu(GameCanvas canvas) {
		return canvas.mainMenu;
	}

}
