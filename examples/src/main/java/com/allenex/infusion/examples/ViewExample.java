/*
 * Builds a picture of a Java folder's class hierarchy and exercises the view on it. The folder is
 * the first argument and the optional second is a PNG path. start runs a workbench, and its
 * postStartup starts the batch Java import. The finished callback then runs show on the display
 * thread, and show's finally closes the workbench, which lets start return. show first registers
 * every figure on one ShapeElementFactory. Only after that does it hand the factory to the
 * ViewRenderer, whose zoom and fit calls change the scale that printSizes reads back from that
 * factory.
 */
package com.allenex.infusion.examples;

import com.allenex.infusion.batch.JavaBatchModelBuilder;
import com.allenex.infusion.gui.loadlistener.ILoadProjectListener;
import com.allenex.infusion.gui.loadlistener.Status;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.utils.links.ILinkVisitor;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lrg.jMondrian.figures.AbstractFigure;
import lrg.jMondrian.view.Draw2DShapeElementFactory;
import lrg.jMondrian.view.IViewListener;
import lrg.jMondrian.view.ShapeElementFactory;
import lrg.jMondrian.view.ViewRenderer;
import lrg.jMondrian.view.events.IEvent;

import org.eclipse.draw2d.FigureCanvas;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.PositionConstants;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.equinox.app.IApplication;
import org.eclipse.equinox.app.IApplicationContext;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.application.IWorkbenchWindowConfigurer;
import org.eclipse.ui.application.WorkbenchAdvisor;
import org.eclipse.ui.application.WorkbenchWindowAdvisor;

/**
 * Example of the jMondrian view (application inFusion.viewExample, arguments: a Java source folder
 * and optionally a PNG file for a screenshot). Analyses the folder with the program's Java import,
 * draws its classes on a FigureCanvas (a rectangle per class, a row per inheritance depth, a line
 * per inheritance), zooms in and out, fits the view to the window, clicks the first class through
 * the canvas and prints what its listener got; then closes.
 */
public class ViewExample implements IApplication {
	/**
	 * Size of each class rectangle; it also sets the grid: columns are WIDTH + 30 = 150 apart and
	 * rows HEIGHT + 40 = 80 apart.
	 */
	private static final int WIDTH = 120, HEIGHT = 40;

	public Object start(IApplicationContext context) throws Exception {
		final String[] args = (String[]) context.getArguments().get(IApplicationContext.APPLICATION_ARGS);
		// createAndRunWorkbench below blocks until the workbench closes, so everything after it
		// runs once show has finished.
		final Display display = PlatformUI.createDisplay();
		// the Java import needs a running workbench (its icon repository reads the workbench images)
		PlatformUI.createAndRunWorkbench(display, new WorkbenchAdvisor() {
			public String getInitialWindowPerspectiveId() {
				return null;
			}

			public WorkbenchWindowAdvisor createWorkbenchWindowAdvisor(IWorkbenchWindowConfigurer configurer) {
				return new WorkbenchWindowAdvisor(configurer) {
				};
			}

			public void postStartup() {
				// The folder's name names the system and the window title.
				final File folder = new File(args[0]);
				JavaBatchModelBuilder builder = new JavaBatchModelBuilder();
				builder.addListener(new ILoadProjectListener() {
					public void finished(final com.allenex.memoria.core.System aSystem, ILinkVisitor visitor, Status aStatus) {
						// The callback may come from the import's job rather than the UI thread;
						// asyncExec moves show onto the display thread, where SWT widgets must be
						// created.
						display.asyncExec(new Runnable() {
							public void run() {
								try {
									show(aSystem, folder.getName(), args.length > 1 ? args[1] : null);
								} finally {
									// Closing in finally ends the workbench even when show throws,
									// so start still returns.
									PlatformUI.getWorkbench().close();
								}
							}
						});
					}
				});
				builder.compute(folder.getName(), folder.getAbsolutePath(), null, null, null, null, null, null);
			}
		});
		display.dispose();
		return IApplication.EXIT_OK;
	}

	public void stop() {
	}

