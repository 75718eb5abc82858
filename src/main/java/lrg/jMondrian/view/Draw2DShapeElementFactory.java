package lrg.jMondrian.view;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import lrg.jMondrian.figures.AbstractFigure;

import org.eclipse.draw2d.AbstractConnectionAnchor;
import org.eclipse.draw2d.ChopboxAnchor;
import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.ConnectionAnchor;
import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.Layer;
import org.eclipse.draw2d.MarginBorder;
import org.eclipse.draw2d.PolylineConnection;
import org.eclipse.draw2d.PositionConstants;
import org.eclipse.draw2d.RectangleFigure;
import org.eclipse.draw2d.ScalableLayeredPane;
import org.eclipse.draw2d.StackLayout;
import org.eclipse.draw2d.TreeSearch;
import org.eclipse.draw2d.XYLayout;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.swt.graphics.Color;

/**
 * A ShapeElementFactory that draws with draw2d. The shapes go on a scalable pane (rectangles and
 * labels below, connections above) held by a plain contents figure, so a location relative to the
 * contents is a location on the canvas contents, at the current scale, as ViewRenderer and the
 * click handlers pass it. Rectangles added without a position are placed in rows by initialize;
 * connections are made by initialize too, so their ends may be shown after them.
 */
public class Draw2DShapeElementFactory implements ShapeElementFactory {
	/**
	 * Spacing between shapes placed in rows, also used as their left and top margin and as the
	 * layer's right and bottom border.
	 */
	private static final int GAP = 10;

	private final IFigure contents = new Figure();
	private final ScalableLayeredPane pane = new ScalableLayeredPane();
	private final Layer shapes = new Layer();
	private final Layer connections = new Layer();
	private final XYLayout layout = new XYLayout();

	/** every drawn shape and the model figure it belongs to */
	private final Map<IFigure, AbstractFigure> modelFigures = new LinkedHashMap<IFigure, AbstractFigure>();
	/** the first shape of each model figure, the one connections attach to */
	private final Map<AbstractFigure, IFigure> mainShapes = new LinkedHashMap<AbstractFigure, IFigure>();
	/**
	 * The entity of each model figure, mapped to that figure; filled only when the figure's first
	 * shape is registered.
	 */
	private final Map<Object, AbstractFigure> figuresOfEntities = new LinkedHashMap<Object, AbstractFigure>();
	/**
	 * Every child of the shapes layer needs an entry here, because addShape unboxes the rank of
	 * each child it passes.
	 */
	private final Map<IFigure, Integer> ranks = new LinkedHashMap<IFigure, Integer>();
	/**
	 * Rectangles added without a position; they stay at 0,0 until initialize places them.
	 */
	private final List<IFigure> unplaced = new ArrayList<IFigure>();
	/**
	 * Each entry is { connection, from, to, fromAnchor, toAnchor }, the order initialize reads
	 * them in.
	 */
	private final List<Object[]> pendingConnections = new ArrayList<Object[]>();

	public Draw2DShapeElementFactory() {
		// StackLayout gives the pane the full bounds of the contents.
		contents.setLayoutManager(new StackLayout());
		contents.add(pane);
		shapes.setLayoutManager(layout);
		// a margin right and below the shapes; positions given by callers stay as given
		shapes.setBorder(new MarginBorder(0, 0, GAP, GAP));
		// the connections follow their ends; only the shapes give the view its size
		connections.setPreferredSize(new Dimension(0, 0));
		// Added before the connections layer, so connections are painted over the shapes.
		pane.add(shapes);
		pane.add(connections);
	}

	public void addRectangle(AbstractFigure mondrianFigure, String color, int lineWidth, int lineStyle, int filled,
			int rank, int x, int y, int width, int height) {
		addShape(mondrianFigure, rectangle(color, lineWidth, lineStyle, filled), rank, new Rectangle(x, y, width, height));
	}

	public void addRectangle(AbstractFigure mondrianFigure, String color, int lineWidth, int lineStyle, int filled,
			int width, int height) {
		IFigure figure = rectangle(color, lineWidth, lineStyle, filled);
		// Rank 0 puts it below every label; its real position comes from placeInRows.
		addShape(mondrianFigure, figure, 0, new Rectangle(0, 0, width, height));
		unplaced.add(figure);
	}

