package com.allenex.infusion.gui;

import com.allenex.duplication.DuplicationUtil;
import com.allenex.duplication.Parameters;
import com.allenex.duplication.SuffixTreeProcessor;
import com.allenex.ignore.run.IgnoreJob;
import com.allenex.infusion.Activator;
import com.allenex.infusion.gui.loadlistener.ILoadProjectListener;
import com.allenex.infusion.metamodel.MemoriaModelBuilder;
import com.allenex.infusion.plugins.util.DesignFlawInAdvanceComputer;
import com.allenex.infusion.plugins.util.FastQualityModelUtil;
import com.allenex.infusion.plugins.util.ILinkVisitorProvider;
import com.allenex.infusion.plugins.util.SeverityMap;
import com.allenex.infusion.util.ModelUtil;
import com.allenex.memoria.utils.HtmlPageCleaner;
import com.allenex.metameta.abstractions.entities.GroupEntity;
import com.allenex.metameta.abstractions.managers.ResourceManager;
import com.allenex.metameta.metamodel.Languages;
import com.allenex.metameta.metamodel.Loader;
import com.allenex.metameta.metamodel.MetaModel;
import com.allenex.metameta.utils.IProgressIncrement;
import com.allenex.progress.SWTProgressIncrement;
import com.allenex.util.configurator.SubsystemConfiguration;

import java.io.File;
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

/**
 * Builds the analysis model for a Java source folder in a cancellable user Job and reports the
 * result to registered listeners. parseCodeAndBuildModel first clears global model state. It then
 * schedules a job that builds the system, sets its language, finds duplicated code, runs ignore
 * visitors and design-flaw checks, renders the system page and schedules a separate save job. The
 * public system field is shared between the job and its completion listener. After each run the
 * listener list is replaced, so each registered listener is notified for one build only.
 */
public class JavaModelCreator {

    /**
     * Set to null when each build starts and assigned by the job; a build that fails before
     * assignment reports null to listeners.
     */
    public com.allenex.memoria.core.System system;

    private MemoriaModelBuilder modelBuilder = null;

    private List<ILoadProjectListener> listenerList = new ArrayList<ILoadProjectListener>();


    public void parseCodeAndBuildModel(final String projectName,
            final SubsystemConfiguration subsystemConfiguration, final String source_path, final String cachePath,
            final InputStream ignoreRules, final ILinkVisitorProvider linkVisitorProvider) throws Exception {
        // make sure metamodel is closed
        MetaModel.closeMetaModel();
        // Links, page cleaner and quality models from an earlier model are cleared along with the
        // meta-model, so the new model does not mix with old global state; System.gc is only a
        // hint to the JVM.
        ResourceManager.clearLinksMap();
        HtmlPageCleaner.reinitializeThePageCleaner();
        FastQualityModelUtil.clearQualityModels();
        System.gc();

        // Clearing the field means a failed build reports null rather than the previous run's
        // system.
        this.system = null;

        System.err.println("Building model for source folder " + source_path);

        Job job = new Job("Building analysis model...") {
            @Override
            public boolean belongsTo(final Object family) {
                // The family name lets this load job be found or joined through Eclipse's job
                // manager.
                return family.equals("inFusion load job");
            }

            @Override
            public IStatus run(final IProgressMonitor monitor) {
                try {
                    modelBuilder = new JDTModelBuilderExtension(projectName, subsystemConfiguration,
                            Loader.ApplicationType.UI_APPLICATION, source_path, cachePath, ignoreRules,
                            new SWTProgressIncrement(monitor));
                    // MetaModel.createFrom drives the builder, and the built system is read from
                    // it afterwards.
                    MetaModel.createFrom(modelBuilder, source_path);
                    system = modelBuilder.getCurrentSystem();

                    // When the builder leaves the language unset it defaults to Java; in either
                    // case the meta-model is given the system's language.
                    if (system.theLanguage == null) {
                        system.theLanguage = Languages.TYPE_JAVA;
                        MetaModel.instance().setLanguage(Languages.TYPE_JAVA);
                    } else {
                        MetaModel.instance().setLanguage(system.theLanguage);
                    }
                    modelBuilder.registerDictionaries();

                    // Compute duplicated code
                    computeDuplications(new SWTProgressIncrement(monitor));

                    monitor.setTaskName("Checking for design flaws. This may take a few minutes depending on the size of your system...");

                    // This preference is set to 0.0 before the ignore visitors and design-flaw
                    // computations run.
                    Activator.getDefault().getPreferenceStore().setValue("qualityModelAlpha", 0.0);

                    IgnoreJob ignoreJob = new IgnoreJob("");
                    ignoreJob.runIgnoreVisitors();

                    DesignFlawInAdvanceComputer computer = new DesignFlawInAdvanceComputer();
                    computer.computeDesignProblemsInAdvance(system, monitor);

                    monitor.setTaskName("Rendering page...");

                    SeverityMap.getInstance().updateSeverityMap();

                    system.getPage(linkVisitorProvider.getLinkVisitor());

                    // Save the model to the cache path
                    saveToDat(cachePath, monitor);

                    monitor.done();

                } catch (OperationCanceledException ocex) {
                    // Cancellation is only printed and falls through to OK_STATUS, so listeners
                    // are told OK even though the build stopped early.
                    System.out.println("Operation canceled by user request");
                } catch (Throwable ex) {
                    ex.printStackTrace();
                    // Any other throwable becomes an ERROR status that carries the exception, and
                    // the done handler turns it into the listeners' ERROR status.
                    return new Status(IStatus.ERROR, Activator.getDefault().getBundle().getSymbolicName(),
                            "Building analysis model failed", ex);
                }
                return Status.OK_STATUS;
            }
        };

        // A long-running user job, so Eclipse shows its progress to the user.
        job.setPriority(Job.LONG);
        job.setUser(true);
        job.addJobChangeListener(new JobChangeAdapter() {
            @Override
            public void done(final IJobChangeEvent event) {
                for (ILoadProjectListener aListener : listenerList) {
                    if (event.getResult().isOK()) {
                        aListener.finished(system, linkVisitorProvider.getLinkVisitor(),
                                com.allenex.infusion.gui.loadlistener.Status.OK);
                    } else {
                        aListener.finished(system, linkVisitorProvider.getLinkVisitor(),
                                com.allenex.infusion.gui.loadlistener.Status.ERROR);
                    }
                }

                listenerList = new ArrayList<ILoadProjectListener>();
            }
        });
        // schedule returns at once, so this method returns before the model exists; results arrive
        // only through the listeners.
        job.schedule();

    }

