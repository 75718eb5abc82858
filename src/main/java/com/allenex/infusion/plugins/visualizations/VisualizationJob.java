package com.allenex.infusion.plugins.visualizations;

import lrg.jMondrian.view.ViewRenderer;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.draw2d.FigureCanvas;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;

public abstract class VisualizationJob extends Job implements IVisualizationJob {

	private final String name;

	public VisualizationJob(String name) {
		super(name);
		this.name = name;
	}


	@Override
	abstract protected IStatus run(IProgressMonitor monitor);

	@Override
	public abstract ViewRenderer getRenderer();
	public abstract String getContextHelp();
	public abstract String getHelpPath();
	
	/**
	 * A job belongs only to the family equal to its own name, so jobs can be looked up or
	 * cancelled by name.
	 */
	public boolean belongsTo(Object family) {
		return name.equals(family);
	}


	/**
	 * This method should be called when the job finished and should display the
	 * visualization from the renderer, into the canvas.
	 * 
	 * @param renderer
	 * @param canvas
	 * @param parent
	 */
	protected void displayVisualization(final ViewRenderer renderer,
			final FigureCanvas canvas, final Composite parent) {
		// The renderer and widgets must be touched on the SWT UI thread, so this is queued there
		// and returns before display happens. Initialize runs before fitToArea, which sizes to the
		// canvas's current size.
		Display.getDefault().asyncExec(new Runnable() {
			public void run() {
				renderer.initialize(canvas, null, false);
				renderer.fitToArea(new Dimension(canvas.getSize()), true);
				{

					canvas.setVisible(true);
					// bring the shell holding the visualization to the front

					parent.getParent().getShell().open();

				}

			}
		});
	}

}
