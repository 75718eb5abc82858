/*
 * Opens an SWT shell holding a FigureCanvas and draws two 100 by 40 rectangles for "first" and
 * "second" plus a line between them through a Draw2DShapeElementFactory. That factory is handed to
 * a ViewRenderer whose listener records every event. Clicks are synthesized as MouseDown and
 * MouseUp on the canvas, at points taken from the figures' absolute bounds, so they follow the
 * figures through zoom. Each test body runs on the display thread through onDisplay, and close
 * disposes the shell on that thread after every test.
 */
package lrg.jMondrian.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import lrg.jMondrian.figures.AbstractFigure;
import lrg.jMondrian.view.events.IEvent;
import lrg.jMondrian.view.events.LeftClickHandler;

import org.eclipse.draw2d.FigureCanvas;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.junit.After;
import org.junit.Test;

/**
 * A ViewRenderer on a FigureCanvas, drawing two entities ("first", "second") joined by a line:
 * clicks through the canvas reach its listeners with the entity under the pointer, at any zoom,
 * and zooming resizes the figures.
 */
public class ViewRendererPlatformTest {
	private final Display display = Display.getDefault();
	private final List<IEvent> events = new ArrayList<IEvent>();
	private Shell shell;
	private FigureCanvas canvas;
	private ViewRenderer renderer;

	@After
	public void close() {
		if (shell != null) {
			display.syncExec(() -> shell.dispose());
		}
	}

	@Test
	public void aClickReachesTheListenerWithTheEntityOfTheFigureUnderThePointer() {
		onDisplay(() -> {
			open();
			click(center("first"));
			renderer.fitToArea(new Dimension(500, 500), true);
			click(center("second"));
			// This third click lies near the corner, away from both boxes, so its event must carry
			// a null entity.
			click(new Point(3, 3));
			assertEquals(3, events.size());
			assertTrue(events.get(0) instanceof LeftClickHandler);
			assertEquals("first", events.get(0).getEntity());
			assertEquals("second", events.get(1).getEntity());
			assertNull(events.get(2).getEntity());
		});
	}

	@Test
	public void zoomResizesTheFiguresAndAFitOnlyWhenForcedAfterAManualZoom() {
		onDisplay(() -> {
			open();
			int width = onCanvas("first").width;
			renderer.zoomIn();
			assertTrue(onCanvas("first").width > width);
			renderer.zoomOut();
			renderer.zoomOut();
			assertTrue(onCanvas("first").width < width);

			Dimension area = new Dimension(900, 300);
			// An unforced fit does not undo the earlier manual zoom-out: first stays narrower than
			// at the start.
			renderer.fitToArea(area, false);
			assertTrue(onCanvas("first").width < width);
			renderer.fitToArea(area, true);
			Dimension fitted = renderer.getShapeFactory().getCurrentDimension();
			// A forced fit scales the drawing until its height matches the area within one pixel
			// while its width stays inside; in the wide 900 by 300 area, height is the limiting
			// side.
			assertEquals(area.height, fitted.height, 1);
			assertTrue(fitted.width <= area.width);
		});
	}

	private void open() {
		shell = new Shell(display);
		shell.setLayout(new FillLayout());
		canvas = new FigureCanvas(shell);
		ShapeElementFactory factory = new Draw2DShapeElementFactory();
		box("first", 10, 10).show(factory);
		box("second", 200, 100).show(factory);
		new AbstractFigure("line") {
			public void show(ShapeElementFactory f) {
				f.addConnection(this, "first", "second", null, null, Graphics.LINE_SOLID, 1);
			}
		}.show(factory);
		renderer = new ViewRenderer("test", factory);
		renderer.addListener(new IViewListener() {
			public void eventOccured(IEvent anEvent) {
				events.add(anEvent);
			}

			public void suspendAll() {
			}

			public void reset() {
			}

			public boolean isSuspended() {
				return false;
			}
		});
		renderer.initialize(canvas, null, false);
		shell.setSize(600, 400);
		shell.open();
	}

	private static AbstractFigure box(String entity, final int x, final int y) {
		return new AbstractFigure(entity) {
			public void show(ShapeElementFactory factory) {
				factory.addRectangle(this, "#80C0FF", 1, Graphics.LINE_SOLID, 1, 0, x, y, 100, 40);
			}
		};
	}

	private Rectangle onCanvas(String entity) {
		ShapeElementFactory factory = renderer.getShapeFactory();
		IFigure figure = factory.getAssociatedGraphicalFigure(factory.getAssociatedModelFigure(entity));
		// Validation runs first, so the bounds reflect the latest zoom rather than a pending
		// layout.
		figure.getUpdateManager().performValidation();
		Rectangle bounds = figure.getBounds().getCopy();
		// Converts figure-relative bounds into canvas coordinates, the same space the synthesized
		// mouse events use.
		figure.translateToAbsolute(bounds);
		return bounds;
	}

	private Point center(String entity) {
		return onCanvas(entity).getCenter();
	}

	private void click(Point at) {
		// A button-1 down followed by an up makes one left click, which the renderer reports as a
		// LeftClickHandler event.
		for (int type : new int[] { SWT.MouseDown, SWT.MouseUp }) {
			Event event = new Event();
			event.button = 1;
			event.x = at.x;
			event.y = at.y;
			canvas.notifyListeners(type, event);
		}
	}

	private void onDisplay(Runnable test) {
		// Holds whatever the test threw on the display thread so it can be rethrown on the test
		// thread. Errors, assertion failures among them, pass through as they are; other
		// throwables are wrapped.
		Throwable[] failure = new Throwable[1];
		display.syncExec(() -> {
			try {
				test.run();
			} catch (Throwable t) {
				failure[0] = t;
			}
		});
		if (failure[0] instanceof Error) {
			throw (Error) failure[0];
		} else if (failure[0] != null) {
			throw new RuntimeException(failure[0]);
		}
	}
}
