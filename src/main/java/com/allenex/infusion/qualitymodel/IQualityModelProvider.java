package com.allenex.infusion.qualitymodel;

import com.allenex.metameta.metamodel.TypeOfLanguage;
import com.allenex.qualityModel.QualityModel;

import java.util.HashMap;

/**
 * Supplies the quality models, one per kind of language; registered under the
 * com.allenex.infusion.qualitymodel extension point and instantiated by FastQualityModelUtil.
 */
public interface IQualityModelProvider {

	/**
	 * The quality models of the current metamodel's language, keyed by the kind of language they
	 * judge.
	 */
	public HashMap<TypeOfLanguage, QualityModel> getQualityModels();

	/**
	 * The quality models that judge test code, or null when the provider has none.
	 */
	public HashMap<TypeOfLanguage, QualityModel> getTestQualityModels();

	/**
	 * Forgets the loaded models, so the next request reads the files again.
	 */
	public void clearQualityModels();

}
