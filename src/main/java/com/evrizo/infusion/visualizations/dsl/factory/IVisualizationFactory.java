/*
 * Factory contract chosen by VisualizationFactoryProvider. It builds a progress-monitored
 * visualization from an id string and a visualization job that draws an entity into a composite
 * and canvas.
 */
package com.evrizo.infusion.visualizations.dsl.factory;

import com.allenex.infusion.plugins.visualizations.AbstractVisualizationWithProgressMonitor;
import com.allenex.infusion.plugins.visualizations.VisualizationJob;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;

import org.eclipse.draw2d.FigureCanvas;
import org.eclipse.swt.widgets.Composite;

public interface IVisualizationFactory {

	public AbstractVisualizationWithProgressMonitor buildVisualizationWithProgressMonitor(String pid);
	public VisualizationJob buildVisualizationJob(AbstractEntityInterface currentEntity, String str, Composite composite, FigureCanvas canvas);
}
