package lrg.jMondrian.view.events;

import lrg.jMondrian.view.ShapeElementFactory;
import lrg.jMondrian.view.ViewRenderer;

import org.eclipse.draw2d.FigureCanvas;
import org.eclipse.draw2d.MouseEvent;
import org.eclipse.swt.events.MenuAdapter;
import org.eclipse.swt.events.MenuEvent;
import org.eclipse.swt.widgets.Menu;

/**
 * A right click on a view: opens a context menu at the pointer, filled by the renderer's
 * listeners, which add their items to getMenu() when they receive this event. With no items
 * added, no menu shows.
 */
public class RightClickHandler extends ClickEvent {
	private final FigureCanvas canvas;
	/**
	 * Null until handleRightClick runs.
	 */
	private Menu menu;

	public RightClickHandler(MouseEvent mouseEvent, ShapeElementFactory factory, ViewRenderer renderer,
			FigureCanvas canvas) {
		super(mouseEvent, factory, renderer);
		this.canvas = canvas;
	}

	/**
	 * The pop-up menu being filled; valid only while the listeners are being notified.
	 */
	public Menu getMenu() {
		return menu;
	}

	public void handleRightClick() {
		// A new menu for each click, so items from an earlier click never carry over.
		menu = new Menu(canvas);
		notifyListeners();
		// If no listener added an item, the menu is disposed without being shown.
		if (menu.getItemCount() == 0) {
			menu.dispose();
			return;
		}
		final Menu shown = menu;
		// items are selected after the menu hides, so it is disposed only after that
		shown.addMenuListener(new MenuAdapter() {
			@Override
			public void menuHidden(MenuEvent e) {
				shown.getDisplay().asyncExec(new Runnable() {
					public void run() {
						// The menu may already be disposed, for example together with its canvas.
						if (!shown.isDisposed())
							shown.dispose();
					}
				});
			}
		});
		// The cursor location is in display coordinates, as Menu.setLocation expects; the event's
		// location is in content coordinates.
		shown.setLocation(canvas.getDisplay().getCursorLocation());
		shown.setVisible(true);
	}
}
