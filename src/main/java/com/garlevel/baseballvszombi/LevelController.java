/*
 * Runs one level: it loads it a step a frame, lets the zombies in and spawns the waves, updates
 * and paints the registered objects, and turns input into plants, camera moves and pauses. The
 * static state is the level's: 13 playing, 17 after the last wave, 11 paused, 20 restart asked,
 * 19 lost and 23 won. It also counts the steps of menu loading.
 */
package com.garlevel.baseballvszombi;

import app.menu.PauseMenu;
import audio.SoundManager;
import com.garlevel.zombivsbaseball.Utility.GameConstants;
import com.garlevel.zombivsbaseball.Utility.InputUtil;
import config.GameConfig;
import core.Drawable;
import core.ObjectRegistry;
import enemies.Zombie;
import entities.Bullet;
import entities.Plant;
import gfx.ResourceLoader;
import objects.BarPanel;
import objects.ButtonPanel;
import objects.SpawnManager;
import progress.Progress;
import screens.LoadingScreen;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public final class LevelController {
	private static LevelController instance = null;
	private static int state = 0;
	/**
	 * Steps of menu loading; GameCanvas moves on once it is past 10.
	 */
	public int loadStep = 0;
	/**
	 * Frames of level loading, 0 to 19; at 19 the level is set up.
	 */
	private int levelProgress = 0;
	private Vector zombies = new Vector();
	private Vector entities = new Vector();
	private Vector panels = new Vector();
	private ResourceLoader barPanelLoader;
	private ResourceLoader buttonPanelLoader;
	/**
	 * Zombies let in so far this level.
	 */
	private int entered = 0;
	/**
	 * The Graphics that render was last given, which drawOverlay draws with.
	 */
	private Graphics graphics;
	private boolean pressed = false;
	private boolean dragged = false;
	private int touchX;

	private LevelController() {
	}

	public static LevelController getInstance() {
		if (instance == null) {
			instance = new LevelController();
		}
		return instance;
	}

	public static int getState() {
		return state;
	}

	/**
	 * Pausing lays the pause menu out again, so its camera row follows the level's field.
	 */
	public static void setState(int aState) {
		state = aState;
		if (state == 11) {
			PauseMenu.getInstance().layoutMenu();
		}
	}

	public void tickLoading() {
		loadStep++;
	}

	public int getLoadProgress() {
		return loadStep;
	}

	public int getLevelProgress() {
		return levelProgress;
	}

	/**
	 * One step of level loading a frame; the last one sets the level up and starts play.
	 */
	public void reset() {
		levelProgress++;
		if (levelProgress >= 19) {
			levelProgress = 0;
			setUp();
			state = 13;
			GameCanvas.setGameState(9);
		}
	}

	private void setUp() {
		zombies.removeAllElements();
		entities.removeAllElements();
		panels.removeAllElements();
		ObjectRegistry.clear();
		entered = 0;
		GameConstants.score = 0;
		GameConstants.coinCount = 0;
		GameConstants.lives = 0;
		GameConstants.kills = 0;
		GameConstants.waveCount = 0;
		GameConstants.ballSpeed = 0;
		GameConstants.powerLevel = 0;
		GameConstants.bonusPoints = 0;
		GameConstants.streak = 0;
		GameConstants.hits = 0;
		GameConstants.resumeFrame = 0;
		GameConstants.camera.x = 0;
		GameConstants.camera.y = 0;
		GameConstants.cameraSupported = GameConstants.endX > GameConstants.screenWidth;
		GameConstants.groundY = GameConstants.screenHeight - (GameConstants.screenHeight >> 3);
		barPanelLoader = new ResourceLoader(GameConstants.effectAssets.getImage(), 2);
		buttonPanelLoader = new ResourceLoader(GameConstants.bonusAssets.getImage(), 2);
	}

	/**
	 * A frame of play: wave 1 comes first, a zombie enters every spawnInterval ms of level time
	 * until the level's count is in, the bar panel once all are in and the button panel once the
	 * bar panel is done. A zombie that reaches the left end loses the level; when all are in and
	 * gone after the last wave, it is won.
	 */
	public void update() {
		if (state == 20) {
			setUp();
			state = 13;
			return;
		}
		if (state != 13 && state != 17) {
			return;
		}
		GameConstants.resumeFrame++;
		int count = 10 + 10 * GameConstants.levelIndex;
		if (GameConstants.waveCount == 0) {
			spawnWave(1);
		} else if (GameConstants.waveCount == 1 && entered == count) {
			spawnWave(2);
		} else if (GameConstants.waveCount == 2 && panels.isEmpty()) {
			spawnWave(3);
		}
		if (entered < count
				&& GameConstants.resumeFrame * GameConstants.frameDelay >= entered * GameConstants.spawnInterval) {
			Zombie zombie = new Zombie();
			zombies.addElement(zombie);
			ObjectRegistry.register(zombie);
			entered++;
		}

		Vector objects = ObjectRegistry.getObjects();
		for (int i = 0; i < objects.size(); i++) {
			((Drawable) objects.elementAt(i)).update();
		}

		for (int i = zombies.size() - 1; i >= 0; i--) {
			Zombie zombie = (Zombie) zombies.elementAt(i);
			if (zombie.getState() == 0) {
				remove(zombies, zombie);
				GameConstants.score += 10;
				GameConstants.kills++;
				GameConstants.coinCount++;
				Progress.coins++;
			}
		}
		for (int i = entities.size() - 1; i >= 0; i--) {
			Object entity = entities.elementAt(i);
			if (entity instanceof Bullet && ((Bullet) entity).isSpent()) {
				remove(entities, entity);
			}
		}
		for (int i = panels.size() - 1; i >= 0; i--) {
			Object panel = panels.elementAt(i);
			if (panel instanceof BarPanel ? ((BarPanel) panel).isDone() : ((ButtonPanel) panel).isDone()) {
				remove(panels, panel);
			}
		}

		if (GameState.cameraEnabled) {
			followAction();
		}
		for (int i = 0; i < zombies.size(); i++) {
			if (((Zombie) zombies.elementAt(i)).getX() <= 0) {
				state = 19;
				SoundManager.getInstance().play(3);
				return;
			}
		}
		if (GameConstants.waveCount == 3 && entered == count && zombies.isEmpty()) {
			state = 23;
			SoundManager.getInstance().play(2);
			if (GameConstants.score > GameState.highScore) {
				GameState.highScore = GameConstants.score;
			}
			if (GameConstants.levelIndex + 1 < GameConfig.levelCount) {
				LoadingScreen.currentLevel = GameConstants.levelIndex + 2;
			}
			BaseballVsZombi2.saveState();
		}
	}

	private static void spawnWave(int wave) {
		GameConstants.waveCount = wave;
		SpawnManager.spawnWave(wave);
	}

	private static void remove(Vector list, Object object) {
		list.removeElement(object);
		ObjectRegistry.unregister((Drawable) object);
	}

	/**
	 * The camera follows the moving panel, else the zombie nearest the left end.
	 */
	private void followAction() {
		if (!panels.isEmpty()) {
			Object panel = panels.elementAt(0);
			moveCamera(panel instanceof BarPanel ? ((BarPanel) panel).getX() : ((ButtonPanel) panel).getX());
		} else if (!zombies.isEmpty()) {
			int x = GameConstants.endX;
			for (int i = 0; i < zombies.size(); i++) {
				x = Math.min(x, ((Zombie) zombies.elementAt(i)).getX());
			}
			moveCamera(x);
		}
	}

	/**
	 * Centres the camera on field x, kept inside the field.
	 */
	private static void moveCamera(int x) {
		scrollCamera(x - (GameConstants.screenWidth >> 1) - GameConstants.camera.x);
	}

	private static void scrollCamera(int dx) {
		int x = GameConstants.camera.x + dx;
		x = Math.min(x, GameConstants.endX - GameConstants.screenWidth);
		GameConstants.camera.x = Math.max(x, 0);
	}

	/**
	 * Draws the field, every registered object, the score line and, when the level is over or
	 * paused, the banner or the pause menu on top.
	 */
	public void render(Graphics g) {
		graphics = g;
		g.drawImage(GameConstants.fieldAssets.getImage(), -GameConstants.camera.x, -GameConstants.camera.y,
				Graphics.TOP | Graphics.LEFT);
		g.setColor(0x3b2a14);
		g.fillRect(0, GameConstants.groundY - GameConstants.camera.y, GameConstants.screenWidth,
				GameConstants.screenHeight - GameConstants.groundY);
		Vector objects = ObjectRegistry.getObjects();
		for (int i = 0; i < objects.size(); i++) {
			((Drawable) objects.elementAt(i)).paint(g);
		}
		drawOverlay();

		if (state == 19 || state == 23) {
			int x = GameConstants.screenWidth >> 1;
			int y = GameConstants.screenHeight >> 1;
			g.drawImage((state == 23 ? GameConstants.winAssets : GameConstants.loseAssets).getImage(), x, y,
					Graphics.HCENTER | Graphics.VCENTER);
			GameConstants.mainFont.setStyle(1);
			GameConstants.mainFont.drawString(g, state == 23 ? "You won" : "You lost", x,
					y - (GameConstants.mainFont.getLineHeight() >> 1), Graphics.HCENTER | Graphics.TOP);
			GameConstants.mainFont.setStyle(0);
		} else if (state == 11) {
			PauseMenu.getInstance().paint(g);
		}
	}

	/**
	 * The score line across the top of the screen.
	 */
	public void drawOverlay() {
		graphics.drawImage(GameConstants.hudAssets.getImage(), 0, 0, Graphics.TOP | Graphics.LEFT);
		GameConstants.mainFont.setStyle(0);
		GameConstants.mainFont.drawString(graphics, "Score " + GameConstants.score + " Coins " + Progress.coins
				+ " Level " + (GameConstants.levelIndex + 1), 2, 2, Graphics.TOP | Graphics.LEFT);
	}

	/**
	 * Key presses: in play FIRE builds a plant at the screen's centre, LEFT and RIGHT scroll a
	 * camera that is not following the action, and a soft key pauses; the pause menu takes the
	 * keys while paused.
	 */
	public void handleKey(int keyCode, int gameAction) {
		if (state == 11) {
			PauseMenu.getInstance().handleKey(keyCode, gameAction);
		} else if (state == 13 || state == 17) {
			if (InputUtil.isSoftKey(keyCode)) {
				setState(11);
			} else if (InputUtil.isSelect(keyCode, gameAction)) {
				buildPlant(GameConstants.camera.x + (GameConstants.screenWidth >> 1));
			} else if (!GameState.cameraEnabled && gameAction == Canvas.LEFT) {
				scrollCamera(-16);
			} else if (!GameState.cameraEnabled && gameAction == Canvas.RIGHT) {
				scrollCamera(16);
			}
		}
	}

	/**
	 * Key releases end a lost or won level.
	 */
	public void handleRelease(int keyCode, int gameAction) {
		if (state == 19 || state == 23) {
			leaveLevel();
		}
	}

	public void handlePress(int x, int y) {
		if (state == 11) {
			PauseMenu.getInstance().handlePointerPressed(x, y);
		} else if (state == 13 || state == 17) {
			pressed = true;
			dragged = false;
			touchX = x;
		}
	}

	/**
	 * A drag scrolls a camera that is not following the action; the tap then builds nothing.
	 */
	public void handleDrag(int x, int y) {
		if (pressed && !GameState.cameraEnabled && x != touchX) {
			scrollCamera(touchX - x);
			touchX = x;
			dragged = true;
		}
	}

	/**
	 * A tap on the field builds a plant there; a tap on a lost or won level ends it.
	 */
	public void handleTouchEnd(int x, int y) {
		if ((state == 13 || state == 17) && pressed && !dragged) {
			buildPlant(GameConstants.camera.x + x);
		} else if (state == 19 || state == 23) {
			leaveLevel();
		}
		pressed = false;
	}

	private void buildPlant(int x) {
		Plant plant = new Plant(992);
		plant.setActive(true);
		plant.getPosition().move(x - (plant.getPosition().getWidth() >> 1));
		entities.addElement(plant);
		ObjectRegistry.register(plant);
		SoundManager.getInstance().play(1);
	}

	/**
	 * Back to the main menu; after the last level is won the share prompt comes instead.
	 */
	private static void leaveLevel() {
		if (state == 23 && GameConstants.levelIndex == GameConfig.levelCount - 1) {
			GameCanvas.setGameState(25);
		} else {
			GameCanvas.setGameState(4);
		}
	}

	public Vector getZombies() {
		return zombies;
	}

	public Vector getEntities() {
		return entities;
	}

	public Vector getPanels() {
		return panels;
	}

	public ResourceLoader getBarPanelLoader() {
		return barPanelLoader;
	}

	public ResourceLoader getButtonPanelLoader() {
		return buttonPanelLoader;
	}
}
