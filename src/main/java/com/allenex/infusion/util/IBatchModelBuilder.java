package com.allenex.infusion.util;

import com.allenex.infusion.gui.loadlistener.ILoadProjectListener;
import com.allenex.infusion.gui.loadlistener.Status;
import com.allenex.infusion.plugins.util.ILinkVisitorProvider;
import com.allenex.util.configurator.SubsystemConfiguration;

import java.io.InputStream;
import java.util.ArrayList;

/**
 * A model builder for one language, registered under the extension point
 * com.allenex.infusion.batch and started by the batch application.
 */
public interface IBatchModelBuilder {

	/**
	 * No checked exceptions are declared, so a failed build must surface through the returned
	 * Status or an unchecked exception.
	 */
	Status compute(String projectName, String sourcePath, String outputPath,
			SubsystemConfiguration subsystemConfiguration, InputStream ignoreRules,
			String includes, ArrayList<String> macros, ILinkVisitorProvider linkVisitorProvider);

	void addListener(ILoadProjectListener listener);
}
