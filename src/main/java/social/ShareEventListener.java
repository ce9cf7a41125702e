/*
 * Handles events of type 0 from the share menu: id 2 records a like, id 3 opens the fan page, and
 * every other id is ignored.
 */
package social;

import menu.EventListener;
import menu.GameEvent;

final class ShareEventListener  implements EventListener {

	/**
	 *@see menu.EventListener#onEvent(menu.GameEvent)
	 */
	public final void onEvent(GameEvent event) {
		
		if (event.getType() == 0) {
			switch (event.getMenu()
					.getId()) {
			case 2:
				FacebookShare.recordLike();
				return;
			case 3:
				FacebookShare.openFanPage();

				break;
			}
		}
	}
		
}
