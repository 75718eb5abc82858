package lrg.jMondrian.view.events;

import lrg.jMondrian.figures.AbstractFigure;

import org.eclipse.draw2d.MouseEvent;

/**
 * A mouse action on a view, handed to its IViewListeners. The kind of action is the event's
 * class: LeftClickHandler, RightClickHandler or DoubleClickHandler.
 */
public interface IEvent {

	/**
	 * The entity under the pointer, or null over empty canvas.
	 */
	Object getEntity();

	/**
	 * The model figure under the pointer, or null over empty canvas.
	 */
	AbstractFigure getFigure();

	/**
	 * The draw2d event; its location is in the view's content coordinates.
	 */
	MouseEvent getMouseEvent();
}
