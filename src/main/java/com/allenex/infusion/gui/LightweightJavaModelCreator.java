/*
 * Starts an Eclipse background job that rebuilds the analysis model for a source folder, then
 * tells registered listeners how the build ended. parseCodeAndBuildModel first clears global model
 * state on the calling thread. The job then builds the model through a JDT-based builder and
 * publishes it in the static system field. It sets the language, runs ignore visitors, duplicate
 * detection, design-flaw computation and severity updates, and optionally renders a page through
 * the supplied link visitor. When the job ends, the change listener reports OK or ERROR to each
 * listener, passing the shared static system, which computeDuplications also reads.
 */
package com.allenex.infusion.gui;

import com.allenex.duplication.DuplicationUtil;
import com.allenex.duplication.Parameters;
import com.allenex.duplication.SuffixTreeProcessor;
import com.allenex.ignore.run.IgnoreJob;
import com.allenex.infusion.gui.loadlistener.ILoadProjectListener;
import com.allenex.infusion.plugins.dataclumps.DataClumpsClusteringResultsSystemwide;
import com.allenex.infusion.metamodel.MemoriaModelBuilder;
import com.allenex.infusion.plugins.util.DesignFlawInAdvanceComputer;
import com.allenex.infusion.plugins.util.ILinkVisitorProvider;
import com.allenex.infusion.plugins.util.SeverityMap;
import com.allenex.infusion.util.ConsoleMonitor;
import com.allenex.memoria.utils.HtmlPageCleaner;
import com.allenex.metameta.abstractions.entities.GroupEntity;
import com.allenex.metameta.abstractions.managers.ResourceManager;
import com.allenex.metameta.metamodel.Languages;
import com.allenex.metameta.metamodel.Loader;
import com.allenex.metameta.metamodel.MetaModel;
import com.allenex.metameta.utils.IProgressIncrement;
import com.allenex.metameta.utils.links.ILinkVisitor;
import com.allenex.progress.SWTProgressIncrement;
import com.allenex.util.configurator.SubsystemConfiguration;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.OperationCanceledException;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.IJobChangeEvent;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.core.runtime.jobs.JobChangeAdapter;

public class LightweightJavaModelCreator {

	private MemoriaModelBuilder modelBuilder = null;
	/**
	 * Shared by all instances and read by computeDuplications and the completion listener; it is
	 * assigned only after MetaModel.createFrom succeeds, so after a failed build it keeps its
	 * earlier value, which is null before any successful build.
	 */
	public static com.allenex.memoria.core.System system;
	/**
	 * Each listener here is told once per finished job, in the order it was added.
	 */
	private List<ILoadProjectListener> listenerList = new ArrayList<ILoadProjectListener>();

	public LightweightJavaModelCreator() {
		
	}

	
	
