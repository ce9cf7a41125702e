/*
 * Receives the events a menu sends when one of its items is activated or a checkbox changes.
 */
package menu;

public interface EventListener {
	void onEvent(GameEvent e);
}
