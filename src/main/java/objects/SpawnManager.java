/*
 * Creates the objects for a wave and adds each one both to the level's list and to ObjectRegistry.
 * Wave 1 adds six bullets and four plants with randomly raised start heights, wave 2 one bar
 * panel, and wave 3 one button panel followed by a switch of the level state to 17; any other
 * number adds nothing. spawnWave is static, so the lazily created instance holds no state.
 */
package objects;

import entities.Bullet;
import entities.Plant;

import com.garlevel.baseballvszombi.LevelController;
import com.garlevel.zombivsbaseball.Utility.TouchUtil;

import core.ObjectRegistry;

public final class SpawnManager {
	private static SpawnManager instance = null;

	private SpawnManager() {
	}

	public static void spawnWave(int pWave) {
		if (pWave == 1) {
			for (int i = 0; i < 6; i++) {
				Bullet bullet = new Bullet(991);
				bullet.setActive(true);
				bullet.getPosition()
						.setY(bullet.getPosition().getY() - TouchUtil.randomInt(0, bullet.getHeight()));
				LevelController.getInstance().getEntities().addElement(bullet);
				ObjectRegistry.register(bullet);
			}

			for (int i = 0; i < 4; i++) {
				Plant plant = new Plant(992);
				plant.setActive(true);
				// Plants get the same random lift, bounded by the plant's height.
				plant.getPosition().setY(plant.getPosition().getY() - TouchUtil.randomInt(0, plant.getHeight()));
				LevelController.getInstance().getEntities().addElement(plant);
				ObjectRegistry.register(plant);
			}
		} else {
			if (pWave == 2) {
				BarPanel barPanel = new BarPanel();
				LevelController.getInstance().getPanels().addElement(barPanel);
				ObjectRegistry.register(barPanel);
			} else if (pWave == 3) {
				ButtonPanel buttonPanel = new ButtonPanel();
				LevelController.getInstance().getPanels().addElement(buttonPanel);
				ObjectRegistry.register(buttonPanel);

				// The level state changes only for wave 3, after the panel is registered.
				LevelController.setState(17);
			}
		}
	}

	public static SpawnManager getInstance() {
		if (instance == null) {
			instance = new SpawnManager();
		}

		return instance;
	}
}
