/*
 * Builds an HTML quality summary for a file or package container. Five design-property scores are
 * read from the container and averaged, and each score is shown in the heading of a table. Up to
 * five tables (size and complexity, encapsulation, coupling, hierarchies, cohesion) then rate
 * per-capsule metrics against thresholds. Classes and modules both count as capsules, and methods
 * and functions both count as operations. One preference value, qualityModelAlpha, decides through
 * MetaModel whether procedural thresholds, Java thresholds or a count-weighted blend of both are
 * used, and whether the object-oriented columns and the hierarchy table appear.
 */
package com.allenex.infusion.plugins.details.hld;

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

public class QualitySummary extends AbstractContentProvider
{
	private static final long serialVersionUID = -5805096290950221069L;

	public QualitySummary()
	{
		// The array lists "file" and "package", the two container kinds that generateHTMLContent
		// tells apart when it sizes its first table.
		super("QualitySummary", new String[] { "file", "package" });
	}

	public HTMLString generateHTMLContent(AbstractEntityInterface aContainer, ILinkVisitor linkVisitor)
	{
		HTMLString summary = new HTMLString();

		// mean is the plain average of the design-property scores. For example, procedural scores
		// 2, 1, 3 and 2 sum to 8 and give a mean of 2, which getDesignProperty later uses to
		// decide which scores stand out.
		double mean = 0;
		double scDP = aContainer.getNumericalPropertyAsDouble("SizeAndComplexity");
		mean += scDP;
		double cohDP = aContainer.getNumericalPropertyAsDouble("Cohesion");
		mean += cohDP;
		double cplDP = aContainer.getNumericalPropertyAsDouble("Coupling");
		mean += cplDP;
		double encDP = aContainer.getNumericalPropertyAsDouble("Encapsulation");
		mean += encDP;
		double hieDP=0;
		double alpha=Activator.getDefault().getPreferenceStore().getDouble("qualityModelAlpha");
		// Hierarchies is read and averaged in only for a non-procedural model. Otherwise hieDP
		// stays 0, which getDesignProperty renders as an empty string.
		if(!MetaModel.instance().isProcedural(alpha))
		{
			hieDP = aContainer.getNumericalPropertyAsDouble("Hierarchies");
			mean += hieDP;
			mean /= 5;
		}
		else
		{
			mean /= 4;
		}

		// These two unions serve as ratio denominators and as exclusion sets for the coupling
		// groups further down.
		GroupEntity operations = aContainer.contains("method group").union(aContainer.contains("function group"));
		GroupEntity capsules = aContainer.contains("class group").union(aContainer.contains("module group"));

		// Class and module counts are kept apart so that the mixed case can weight each kind's
		// threshold by how many capsules of that kind exist.
		int classGroupSize = aContainer.contains("class group").size();
		int moduleGroupSize = aContainer.contains("module group").size();
		int capsulesSize = classGroupSize + moduleGroupSize;

		// Returning the empty summary here keeps every later division by capsulesSize off a zero
		// divisor.
		if (capsulesSize == 0) return summary;

		// A file gets three size columns and a package four, because the capsule-count column
		// below is added only when the container has entity type "package".
		int tableSize=aContainer.hasEntityType("file") ? 3 : 4;
		// SIZE AND COMPLEXITY
		QualityAttributeTable sizeandcomp = new QualityAttributeTable("Size & Complexity" +
				getDesignProperty(scDP,mean,"SizeAndComplexity",aContainer,linkVisitor), tableSize);
		// noCapsules
		int nocAtt = 0;
		double noCapsulesHigh = 0, noCapsulesLow = 0;
		// Each metric picks its bounds in the same three ways: procedural, Java, or a blend
		// weighted by capsule kind. For example, 3 classes, 1 module, a class bound of 20 and a
		// module bound of 10 give (3*20 + 1*10) / 4 = 17.5.
		if (MetaModel.instance().isProcedural(alpha))
		{
			noCapsulesHigh = Threshold.getThreshold("NOMOD_NOP_HIGH_C");
			noCapsulesLow = Threshold.getThreshold("NOMOD_NOP_LOW_C");
		}
		else if (MetaModel.instance().isJava())
		{
			noCapsulesHigh = Threshold.getThreshold("NOC_NOP_HIGH");
			noCapsulesLow = Threshold.getThreshold("NOC_NOP_LOW");
		}
		else
		{
			// mixed
			noCapsulesHigh = ((classGroupSize * Threshold.getThreshold("NOC_NOP_HIGH")) + (moduleGroupSize * Threshold.getThreshold("NOMOD_NOP_HIGH_C"))) / capsulesSize;
			noCapsulesLow = ((classGroupSize * Threshold.getThreshold("NOC_NOP_LOW")) + (moduleGroupSize * Threshold.getThreshold("NOMOD_NOP_LOW_C"))) / capsulesSize;

		}
		if (aContainer.hasEntityType("package"))
		{
			// The raw capsule count, not a ratio, is rated here. The high bound is widened by
			// OUTLIER_FACTOR, while the low bound is used as it is.
			nocAtt = sizeandcomp.getAttentionLevel(capsules.size(), noCapsulesHigh * Threshold.OUTLIER_FACTOR, noCapsulesLow, (short) 0);
			if(MetaModel.instance().isJava())
				sizeandcomp.addColumnReplaceText("classes", nocAtt, new String[]
				{ "many", "few", "average" });
			else
				sizeandcomp.addColumnReplaceText("capsules", nocAtt, new String[]
				{ "many", "few", "average" });
		}

		// noMethods per capsule
		int methAtt = 0;
		double noOpHigh = 0, noOpLow = 0;
		if (MetaModel.instance().isProcedural(alpha))
		{
			noOpHigh = Threshold.getThreshold("NOF_NOMOD_HIGH_C");
			noOpLow = Threshold.getThreshold("NOF_NOMOD_LOW_C");
		}
		else if (MetaModel.instance().isJava())
		{
			noOpHigh = Threshold.getThreshold("NOM_NOC_HIGH");
			noOpLow = Threshold.getThreshold("NOM_NOC_LOW");
		}
		else
		{
			// mixed
			noOpHigh = ((classGroupSize * Threshold.getThreshold("NOM_NOC_HIGH")) + (moduleGroupSize * Threshold.getThreshold("NOF_NOMOD_HIGH_C"))) / capsulesSize;
			noOpLow = ((classGroupSize * Threshold.getThreshold("NOM_NOC_LOW")) + (moduleGroupSize * Threshold.getThreshold("NOF_NOMOD_LOW_C"))) / capsulesSize;
		}
		// The cast forces floating-point division, so 10 operations over 4 capsules rate as 2.5
		// rather than 2.
		methAtt = sizeandcomp.getAttentionLevel(operations.size() / (double) capsulesSize,
				noOpHigh * Threshold.OUTLIER_FACTOR, noOpLow, (short) 0);
		if(MetaModel.instance().isJava())
			sizeandcomp.addColumnReplaceText("methods", methAtt, new String[]
			{ "many", "few", "average" });
		else
			sizeandcomp.addColumnReplaceText("operations", methAtt, new String[]
			{ "many", "few", "average" });

		// noLoC per method
		double noLOCHigh = 0;
		int locAtt = 0;
		if (MetaModel.instance().isProcedural(alpha))
			noLOCHigh = Threshold.getThreshold("LOC_NOF_HIGH");
		else if (MetaModel.instance().isJava())
			noLOCHigh = Threshold.getThreshold("LOC_NOM_HIGH");
		else
			// mixed
			noLOCHigh = ((classGroupSize * Threshold.getThreshold("LOC_NOM_HIGH")) + (moduleGroupSize * Threshold.getThreshold("LOC_NOF_HIGH"))) / capsulesSize;


		// The average LOC across all operations is rated. noLOCHigh serves both as the low bound
		// and, scaled by OUTLIER_FACTOR, as the high bound.
		locAtt = sizeandcomp.getAttentionLevel(((Double) operations.getProperty("LOC").aggregate("avg").getValue()).doubleValue(), noLOCHigh * Threshold.OUTLIER_FACTOR , noLOCHigh, (short) 0);
		sizeandcomp.addColumnReplaceText("code length", locAtt, new String[]
				{ "long", "short", "average" });

		int complexAtt = 0;
		double wocVeryHigh = 0, wocLow = 0;
		if (MetaModel.instance().isProcedural(alpha))
		{
			wocVeryHigh = Threshold.getThreshold("WOC_VERYHIGH_C");
			wocLow = Threshold.getThreshold("WOC_LOW_C");
		}
		else if (MetaModel.instance().isJava())
		{
			wocVeryHigh = Threshold.getThreshold("WOC_VERYHIGH");
			wocLow = Threshold.getThreshold("WOC_LOW");
		}
		else
		{
			// mixed
			wocVeryHigh = ((classGroupSize * Threshold.getThreshold("WOC_VERYHIGH")) + (moduleGroupSize * Threshold.getThreshold("WOC_VERYHIGH_C"))) / capsulesSize;
			wocLow = ((classGroupSize * Threshold.getThreshold("WOC_LOW")) + (moduleGroupSize * Threshold.getThreshold("WOC_LOW_C"))) / capsulesSize;
		}
		// Average WOC over capsules is rated against the very-high bound directly, without
		// OUTLIER_FACTOR.
		complexAtt = sizeandcomp.getAttentionLevel(((Double) capsules.getProperty("WOC").aggregate("avg").getValue()).doubleValue(), wocVeryHigh, wocLow, (short) 0);
		sizeandcomp.addColumnReplaceText("code branching", complexAtt, new String[]
				{ "heavy", "simple", "average" });

		// ENCAPSULATION
		QualityAttributeTable encapsulation;
		// The object-oriented or mixed table has four columns to make room for the two accessor
		// measures. The procedural table has two: public data and external data access.
		if(MetaModel.instance().isObjectOrientedOrMixed(alpha))
			encapsulation= new QualityAttributeTable("Encapsulation"+
					getDesignProperty(encDP,mean,"Encapsulation",aContainer,linkVisitor), 4);
		else
			encapsulation= new QualityAttributeTable("Encapsulation" +
					getDesignProperty(encDP,mean,"Encapsulation",aContainer,linkVisitor), 2);

		// public attributes per capsule
		int publicattrAtt = 0;
		// Only public, non-constant attributes and variables count. Their combined total is
		// divided by the capsule count and rated in mode 1 against SMemCap, with the high bound
		// widened by OUTLIER_FACTOR.
		GroupEntity attributes = aContainer.contains("regular attributes").applyFilter("is public").applyFilter("not is constant");
		GroupEntity variables = aContainer.getGroup("regular variables").applyFilter("is public").applyFilter("not is constant");
		GroupEntity extended = attributes.union(variables);
		publicattrAtt = encapsulation.getAttentionLevel(extended.size() / (double) capsules.size(), Threshold.SMemCap * Threshold.OUTLIER_FACTOR, Threshold.SMemCap, (short) 1);
		if(MetaModel.instance().isJava())
			encapsulation.addColumnReplaceText("public attributes", publicattrAtt, new String[] { "many", "several", "none" });
		else
			encapsulation.addColumnReplaceText("public data", publicattrAtt, new String[] { "many", "several", "none" });

		if(MetaModel.instance().isObjectOrientedOrMixed(alpha))
		{
			// Accessor methods per capsule
			int accessorsAtt;
			// The label is never a break target, so the block only scopes the reassignment of
			// extended.
			ACCESSOR_methods:
			{
				extended=aContainer.getGroup("accessor methods");
				// This overload of getAttentionLevel receives the accessor group itself instead of
				// a per-capsule ratio.
				accessorsAtt = encapsulation.getAttentionLevel(extended, Threshold.SMemCap * Threshold.OUTLIER_FACTOR, Threshold.SMemCap, (short) 1);
			}
			encapsulation.addColumnReplaceText("accessor methods", accessorsAtt, new String[] { "many", "several", "none" });
		}

		// External attributes accessed
		GroupEntity accessed = aContainer.getGroup("external data accessed");
		int accessedattrAtt;
		{
			// Only attributes and variables from the accessed group count as external data.
			extended = accessed.applyFilter("is attribute").union(accessed.applyFilter("is variable"));
			accessedattrAtt = encapsulation.getAttentionLevel(extended.size() / (double) capsules.size(), Threshold.SMemCap * Threshold.OUTLIER_FACTOR, Threshold.SMemCap, (short) 1);
		}
		encapsulation.addColumnReplaceText("access external data", accessedattrAtt, new String[] { "extensive", "limited", "none" });

		if(MetaModel.instance().isObjectOrientedOrMixed(alpha))
		{
			// External accessors called
			int accessedAccs;
			EXTERNAL_accessors:
			{
				extended = accessed.applyFilter("is accessor");
				accessedAccs = encapsulation.getAttentionLevel(extended.size() / (double) capsules.size(), Threshold.SMemCap * Threshold.OUTLIER_FACTOR, Threshold.SMemCap, (short) 1);
			}
			encapsulation.addColumnReplaceText("call external accessors", accessedAccs, new String[] { "extensive", "limited", "none" });
		}

		// COUPLING
		double ocioHigh = 0;
		// ocioHigh is the bound for the outgoing-intensity ratio below, chosen in the same three
		// ways as the size bounds.
		if (MetaModel.instance().isProcedural(alpha))
			ocioHigh = Threshold.getThreshold("OCIO_NOF_HIGH_C");
		else if (MetaModel.instance().isJava())
			ocioHigh = Threshold.getThreshold("OCIO_NOM_HIGH");
		else
			ocioHigh = ((classGroupSize * Threshold.getThreshold("OCIO_NOM_HIGH")) + (moduleGroupSize * Threshold.getThreshold("OCIO_NOF_HIGH_C"))) / capsulesSize;

		// outgoing intensity
		int extopAtt = 0;
		QualityAttributeTable coupling;
		coupling = new QualityAttributeTable("Coupling"+
					getDesignProperty(cplDP,mean,"Coupling",aContainer,linkVisitor), 4);
			// Calls into the container's own operations are excluded, so only calls that leave the
			// container raise outgoing intensity.
			GroupEntity extops =aContainer.getGroup("external operations called").exclude(operations);
			extopAtt = coupling.getAttentionLevel(extops.size() / (double) capsules.size(), (ocioHigh * Threshold.OUTLIER_FACTOR),	ocioHigh, (short) 1);
		coupling.addColumnReplaceText("outgoing intensity", extopAtt, new String[] { "strong", "average", "weak" });

		// outgoing dispersion
		int extclsAtt = 0;
		{
			// Subtracting the container's own capsules leaves only outside entities reached
			// through the called operations. The ratio therefore reflects how widely outgoing
			// calls spread.
			GroupEntity cons = aContainer.getGroup("external operations called>>container").exclude(capsules);
			extclsAtt = coupling.getAttentionLevel(cons.size() / (double) capsules.size(), Threshold.SMemCap * Threshold.OUTLIER_FACTOR, Threshold.SMemCap,
					(short) 1);
		}
		coupling.addColumnReplaceText("outgoing dispersion", extclsAtt, new String[]
		{ "very dispersed", "dispersed", "focused" });

		double icioHigh = 0;
		if (MetaModel.instance().isProcedural(alpha))
			icioHigh = Threshold.getThreshold("ICIO_NOF_HIGH_C");
		else if (MetaModel.instance().isJava())
			icioHigh = Threshold.getThreshold("ICIO_NOM_HIGH");
		else
			icioHigh = ((moduleGroupSize * Threshold.getThreshold("ICIO_NOF_HIGH_C")) + (classGroupSize * Threshold.getThreshold("ICIO_NOM_HIGH"))) / (capsulesSize);

		// incoming intensity
		int intopAtt = 0;
		{
			// Callers that are the container's own operations are excluded, so only incoming calls
			// from outside count.
			GroupEntity eciop = aContainer.getGroup("external caller operations").exclude(operations);
			intopAtt = coupling.getAttentionLevel(eciop.size() / (double) capsules.size(), (icioHigh * Threshold.OUTLIER_FACTOR), icioHigh, (short) 1);
		}
		coupling.addColumnReplaceText("incoming intensity", intopAtt, new String[] { "strong", "average", "weak" });
		// incoming dispersion
		int intclsAtt = 0;
		{
			// As with outgoing dispersion, the container's own capsules are removed before the
			// ratio is taken.
			GroupEntity econ = aContainer.getGroup("external caller operations>>container").exclude(capsules);
			intclsAtt = coupling.getAttentionLevel(econ.size() / (double) capsules.size(), Threshold.SMemCap * Threshold.OUTLIER_FACTOR, Threshold.SMemCap, (short) 1);
		}
		coupling.addColumnReplaceText("incoming dispersion", intclsAtt, new String[]
		{ "very dispersed", "dispersed", "focused" });

		// HIERARCHIES
		QualityAttributeTable hierarchy = null;

		// The hierarchy table exists only for object-oriented or mixed models. Otherwise hierarchy
		// stays null and is skipped when tables are appended.
		if(MetaModel.instance().isObjectOrientedOrMixed(alpha))
		{
			hierarchy = new QualityAttributeTable("Hierarchies"+
					getDesignProperty(hieDP,mean,"Hierarchies",aContainer,linkVisitor), 2);

			// The largest NOCHLD among classes is rated in mode 2, with 0.0 and Threshold.FEW as
			// the bounds. DIT below uses the same bounds.
			int nochldAtt = hierarchy.getAttentionLevel(((Double) aContainer.getGroup("class group").getProperty("NOCHLD").aggregate("max").getValue()).doubleValue(), 0.0d, Threshold.FEW, (short) 2);
			hierarchy.addColumnReplaceText("hierarchies width", nochldAtt, new String[]
					{ "none", "slim", "wide" });

			int ditAtt = hierarchy.getAttentionLevel(((Double) aContainer.getGroup("class group").getProperty("DIT").aggregate("max").getValue()).doubleValue(), 0.0d, Threshold.FEW, (short) 2);
			hierarchy.addColumnReplaceText("hierarchies depth", ditAtt, new String[]
					{"none", "shallow", "deep" });
		}

		// COHESION
		QualityAttributeTable cohesion = new QualityAttributeTable("Cohesion"+
				getDesignProperty(cohDP,mean,"Cohesion",aContainer, linkVisitor), 1);

		double tcc_low = 0, tcc_avg = 0;
		if (MetaModel.instance().isProcedural(alpha))
		{
			tcc_low = Threshold.getThreshold("TCC_NOMOD_LOW_C");
			tcc_avg = Threshold.getThreshold("TCC_NOMOD_AVG_C");
		}
		else if (MetaModel.instance().isJava())
		{
			tcc_low = Threshold.getThreshold("TCC_NOC_LOW");
			tcc_avg = Threshold.getThreshold("TCC_NOC_AVG");
		}
		else
		{
			tcc_low = ((classGroupSize * Threshold.getThreshold("TCC_NOC_LOW")) + (moduleGroupSize * Threshold.getThreshold("TCC_NOMOD_LOW_C"))) / capsulesSize;
			tcc_avg = ((classGroupSize * Threshold.getThreshold("TCC_NOC_AVG")) + (moduleGroupSize * Threshold.getThreshold("TCC_NOMOD_AVG_C"))) / capsulesSize;

		}

		// This overload reads AVG_TFCC from the container itself and uses tcc_low and tcc_avg as
		// the bounds.
		int cohesAtt = cohesion.getAttentionLevel(aContainer, "AVG_TFCC", tcc_low, tcc_avg,
				(short) 2);
		if (MetaModel.instance().isJava())
			cohesion.addColumnReplaceText("common method calls", cohesAtt, new String[] { "weak", "average", "tight" });
		else
			cohesion.addColumnReplaceText("common operation calls", cohesAtt, new String[] { "weak", "average", "tight" });

		// Tables are appended in a fixed order, and the value returned by each append is kept as
		// the new summary.
		summary = summary.append(sizeandcomp.getTable());
		summary = summary.append(encapsulation.getTable());
		summary = summary.append(coupling.getTable());
		if (hierarchy != null) summary = summary.append(hierarchy.getTable());
		summary = summary.append(cohesion.getTable());

		return summary;
	}
	
