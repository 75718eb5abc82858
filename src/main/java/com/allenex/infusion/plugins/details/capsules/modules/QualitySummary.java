/*
 * Builds an HTML quality summary for a module entity. It reads four or five design-property
 * scores, averages them, then fills four QualityAttributeTable instances (size & complexity,
 * encapsulation, coupling and cohesion) with attention levels computed from metric values against
 * Threshold values. The tables are appended in that order. The object-oriented-or-mixed check on
 * the qualityModelAlpha preference decides whether hierarchies enter the mean and whether
 * encapsulation gets an accessor column. getDesignProperty turns each score into a table-header
 * link to the design-properties view.
 */
package com.allenex.infusion.plugins.details.capsules.modules;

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

    private static final long serialVersionUID = -73597512577171349L;

    /**
     * Registers the provider under the name "QualitySummary" for the "module" entity type.
     */
    public QualitySummary() {
        super("QualitySummary", "module");
    }

    public HTMLString generateHTMLContent(AbstractEntityInterface aModule, ILinkVisitor linkVisitor) {
        HTMLString summary = new HTMLString();
        
        // calculate the attributes
        double mean = 0;
        // Each score is added to mean as it is read, so mean is the plain average of the scores
        // that enter the header links.
        double scDP  = aModule.getNumericalPropertyAsDouble("SizeAndComplexity");
        mean += scDP;
        double cohDP = aModule.getNumericalPropertyAsDouble("Cohesion");
        mean += cohDP;
        double cplDP = aModule.getNumericalPropertyAsDouble("Coupling");
        mean += cplDP;
        double encDP = aModule.getNumericalPropertyAsDouble("Encapsulation");
        mean += encDP;
        double hieDP = 0;
        double alpha = Activator.getDefault().getPreferenceStore().getDouble("qualityModelAlpha");
		// Hierarchies count only in object-oriented or mixed models, so the divisor is 5 there and
		// 4 otherwise; procedural scores 2, 4, 6, 8 give a mean of 5.
		if(MetaModel.instance().isObjectOrientedOrMixed(alpha))
        {	
        	hieDP = aModule.getNumericalPropertyAsDouble("Hierarchies");
	        mean += hieDP;
	        mean /= 5;
        }
        else
        	mean /= 4;

		// The second constructor argument equals the number of columns added to this table below
		// (four here).
		QualityAttributeTable sizeandcomp = new QualityAttributeTable("Size & Complexity" + getDesignProperty(scDP, mean, "SizeAndComplexity", aModule, linkVisitor),4);

		// number of functions
		int funcAtt = sizeandcomp.getAttentionLevel(aModule,"NOF",Threshold.OUTLIER_FACTOR * Threshold.getThreshold("NOF_NOMOD_HIGH_C"),Threshold.getThreshold("NOF_NOMOD_HIGH_C"),(short)0);
		// The label shown is picked from the three words by the attention level just computed.
		sizeandcomp.addColumnReplaceText("functions",funcAtt,new String[] {"many", "several", "average"});
		
		// number of variables 
		int varAtt = sizeandcomp.getAttentionLevel(aModule,"NOV",2.0 * Threshold.SMemCap, Threshold.MANY, (short) 0);
		sizeandcomp.addColumnReplaceText("variables",varAtt,new String[] {"many", "several", "average"});

		// branching in functions
		int cycloAtt = sizeandcomp.getAttentionLevel(aModule,"AFW",Threshold.MANY, Threshold.FEW,(short)0);
		sizeandcomp.addColumnReplaceText("branching in functions",cycloAtt,new String[] {"heavy", "simple", "average"});
		
		// nesting depth functions 
		int nestingAtt = sizeandcomp.getAttentionLevel(((Double) aModule.getGroup("regular operations").getProperty("MAXNESTING").aggregate("avg").getValue()).doubleValue(), Threshold.DEEP + 1.0, Threshold.SHALLOW, (short)0);
		sizeandcomp.addColumnReplaceText("nesting in functions",nestingAtt,new String[] {"deep", "shallow", "average"});
		
		QualityAttributeTable encapsulation;
		
		// Same check as the mean, so the width (3 or 2) matches whether the accessor column is
		// added further down.
		if(MetaModel.instance().isObjectOrientedOrMixed(alpha))
			encapsulation = new QualityAttributeTable("Encapsulation" + getDesignProperty(encDP, mean, "Encapsulation", aModule, linkVisitor),3);		
		else
			encapsulation = new QualityAttributeTable("Encapsulation" + getDesignProperty(encDP, mean, "Encapsulation", aModule, linkVisitor),2);		
		int publicattrAtt = encapsulation.getAttentionLevel(aModule.contains("regular variables").applyFilter("is public").applyFilter("not is constant"),Threshold.MANY,Threshold.FEW,(short)1);
		encapsulation.addColumnReplaceText("global variables",publicattrAtt,new String[] {"many","several","none"});
		
		GroupEntity externalDataAccessed = aModule.getGroup("external data accessed"); 
		// Attributes and variables from the accessed external data are merged into one group, and
		// the lower bound is FEW - 1.
		int accessedattrAtt = encapsulation.getAttentionLevel(externalDataAccessed.applyFilter("is attribute").union(externalDataAccessed.applyFilter("is variable")),Threshold.MANY,Threshold.FEW - 1,(short)1);
		encapsulation.addColumnReplaceText("access external data",accessedattrAtt,new String[]{"extensive","limited","none"});

		// Only object-oriented or mixed models get the accessor column, which keeps encapsulation
		// at three columns there.
		if(MetaModel.instance().isObjectOrientedOrMixed(alpha)) {
			int accessedAccs = encapsulation.getAttentionLevel(externalDataAccessed.applyFilter("is accessor"),Threshold.MANY,Threshold.FEW - 1,(short)1);
			encapsulation.addColumnReplaceText("call external accessors",accessedAccs,new String[]{"extensive","limited","none"});
		}
		
		QualityAttributeTable coupling = new QualityAttributeTable("Coupling" + getDesignProperty(cplDP, mean, "Coupling", aModule, linkVisitor),4);

		// Both bounds multiply a per-function call threshold by a function-count threshold;
		// distinct drops repeated operations before they are counted.
		int ointsData = coupling.getAttentionLevel(aModule.getGroup("external operations called").distinct(),Threshold.getThreshold("OCIO_NOF_HIGH_C") * Threshold.getThreshold("NOF_NOMOD_HIGH_C"),Threshold.getThreshold("OCIO_NOF_AVG_C")  * Threshold.getThreshold("NOF_NOMOD_AVG_C"),(short)1);
		coupling.addColumnReplaceText("outgoing intensity", ointsData, new String[] {"strong","average","weak"});

		// The ">>container" path maps the called operations to their containers, so dispersion
		// counts distinct containers against 2 × SMemCap and SMemCap / 2.
		int odisAtt = coupling.getAttentionLevel(aModule.getGroup("external operations called>>container").distinct(),2.0 * Threshold.SMemCap,Threshold.SMemCap / 2.0,(short)1);
		coupling.addColumnReplaceText("outgoing dispersion",odisAtt, new String[] {"very dispersed","dispersed","focused"});
        
		// Unlike the outgoing intensity, the caller operations are counted without distinct.
		int iintsAtt = coupling.getAttentionLevel(aModule.getGroup("external caller operations"),Threshold.getThreshold("OCIO_NOF_HIGH_C") * Threshold.getThreshold("NOF_NOMOD_HIGH_C"),Threshold.getThreshold("OCIO_NOF_AVG_C")  * Threshold.getThreshold("NOF_NOMOD_AVG_C"),(short)1);
		coupling.addColumnReplaceText("incoming intensity ", iintsAtt, new String[] {"strong","average","weak"});

		int idisAtt = coupling.getAttentionLevel(aModule.getGroup("external caller operations>>container").distinct(),2.0 * Threshold.SMemCap,Threshold.SMemCap / 2.0,(short)1);
		coupling.addColumnReplaceText("incoming dispersion ",idisAtt,new String[] {"very dispersed","dispersed","focused"});
        
		QualityAttributeTable cohesion = new QualityAttributeTable("Cohesion" + getDesignProperty(cohDP, mean, "Cohesion", aModule, linkVisitor),2);

		// TCC and LCC use ONE_QUARTER before ONE_THIRD, the smaller bound first.
		int attrcohesAtt = cohesion.getAttentionLevel(aModule,"TCC",Threshold.ONE_QUARTER,Threshold.ONE_THIRD, (short)2);
		cohesion.addColumnReplaceText("common data access",attrcohesAtt,new String[] {"weak", "average","tight"});
		
		int methcohesAtt = cohesion.getAttentionLevel(aModule,"LCC",Threshold.ONE_QUARTER,Threshold.ONE_THIRD, (short)2);
		cohesion.addColumnReplaceText("common function calls",methcohesAtt,new String[] {"weak","average","tight"});
        
		// The append order fixes the display order, and each result is reassigned because append
		// returns the string to keep.
		summary = summary.append(sizeandcomp.getTable());
		summary = summary.append(encapsulation.getTable());
		summary = summary.append(coupling.getTable());
		summary = summary.append(cohesion.getTable());
        
        return summary;
    }
    
    /**
     * Returns a line break plus a linked, formatted score, or an empty string when the score is
     * not positive. With mean 5 the cutoff is 6, so a score of 6.5 is drawn at font size 4 and 6
     * at size 2.
     */
    private String getDesignProperty(double designProperty, double mean, String designPropertyName, AbstractEntityInterface aPackage, ILinkVisitor linkVisitor) {
    	List<Object> arguments = new ArrayList<>();
    	arguments.add(designPropertyName);
    	// "#.##" keeps at most two decimals, so 3.14159 becomes "3.14" and 2.0 becomes "2".
    	DecimalFormat df = new DecimalFormat("#.##");
    	HTMLString text;
    	if(1.2 * mean < designProperty)
    		text = new HTMLString(df.format(designProperty)).fontSize(4);
    	else
    		text = new HTMLString(df.format(designProperty)).fontSize(2);
    	
        // A zero or negative score leaves the table header without a link; otherwise the link
        // carries the entity, "designProperties" and the property name.
        if(designProperty > 0)
        	return "<br>" + new HTMLString().link(text, LinkActionTypes.OPEN_VIEW_LINK, linkVisitor, new Object[] {aPackage,"designProperties",arguments}).toString();
        else
        	return "";
    }
}
