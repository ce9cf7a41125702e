/*
 * One menu event: type 0 when an item is activated, type 2 when a checkbox changes, together
 * with the item it came from.
 */
package menu;

public final class GameEvent {
	private int type;
	private Menu menu;

	public GameEvent(int type, Menu menu) {
		this.type = type;
		this.menu = menu;
	}

	public int getType() {
		return type;
	}

	public Menu getMenu() {
		return menu;
	}
}
