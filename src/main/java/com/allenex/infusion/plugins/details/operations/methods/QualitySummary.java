/*
 * Builds the HTML quality summary for a method entity in five tables: size and complexity,
 * encapsulation, coupling, hierarchies and cohesion, appended in that order. The design-property
 * scores are averaged, with Hierarchies included only when the quality-model alpha marks the model
 * object-oriented or mixed. Each table header shows a linked score sized against that average.
 * Columns are filled either from attention levels mapped to three labels or from fixed text where
 * a level is not computed. That happens for abstract methods, methods of standalone, root or leaf
 * classes, and methods that are not protected.
 */
package com.allenex.infusion.plugins.details.operations.methods;

import com.allenex.infusion.Activator;
import com.allenex.infusion.plugins.details.QualityAttributeTable;
import com.allenex.infusion.plugins.details.core.AbstractContentProvider;
import com.allenex.infusion.plugins.filters.Threshold;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.GroupEntity;
import com.allenex.metameta.metamodel.MetaModel;
import com.allenex.metameta.utils.html.HTMLString;
import com.allenex.metameta.utils.links.ILinkVisitor;
import com.allenex.metameta.utils.links.LinkActionTypes;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * On demand generator of the quality summary for a method.
 */
public class QualitySummary extends AbstractContentProvider {

	public QualitySummary() {
		// Registers under the name "QualitySummary" for "method" entities only.
		super("QualitySummary", "method");
	}

