/*
 * Shows a table of design property deficits for an element. Each property value is divided by the
 * element's TOTALLOC and scaled per thousand lines. The mean is taken over four properties when
 * the meta model is procedural for the configured alpha, and over five otherwise. A value more
 * than 20% above that mean is shown in a larger font.
 */
package com.allenex.infusion.plugins.details;

import com.allenex.infusion.Activator;
import com.allenex.infusion.plugins.details.core.AbstractContentProvider;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.metamodel.MetaModel;
import com.allenex.metameta.utils.html.HTMLString;
import com.allenex.metameta.utils.links.ILinkVisitor;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class DesignProperties extends AbstractContentProvider {

	private static final long serialVersionUID = -1031376234367530965L;
	public static final String DATE_FORMAT_NOW = "yyyy-MM-dd HH:mm";
	
	public DesignProperties() {
		super("DesignProperties");
	}

	public HTMLString generateHTMLContent(AbstractEntityInterface anElement,
			ILinkVisitor linkVisitor) {
		// The alpha preference controls both the procedural test and the C++ exception for the
		// Hierarchies row.
		double alpha = Activator.getDefault().getPreferenceStore().getDouble("qualityModelAlpha");
		
		HTMLString qualityAttributes = new HTMLString();
		// Every property is divided by this value. Being double division, a TOTALLOC of 0 yields
		// Infinity or NaN instead of an exception.
		double totalLOC = anElement.getNumericalPropertyAsDouble("TOTALLOC");	
		
		double sizeAndComplexity = computeProperty("SizeAndComplexity", anElement, totalLOC);
		double encapsulation = computeProperty("Encapsulation", anElement, totalLOC);
		double cohesion = computeProperty("Cohesion", anElement, totalLOC);
		double coupling = computeProperty("Coupling", anElement, totalLOC);
		// Stays 0 in the procedural branch, so a Hierarchies row shown there displays 0.0.
		double hierarchies = 0;
		double mean = sizeAndComplexity + encapsulation + cohesion + coupling;
		
		// In the procedural case Hierarchies is neither computed nor averaged. In the other case
		// it is added and the sum is divided by 5.
		if(MetaModel.instance().isProcedural(alpha))
			mean /= 4;
		else {
			hierarchies = computeProperty("Hierarchies", anElement, totalLOC);
			mean += hierarchies;
			mean /= 5;
		}
		
		List<HTMLString> header = createList(new HTMLString("Design Property Name"),  
				new HTMLString("Deficit impact (normalized)"));
		List<List<HTMLString>> elements = new ArrayList<List<HTMLString>>();
		elements.add(createList(new HTMLString("Size and Complexity").fontSize(3), evaluate(sizeAndComplexity, mean)));
		elements.add(createList((new HTMLString("Encapsulation").fontSize(3)), evaluate(encapsulation, mean)));
		elements.add(createList((new HTMLString("Coupling").fontSize(3)), evaluate(coupling, mean)));
		elements.add(createList((new HTMLString("Cohesion").fontSize(3)), evaluate(cohesion, mean)));
		// This test is independent of isProcedural. The Hierarchies row is omitted only for C, or
		// for C++ with alpha exactly 1.
		if(!MetaModel.instance().isC() && !(MetaModel.instance().isCpp() && alpha == 1))
			elements.add(createList(new HTMLString("Hierarchies").fontSize(3), evaluate(hierarchies, mean)));
		qualityAttributes = qualityAttributes.stringsToTable(400, elements, header);
		return qualityAttributes;
	}

	private double computeProperty(String propertyName, AbstractEntityInterface anElement, double totalLOC) {
		// For example, a property value of 12 with 4000 total lines normalizes to 12 / 4000 * 1000
		// = 3.0.
		return normalize(anElement.getNumericalPropertyAsDouble(propertyName), totalLOC);
	}
	
	private double normalize(double qualityDeficitIndex, double totalLOC) {
		return (qualityDeficitIndex / totalLOC) * 1000;
	}
	
	private HTMLString evaluate(double property, double mean) {
		// The comparison is strict. With a mean of 2.0 the limit is 2.4, so a value of 3.0 gets
		// font size 4 and a value of 2.0 keeps size 3.
		if(1.2 * mean < property)
			return (new HTMLString(format(property)).fontSize(4));
		return (new HTMLString(format(property)).fontSize(3));
	}
	
	private String format(double number) {
		// "#0.0" always prints exactly one decimal place, so 7 becomes "7.0" and 0.04 becomes
		// "0.0".
		DecimalFormat twoDecimals = new DecimalFormat("#0.0");
		return twoDecimals.format(number);
	}

	/**
	 * Builds the two-cell row used both for the header and for each property line.
	 */
	private List<HTMLString> createList(HTMLString first, HTMLString second) {
		List<HTMLString> header = new ArrayList<HTMLString>();
		header.add(first);
		header.add(second);
		return header;
	}
}
