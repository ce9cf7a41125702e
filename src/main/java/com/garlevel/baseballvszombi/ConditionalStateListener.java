/*
 * Event listener that sets LevelController to the StateMachine's next state when an event of type
 * 4 or 5 arrives, and ignores all other types.
 */
package com.garlevel.baseballvszombi;

import menu.EventListener;
import menu.GameEvent;
import state.StateMachine;

final class ConditionalStateListener implements EventListener
{

	public final void onEvent(GameEvent event)
	{
		if (event.getType() == 4 || event.getType() == 5)
		{
			LevelController.setState(StateMachine.getInstance().getNextState());
		}
	}

	ConditionalStateListener(GameEngine gameengine)
	{
	}
}
