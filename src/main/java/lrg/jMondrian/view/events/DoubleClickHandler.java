package lrg.jMondrian.view.events;

import lrg.jMondrian.view.ShapeElementFactory;
import lrg.jMondrian.view.ViewRenderer;

import org.eclipse.draw2d.MouseEvent;

/**
 * A double click on a view: tells the renderer's listeners what was double-clicked.
 */
public class DoubleClickHandler extends ClickEvent {

	public DoubleClickHandler(MouseEvent mouseEvent, ShapeElementFactory factory, ViewRenderer renderer) {
		super(mouseEvent, factory, renderer);
	}

	/**
	 * An empty-canvas double click still notifies listeners, with a null entity and figure.
	 */
	public void handleDoubleClick() {
		notifyListeners();
	}
}
