package com.allenex.infusion.batch;

import com.allenex.infusion.gui.LightweightJavaModelCreator;
import com.allenex.infusion.gui.loadlistener.ILoadProjectListener;
import com.allenex.infusion.gui.loadlistener.Status;
import com.allenex.infusion.plugins.util.ILinkVisitorProvider;
import com.allenex.infusion.util.IBatchModelBuilder;
import com.allenex.util.configurator.SubsystemConfiguration;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Loads the analysis model for the given java application in batch mode.
 * 
 */
public class JavaBatchModelBuilder implements IBatchModelBuilder {

    private LightweightJavaModelCreator modelCreator;

    private Status status;

    public static final String FILENAME_CLASSPATH = ".classpath";

    public JavaBatchModelBuilder() {
        modelCreator = new LightweightJavaModelCreator();
        status = Status.OK;
    }

    @Override
    public Status compute(final String projectName, final String sourcePath, final String outputPath,
            final SubsystemConfiguration subsystemConfiguration, final InputStream ignorerules,
            final String includes, final ArrayList<String> macros,
            final ILinkVisitorProvider linkVisitorProvider) {
        
        // A missing or non-directory source path is skipped and reported as an error.
        File file = new File(sourcePath);
        if (!file.exists() || !file.isDirectory()) {
            return Status.ERROR;
        }
        
        // Any failure while parsing, including errors, is printed and reported to the caller
        // as an error. The model itself is built later by a background job.
        try {
            modelCreator.parseCodeAndBuildModel(projectName, subsystemConfiguration, file.getAbsolutePath(),
                    ignorerules, null, linkVisitorProvider);
        } catch (Throwable e) {
            e.printStackTrace();
            return Status.ERROR;
        }
        
        return status;

    }

    /**
     * Listeners are handed to the model creator, which notifies them when the build finishes.
     */
    public void addListener(ILoadProjectListener listener) {
        modelCreator.addListener(listener);
    }

}
