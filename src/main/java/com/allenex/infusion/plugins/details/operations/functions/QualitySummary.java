/*
 * Builds the HTML quality summary for a function entity. It reads four or five design-property
 * scores, averages them, and renders four attribute tables: size and complexity, encapsulation,
 * coupling and cohesion, appended in that order. Each table header carries a linked score from
 * getDesignProperty, and that score's font size depends on the average. Each column maps an
 * attention level to one of three labels. The quality-model alpha preference decides whether the
 * hierarchy score joins the average and whether the accessor-call column is shown.
 */
package com.allenex.infusion.plugins.details.operations.functions;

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

public class QualitySummary extends AbstractContentProvider {

	private static final long serialVersionUID = -6034735276948453444L;

	public QualitySummary() {
		// Registers under the name "QualitySummary" for "function" entities only.
		super("QualitySummary", "function");
	}

	@Override
	public HTMLString generateHTMLContent(AbstractEntityInterface aFunction, ILinkVisitor linkVisitor) {

		HTMLString summary = new HTMLString();

		// mean first accumulates the raw scores and is divided afterwards; for example, scores 2,
		// 1, 3 and 2 in the non-object-oriented case sum to 8 and give a mean of 2.
		double mean = 0.0;
		double scDP = aFunction.getNumericalPropertyAsDouble("SizeAndComplexity");
		mean += scDP;
		double cohDP = aFunction.getNumericalPropertyAsDouble("Cohesion");
		mean += cohDP;
		double cplDP = aFunction.getNumericalPropertyAsDouble("Coupling");
		mean += cplDP;
		double encDP = aFunction.getNumericalPropertyAsDouble("Encapsulation");
		mean += encDP;
		double hieDP = 0.0;
		// Read on each call and passed to isObjectOrientedOrMixed here and at two later checks, so
		// all three decisions see the same value within one summary.
		double alpha = Activator.getDefault().getPreferenceStore().getDouble("qualityModelAlpha");

		// Hierarchies joins the sum only for object-oriented or mixed models, so the divisor, 5 or
		// 4, matches the number of scores added.
		if (MetaModel.instance().isObjectOrientedOrMixed(alpha)) {
			hieDP = aFunction.getNumericalPropertyAsDouble("Hierarchies");
			mean += hieDP;
			mean /= 5.0;
		} else {
			mean /= 4.0;
		}

		QualityAttributeTable sizeandcomp = new QualityAttributeTable("Size & Complexity"
				+ getDesignProperty(scDP, mean, "SizeAndComplexity", aFunction, linkVisitor));
		// The upper bound is the high threshold scaled by Threshold.OUTLIER_FACTOR and the lower
		// bound is the low threshold; the returned level indexes the label array, so 0 gives
		// "long", 1 "short" and 2 "average".
		int locAtt = sizeandcomp.getAttentionLevel(aFunction, "LOC", Threshold.OUTLIER_FACTOR
				* Threshold.getThreshold("LOC_NOF_HIGH_C"), Threshold.getThreshold("LOC_NOF_LOW_C"), (short) 0);
		sizeandcomp.addColumnReplaceText("code length", locAtt, new String[] { "long", "short", "average" });
		int complexAtt = sizeandcomp.getAttentionLevel(aFunction, "CYCLO", Threshold.OUTLIER_FACTOR
				* Threshold.getThreshold("CYCLO_NOF_HIGH_C"), Threshold.getThreshold("CYCLO_NOF_LOW_C"), (short) 0);
		sizeandcomp.addColumnReplaceText("code branching", complexAtt, new String[] { "heavy", "simple", "average" });
		// Nesting uses the fixed DEEP and SHALLOW bounds instead of named threshold lookups.
		int nestingAtt = sizeandcomp.getAttentionLevel(aFunction, "MAXNESTING", Threshold.DEEP, Threshold.SHALLOW, (short) 0);
		sizeandcomp.addColumnReplaceText("code nesting", nestingAtt, new String[] { "deep", "shallow", "average" });

		QualityAttributeTable encapsulation;
		// Only the second constructor argument differs between the branches, matching whether the
		// accessor-call column is added further down.
		if (MetaModel.instance().isObjectOrientedOrMixed(alpha)) {
			encapsulation = new QualityAttributeTable("Encapsulation"
					+ getDesignProperty(encDP, mean, "Encapsulation", aFunction, linkVisitor), 2);
		} else {
			encapsulation = new QualityAttributeTable("Encapsulation"
					+ getDesignProperty(encDP, mean, "Encapsulation", aFunction, linkVisitor), 1);
		}
		GroupEntity externalDataAccessed = aFunction.getGroup("external data accessed");
		// Attributes and variables from the external data accessed group are merged with union so
		// both count towards one level, with MANY + 1 and FEW - 1 as the bounds.
		int accattribAtt = encapsulation.getAttentionLevel(externalDataAccessed.applyFilter("is attribute").union(
				externalDataAccessed.applyFilter("is variable")), Threshold.MANY + 1, Threshold.FEW - 1, (short) 1);
		encapsulation.addColumnReplaceText("access external data", accattribAtt, new String[] { "many", "several",
				"none" });
		// The accessor-call column exists only for object-oriented or mixed models, using the same
		// bounds as the data-access column.
		if (MetaModel.instance().isObjectOrientedOrMixed(alpha)) {
			int accaccAtt = encapsulation.getAttentionLevel(externalDataAccessed.applyFilter("is method"), Threshold.MANY + 1,
					Threshold.FEW - 1, (short) 1);
			encapsulation.addColumnReplaceText("call external accessors", accaccAtt, new String[] { "many", "several",
					"none" });
		}

		QualityAttributeTable coupling = new QualityAttributeTable("Coupling"
				+ getDesignProperty(cplDP, mean, "Coupling", aFunction, linkVisitor), 4);
		// Intensity bounds are the OCIO high threshold times OUTLIER_FACTOR and the plain OCIO
		// high threshold; incoming intensity below uses the same pair.
		int extopAtt = coupling.getAttentionLevel(aFunction.getGroup("external operations called"), Threshold.getThreshold("OCIO_NOF_HIGH_C") * Threshold.OUTLIER_FACTOR,
				Threshold.getThreshold("OCIO_NOF_HIGH_C"), (short) 1);
		coupling.addColumnReplaceText("outgoing intensity", extopAtt, new String[] { "strong", "average", "weak" });
		// The ">>container" groups are measured against 2 * SMemCap and SMemCap / 2.0, not against
		// the intensity thresholds.
		int extclsAtt = coupling.getAttentionLevel(aFunction.getGroup("external operations called>>container"), 2
				* Threshold.SMemCap, Threshold.SMemCap / 2.0, (short) 1);
		coupling.addColumnReplaceText("outgoing dispersion", extclsAtt, new String[] { "very dispersed", "dispersed",
				"focused" });
		int intopAtt = coupling.getAttentionLevel(aFunction.getGroup("external caller operations"), Threshold.getThreshold("OCIO_NOF_HIGH_C")
				* Threshold.OUTLIER_FACTOR, Threshold.getThreshold("OCIO_NOF_HIGH_C"), (short) 1);
		coupling.addColumnReplaceText("incoming intensity", intopAtt, new String[] { "strong", "average", "weak" });
		int intclsAtt = coupling.getAttentionLevel(
				aFunction.getGroup("external caller operations>>container"), 2 * Threshold.SMemCap, Threshold.SMemCap / 2.0, (short) 1);
		coupling.addColumnReplaceText("incoming dispersion ", intclsAtt, new String[] { "very dispersed", "dispersed",
				"focused" });

		QualityAttributeTable cohesion = new QualityAttributeTable("Cohesion"
				+ getDesignProperty(cohDP, mean, "Cohesion", aFunction, linkVisitor), 2);
		// Cohesion passes FEW - 1 and MANY - 1 as bounds, and level indices 0 to 2 map to "weak",
		// "average" and "tight".
		int datacoheAtt = cohesion.getAttentionLevel(aFunction.getGroup("internal data accessed"), Threshold.FEW - 1,
				Threshold.MANY - 1, (short) 2);
		cohesion.addColumnReplaceText("common data access", datacoheAtt,
				new String[] { "weak", "average", "tight" });
		int methcoheAtt = cohesion.getAttentionLevel(aFunction.getGroup("internal operations called"), Threshold.FEW
				- 1, Threshold.MANY - 1, (short) 2);
		cohesion.addColumnReplaceText("common operation calls", methcoheAtt, new String[] { "weak", "average", "tight" });

		// The append order fixes the order of sections in the returned HTML.
		summary = summary.append(sizeandcomp.getTable());
		summary = summary.append(encapsulation.getTable());
		summary = summary.append(coupling.getTable());
		summary = summary.append(cohesion.getTable());

		return summary;
	}