	/**
	 * from and to are model figures or entities already shown; a null anchor attaches that end to
	 * the border of its shape.
	 */
	public void addConnection(AbstractFigure mondrianFigure, Object from, Object to,
			AbstractConnectionAnchor fromAnchor, AbstractConnectionAnchor toAnchor, int lineStyle, int width) {
		PolylineConnection connection = new PolylineConnection();
		connection.setLineStyle(lineStyle);
		connection.setLineWidth(width);
		pendingConnections.add(new Object[] { connection, from, to, fromAnchor, toAnchor });
		// If this is the first figure registered for mondrianFigure, the connection becomes its
		// main shape.
		register(mondrianFigure, connection);
	}

	/**
	 * The label fills the given box, aligned by horizontalAlignment (PositionConstants.LEFT or
	 * RIGHT) or, when that is CENTER, by verticalAlignment (TOP, BOTTOM or CENTER).
	 */
	public void addLabel(AbstractFigure mondrianFigure, String label, int x, int y, int width, int height,
			int horizontalAlignment, int verticalAlignment, String hexColor) {
		Label figure = new Label(label);
		figure.setLabelAlignment(horizontalAlignment == PositionConstants.CENTER ? verticalAlignment : horizontalAlignment);
		figure.setForegroundColor(color(hexColor));
		// Integer.MAX_VALUE keeps labels above every rectangle; labels among themselves keep the
		// order they were added.
		addShape(mondrianFigure, figure, Integer.MAX_VALUE, new Rectangle(x, y, width, height));
	}

	public void initialize() {
		placeInRows();
		for (Object[] pending : pendingConnections) {
			PolylineConnection connection = (PolylineConnection) pending[0];
			// Anchors are resolved only now, so either end may be added after the connection; an
			// end never shown throws IllegalArgumentException.
			connection.setSourceAnchor(anchor(pending[3], pending[1]));
			connection.setTargetAnchor(anchor(pending[4], pending[2]));
			connections.add(connection);
		}
		// Cleared so that a second initialize does not add the same connections again.
		pendingConnections.clear();
	}

	public void repaint() {
		contents.revalidate();
		contents.repaint();
	}

	public Object findEntity(int x, int y) {
		AbstractFigure figure = findModelFigure(x, y);
		return figure == null ? null : figure.getEntity();
	}

	public AbstractFigure findModelFigure(int x, int y) {
		// Only registered shapes are accepted and nothing is pruned, so the topmost registered
		// shape at the point wins.
		IFigure found = contents.findFigureAt(x, y, new TreeSearch() {
			public boolean accept(IFigure figure) {
				return modelFigures.containsKey(figure);
			}

			public boolean prune(IFigure figure) {
				return false;
			}
		});
		// When nothing is found, get(null) returns null, so empty canvas yields null.
		return modelFigures.get(found);
	}

	public IFigure getAssociatedGraphicalFigure(Object modelFigure) {
		return mainShapes.get(modelFigure);
	}

	public AbstractFigure getAssociatedModelFigure(Object abstractEntityInterface) {
		return figuresOfEntities.get(abstractEntityInterface);
	}

	public List<AbstractEntityInterface> getModelEntities() {
		List<AbstractEntityInterface> entities = new ArrayList<AbstractEntityInterface>();
		for (Object entity : figuresOfEntities.keySet()) {
			if (entity instanceof AbstractEntityInterface) {
				entities.add((AbstractEntityInterface) entity);
			}
		}
		return entities;
	}

	public IFigure getContents() {
		return contents;
	}

	/**
	 * The number of model figures drawn.
	 */
	public int getContentSize() {
		// Counts model figures, not shapes, since a model figure may own several shapes.
		return mainShapes.size();
	}

	public void zoom(double zoom) {
		pane.setScale(zoom);
	}

	public double getScale() {
		return pane.getScale();
	}

	public Dimension getOriginalDimensions() {
		// Unscaled size, margin included; the copy keeps getCurrentDimension's in-place scale from
		// changing the layer's own size.
		return shapes.getPreferredSize().getCopy();
	}

	public Dimension getCurrentDimension() {
		return getOriginalDimensions().scale(pane.getScale());
	}

	public void acceptFigureVisitor(IFigureVisitor visitor) {
		// A model figure with several shapes is visited once per shape, in the order the shapes
		// were added.
		for (Map.Entry<IFigure, AbstractFigure> shape : modelFigures.entrySet()) {
			visitor.visit(shape.getKey(), shape.getValue().getEntity());
		}
	}

	public void dispose() {
		// After this, every lookup returns null and a later initialize places or connects nothing
		// left over.
		shapes.removeAll();
		connections.removeAll();
		modelFigures.clear();
		mainShapes.clear();
		figuresOfEntities.clear();
		ranks.clear();
		unplaced.clear();
		pendingConnections.clear();
	}