	private static void show(com.allenex.memoria.core.System system, String name, String screenshot) {
		// A null system means the import built no model; nothing is drawn and the workbench still
		// closes.
		if (system == null) {
			System.out.println("The import of " + name + " gave no model");
			return;
		}
		Display display = Display.getCurrent();
		// a rectangle per model class, in rows by depth of inheritance; a line to each base class
		ShapeElementFactory factory = new Draw2DShapeElementFactory();
		// Only classes passing the "is model" filter are drawn, in the order getElements gives,
		// which decides their columns.
		List<AbstractEntityInterface> classes = system.getGroup("class group").applyFilter("is model").getElements();
		Map<Integer, Integer> placedInRow = new HashMap<Integer, Integer>();
		for (AbstractEntityInterface aClass : classes) {
			int depth = depth(aClass);
			// merge counts the classes placed so far at this depth; column is that count minus
			// one. The first class of depth 2 gets column 0 at (20, 180), and the second gets
			// column 1 at (170, 180).
			int column = placedInRow.merge(depth, 1, Integer::sum) - 1;
			new ClassFigure(aClass, 20 + column * (WIDTH + 30), 20 + depth * (HEIGHT + 40)).show(factory);
		}
		// A second pass, once every class has its rectangle, adds one line per base class.
		for (AbstractEntityInterface aClass : classes) {
			for (AbstractEntityInterface base : aClass.getGroup("base model classes")) {
				new InheritanceFigure(aClass, base).show(factory);
			}
		}

		Shell shell = new Shell(display);
		shell.setText("Class hierarchy of " + name);
		shell.setLayout(new FillLayout());
		FigureCanvas canvas = new FigureCanvas(shell);
		ViewRenderer renderer = new ViewRenderer("Class hierarchy", factory);
		// Prints each event's type and, for an entity, its name; isSuspended returning false means
		// the listener never reports itself suspended.
		renderer.addListener(new IViewListener() {
			public void eventOccured(IEvent anEvent) {
				Object entity = anEvent.getEntity();
				System.out.println("The listener got " + anEvent.getClass().getSimpleName() + " on "
						+ (entity instanceof AbstractEntityInterface ? ((AbstractEntityInterface) entity).getName() : entity));
			}

			public void suspendAll() {
			}

			public void reset() {
			}

			public boolean isSuspended() {
				return false;
			}
		});
		// Initialized only after all figures are in the factory, so the renderer draws them all.
		renderer.initialize(canvas, null, false);
		shell.setSize(640, 400);
		shell.open();
		// Handles one pending event so the freshly opened shell gets a first chance to lay out and
		// paint.
		display.readAndDispatch();

		// The first class in getElements order is the one measured and clicked.
		AbstractEntityInterface first = classes.get(0);
		// From entity to its model figure, then to the draw2d figure that the factory made for it.
		IFigure shape = factory.getAssociatedGraphicalFigure(factory.getAssociatedModelFigure(first));
		printSizes("drawn", factory, shape);
		renderer.zoomIn();
		printSizes("zoomed in", factory, shape);
		renderer.zoomOut();
		renderer.zoomOut();
		printSizes("zoomed out", factory, shape);
		// The canvas's visible client area is what fitToArea scales the view into.
		Dimension area = new Dimension(canvas.getClientArea().width, canvas.getClientArea().height);
		renderer.fitToArea(area, true);
		printSizes("fit to " + area.width + "x" + area.height, factory, shape);

		// a left click in the middle of the first class, as the canvas gets it
		Point middle = onCanvas(shape).getCenter();
		System.out.println("Clicking " + first.getName() + " at " + middle.x + "," + middle.y);
		// Sends a button-1 press and then a release at the figure's centre, in canvas coordinates,
		// as a real click would arrive.
		for (int type : new int[] { SWT.MouseDown, SWT.MouseUp }) {
			Event event = new Event();
			event.button = 1;
			event.x = middle.x;
			event.y = middle.y;
			canvas.notifyListeners(type, event);
		}

		// Taken before dispose, because the screenshot copies the shell's area from the screen.
		if (screenshot != null) {
			WizardExample.screenshot(shell, screenshot);
		}
		shell.dispose();
	}

	/**
	 * Depth is 0 for a class without model bases, else one more than its deepest base: with C
	 * extends B extends A, A is 0, B is 1 and C is 2.
	 */
	private static int depth(AbstractEntityInterface aClass) {
		int depth = 0;
		for (AbstractEntityInterface base : aClass.getGroup("base model classes")) {
			depth = Math.max(depth, depth(base) + 1);
		}
		return depth;
	}

	/**
	 * performValidation lays out pending changes so the bounds are current. translateToAbsolute
	 * then maps the copy into canvas coordinates, scale included, leaving the figure's own bounds
	 * untouched.
	 */
	private static Rectangle onCanvas(IFigure shape) {
		shape.getUpdateManager().performValidation();
		Rectangle bounds = shape.getBounds().getCopy();
		shape.translateToAbsolute(bounds);
		return bounds;
	}

	/**
	 * One line per step: the factory's scale to two decimals, the whole view's size, and the first
	 * class's on-canvas size.
	 */
	private static void printSizes(String step, ShapeElementFactory factory, IFigure shape) {
		Rectangle bounds = onCanvas(shape);
		System.out.printf("%s: scale %.2f, view %dx%d, class figure %dx%d%n", step, factory.getScale(),
				factory.getCurrentDimension().width, factory.getCurrentDimension().height, bounds.width, bounds.height);
	}

	/**
	 * A filled rectangle at a fixed grid position with the class name centred inside it.
	 */
	private static class ClassFigure extends AbstractFigure {
		private final int x, y;

		ClassFigure(AbstractEntityInterface aClass, int x, int y) {
			super(aClass);
			this.x = x;
			this.y = y;
		}

		public void show(ShapeElementFactory factory) {
			factory.addRectangle(this, "#FFE8A0", 1, Graphics.LINE_SOLID, 1, 0, x, y, WIDTH, HEIGHT);
			factory.addLabel(this, ((AbstractEntityInterface) getEntity()).getName(), x, y, WIDTH, HEIGHT,
					PositionConstants.CENTER, PositionConstants.CENTER, "#000000");
		}
	}

	/**
	 * Its entity is the "Derived extends Base" text; the line it adds runs from the derived
	 * class's figure to the base's.
	 */
	private static class InheritanceFigure extends AbstractFigure {
		private final AbstractEntityInterface derived, base;

		InheritanceFigure(AbstractEntityInterface derived, AbstractEntityInterface base) {
			super(derived.getName() + " extends " + base.getName());
			this.derived = derived;
			this.base = base;
		}

		public void show(ShapeElementFactory factory) {
			factory.addConnection(this, derived, base, null, null, Graphics.LINE_SOLID, 2);
		}
	}
}
