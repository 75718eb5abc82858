package lrg.jMondrian.view.events;

import lrg.jMondrian.view.ShapeElementFactory;
import lrg.jMondrian.view.ViewRenderer;

import org.eclipse.draw2d.MouseEvent;

/**
 * A left click (on release) on a view: tells the renderer's listeners what was clicked.
 */
public class LeftClickHandler extends ClickEvent {

	public LeftClickHandler(MouseEvent mouseEvent, ShapeElementFactory factory, ViewRenderer renderer) {
		super(mouseEvent, factory, renderer);
	}

	/**
	 * An empty-canvas click still notifies listeners, with a null entity and figure.
	 */
	public void handleLeftClick() {
		notifyListeners();
	}
}