	private RectangleFigure rectangle(String color, int lineWidth, int lineStyle, int filled) {
		RectangleFigure figure = new RectangleFigure();
		figure.setLineWidth(lineWidth);
		figure.setLineStyle(lineStyle);
		figure.setFill(filled != 0);
		// A line width of 0 draws no outline at all.
		figure.setOutline(lineWidth > 0);
		// When filled, the color fills the shape and the outline is black; otherwise the color is
		// the outline.
		if (filled != 0) {
			figure.setBackgroundColor(color(color));
			figure.setForegroundColor(ColorConstants.black);
		} else {
			figure.setForegroundColor(color(color));
		}
		return figure;
	}

	/**
	 * Shapes stay ordered by rank on the layer, a higher rank drawn over a lower one.
	 */
	private void addShape(AbstractFigure mondrianFigure, IFigure figure, int rank, Rectangle bounds) {
		int index = 0;
		for (Object shown : shapes.getChildren()) {
			// Strictly greater, so a new shape goes after all shapes of equal rank, e.g. ranks
			// 0,0,5 plus a new 0 inserts it at index 2.
			if (ranks.get(shown) > rank) {
				break;
			}
			index++;
		}
		ranks.put(figure, rank);
		shapes.add(figure, bounds, index);
		register(mondrianFigure, figure);
	}

	private void register(AbstractFigure mondrianFigure, IFigure figure) {
		modelFigures.put(figure, mondrianFigure);
		// The first figure registered for a model figure stays its main shape; later ones only map
		// back to it.
		if (!mainShapes.containsKey(mondrianFigure)) {
			mainShapes.put(mondrianFigure, figure);
			figuresOfEntities.put(mondrianFigure.getEntity(), mondrianFigure);
		}
	}

	/**
	 * Rows about as wide as the placed shapes would be tall if squared, never narrower than the
	 * widest shape.
	 */
	private void placeInRows() {
		long area = 0;
		int widest = 0;
		for (IFigure figure : unplaced) {
			Rectangle bounds = (Rectangle) layout.getConstraint(figure);
			// Each shape counts with one GAP on two sides; long keeps large totals from
			// overflowing int.
			area += (long) (bounds.width + GAP) * (bounds.height + GAP);
			widest = Math.max(widest, bounds.width);
		}
		// E.g. four 90x90 shapes give area 40000 and a row width of 200, so two shapes fit per
		// row.
		int rowWidth = Math.max(widest, (int) Math.sqrt(area));
		int x = GAP, y = GAP, rowHeight = 0;
		for (IFigure figure : unplaced) {
			Rectangle bounds = (Rectangle) layout.getConstraint(figure);
			// The x > GAP test keeps the first shape of a row there even when it is wider than the
			// row.
			if (x > GAP && x + bounds.width > GAP + rowWidth) {
				x = GAP;
				y += rowHeight + GAP;
				rowHeight = 0;
			}
			shapes.setConstraint(figure, new Rectangle(x, y, bounds.width, bounds.height));
			x += bounds.width + GAP;
			rowHeight = Math.max(rowHeight, bounds.height);
		}
		// A later initialize places only the rectangles added after this one.
		unplaced.clear();
	}

	private ConnectionAnchor anchor(Object given, Object end) {
		if (given != null) {
			return (ConnectionAnchor) given;
		}
		// An end may be given as the model figure itself or as its entity.
		AbstractFigure figure = end instanceof AbstractFigure ? (AbstractFigure) end : figuresOfEntities.get(end);
		IFigure shape = mainShapes.get(figure);
		if (shape == null) {
			throw new IllegalArgumentException("no figure shown for " + end);
		}
		// A ChopboxAnchor attaches the end to the shape's border, pointing toward the other end.
		return new ChopboxAnchor(shape);
	}

	/**
	 * "#RRGGBB" or "RRGGBB"; null gives black.
	 */
	private static Color color(String hex) {
		if (hex == null) {
			return ColorConstants.black;
		}
		// There is no alpha channel, and text that is not hex throws NumberFormatException, e.g.
		// "#FF8000" gives 255,128,0.
		int rgb = Integer.parseInt(hex.startsWith("#") ? hex.substring(1) : hex, 16);
		return new Color((rgb >> 16) & 0xFF, (rgb >> 8) & 0xFF, rgb & 0xFF);
	}
}