	@Override
	public HTMLString generateHTMLContent(AbstractEntityInterface aMethod, ILinkVisitor linkVisitor) {

		HTMLString summary = new HTMLString();

		// For an object-oriented model, scores 2, 1, 3 and 2 plus a hierarchies score of 2 sum to
		// 10 and give a mean of 2; without hierarchies the first four give 8 / 4 = 2.
		double mean = 0.0;
		double scDP = aMethod.getNumericalPropertyAsDouble("SizeAndComplexity");
		mean += scDP;
		double cohDP = aMethod.getNumericalPropertyAsDouble("Cohesion");
		mean += cohDP;
		double cplDP = aMethod.getNumericalPropertyAsDouble("Coupling");
		mean += cplDP;
		double encDP = aMethod.getNumericalPropertyAsDouble("Encapsulation");
		mean += encDP;
		// hieDP stays 0 when the model is not object-oriented or mixed, and getDesignProperty then
		// returns an empty string, so the Hierarchies header shows no score.
		double hieDP = 0.0;
		
		// Retrieve the quality model alpha from the preferences.
		double alpha = Activator.getDefault().getPreferenceStore().getDouble("qualityModelAlpha");

		// If language use object-oriented facilities, we consider inheritance quality too.
		if (MetaModel.instance().isObjectOrientedOrMixed(alpha)) {
			hieDP = aMethod.getNumericalPropertyAsDouble("Hierarchies");
			mean += hieDP;
			mean /= 5.0;
		} else {
			mean /= 4.0;
		}

		/*
		 * Size and Complexity
		 */

		QualityAttributeTable sizeandcomp = new QualityAttributeTable("Size & Complexity"
				+ getDesignProperty(scDP, mean, "SizeAndComplexity", aMethod, linkVisitor));
		// Abstract methods get the fixed text "is abstract" in all three size columns instead of
		// metric-based levels.
		if (aMethod.satisfiesCondition("is abstract")) {
			sizeandcomp.addColumnReplaceText("lines of code", "is abstract");
			sizeandcomp.addColumnReplaceText("branching", "is abstract");
			sizeandcomp.addColumnReplaceText("nesting", "is abstract");
		} else {
			// Method thresholds use the NOM-named entries, with the upper bound scaled by
			// OUTLIER_FACTOR and the level indexing "long", "short", "average".
			int locAtt = sizeandcomp.getAttentionLevel(aMethod, "LOC", Threshold.OUTLIER_FACTOR
					* Threshold.getThreshold("LOC_NOM_HIGH"), Threshold.getThreshold("LOC_NOM_LOW"), (short) 0);
			sizeandcomp.addColumnReplaceText("code length", locAtt, new String[] { "long", "short", "average" });
			int complexAtt = sizeandcomp.getAttentionLevel(aMethod, "CYCLO", Threshold.OUTLIER_FACTOR
					* Threshold.getThreshold("CYCLO_NOM_HIGH"), Threshold.getThreshold("CYCLO_NOM_LOW"), (short) 0);
			sizeandcomp.addColumnReplaceText("code branching", complexAtt, new String[] { "heavy", "simple", "average" });
			int nestingAtt = sizeandcomp.getAttentionLevel(aMethod, "MAXNESTING", Threshold.DEEP, Threshold.SHALLOW, (short) 0);
			sizeandcomp.addColumnReplaceText("code nesting", nestingAtt, new String[] { "deep", "shallow", "average" });
		}

		/*
		 * Encapsulation
		 */
		QualityAttributeTable encapsulation = new QualityAttributeTable("Encapsulation"
				+ getDesignProperty(encDP, mean, "Encapsulation", aMethod, linkVisitor));
		// A method flagged both as set and get accessor is shown as "setter" because the setter
		// check runs first; neither flag gives index 2, "not ".
		int dataexpAtt;
		if (aMethod.getBooleanProperty("is set accessor")) {
			dataexpAtt = 0;
		} else if (aMethod.getBooleanProperty("is get accessor")) {
			dataexpAtt = 1;
		} else {
			dataexpAtt = 2;
		}
		encapsulation.addColumnReplaceText("is accessor?", dataexpAtt, new String[] { "setter", "getter", "not " });
		GroupEntity externalDataAccessed = aMethod.getGroup("external data accessed");
		int accattribAtt = encapsulation.getAttentionLevel(externalDataAccessed.applyFilter("is attribute").union(
				externalDataAccessed.applyFilter("is variable")), Threshold.MANY + 1, Threshold.FEW - 1, (short) 1);
		encapsulation.addColumnReplaceText("access external data", accattribAtt, new String[] { "many", "several",
				"none" });
		// Counts only the entries of the external data accessed group that satisfy "is method",
		// with the same MANY + 1 and FEW - 1 bounds as the data column.
		int accaccAtt = encapsulation.getAttentionLevel(aMethod.getGroup("external data accessed").applyFilter("is method"), Threshold.MANY + 1,
				Threshold.FEW - 1, (short) 1);
		encapsulation.addColumnReplaceText("call external accessors", accaccAtt, new String[] { "many", "several",
				"none" });

		/*
		 * Coupling
		 */
		QualityAttributeTable coupling = new QualityAttributeTable("Coupling"
				+ getDesignProperty(cplDP, mean, "Coupling", aMethod, linkVisitor), 4);
		// Only the outgoing coupling columns are replaced for abstract methods; the incoming
		// columns below are computed for every method.
		if (aMethod.satisfiesCondition("is abstract")) {
			coupling.addColumnReplaceText("outgoing intensity", "is abstract");
			coupling.addColumnReplaceText("outgoing dispersion", "is abstract");
		} else {
			// Outgoing and incoming intensity both use the OCIO_NOM_HIGH threshold, scaled by
			// OUTLIER_FACTOR for the upper bound.
			int extopAtt = coupling.getAttentionLevel(aMethod.getGroup("external operations called"), Threshold.getThreshold("OCIO_NOM_HIGH")
					* Threshold.OUTLIER_FACTOR, Threshold.getThreshold("OCIO_NOM_HIGH"), (short) 1);
			coupling.addColumnReplaceText("outgoing intensity", extopAtt, new String[] { "strong", "average", "weak" });
			int extclsAtt = coupling.getAttentionLevel(aMethod.getGroup("external operations called>>container"), 2
					* Threshold.SMemCap, Threshold.SMemCap / 2.0, (short) 1);
			coupling.addColumnReplaceText("outgoing dispersion", extclsAtt, new String[] { "very dispersed",
					"dispersed", "focused" });
		}
		int intopAtt = coupling.getAttentionLevel(
				aMethod.getGroup("external caller operations"), Threshold.getThreshold("OCIO_NOM_HIGH") * Threshold.OUTLIER_FACTOR, Threshold.getThreshold("OCIO_NOM_HIGH"), (short) 1);
		coupling.addColumnReplaceText("incoming intensity", intopAtt, new String[] { "strong", "average", "weak" });
		int intclsAtt = coupling.getAttentionLevel(aMethod.getGroup("external caller operations>>container"), 2 * Threshold.SMemCap,
				Threshold.SMemCap / 2.0, (short) 1);
		coupling.addColumnReplaceText("incoming dispersion ", intclsAtt, new String[] { "very dispersed", "dispersed",
				"focused" });

		/*
		 * Hierarchies
		 */
		QualityAttributeTable hierarchy = new QualityAttributeTable("Hierarchies"
				+ getDesignProperty(hieDP, mean, "Hierarchies", aMethod, linkVisitor), 4);
		
		// The method's class is intersected with the system's standalone class group, so a
		// non-empty result marks the class as standalone and all four hierarchy columns get fixed
		// text.
		boolean isStandaloneClass = aMethod.belongsTo("system").getGroup("standalone class group")
				.intersect(aMethod.belongsTo("class")).size() > 0;

		if (isStandaloneClass) {
			hierarchy.addColumnReplaceText("overrides method?", "singe class");
			hierarchy.addColumnReplaceText("using base classes", "singe class");
			hierarchy.addColumnReplaceText("methods overriding", "singe class");
			hierarchy.addColumnReplaceText("used by derived classes", "singe class");
		} else {
			// A class with no base model classes counts as a root and one with no derived classes
			// as a leaf; a class can be both, and each condition fills its own pair of columns.
			boolean isModelRoot = aMethod.belongsTo("class").getGroup("base model classes").size() == 0;
			boolean isModelLeaf = aMethod.belongsTo("class").getGroup("derived classes").size() == 0;

			if (isModelRoot) {
				hierarchy.addColumnReplaceText("overrides method?", "root class");
				hierarchy.addColumnReplaceText("using base classes", "root class");
			} else {
				// Level 0 ("yes") when the method overrides at least one base method, otherwise
				// level 2 ("not ").
				int ovrmethAtt = (aMethod.getGroup("all base overridden methods").size() > 0 ? 0 : 2);
				hierarchy.addColumnReplaceText("overridden methods", ovrmethAtt, new String[] { "yes", "not ", "not " });
				// The BUR metric is measured against ONE_THIRD and HALF, and the level maps to
				// "marginal", "limited" or "extensive".
				int baseUsageAtt = hierarchy.getAttentionLevel(aMethod, "BUR", Threshold.ONE_THIRD, Threshold.HALF,
						(short) 2);
				hierarchy.addColumnReplaceText("using base classes", baseUsageAtt, new String[] { "marginal", "limited",
						"extensive" });
			}

			if (isModelLeaf) {
				hierarchy.addColumnReplaceText("derived overriding", "leaf class");
				hierarchy.addColumnReplaceText("used by derived classes", "leaf class");
			} else {
				GroupEntity allDescendants = aMethod.belongsTo("class").getGroup("all derived model classes");

				// The ratio is taken over all descendant classes; the double cast avoids integer
				// division, so 1 overrider among 4 descendants gives 0.25 rather than 0. Only
				// levels 0 and 2 come out of this test.
				int countOverriders = allDescendants.getGroup("all derived overriding methods").size();
				int ovrAtt = (((double) countOverriders / allDescendants.size()) < Threshold.HALF ? 0 : 2);
				hierarchy.addColumnReplaceText("derived overriding", ovrAtt, new String[] { "marginal", "limited",
						"extensive" });


				// Only protected methods are measured for calls from the hierarchy; any other
				// method gets the text "not protected".
				if (!aMethod.getBooleanProperty("is protected")) {
					hierarchy.addColumnReplaceText("used by derived classes", "not protected");
				} else {
					int duseAtt = hierarchy.getAttentionLevel(aMethod.getGroup("hierarchy caller methods"), Threshold.FEW
							- 1, Threshold.MANY - 1, (short) 2);
					hierarchy.addColumnReplaceText("used by derived classes", duseAtt, new String[] { "marginal",
							"limited", "extensive" });
				}

			}
		}

		/*
		 * Cohesion
		 */
		QualityAttributeTable cohesion = new QualityAttributeTable("Cohesion"
				+ getDesignProperty(cohDP, mean, "Cohesion", aMethod, linkVisitor), 2);
		// Abstract methods get "is abstract" in both cohesion columns; otherwise internal data
		// access and internal calls are measured with FEW - 1 and MANY - 1.
		if (aMethod.satisfiesCondition("is abstract")) {
			cohesion.addColumnReplaceText("common attribute access", "is abstract");
			cohesion.addColumnReplaceText("common method calls", "is abstract");
		} else {
			int datacoheAtt = cohesion.getAttentionLevel(aMethod.getGroup("internal data accessed"), Threshold.FEW - 1,
					Threshold.MANY - 1, (short) 2);
			cohesion.addColumnReplaceText("common attribute access", datacoheAtt, new String[] { "weak", "average",
					"tight" });
			int methcoheAtt = cohesion.getAttentionLevel(aMethod.getGroup("internal operations called"), Threshold.FEW - 1,
					Threshold.MANY - 1, (short) 2);
			cohesion.addColumnReplaceText("common method calls", methcoheAtt,
					new String[] { "weak", "average", "tight" });
		}

		// The append order fixes the order of the five sections in the returned HTML.
		summary = summary.append(sizeandcomp.getTable());
		summary = summary.append(encapsulation.getTable());
		summary = summary.append(coupling.getTable());
		summary = summary.append(hierarchy.getTable());
		summary = summary.append(cohesion.getTable());

		return summary;
	}

	/**
	 * Produces the header suffix: "<br>" plus a link opening the "designProperties" view with the
	 * property name as argument, or an empty string when the score is not positive.
	 */
	private String getDesignProperty(double designProperty, double mean, String designPropertyName,
			AbstractEntityInterface aPackage, ILinkVisitor linkVisitor) {

		List<Object> arguments = new ArrayList<Object>();
		arguments.add(designPropertyName);
		DecimalFormat df = new DecimalFormat("#.##");
		HTMLString text;
		// A score above 1.2 times the mean is shown in font size 4, otherwise size 2; with a mean
		// of 2.5 the bound is 3, so a score of 3.2 is enlarged and a score of 3 is not.
		if ((1.2 * mean) < designProperty) {
			text = new HTMLString(df.format(designProperty)).fontSize(4);
		} else {
			text = new HTMLString(df.format(designProperty)).fontSize(2);
		}
		if (designProperty > 0) {
			return "<br>"
					+ new HTMLString().link(text, LinkActionTypes.OPEN_VIEW_LINK, linkVisitor, aPackage,
							"designProperties", arguments).toString();
		} else
			return "";
	}
}
