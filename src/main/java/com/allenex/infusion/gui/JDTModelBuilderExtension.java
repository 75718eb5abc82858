package com.allenex.infusion.gui;

import com.allenex.infusion.metamodel.MemoriaModelBuilder;
import com.allenex.infusion.util.PluginLoader;
import com.allenex.memoria.importer.jdt.ModelBuilderWithProgressBar;
import com.allenex.metameta.metamodel.Languages;
import com.allenex.metameta.metamodel.Loader;
import com.allenex.metameta.metamodel.MetaModel;
import com.allenex.metameta.metamodel.ProjectType;
import com.allenex.metameta.utils.IProgressIncrement;
import com.allenex.util.configurator.SubsystemConfiguration;

import java.io.InputStream;

/**
 * Builds a Java system model through ModelBuilderWithProgressBar, using the project name,
 * subsystem configuration, application type, source path and ignore rules given at construction.
 * loadModel sets the meta-model project type to MEMORIA and loads plugins for the application type
 * before it builds, then stores the result in the inherited currentSystem. cachePath and
 * progressObserver come from the superclass, which receives the same path, cache path and progress
 * in the constructor.
 */
public class JDTModelBuilderExtension extends MemoriaModelBuilder {

    private final String projectName;

    private final Loader.ApplicationType applicationType;

    private final SubsystemConfiguration subsystemConfiguration;

    /**
     * loadModel reads this copy of the source path, while the cache path and progress observer are
     * taken from the superclass fields.
     */
    private String path;

    private InputStream ignoreRules;

    public JDTModelBuilderExtension(final String projectName,
            final SubsystemConfiguration subsystemConfiguration, final Loader.ApplicationType applicationType,
            final String path, final String cachePath, final InputStream ignoreRules,
            final IProgressIncrement progress) {
        super(path, cachePath, progress);
        this.projectName = projectName;
        this.subsystemConfiguration = subsystemConfiguration;
        this.applicationType = applicationType;
        this.path = path;
        this.ignoreRules = ignoreRules;
    }

    @Override
    public void buildModel() throws Exception {
        super.buildModel();
    }

    public void loadModel() throws Exception {
        // The project type is set and the plugins loaded before the builder runs, so both are in
        // place while the model is built.
        MetaModel.instance().setProjectType(ProjectType.MEMORIA);
        PluginLoader.loadPlugins(applicationType);

        currentSystem = new ModelBuilderWithProgressBar().buildModel(projectName, Languages.TYPE_JAVA,
                subsystemConfiguration, path, cachePath, "", ignoreRules, progressObserver);
    }

}
