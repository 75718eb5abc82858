package com.allenex.quality.visitors;

import com.allenex.qualityModel.DesignFlaw;
import com.allenex.qualityModel.Node;
import com.allenex.qualityModel.QualityAttribute;
import com.allenex.qualityModel.QualityModel;
import com.allenex.qualityModel.util.QualityModelSwitch;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Walks a whole quality model (start it with doSwitch on the model) and collects every design
 * flaw it names, each once, in the order of the file.
 */
public class QualityModelVisitor extends QualityModelSwitch<Object> {

	private final Set<DesignFlawWrapper> designFlawInstances = new LinkedHashSet<DesignFlawWrapper>();

	@Override
	public Object caseQualityModel(QualityModel qualityModel) {
		for (QualityAttribute attribute : qualityModel.getAttributes()) {
			doSwitch(attribute);
		}
		return qualityModel;
	}

	@Override
	public Object caseQualityAttribute(QualityAttribute attribute) {
		for (Node child : attribute.getChildren()) {
			doSwitch(child);
		}
		return attribute;
	}

	@Override
	public Object caseDesignFlaw(DesignFlaw designFlaw) {
		// If an equal wrapper is already present, add keeps the first one, so a later impact class
		// for the same flaw is dropped.
		designFlawInstances.add(new DesignFlawWrapper(designFlaw.getFilterName(), designFlaw.getAppliesTo(),
				designFlaw.getImpactClass(), designFlaw.isTest()));
		return designFlaw;
	}

	/**
	 * Returns the set itself, so changes by the caller show here.
	 */
	public Set<DesignFlawWrapper> getDesignFlawInstances() {
		return designFlawInstances;
	}

}
