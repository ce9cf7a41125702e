package com.garlevel.baseballvszombi;

import event.GameEvent;
import event.EventListener;
import state.StateMachine;

/**
 * On type 4 events only, moves the engine to the state machine's next state. Other types are
 * ignored.
 */
final class StateUpdateListener implements EventListener
{

	public final void handleEvent(GameEvent event)
	{
		if (event.getType() != 4)
			return;
		else
		{
			GameEngine.setState(StateMachine.getInstance().getNextState());
			return;
		}
	}

	/**
	 * The engine argument is accepted but never stored.
	 */
	StateUpdateListener(GameEngine gameengine)
	{
	}
}
