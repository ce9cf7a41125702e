/*
 * A menu item and the tree it heads. Each item has a screen rectangle, an id (-1 for none), an
 * optional image and fill colour, and children drawn after it in order. The root keeps the focused
 * and pressed child; only children with an id can take focus, be pressed or be activated.
 */
package menu;

import com.garlevel.zombivsbaseball.Utility.InputUtil;

import controls.UiCheckBox;
import controls.UiText;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Menu {
	private static final int FRAME_COLOR = 0xffd200;

	protected int x;
	protected int y;
	protected int width;
	protected int height;
	protected int id;
	protected Image image;
	// -1 when the item has no fill
	protected int color = -1;
	protected Vector children = new Vector();
	protected EventListener listener;
	protected boolean touch;

	private Menu focused;
	private Menu pressed;

	public Menu(int x, int y, int width, int height, int id) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.id = id;
	}

	public void draw(Graphics g) {
		paint(g, false);
		drawChildren(g);
	}

	/**
	 * Draws the item itself; highlighted is true while the parent has it focused or pressed.
	 */
	protected void paint(Graphics g, boolean highlighted) {
		if (color != -1) {
			g.setColor(color);
			g.fillRect(x, y, width, height);
		}
		if (image != null) {
			g.drawImage(image, x, y, Graphics.TOP | Graphics.LEFT);
		}
	}

	private void drawChildren(Graphics g) {
		for (int i = 0; i < children.size(); i++) {
			Menu child = (Menu) children.elementAt(i);
			boolean marked = child == focused || child == pressed;
			child.paint(g, marked);
			child.drawChildren(g);
			if (marked) {
				g.setColor(FRAME_COLOR);
				for (int b = 1; b <= MenuLayout.focusBorder; b++) {
					g.drawRect(child.x - b, child.y - b, child.width + 2 * b - 1,
							child.height + 2 * b - 1);
				}
			}
		}
	}

	public void handleKey(int keyCode, int gameAction) {
		if (InputUtil.isDown(keyCode, gameAction)) {
			moveFocus(1);
		} else if (InputUtil.isUp(keyCode, gameAction)) {
			moveFocus(-1);
		} else if (InputUtil.isSelect(keyCode, gameAction)) {
			if (focused != null) {
				activate(focused);
			}
		}
	}

	/**
	 * Steps through the children with an id in reading order, wrapping at either end.
	 */
	private void moveFocus(int step) {
		Vector order = new Vector();
		for (int i = 0; i < children.size(); i++) {
			Menu child = (Menu) children.elementAt(i);
			if (child.id == -1) {
				continue;
			}
			// insertion sort by y, then x; equal positions keep the file order
			int at = order.size();
			while (at > 0) {
				Menu prev = (Menu) order.elementAt(at - 1);
				if (prev.y < child.y || (prev.y == child.y && prev.x <= child.x)) {
					break;
				}
				at--;
			}
			order.insertElementAt(child, at);
		}
		if (order.size() == 0) {
			return;
		}

		int index = order.indexOf(focused);
		if (index == -1) {
			index = step > 0 ? 0 : order.size() - 1;
		} else {
			index = (index + step + order.size()) % order.size();
		}
		focused = (Menu) order.elementAt(index);
	}

	public void handlePress(int x, int y) {
		if (!touch) {
			return;
		}
		pressed = childAt(x, y);
	}

	public void handleDrag(int x, int y) {
		if (!touch) {
			return;
		}
		pressed = childAt(x, y);
	}

	public void handleRelease(int x, int y) {
		if (!touch) {
			return;
		}
		pressed = null;
		Menu child = childAt(x, y);
		if (child != null) {
			activate(child);
		}
	}

	/**
	 * The topmost child with an id under the point, or null.
	 */
	private Menu childAt(int px, int py) {
		for (int i = children.size() - 1; i >= 0; i--) {
			Menu child = (Menu) children.elementAt(i);
			if (child.id != -1
					&& InputUtil.isInsideRect(child.x, child.y, child.width, child.height, px, py)) {
				return child;
			}
		}
		return null;
	}

	private void activate(Menu item) {
		boolean isCheck = item instanceof UiCheckBox;
		if (isCheck) {
			UiCheckBox box = (UiCheckBox) item;
			box.setChecked(!box.isChecked());
		}
		if (listener != null) {
			listener.onEvent(new GameEvent(0, item));
		}
		// the first event may have dropped the listener
		if (isCheck && listener != null) {
			listener.onEvent(new GameEvent(2, item));
		}
	}

	public void reset() {
		focused = null;
		pressed = null;
	}

	/**
	 * The label takes this item's rectangle; being a later child it is drawn over the item.
	 */
	public void setText(UiText label) {
		label.x = x;
		label.y = y;
		label.width = width;
		label.height = height;
	}

	public void setListener(EventListener l) {
		listener = l;
	}

	public int getId() {
		return id;
	}
}