	/**
	 * Formats one design-property score as a link for a table title. Scores above 1.2 times the
	 * mean are enlarged, and a score of zero or less yields an empty string.
	 */
	private String getDesignProperty(double designProperty, double mean, String designPropertyName, AbstractEntityInterface aPackage, ILinkVisitor linkVisitor)
	{
		List<Object> arguments = new ArrayList<Object>();
		arguments.add(designPropertyName);
				
		HTMLString text;
		DecimalFormat df = new DecimalFormat("#.##");
		// With a mean of 2 the cut-off is 2.4: a score of 3 gets font size 4, while 2 gets size 2.
		// The "#.##" pattern keeps at most two decimals, so 1.5 shows as "1.5" and 3 as "3".
		if(1.2*mean <designProperty )
			text= new HTMLString(df.format(designProperty)).fontSize(4);
		else
			text= new HTMLString(df.format(designProperty)).fontSize(2);
		
		// A zero score, as hieDP is for procedural models, returns the empty string, so the table
		// title then carries no score.
		if(designProperty>0)
		{
			// The link carries the container, the view name "designProperties" and a list holding
			// the property name, so opening it targets that one property.
			return "<br>" + new HTMLString().link(text, LinkActionTypes.OPEN_VIEW_LINK, linkVisitor, new Object[] { aPackage, "designProperties", arguments }).toString();
		}
		return "";
	}
}
