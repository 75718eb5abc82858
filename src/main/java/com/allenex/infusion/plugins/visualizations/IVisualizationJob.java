/*
 * Gives access to a job's renderer and to its original renderer.
 */
package com.allenex.infusion.plugins.visualizations;

import lrg.jMondrian.view.ViewRenderer;

public interface IVisualizationJob {

    public abstract ViewRenderer getRenderer();

    public abstract ViewRenderer getOriginalRenderer();

}
