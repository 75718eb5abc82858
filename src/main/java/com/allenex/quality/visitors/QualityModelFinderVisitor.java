package com.allenex.quality.visitors;

import com.allenex.qualityModel.DesignFlaw;
import com.allenex.qualityModel.Node;
import com.allenex.qualityModel.QualityAttribute;
import com.allenex.qualityModel.QualityModel;
import com.allenex.qualityModel.util.QualityModelSwitch;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Finds the quality attribute with the given name (start it with doSwitch on the model) and
 * maps every design flaw below it to its weight there: the product of the values on the path
 * from the attribute's child down to the flaw, the attribute's own value left out. A flaw
 * reached on several paths gets the sum of their weights. Example: under "Quality", a flaw of
 * value 2 in "Coupling" (value 1) and in "Cohesion" (value 0.5) weighs 2*1 + 2*0.5 = 3.
 * When no attribute has that name the map is empty and there are no children.
 */
public class QualityModelFinderVisitor extends QualityModelSwitch<Object> {

	private final String name;

	private final Map<DesignFlawWrapper, Double> designFlawMap = new LinkedHashMap<DesignFlawWrapper, Double>();

	private int numberOfDirectChildren = 0;

	public QualityModelFinderVisitor(String name) {
		this.name = name;
	}

	@Override
	public Object caseQualityModel(QualityModel qualityModel) {
		for (QualityAttribute attribute : qualityModel.getAttributes()) {
			doSwitch(attribute);
		}
		return qualityModel;
	}

	@Override
	public Object caseQualityAttribute(QualityAttribute attribute) {
		// Once a match is found, the attributes below it are walked by collect and not searched
		// for the name again. Several attributes with the name in separate branches add up their
		// flaws and child counts.
		if (name.equals(attribute.getName())) {
			numberOfDirectChildren += attribute.getChildren().size();
			for (Node child : attribute.getChildren()) {
				// The weight starts at 1.0, which leaves the matched attribute's own value out of
				// the product.
				collect(child, 1.0);
			}
		} else {
			for (Node child : attribute.getChildren()) {
				doSwitch(child);
			}
		}
		return attribute;
	}

	/**
	 * Adds the flaws below node, weight being the product of the values above node.
	 */
	private void collect(Node node, double weight) {
		// A zero value anywhere on the path gives weight 0, but the flaw is still put in the map.
		double nodeWeight = weight * node.getValue();
		if (node instanceof DesignFlaw) {
			DesignFlaw designFlaw = (DesignFlaw) node;
			DesignFlawWrapper wrapper = new DesignFlawWrapper(designFlaw.getFilterName(), designFlaw.getAppliesTo(),
					designFlaw.getImpactClass(), designFlaw.isTest());
			Double known = designFlawMap.get(wrapper);
			// An equal key keeps the first wrapper, so its impact class and its place in the order
			// stay.
			designFlawMap.put(wrapper, known == null ? nodeWeight : known + nodeWeight);
		} else {
			// Every node that is not a design flaw is taken to be an attribute; any other Node
			// kind fails this cast.
			for (Node child : ((QualityAttribute) node).getChildren()) {
				collect(child, nodeWeight);
			}
		}
	}

	/**
	 * Design flaw to weight under the named attribute, in the order of the file.
	 */
	public Map<DesignFlawWrapper, Double> getDesignFlawMap() {
		return designFlawMap;
	}

	/**
	 * The number of attributes and flaws directly below the named attribute.
	 */
	public int getNumberOfDirectChildren() {
		return numberOfDirectChildren;
	}

}
