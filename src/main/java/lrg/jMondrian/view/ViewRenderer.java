/*
 * Puts a ShapeElementFactory's figure tree on a draw2d FigureCanvas and turns mouse events on it
 * into click handlers. It also steps or fits the zoom and passes events to registered listeners.
 * initialize must run first, because it initializes the factory before its contents are installed.
 * zoomIn, zoomOut and fitToArea share zoomCount, which decides whether a later unforced fit may
 * change the scale. The factory is disposed only when the renderer was made volatile or disposal
 * is forced.
 */
package lrg.jMondrian.view;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;

import java.util.ArrayList;
import java.util.List;

import lrg.jMondrian.view.events.DoubleClickHandler;
import lrg.jMondrian.view.events.IEvent;
import lrg.jMondrian.view.events.LeftClickHandler;
import lrg.jMondrian.view.events.RightClickHandler;

import org.eclipse.draw2d.FigureCanvas;
import org.eclipse.draw2d.MouseEvent;
import org.eclipse.draw2d.MouseListener;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.swt.widgets.ScrollBar;

public class ViewRenderer implements ViewRendererInterface {
	/**
	 * Upper bound for fitToArea only; zoomIn applies no cap.
	 */
	private static double MAX_ZOOM = 5; 

	private final String title;

	protected ShapeElementFactory factory;

	private List<IViewListener> listenerList = new ArrayList<IViewListener>();

	private IViewRendererFigureSave figureSaver;

	/**
	 * Net count of zoom-in steps minus zoom-out steps since the last fit. A nonzero value means
	 * the user chose a scale, so an unforced fitToArea leaves it alone.
	 */
	private int zoomCount = 0;
	private boolean initialized = false;
	/**
	 * When set, the plain dispose() also disposes the shared factory.
	 */
	private boolean isVolatile = false;

	public ViewRenderer(String title, ShapeElementFactory factory) {
		this.title = title;
		this.factory = factory;
	}

	public ShapeElementFactory getShapeFactory() {
		return factory;
	}

	/**
	 * Double clicks are handled for any button, presses only for button 3 and only when
	 * handleRightClick is true, and releases only for button 1. A new handler object is built for
	 * each event.
	 */
	public void initialize(final FigureCanvas control,
			ViewRendererToolTip toolTip, final boolean handleRightClick) {

		factory.initialize();

		if (toolTip != null) {
			toolTip.setRenderer(this);
			toolTip.activate();
		}

		control.setContents(factory.getContents());

		factory.getContents().addMouseListener(new MouseListener.Stub() {

			public void mouseDoubleClicked(MouseEvent mouseEvent) {
				DoubleClickHandler doubleClickHandler = new DoubleClickHandler(
						mouseEvent, factory, ViewRenderer.this);
				doubleClickHandler.handleDoubleClick();
			}

			public void mousePressed(MouseEvent mouseEvent) {
				if (handleRightClick && mouseEvent.button == 3) {
					RightClickHandler handler = new RightClickHandler(
							mouseEvent, factory, ViewRenderer.this, control);
					handler.handleRightClick();
				}
			}

			public void mouseReleased(MouseEvent mouseEvent) {
				if (mouseEvent.button == 1) {
					LeftClickHandler handler = new LeftClickHandler(mouseEvent,
							factory, ViewRenderer.this);
					handler.handleLeftClick();
				}
			}
		});

		// reinitialize only reinstalls the contents and the tooltip. It does not call
		// factory.initialize again or add a second mouse listener.
		this.initialized = true;
	}

	public boolean isInitialized() {
		return this.initialized;
	}

	public void reinitialize(FigureCanvas canvas, ViewRendererToolTip toolTip) {
		canvas.setContents(factory.getContents());
		if (toolTip != null) {
			toolTip.setRenderer(this);
			toolTip.activate();
		}
	}

	/**
	 * Empties the canvas and unbinds the tooltip. dispose() frees the factory only for volatile
	 * renderers.
	 */
	public void detach(FigureCanvas canvas, ViewRendererToolTip toolTip,
			boolean shouldDispose) {
		canvas.setContents(null);
		if (toolTip != null) {
			toolTip.deactivate();
			toolTip.setRenderer(null);
		}
		if (shouldDispose) {
			this.dispose();
		}
	}

	/**
	 * Adds one step to the current scale; for example, a scale of 1.0 with a step of 0.10 becomes
	 * 1.1.
	 */
	public void zoomIn() {
		factory.zoom(factory.getScale() + getZoomFactor());
		factory.repaint();
		this.zoomCount++;
	}

	/**
	 * Does nothing, and leaves zoomCount unchanged, when the new scale would be zero or less. For
	 * example, 0.1 minus a 0.1 step gives 0.0 and is ignored.
	 */
	public void zoomOut() {
		double newZoom = factory.getScale() - getZoomFactor();

		if (newZoom > 0) {
			factory.zoom(newZoom);
			factory.repaint();
			this.zoomCount--;
		}
	}