    /**
     * Computes code duplications among the regular and the test methods.
     * 
     * @param progressObserver
     */
    private void computeDuplications(final IProgressIncrement progressObserver) {
        com.allenex.memoria.core.System currentSystem = system;
        // The clone search covers the union of regular, function-group and creational methods, and
        // the child progress is sized by the number of files.
        GroupEntity functionGroup = currentSystem.getGroup("regular methods")
                .union(currentSystem.getGroup("function group"))
                .union(currentSystem.getGroup("creational methods"));
        IProgressIncrement createdChild = progressObserver.createChild(currentSystem.getGroup("file group").size());

        Parameters dudeParameters = null;

        List<String> ignoreList = null;
        
        SuffixTreeProcessor aDudeProcessor = new SuffixTreeProcessor(functionGroup, createdChild);
        createdChild.beginTask("Searching for duplications...", aDudeProcessor.getNumberOfEntities());

        // Duplication detection parameters
        dudeParameters = new Parameters(20, 2, 3, false);
        aDudeProcessor.setParams(dudeParameters);

        aDudeProcessor.run();
        // Results are attached to the methods before the "Significant Duplication" filter is
        // applied, since that filter selects from them.
        aDudeProcessor.attachResultsToMethods();

        // Process the significant duplications
        DuplicationUtil.ignoreCodeFragments(ignoreList,
                functionGroup.applyFilter("Significant Duplication"), dudeParameters);

        if (progressObserver != null) {
            progressObserver.increment();
        }

        // Compute duplications in test code

        createdChild.beginTask("Searching for test duplications...", aDudeProcessor.getNumberOfEntities());
        // The same steps are repeated over the test groups, reusing the duplication parameters
        // from the first pass.
        functionGroup = currentSystem.getTestGroup("regular methods")
                .union(currentSystem.getTestGroup("function group"))
                .union(currentSystem.getTestGroup("creational methods"));
        createdChild = progressObserver.createChild(currentSystem.getTestGroup("file group").size());

        aDudeProcessor = new SuffixTreeProcessor(functionGroup, createdChild);

        aDudeProcessor.setParams(dudeParameters);
        aDudeProcessor.run();
        aDudeProcessor.attachResultsToMethods();

        // Process the significant duplications
        DuplicationUtil.ignoreCodeFragments(ignoreList,
                functionGroup.applyFilter("Significant Duplication"), dudeParameters);

        if (progressObserver != null) {
            progressObserver.increment();
        }
    }

    /**
     * Saves the model to the given cache path in a background job
     */
    private void saveToDat(final String cachePath, IProgressMonitor monitor) {

        // A null or empty cache path means nothing is saved.
        if (cachePath == null || cachePath.length() <= 0) {
            return;
        }

        // Saving runs as its own job, so the load job and its listener notifications can finish
        // before the file is written.
        Job saveToDat = new Job(cachePath) {
            @Override
            protected IStatus run(final IProgressMonitor monitor) {
                if (cachePath != null) {

                    String resultPath = cachePath;
                    // The ".result" suffix is added only when missing: "/tmp/model" becomes
                    // "/tmp/model.result", while "x.result" stays as it is.
                    if (!resultPath.endsWith(".result")) {
                        resultPath = resultPath.concat(".result");
                    }

                    monitor.setTaskName("Saving model to " + resultPath + " ...");

                    ModelUtil util = new ModelUtil();
                    util.createDat(resultPath, false);
                }

                return Status.OK_STATUS;
            }
        };
        saveToDat.schedule();
    }

    public void addListener(final ILoadProjectListener listener) {
        listenerList.add(listener);
    }


    private String projectName(final String source_path) {

        // Returns the last path element: with "/" as separator, "/a/b/app" gives "app"; a path
        // without a separator is returned whole, and a trailing separator gives "".
        int lastSlashIndex = source_path.lastIndexOf(File.separator);
        if (lastSlashIndex < 0) {
            return source_path;
        } else {
            return source_path.substring(lastSlashIndex + 1);
        }
    }

}
