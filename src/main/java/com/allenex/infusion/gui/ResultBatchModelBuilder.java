package com.allenex.infusion.gui;

import com.allenex.infusion.gui.loadlistener.ILoadProjectListener;
import com.allenex.infusion.gui.loadlistener.Status;
import com.allenex.infusion.plugins.util.ILinkVisitorProvider;
import com.allenex.infusion.util.IBatchModelBuilder;
import com.allenex.util.configurator.SubsystemConfiguration;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Class responsible with making the batch calls for creating the model from a
 * .result file. Uses the DATModelCreator class.
 * 
 */
public class ResultBatchModelBuilder implements IBatchModelBuilder {

	private DATModelCreator modelCreator = new DATModelCreator();
	private Status status = Status.OK;
	public static final String FILENAME_CLASSPATH = ".classpath";

	/**
	 * Creates and computes model using given parameters. Only the source path
	 * and the link visitor provider are used
	 */
	public Status compute(String projectName, String sourcePath,
			String outputPath, SubsystemConfiguration subsystemConfiguration,
			InputStream ignoreRules, String includes, ArrayList<String> macros,
			ILinkVisitorProvider linkVisitorProvider) {
		
		File file = new File(sourcePath);
		// Missing paths and directories are skipped and reported as an error.
		if (file.exists() && file.isFile()) {
			try {
				modelCreator.parseCodeAndBuildModel(file.getAbsolutePath(),
						linkVisitorProvider, false);
			} catch (Throwable e) {
				e.printStackTrace();
			}
		} else {
			return Status.ERROR;
		}
		// Returns OK otherwise, because the build runs later in a job and errors are only printed.
		return status;
	}

	public void addListener(ILoadProjectListener listener) {
		modelCreator.addListener(listener);
	}
}
