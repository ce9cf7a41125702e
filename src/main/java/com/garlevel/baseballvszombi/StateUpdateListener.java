package com.garlevel.baseballvszombi;

import menu.EventListener;
import menu.GameEvent;
import state.StateMachine;

/**
 * Event listener that sets LevelController to the StateMachine's next state only for events of
 * type 4, and returns at once for any other type.
 */
final class StateUpdateListener implements EventListener
{

	public final void onEvent(GameEvent event)
	{
		if (event.getType() != 4)
			return;
		else
		{
			LevelController.setState(StateMachine.getInstance().getNextState());
			return;
		}
	}

	StateUpdateListener(GameEngine gameengine)
	{
	}
}