	/**
	 * Returns "<br>" plus a link that opens the "designProperties" view for the entity, with the
	 * property name as its only argument. When the score is zero or negative it returns an empty
	 * string, so the table header is just the attribute name.
	 */
	private String getDesignProperty(double designProperty, double mean, String designPropertyName,
			AbstractEntityInterface aPackage, ILinkVisitor linkVisitor) {

		List<Object> arguments = new ArrayList<Object>();
		arguments.add(designPropertyName);
		// "#.##" keeps at most two decimals and drops trailing zeros, so 3.456 prints as "3.46"
		// and 2.0 as "2".
		DecimalFormat df = new DecimalFormat("#.##");
		HTMLString text;
		// Scores more than 20 percent above the mean are shown larger; with a mean of 2 the bound
		// is 2.4, so a score of 3 gets font size 4 and a score of 2 gets font size 2.
		if ((1.2 * mean) < designProperty) {
			text = new HTMLString(df.format(designProperty)).fontSize(4);
		} else {
			text = new HTMLString(df.format(designProperty)).fontSize(2);
		}
		if (designProperty > 0) {
			return "<br>"
					+ new HTMLString().link(text, LinkActionTypes.OPEN_VIEW_LINK, linkVisitor, aPackage, "designProperties",
							arguments).toString();
		} else
			return "";
	}
}
