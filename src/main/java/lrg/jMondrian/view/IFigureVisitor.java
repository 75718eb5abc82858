/*
 * Callback for walking drawn figures, each paired with its model entity.
 */
package lrg.jMondrian.view;

import org.eclipse.draw2d.IFigure;

public interface IFigureVisitor {

	void visit(IFigure figure, Object entity);
	
}
