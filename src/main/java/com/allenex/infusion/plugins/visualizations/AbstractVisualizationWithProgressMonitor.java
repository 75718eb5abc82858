/*
 * Base for visualization plugins that build jMondrian ViewRenderers for named skins, optionally
 * reporting progress to an Eclipse IProgressMonitor that can cancel the build. Each instance keeps
 * a string-keyed map of arbitrary data, and progressDone lets subclasses report work and stop on
 * cancellation in one call.
 */
package com.allenex.infusion.plugins.visualizations;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.AbstractPlugin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import lrg.jMondrian.commands.AbstractCommand;
import lrg.jMondrian.figures.AbstractFigure;
import lrg.jMondrian.view.ViewRenderer;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.OperationCanceledException;

public abstract class AbstractVisualizationWithProgressMonitor extends AbstractPlugin {

    private static final long serialVersionUID = -2372434410240249024L;
    /**
     * Per-instance store for addData and getData; adding an existing key replaces its value, and
     * getData returns null for an absent key.
     */
    private Map<String, Object> data = new HashMap<String, Object>();

    public AbstractVisualizationWithProgressMonitor(String name, String description, String entity) {
        super(name, description, entity);

    }

    public void addData(String key, Object data) {
        this.data.put(key, data);
    }

    public Object getData(String key) {
        return data.get(key);
    }

    public abstract String getName();

    public abstract String getTitle();

    public abstract ArrayList<AbstractCommand<ViewRenderer>> getSkinComands();

    public abstract String getCurrentGeneralSkinName();

    public abstract ViewRenderer createRendererForSkin(AbstractEntityInterface e, String skinName, AbstractEntityInterface model);

    /**
     * Variant that reports progress to the monitor and may abort with OperationCanceledException.
     */
    public abstract ViewRenderer createRendererForSkin(AbstractEntityInterface e, String skinName, AbstractEntityInterface model, IProgressMonitor monitor) throws OperationCanceledException;

    public abstract ViewRenderer createRendererForModelFigure(AbstractFigure f, AbstractEntityInterface model);

    public abstract ViewRenderer removeSelection();

    public abstract ViewRenderer getCurrentRenderer();

    public abstract AbstractEntityInterface getMainEntity();


    public abstract AbstractFigure getSelectedFigure();

    public abstract Object getSelectedEntity();

    public abstract boolean isSelectable(AbstractFigure f);

    public abstract String getHelpPath();

    public abstract String getContextHelp();
    // to null all references

    public abstract void dispose();

    /**
     * Work is reported before the cancel check, so the last step counts even when the build is
     * then aborted; the monitor must not be null.
     */
    protected void progressDone(IProgressMonitor monitor, int factor) {
        monitor.worked(factor);
        if (monitor.isCanceled()) throw new OperationCanceledException();
    }
}
