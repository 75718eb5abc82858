/*
 * Builds a three-row table of an entity's quality deficits, each normalized to its size, with
 * values well above the average shown larger. The raw Changeability, Reusability and
 * Understandability properties are each divided by TOTALLOC and scaled per thousand lines. Their
 * mean is then taken, and every value is formatted to one decimal.
 */
package com.allenex.infusion.plugins.details;

import com.allenex.infusion.plugins.details.core.AbstractContentProvider;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.utils.html.HTMLString;
import com.allenex.metameta.utils.links.ILinkVisitor;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class QualityAttributes extends AbstractContentProvider {

	private static final long	serialVersionUID	= -1031376234367530965L;
	public static final String  DATE_FORMAT_NOW = "yyyy-MM-dd HH:mm";
	public QualityAttributes() {
		super("QualityAttributes");
	}

	@Override
	public HTMLString generateHTMLContent(AbstractEntityInterface anEntity, ILinkVisitor linkVisitor) {
		HTMLString qualityAttributes = new HTMLString();
		double totalLOC = anEntity.getNumericalPropertyAsDouble("TOTALLOC");
		double changeability = computeProperty("Changeability", anEntity,totalLOC);
		double reusability = computeProperty("Reusability", anEntity,totalLOC);
		double understandability =computeProperty("Understandability", anEntity,totalLOC);
		 
		// The mean covers all three normalized values; with 30, 20 and 10 it is 20.
		double mean = (changeability+reusability+understandability)/3;
		List<HTMLString> header = createList(new HTMLString("Quality Attribute Name"),new HTMLString("Deficit impact (normalized)"));
		
		List<List<HTMLString>> elements = new ArrayList<List<HTMLString>>();
		elements.add(createList(new HTMLString("Understandability").fontSize(4),
								evaluate(understandability,mean))
		);
		elements.add(createList(new HTMLString("Changeability").fontSize(4), 
								evaluate(changeability,mean))
			);
		elements.add(createList(new HTMLString("Reusability").fontSize(4),
								evaluate(reusability,mean))
			);
		qualityAttributes = qualityAttributes.stringsToTable(400, elements,
				header);

		return qualityAttributes;
	}
	
	private List<HTMLString> createList(HTMLString first, HTMLString second){
		List<HTMLString> header = new ArrayList<HTMLString>();
		header.add(first);
		header.add(second);
		return header;
	} 

	private double computeProperty(String propertyName,AbstractEntityInterface anElement, double totalLOC) {
		return normalize(anElement.getNumericalPropertyAsDouble(propertyName),totalLOC);
	}
	
	private double normalize(double qualityDeficitIndex, double totalLoc){
		// Gives the deficit per thousand lines: 50 with TOTALLOC 2000 gives 25.0. A TOTALLOC of
		// zero gives Infinity or NaN under double division.
		return qualityDeficitIndex/totalLoc * 1000.0;
	}

	private HTMLString evaluate(double property, double mean){
		// Values more than 20% above the mean get font size 5 instead of 4. With mean 20 the cut
		// is 24, so 30 is enlarged and 24 is not.
		if (1.2*mean < property) return new HTMLString(format(property)).fontSize(5);
		return new HTMLString(format(property)).fontSize(4);
	}

	private String format(double number) {
        // The pattern keeps one fractional digit and at least one integer digit, so 25 prints as
        // 25.0 and 0.04 as 0.0. It rounds half-even by default.
        DecimalFormat twoDecimals = new DecimalFormat("#0.0");
        return twoDecimals.format(number);
    }

}
