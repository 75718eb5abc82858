/*
 * Contract for building a System model from repository, language, subsystem, index, environment
 * and output inputs plus a model stream, reporting progress through an increment.
 */
package com.allenex.infusion.metamodel;

import com.allenex.memoria.core.System;
import com.allenex.metameta.metamodel.Languages;
import com.allenex.metameta.utils.IProgressIncrement;
import com.allenex.util.configurator.SubsystemConfiguration;

import java.io.InputStream;

public interface IModelBuilder {
	System buildModel(String repositoryPath, Languages languageInfo, SubsystemConfiguration subsystemInfo,
			String pdomFilename, String environmentPath, String outputPath, InputStream modelFileInputStream, IProgressIncrement progressIncrement) throws Exception;

	IProgressIncrement getProgressIncrement();
}
