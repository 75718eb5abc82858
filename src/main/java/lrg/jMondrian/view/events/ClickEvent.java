package lrg.jMondrian.view.events;

import lrg.jMondrian.figures.AbstractFigure;
import lrg.jMondrian.view.ShapeElementFactory;
import lrg.jMondrian.view.ViewRenderer;

import org.eclipse.draw2d.MouseEvent;

/**
 * What the click handlers share: the entity and figure under the pointer are looked up once, when
 * the handler is made, and the handler itself is the event its renderer's listeners receive.
 */
abstract class ClickEvent implements IEvent {
	private final MouseEvent mouseEvent;
	private final ViewRenderer renderer;
	private final Object entity;
	private final AbstractFigure figure;

	/**
	 * The lookup happens once, here, so a later scroll or zoom does not change the entity or
	 * figure.
	 */
	ClickEvent(MouseEvent mouseEvent, ShapeElementFactory factory, ViewRenderer renderer) {
		this.mouseEvent = mouseEvent;
		this.renderer = renderer;
		// draw2d already gives the location relative to the contents, scrolling included
		this.entity = factory.findEntity(mouseEvent.x, mouseEvent.y);
		this.figure = factory.findModelFigure(mouseEvent.x, mouseEvent.y);
	}

	public Object getEntity() {
		return entity;
	}

	public AbstractFigure getFigure() {
		return figure;
	}

	public MouseEvent getMouseEvent() {
		return mouseEvent;
	}

	/**
	 * Listeners receive this object itself and tell the kind of click by its class.
	 */
	void notifyListeners() {
		renderer.notifyListeners(this);
	}
}
