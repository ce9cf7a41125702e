package com.garlevel.baseballvszombi;

import menu.EventListener;
import menu.GameEvent;

/**
 * Event listener whose onEvent does nothing for any event.
 */
final class NullEventListener implements EventListener
{

	public final void onEvent(GameEvent event)
	{
	}

	NullEventListener(GameEngine gameengine)
	{
	}
}