	/**
	 * The step shrinks tenfold for each decade of the smaller original side. A 2000x50000 diagram
	 * uses 0.10, and a 20000x50000 diagram uses 0.01.
	 */
	private double getZoomFactor() {
		Dimension originalDimensions = factory.getOriginalDimensions();

		int zoomFactorDimension = Math.min(originalDimensions.width,
				originalDimensions.height);

		double zoomFactor;
		if (zoomFactorDimension < 10000) {
			zoomFactor = 0.10;
		} else if (zoomFactorDimension < 100000) {
			zoomFactor = 0.01;
		} else if (zoomFactorDimension < 1000000) {
			zoomFactor = 0.001;
		} else {
			zoomFactor = 0.0001;
		}

		return zoomFactor;
	}

	public void setZoomCount(int zoomCount) {
		this.zoomCount = zoomCount;
	}

	public int getZoomCount() {
		return zoomCount;
	}

	/**
	 * The smaller ratio is used so the whole diagram fits in both directions. With an area of
	 * 800x600 and an original of 1600x600, the ratios are 0.5 and 1.0, giving 0.5. With an area of
	 * 1000x1000 and an original of 100x50, the ratios are 10 and 20, so 10 is capped to 5.
	 */
	public void fitToArea(Dimension area, boolean forceResize) {

		Dimension originalDimensions = factory.getOriginalDimensions();

		if (forceResize == false && this.zoomCount != 0) {
			return;
		}

		// try to fit map to the current view
		double widthRatio = ((double) area.width / originalDimensions.width);
		double heightRatio = ((double) area.height / originalDimensions.height);

		double zoom = ((widthRatio < heightRatio) ? widthRatio : heightRatio);

		if (zoom > MAX_ZOOM) {
			zoom = MAX_ZOOM;
		}

		factory.zoom(zoom);
		factory.repaint();
		this.zoomCount = 0;
	}

	/**
	 * Truncates to hundredths, then snaps the last digit down to 0 or 5. For example, 1.237
	 * becomes 123, then 120, giving 1.20, and 1.278 becomes 127, then 125, giving 1.25, plus a
	 * tiny offset.
	 */
	private double roundZoom(double zoom) {

		zoom = Math.floor(zoom * 100.0);

		int lastDigit = (int) (zoom % 10.0);

		if (lastDigit != 0 && lastDigit != 5) {
			zoom = zoom - lastDigit;

			if (lastDigit > 5) {
				zoom = zoom + 5;
			}
		}

		// remove the last two digits
		zoom = zoom / 100.0;

		// small offset to avoid floating point issues
		zoom += 0.00000001;

		return zoom;
	}

	/**
	 * setFigureSaver must have been called first, or figureSaver is null here.
	 */
	public void save() {
		figureSaver.save();
	}

	public String toString() {
		return this.getTitle();
	}

	public String getTitle() {
		return title;
	}

	/**
	 * Listeners are called in the order they were added.
	 */
	public void notifyListeners(IEvent e) {
		for (IViewListener aListener : listenerList) {
			aListener.eventOccured(e);
		}
	}

	/**
	 * A listener that is already present by equals is not added a second time.
	 */
	public void addListener(IViewListener listener) {
		if (!this.listenerList.contains(listener)) {
			this.listenerList.add(listener);
		}
	}

	public void removeListener(IViewListener listener) {
		this.listenerList.remove(listener);
	}

	public void setFigureSaver(IViewRendererFigureSave saver) {
		this.figureSaver = saver;
	}

	/**
	 * Turns a point in the visible area into content coordinates by adding the scroll positions.
	 * For example, (10,20) with a horizontal scroll of 100 becomes (110,20). A missing scroll bar
	 * adds no offset.
	 */
	public Object findEntityOnCanvas(int x, int y, FigureCanvas canvas) {
		ScrollBar verticalScroll = canvas.getVerticalBar();
		ScrollBar horizontalScroll = canvas.getHorizontalBar();

		if (horizontalScroll != null) {
			x += horizontalScroll.getSelection();
		}

		if (verticalScroll != null) {
			y += verticalScroll.getSelection();
		}

		return this.factory.findEntity(x, y);

	}

	public List<AbstractEntityInterface> getModelEntities() {
		return this.factory.getModelEntities();
	}

	public void makeVolatile() {
		this.isVolatile = true;
	}

	public void dispose() {
		this.dispose(false);
	}

	/**
	 * Without force, only a volatile renderer frees the factory.
	 */
	public void dispose(boolean force) {
		if (force || this.isVolatile) {
			this.factory.dispose();
		}
	}
}
