/*
 * Renders a class's quality summary as a series of tables, one per design property, each pairing a
 * metric's attention level with three descriptive words. The design property values are averaged
 * over four properties, or over five when the metamodel counts as object-oriented or mixed for the
 * configured alpha. getDesignProperty turns each value into a linked number under the table title,
 * enlarged when the value exceeds the mean by more than 20%. Data structures get only the
 * size-and-complexity and encapsulation tables, while interfaces, standalone, root and leaf
 * classes get fixed placeholder text where a metric does not apply.
 */
package com.allenex.infusion.plugins.details.capsules.classes;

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

@SuppressWarnings("deprecation")
public class QualitySummary extends AbstractContentProvider
{
	private static final long serialVersionUID = -73597512577171349L;

	public QualitySummary() {
		super("QualitySummary", "class");
	}

	@Override
	public HTMLString generateHTMLContent(AbstractEntityInterface aClass, ILinkVisitor linkVisitor)
	{
		// The data structure flag selects the two-table summary; every other class gets the
		// five-table layout.
		if (aClass.getBooleanProperty("is data structure")) {
			return printSummaryDataStructure(aClass, linkVisitor);
		}
		return printSummaryClass(aClass, linkVisitor);	
	}

	private HTMLString printSummaryDataStructure(AbstractEntityInterface aDataStructure, ILinkVisitor linkVisitor)
	{
		HTMLString summary = new HTMLString();

		// Cohesion and coupling values enter the mean even though their tables are not shown for
		// data structures, so they still move the threshold that enlarges a heading value.
		double mean = 0;
		double scDP = aDataStructure.getNumericalPropertyAsDouble("SizeAndComplexity");
		mean += scDP;
		double cohDP = aDataStructure.getNumericalPropertyAsDouble("Cohesion");
		mean += cohDP;
		double cplDP = aDataStructure.getNumericalPropertyAsDouble("Coupling");
		mean += cplDP;
		double encDP = aDataStructure.getNumericalPropertyAsDouble("Encapsulation");
		mean += encDP;

		double hieDP = 0;

		double alpha = Activator.getDefault().getPreferenceStore().getDouble("qualityModelAlpha");
		if (MetaModel.instance().isObjectOrientedOrMixed(alpha)) {
			hieDP = aDataStructure.getNumericalPropertyAsDouble("Hierarchies");
			mean += hieDP;
			mean /= 5;
		} else {
			mean /= 4;
		}
		
		QualityAttributeTable sizeandcomp = new QualityAttributeTable("Size & Complexity" + getDesignProperty(scDP, mean, "SizeAndComplexity", aDataStructure, linkVisitor), 1);		
		int attrAtt = sizeandcomp.getAttentionLevel(aDataStructure, "NOA", 2 * Threshold.SMemCap, Threshold.MANY, (short) 0);
		sizeandcomp.addColumnReplaceText("fields", attrAtt, new String[] {"many", "several", "average"});	
		
		QualityAttributeTable encapsulation = new QualityAttributeTable("Encapsulation" + getDesignProperty(encDP, mean, "Encapsulation", aDataStructure, linkVisitor), 1);
		// Only public regular attributes that are not constants count, so public constants never
		// add to this row.
		int publicattrAtt = encapsulation.getAttentionLevel(aDataStructure.contains("regular attributes").applyFilter("is public").applyFilter("not is constant"), Threshold.MANY, Threshold.FEW, (short) 1);
		encapsulation.addColumnReplaceText("public fields", publicattrAtt, new String[] {"many", "several", "none"});
		
		// For data structures only these two tables are appended, in this order.
		summary = summary.append(sizeandcomp.getTable());
		summary = summary.append(encapsulation.getTable());
		
		return summary;
	}

