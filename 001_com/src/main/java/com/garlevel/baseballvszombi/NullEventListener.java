package com.garlevel.baseballvszombi;

import event.GameEvent;
import event.EventListener;

/**
 * Listener that ignores every event. The engine argument is not kept.
 */
final class NullEventListener implements EventListener
{

	public final void handleEvent(GameEvent event)
	{
	}

	/**
	 * The engine argument is accepted but never stored.
	 */
	NullEventListener(GameEngine gameengine)
	{
	}
}
