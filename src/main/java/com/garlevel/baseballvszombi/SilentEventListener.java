package com.garlevel.baseballvszombi;

import menu.EventListener;
import menu.GameEvent;

/**
 * Event listener whose onEvent ignores every event it receives.
 */
final class SilentEventListener implements EventListener
{
	public final void onEvent(GameEvent event)
	{
	}

	SilentEventListener(GameEngine gameengine)
	{
	}
}
