/*
 * Builds the analysis model from a ".result" file. The calling thread first clears cached model,
 * link and page state, then schedules a long-running Eclipse job. The job builds the metamodel,
 * stores the resulting system in a static field, sets the language and registers dictionaries. It
 * then updates the severity map and derives the quality-model alpha preference from LOC totals.
 * When the job ends, a change listener reports the system and status to every listener registered
 * through addListener. Listeners added after a run ends are not told about it.
 */
package com.allenex.infusion.gui;

import com.allenex.infusion.Activator;
import com.allenex.infusion.activator.PreferenceConstants;
import com.allenex.infusion.gui.loadlistener.ILoadProjectListener;
import com.allenex.infusion.gui.ui.browser.links.ignoreDesignFlaw.DesignFlawIgnoreLink;
import com.allenex.infusion.metamodel.DATModelBuilderExtension;
import com.allenex.infusion.metamodel.MemoriaModelBuilder;
import com.allenex.infusion.plugins.dataclumps.DataClumpsClusteringResultsSystemwide;
import com.allenex.infusion.plugins.util.ILinkVisitorProvider;
import com.allenex.infusion.plugins.util.SeverityMap;
import com.allenex.memoria.core.System;
import com.allenex.memoria.utils.HtmlPageCleaner;
import com.allenex.metameta.abstractions.managers.ResourceManager;
import com.allenex.metameta.metamodel.Languages;
import com.allenex.metameta.metamodel.Loader;
import com.allenex.metameta.metamodel.MetaModel;
import com.allenex.metameta.utils.html.HTMLPage;
import com.allenex.metameta.utils.links.ILinkVisitor;
import com.allenex.progress.SWTProgressIncrement;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.OperationCanceledException;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.IJobChangeEvent;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.core.runtime.jobs.JobChangeAdapter;

public class DATModelCreator {

    /**
     * Static, so it is shared by all creators. The job thread writes it and the done listener
     * reads it, so after a failed run it can hold an older system or null.
     */
    public static System system;
    private MemoriaModelBuilder modelBuilder = null;

    private List<ILoadProjectListener> listenerList = new ArrayList<ILoadProjectListener>();

    public void parseCodeAndBuildModel(final String source_path,
	    final ILinkVisitorProvider linkVisitorProvider, boolean user)
	    throws Exception {
	// These resets run synchronously before scheduling, so the previous model is gone even while
	// the new job is still waiting.
	MetaModel.closeMetaModel();
	ResourceManager.clearLinksMap();
	HtmlPageCleaner.reinitializeThePageCleaner();
	DataClumpsClusteringResultsSystemwide.nullOutTheClusterer();
	HTMLPage.cleanCachedPages();

	java.lang.System.err.println("Building model for source folder "
		+ source_path);

	final Job job = new Job("Building analysis model...") {

	    @Override
	    public boolean belongsTo(Object family) {
		// The job belongs only to a family equal to itself, so family-based cancel or join calls
		// match it only when given this job object.
		return family.equals(this);
	    }

	    @Override
	    public IStatus run(IProgressMonitor monitor) {
		try {

		    // Only ".result" paths create a builder. For any other path, modelBuilder keeps its
		    // value from an earlier call on this instance; if that is null, the next call throws
		    // and the job returns an ERROR status.
		    if (source_path.endsWith(".result")) {
			// -1 is IProgressMonitor.UNKNOWN, so the progress display stays indeterminate.
			monitor.beginTask(
				"Building analysis model... ", -1);
			modelBuilder = new DATModelBuilderExtension(
				Loader.ApplicationType.UI_APPLICATION, source_path,
				new SWTProgressIncrement(monitor));
		    }

		    MetaModel.createFrom(modelBuilder, source_path);
		    system = modelBuilder.getCurrentSystem();

		    // A model without a language falls back to TYPE_RESULT, and the value is written to
		    // both the system and the metamodel so they agree.
		    if (system.theLanguage == null) {
			system.theLanguage = Languages.TYPE_RESULT;
			MetaModel.instance().setLanguage(Languages.TYPE_RESULT);
		    } else {
			MetaModel.instance().setLanguage(system.theLanguage);
		    }

		    modelBuilder.registerDictionaries();

		    DesignFlawIgnoreLink.loadedFromdat = true;

		    monitor.setTaskName("Checking for design flaws. This may take a few minutes depending on the size of your system...");

		    // The alpha is reset to 0.0 before the severity map update, and updateAlpha then
		    // replaces it with the computed value.
		    Activator.getDefault().getPreferenceStore().setValue(PreferenceConstants.QUALITY_MODEL_ALPHA, 0.0);

		    monitor.setTaskName("Rendering page...");


		    SeverityMap.getInstance().updateSeverityMap();
		    updateAlpha(system);

		    monitor.done();
		} catch (OperationCanceledException oce) {
		    java.lang.System.out
			    .println("Operation canceled by user request");
		    return Status.CANCEL_STATUS;
		} catch (Throwable e) {
		    e.printStackTrace();
		    return new Status(IStatus.ERROR, Activator.getDefault()
			    .getBundle().getSymbolicName(),
			    "Building analysis model failed", e);
		}
		return Status.OK_STATUS;
	    }

	};

	job.setPriority(Job.LONG);
	job.setUser(user);
	// The listener is added before the job is scheduled, so a job that fails at once still reports.
	job.addJobChangeListener(new JobChangeAdapter() {
	    public void done(IJobChangeEvent event) {
		ILinkVisitor linkVisitor = null;

		if (linkVisitorProvider != null) {
		    linkVisitor = linkVisitorProvider.getLinkVisitor();
		}

		for (ILoadProjectListener aListener : listenerList) {
		    // Any non-OK result, including cancellation, is reported to listeners as ERROR.
		    if (event.getResult().isOK()) {
			aListener.finished(system, linkVisitor,
				com.allenex.infusion.gui.loadlistener.Status.OK);
		    } else {
			aListener.finished(
				system,
				linkVisitor,
				com.allenex.infusion.gui.loadlistener.Status.ERROR);
		    }
		}
	    }
	});
	job.schedule();
    }

    /**
     * alpha = function LOC / (method LOC + function LOC). For example, 300 method LOC and 100
     * function LOC give 0.25, and a zero total gives 0.5. C models always end with 1. The casts
     * need the aggregates to return Double, or a ClassCastException is thrown.
     */
    private void updateAlpha(System system) {
	double locMethod = (Double) system.getGroup("method group")
		.getProperty("LOC").aggregate("sum").getValue();
	double locGF = (Double) system.getGroup("function group")
		.getProperty("LOC").aggregate("sum").getValue();
	if (locMethod + locGF != 0.0)
	    Activator.getDefault().getPreferenceStore()
		    .setValue(PreferenceConstants.QUALITY_MODEL_ALPHA,
			    locGF / (locMethod + locGF));
	else
	    Activator.getDefault().getPreferenceStore()
		    .setValue(PreferenceConstants.QUALITY_MODEL_ALPHA, 0.5);
	if (MetaModel.instance().isC())
	    Activator.getDefault().getPreferenceStore()
		    .setValue(PreferenceConstants.QUALITY_MODEL_ALPHA, 1);
    }

    public void addListener(ILoadProjectListener listener) {
	listenerList.add(listener);
    }
}