	private HTMLString printSummaryClass(AbstractEntityInterface aClass, ILinkVisitor linkVisitor)
	{
		HTMLString summary = new HTMLString();

		double mean = 0;
		double scDP = aClass.getNumericalPropertyAsDouble("SizeAndComplexity");
		mean += scDP;
		double cohDP = aClass.getNumericalPropertyAsDouble("Cohesion");
		mean += cohDP;
		double cplDP = aClass.getNumericalPropertyAsDouble("Coupling");
		mean += cplDP;
		double encDP = aClass.getNumericalPropertyAsDouble("Encapsulation");
		mean += encDP;

		double hieDP = 0;

		// The hierarchy value joins the mean only in the object-oriented or mixed case; otherwise
		// hieDP stays 0 and the divisor is 4. For example, values 3, 1, 2, 2 and 2 give a mean of
		// 10 / 5 = 2.
		double alpha = Activator.getDefault().getPreferenceStore().getDouble("qualityModelAlpha");
		if (MetaModel.instance().isObjectOrientedOrMixed(alpha)) {
			hieDP = aClass.getNumericalPropertyAsDouble("Hierarchies");
			mean += hieDP;
			mean /= 5;
		} else {
			mean /= 4;
		}
		
		// The methods row is computed for every class, interfaces included; for interfaces the
		// attribute, branching and nesting rows carry "is interface" instead.
		QualityAttributeTable sizeandcomp = new QualityAttributeTable("Size & Complexity" + getDesignProperty(scDP, mean, "SizeAndComplexity", aClass, linkVisitor), 4);
		
		// The high bound for NOM is the NOM_NOC_HIGH threshold scaled by Threshold.OUTLIER_FACTOR,
		// while the low bound is NOM_NOC_LOW unscaled.
		int methAtt = sizeandcomp.getAttentionLevel(aClass, "NOM", Threshold.OUTLIER_FACTOR * Threshold.getThreshold("NOM_NOC_HIGH"), Threshold.getThreshold("NOM_NOC_LOW"), (short) 0);
		sizeandcomp.addColumnReplaceText("methods", methAtt, new String[] {"many", "several", "average"});
		
		if (aClass.satisfiesCondition("is interface")) {
			sizeandcomp.addColumnReplaceText("attributes", "is interface");
			sizeandcomp.addColumnReplaceText("branching in methods", "is interface");
			sizeandcomp.addColumnReplaceText("nesting in methods", "is interface");
		} else {		
			int attrAtt = sizeandcomp.getAttentionLevel(aClass, "NOA", 2* Threshold.SMemCap, Threshold.MANY, (short) 0);
			sizeandcomp.addColumnReplaceText("attributes", attrAtt, new String[] {"many", "several", "average"});
			
			int cycloAtt = sizeandcomp.getAttentionLevel(aClass, "AMW", Threshold.MANY, Threshold.FEW, (short) 0);
			sizeandcomp.addColumnReplaceText("branching in methods", cycloAtt, new String[] {"heavy", "simple", "average"});

			// Nesting uses the average MAXNESTING over the regular methods, cast to Double from
			// the aggregate's value, and its high bound is one above Threshold.DEEP.
			int nestingAtt = sizeandcomp.getAttentionLevel(((Double) aClass.getGroup("regular methods").getProperty("MAXNESTING").aggregate("avg").getValue()).doubleValue(), Threshold.DEEP + 1, Threshold.SHALLOW, (short) 0);
			sizeandcomp.addColumnReplaceText("nesting in methods", nestingAtt, new String[] {"deep", "shallow", "average"});
		}
				
		QualityAttributeTable encapsulation = new QualityAttributeTable("Encapsulation" + getDesignProperty(encDP, mean, "Encapsulation", aClass, linkVisitor), 4);
		
		if (aClass.satisfiesCondition("is interface")) {
			encapsulation.addColumnReplaceText("public attributes", "is interface");
			encapsulation.addColumnReplaceText("accessor methods", "is interface");
			encapsulation.addColumnReplaceText("access external data", "is interface");
			encapsulation.addColumnReplaceText("call external accessors", "is interface");
		} else {
			// As in the data-structure summary, only public non-constant regular attributes count
			// here.
			int publicattrAtt = encapsulation.getAttentionLevel(aClass.contains("regular attributes").applyFilter("is public").applyFilter("not is constant"), Threshold.MANY, Threshold.FEW, (short) 1);
			encapsulation.addColumnReplaceText("public attributes", publicattrAtt, new String[] {"many", "several", "none"});
			
			int accessorsAtt = encapsulation.getAttentionLevel(aClass.getGroup("accessor methods"), Threshold.MANY, Threshold.FEW, (short) 1);
			encapsulation.addColumnReplaceText("accessor methods", accessorsAtt, new String[] {"many", "several", "none"});
			
			// For the data row, the external data accessed is narrowed to attributes and variables
			// joined by union; the accessor row below filters the same group for accessors. Both
			// rows use Threshold.FEW - 1 as the low bound.
			GroupEntity externalDataAccessed = aClass.getGroup("external data accessed");
			
			int accessedattrAtt = encapsulation.getAttentionLevel(externalDataAccessed.applyFilter("is attribute").union(externalDataAccessed.applyFilter("is variable")), Threshold.MANY, Threshold.FEW - 1, (short) 1);
			encapsulation.addColumnReplaceText("access external data", accessedattrAtt, new String[] {"extensive", "limited", "none"});
			
			int accessedAccs = encapsulation.getAttentionLevel(aClass.getGroup("external data accessed").applyFilter("is accessor"), Threshold.MANY, Threshold.FEW - 1, (short) 1);
			encapsulation.addColumnReplaceText("call external accessors", accessedAccs, new String[] {"extensive", "limited", "none"});
		}
		
		QualityAttributeTable coupling = new QualityAttributeTable("Coupling" + getDesignProperty(cplDP, mean, "Coupling", aClass, linkVisitor), 4);
		
		if (aClass.satisfiesCondition("is interface")) {
			coupling.addColumnReplaceText("outgoing intensity", "is interface");
			coupling.addColumnReplaceText("outgoing dispersion", "is interface");
		} else {
			// distinct() counts each external operation once, however often it is called. Incoming
			// caller operations below are not made distinct; their containers are.
			int ointsAtt = coupling.getAttentionLevel(aClass.getGroup("external operations called").distinct(), Threshold.getThreshold("OCIO_NOM_HIGH") * Threshold.getThreshold("NOM_NOC_HIGH"), Threshold.getThreshold("OCIO_NOM_AVG") * Threshold.getThreshold("NOM_NOC_AVG"), (short) 1);
			coupling.addColumnReplaceText("outgoing intensity", ointsAtt, new String[] {"strong", "average", "weak"});
			// Outgoing dispersion counts the distinct containers of the called operations,
			// measured against twice SMemCap as the high bound and half of it as the low bound.
			int odisAtt = coupling.getAttentionLevel(aClass.getGroup("external operations called>>container").distinct(), 2 * Threshold.SMemCap, Threshold.SMemCap / 2, (short) 1);
			coupling.addColumnReplaceText("outgoing dispersion", odisAtt, new String[] {"very dispersed", "dispersed", "focused"});
		}
		
		
		// The incoming rows sit outside the interface check, so interfaces also show how intensely
		// and from how many containers they are called. The intensity bounds are products of two
		// thresholds; for example, the high bound is OCIO_NOM_HIGH times NOM_NOC_HIGH.
		int iintsAtt = coupling.getAttentionLevel(aClass.getGroup("external caller operations"), Threshold.getThreshold("OCIO_NOM_HIGH") * Threshold.getThreshold("NOM_NOC_HIGH"), Threshold.getThreshold("OCIO_NOM_AVG") * Threshold.getThreshold("NOM_NOC_AVG"), (short) 1);
		coupling.addColumnReplaceText("incoming intensity ", iintsAtt, new String[] {"strong", "average", "weak"});
		
		int idisAtt = coupling.getAttentionLevel(aClass.getGroup("external caller operations>>container").distinct(), 2 * Threshold.SMemCap, Threshold.SMemCap / 2, (short) 1);
		coupling.addColumnReplaceText("incoming dispersion ", idisAtt, new String[] {"very dispersed", "dispersed", "focused"});

		// In the non-object-oriented case hieDP is still 0, so getDesignProperty returns an empty
		// string and the hierarchies title shows no value.
		QualityAttributeTable hierarchy = new QualityAttributeTable("Hierarchies" + getDesignProperty(hieDP, mean, "Hierarchies", aClass, linkVisitor), 4);
	
		// A class counts as standalone when intersecting the system's standalone class group with
		// it leaves at least one element; such a class gets placeholder text in all four hierarchy
		// rows.
		boolean isStandaloneClass = aClass.belongsTo("system").getGroup("standalone class group").intersect(aClass).size() > 0;
		if (isStandaloneClass) {
			hierarchy.addColumnReplaceText("overridden methods", "singe class");
			hierarchy.addColumnReplaceText("using base classes", "singe class");
			hierarchy.addColumnReplaceText("methods that override", "singe class");
			hierarchy.addColumnReplaceText("used by subclasses", "singe class");
		} else {
			// Root and leaf are tested independently, so a class with no base model classes still
			// gets the subclass rows when it has derived model classes, and the reverse also
			// holds.
			boolean isModelRoot = aClass.getGroup("base model classes").size() == 0;
			boolean isModelLeaf = aClass.getGroup("derived model classes").size() == 0;
			if (isModelRoot) {
				hierarchy.addColumnReplaceText("overridden methods", "root class");
				hierarchy.addColumnReplaceText("using base classes", "root class");
			} else {
				// The base-side rows read the class's own BOvR and BUR values against the
				// ONE_THIRD and HALF bounds, with the same last argument 2 as the cohesion rows.
				int ovrmethAtt = hierarchy.getAttentionLevel(aClass, "BOvR", Threshold.ONE_THIRD, Threshold.HALF, (short) 2);
				hierarchy.addColumnReplaceText("overridden methods", ovrmethAtt, new String[] {"marginal", "limited", "extensive"});
				
				int baseUsageAtt = hierarchy.getAttentionLevel(aClass, "BUR", Threshold.ONE_THIRD, Threshold.HALF, (short) 2);
				hierarchy.addColumnReplaceText("using base classes", baseUsageAtt, new String[] {"marginal", "limited", "extensive"});
			}
			if (isModelLeaf) {
				hierarchy.addColumnReplaceText("methods that override", "leaf class");
				hierarchy.addColumnReplaceText("used by subclasses", "leaf class");
			} else {
				// The subclass rows average BOvR and BUR over all derived model classes, so two
				// subclasses at 0.6 and 0.0 yield 0.3.
				int overridersAtt = hierarchy.getAttentionLevel(((Double) aClass.getGroup("derived model classes").getProperty("BOvR").aggregate("avg").getValue()).doubleValue(), Threshold.ONE_THIRD, Threshold.HALF, (short) 2);
				hierarchy.addColumnReplaceText("methods that override", overridersAtt, new String[] {"marginal", "limited", "extensive"});
				
				int derivedUsersAtt = hierarchy.getAttentionLevel(((Double) aClass.getGroup("derived model classes").getProperty("BUR").aggregate("avg").getValue()).doubleValue(), Threshold.ONE_THIRD, Threshold.HALF, (short) 2);
				hierarchy.addColumnReplaceText("used by subclasses", derivedUsersAtt, new String[] {"marginal", "limited", "extensive"});
			}
		}
		
		// Cohesion uses TCC for common attribute access and LCC for common method calls, both
		// against the ONE_QUARTER and ONE_THIRD bounds; interfaces get placeholders instead.
		QualityAttributeTable cohesion = new QualityAttributeTable("Cohesion" + getDesignProperty(cohDP, mean, "Cohesion", aClass, linkVisitor), 2);
		if (aClass.satisfiesCondition("is interface")) {
			cohesion.addColumnReplaceText("common attribute access", "is interface");
			cohesion.addColumnReplaceText("common method calls", "is interface");
		} else {
			int attrcohesAtt = cohesion.getAttentionLevel(aClass, "TCC", Threshold.ONE_QUARTER, Threshold.ONE_THIRD, (short) 2);
			cohesion.addColumnReplaceText("common attribute access", attrcohesAtt, new String[] {"weak", "average", "tight"});	
			int methcohesAtt = cohesion.getAttentionLevel(aClass, "LCC", Threshold.ONE_QUARTER, Threshold.ONE_THIRD, (short) 2);
			cohesion.addColumnReplaceText("common method calls", methcohesAtt, new String[] {"weak", "average", "tight"});	
		}
		
		// Tables appear on the page in append order: size and complexity, encapsulation, coupling,
		// hierarchies, cohesion.
		summary = summary.append(sizeandcomp.getTable());
		summary = summary.append(encapsulation.getTable());
		summary = summary.append(coupling.getTable());
		summary = summary.append(hierarchy.getTable());
		summary = summary.append(cohesion.getTable());	
		
		return summary;
	}
	