	/**
	 * Returns as soon as the job is scheduled, so the model is not ready on return and callers
	 * learn of completion only through addListener. ignoreRules and cachePath go unchanged to the
	 * builder. linkVisitorProvider may be null, in which case no page is produced and listeners
	 * receive a null link visitor.
	 */
	public void parseCodeAndBuildModel(final String projectName,
			final SubsystemConfiguration subsystemConfiguration,
			final String source_path,
			final InputStream ignoreRules,
			final String cachePath, 
			final ILinkVisitorProvider linkVisitorProvider) throws Exception{
		
		// Releases the previous model, link map, page cache and data-clumps clustering first so
		// the new build starts empty; the static system still points at the old model until the
		// job replaces it.
		MetaModel.closeMetaModel();
		ResourceManager.clearLinksMap();
		HtmlPageCleaner.reinitializeThePageCleaner();
		DataClumpsClusteringResultsSystemwide.nullOutTheClusterer();
		System.gc();
		System.err.println("Building model for source folder "+source_path);
		final Job job = new Job("Building analysis model...") {
			// Matches only when the family is this job object itself, so family queries must pass
			// the job instance.
			public boolean belongsTo(Object family) {
				return family.equals(this);
			}
			public IStatus run(IProgressMonitor monitor) {
				try {
					ConsoleMonitor consoleMonitor = new ConsoleMonitor();
					// The builder gets its own progress increment over the shared console monitor;
					// duplicate detection below gets a second one.
					modelBuilder = new JDTModelBuilderExtension(
							projectName, subsystemConfiguration,
							Loader.ApplicationType.UI_APPLICATION,
							source_path, cachePath, ignoreRules, new SWTProgressIncrement(consoleMonitor));
					
					MetaModel.createFrom(modelBuilder, source_path, true);
					// This assignment must precede the steps below, which read the static system
					// directly.
					LightweightJavaModelCreator.system = modelBuilder.getCurrentSystem();
					// A system with no recorded language is treated as Java, and that choice is
					// written to both the system and the meta-model so the two agree.
					if (LightweightJavaModelCreator.system.theLanguage == null) {
						LightweightJavaModelCreator.system.theLanguage = Languages.TYPE_JAVA;
						MetaModel.instance().setLanguage(Languages.TYPE_JAVA);
					} else
						MetaModel.instance().setLanguage(LightweightJavaModelCreator.system.theLanguage);
					modelBuilder.registerDictionaries();
					// Ignore visitors run before duplicate detection because their ignored
					// duplication chains are handed to it to drop matching fragments.
					IgnoreJob ignoreJob = new IgnoreJob(""); 
					ignoreJob.runIgnoreVisitors();
					computeDuplications(new SWTProgressIncrement(consoleMonitor), ignoreJob.getIgnoredDuplicationChains());
					new DesignFlawInAdvanceComputer().computeDesignProblemsInAdvance(system, consoleMonitor);
					SeverityMap.getInstance().updateSeverityMap();
					if(linkVisitorProvider != null){
						// Any result of getPage is not kept here.
						system.getPage(linkVisitorProvider.getLinkVisitor());
					}
					consoleMonitor.done();					
				}catch (OperationCanceledException e) {
					System.out.println("Operation canceled by user request");
				}catch (Throwable e) {
					e.printStackTrace();
					return new Status(IStatus.ERROR, LightweightJavaModelCreator.class.getName(),
							IStatus.OK, "Building analysis model failed", e);
				}
				// Success and cancel return OK; any other thrown error returns ERROR, so
				// listeners receive Status.ERROR for a failed build.
				return Status.OK_STATUS;
			}		
		};
		// 30 is the value of Job.LONG, the priority for long-running jobs; setSystem(true) keeps
		// the job out of the usual progress UI.
		job.setPriority(30);
		job.setSystem(true);
		job.schedule();
		job.addJobChangeListener(new JobChangeAdapter() {
			
			@Override
			public void done(IJobChangeEvent event) {
				ILinkVisitor linkVisitor = null;
				if(linkVisitorProvider != null){
					linkVisitor = linkVisitorProvider.getLinkVisitor();	
				}
				
				// Every listener receives the same static system; on ERROR that is whatever the
				// field held before the failed build.
				for (ILoadProjectListener aListener : listenerList) {
					if (event.getResult().isOK()) {
						aListener.finished(
								LightweightJavaModelCreator.system,
								linkVisitor,
								com.allenex.infusion.gui.loadlistener.Status.OK);
					} else {
						aListener.finished(
								LightweightJavaModelCreator.system,
								linkVisitor,
								com.allenex.infusion.gui.loadlistener.Status.ERROR);
					}
				}

			}
		});
		
	}
	

	
    /**
     * Unites regular, function and creational methods into one group and runs suffix-tree clone
     * detection over it. Results are attached to the methods, then fragments from the ignored
     * chains are removed among methods that pass the Significant Duplication filter. The child
     * increment is sized by the number of files, while its task length is the processor's entity
     * count.
     */
    private void computeDuplications(IProgressIncrement progressObserver, ArrayList<String> ignoredChains) {
        final com.allenex.memoria.core.System currentSystem = system;
        
        final GroupEntity functionGroup = 
            currentSystem.getGroup("regular methods").union(currentSystem.getGroup("function group")).union(currentSystem.getGroup("creational methods"));
        
        IProgressIncrement createdChild = progressObserver.createChild(currentSystem.getGroup("file group").size());
        
        final SuffixTreeProcessor aDudeProcessor = new SuffixTreeProcessor(functionGroup, createdChild); 
        createdChild.beginTask("Searching for duplications...", aDudeProcessor.getNumberOfEntities());
        
        
        // The same Parameters object is later given to ignoreCodeFragments, so ignoring uses the
        // settings detection used.
        Parameters parameters = new Parameters(20, 2, 3, false);
        aDudeProcessor.setParams(parameters);
        
        aDudeProcessor.run();
        aDudeProcessor.attachResultsToMethods();
        
        DuplicationUtil.ignoreCodeFragments(ignoredChains, functionGroup.applyFilter("Significant Duplication"), parameters);
        
        // A single increment on the parent marks the whole duplicate search as done.
        if (progressObserver != null)
            progressObserver.increment();
    }
    
    public void addListener(ILoadProjectListener listener){
    	listenerList.add(listener);
    }
}
