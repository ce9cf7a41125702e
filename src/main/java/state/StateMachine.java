/*
 * Gives the level state that follows the current one: a paused level resumes, a running one
 * pauses, and any other state stays as it is.
 */
package state;

import com.garlevel.baseballvszombi.LevelController;

public final class StateMachine {
	private static StateMachine instance = null;

	private StateMachine() {
	}

	public static StateMachine getInstance() {
		if (instance == null) {
			instance = new StateMachine();
		}
		return instance;
	}

	public int getNextState() {
		int state = LevelController.getState();
		switch (state) {
		case 11:
			return 13;
		case 13:
		case 17:
			return 11;
		}
		return state;
	}
}