	/**
	 * Produces the text appended to a table title: a line break plus a link that opens the design
	 * properties view, or an empty string, which leaves the title bare. The link arguments are the
	 * entity, "designProperties" and a one-element list holding the property name.
	 */
	private String getDesignProperty(double designProperty, double mean, String designPropertyName, AbstractEntityInterface aPackage, ILinkVisitor linkVisitor) {

		List<Object> arguments = new ArrayList<Object>();
		arguments.add(designPropertyName);
		HTMLString text;
		// Values show at most two decimals; for example, 3.14159 becomes "3.14" and 2.0 becomes
		// "2".
		DecimalFormat df = new DecimalFormat("#.##");
		// values well above the mean are shown in a larger font
		if ((1.2 * mean) < designProperty){
			text = new HTMLString(df.format(designProperty)).fontSize(4);
		} else {
			text = new HTMLString(df.format(designProperty)).fontSize(2);
		}
		// With a mean of 2, a value of 3 exceeds 2.4 and is shown at font size 4, while 2.2 stays
		// at size 2. A value of 0 or below is formatted but then dropped here.
		if (designProperty > 0 ){
			return "<br>" + new HTMLString().link(text, LinkActionTypes.OPEN_VIEW_LINK, linkVisitor, new Object[] {aPackage, "designProperties", arguments}).toString();
		} else {
			return "";
		}
	}
}
