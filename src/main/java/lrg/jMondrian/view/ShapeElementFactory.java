/*
 * Declares the drawing back end that ViewRenderer drives. It is initialized, its contents figure
 * is put in a canvas, and then it is zoomed and repainted, asked for the entity under a point, and
 * finally disposed. Model figures, graphical figures and entities can be mapped to each other, and
 * figures can be walked with an IFigureVisitor.
 */
package lrg.jMondrian.view;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;

import java.util.List;

import lrg.jMondrian.figures.AbstractFigure;

import org.eclipse.draw2d.AbstractConnectionAnchor;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.geometry.Dimension;

public interface ShapeElementFactory {

	public void addRectangle(AbstractFigure mondrianFigure, String color, int lineWidth, int lineStyle, int filled, int rank, int x, int y, int width, int height);
	
	public void addRectangle(AbstractFigure mondrianFigure, String color, int lineWidth, int lineStyle, int filled, int width,	int height);
	
	public void addConnection(AbstractFigure mondrianFigure, Object from, Object to, AbstractConnectionAnchor fromAnchor, AbstractConnectionAnchor toAnchor, int lineStyle, int width);
	
	public void addLabel(AbstractFigure mondrianFigure, String label, int x, int y, int width, int height, int horizontalAlignment, int verticalAlignment, String hexColor);
	
	public void initialize();
	
	public void repaint();

	/**
	 * ViewRenderer passes content coordinates here, already shifted by the canvas scroll offsets.
	 */
	public Object findEntity(int x, int y);

	AbstractFigure findModelFigure(int x, int y);
	
	public IFigure getAssociatedGraphicalFigure(Object modelFigure);
	
	public AbstractFigure getAssociatedModelFigure(Object abstractEntityInterface);
	
	public List<AbstractEntityInterface> getModelEntities();

	public IFigure getContents();

	public int getContentSize();

	public void zoom(double zoom);

	double getScale();

	/**
	 * ViewRenderer sizes zoom steps and fit-to-area ratios from these unscaled dimensions, not
	 * from the current ones.
	 */
	public Dimension getOriginalDimensions();

	public Dimension getCurrentDimension();

	public void acceptFigureVisitor(IFigureVisitor visitor);
	
	public void dispose();
	
}
