/*
 * Produces a one-line Quality Deficit Index summary for systems and subsystems. It shows a "QDI"
 * link to the entity's QualityIndex page, then the index normalized per thousand lines of
 * TOTALLOC, then the raw index in small italics.
 */
package com.allenex.infusion.plugins.details.system;

import com.allenex.infusion.plugins.details.core.AbstractContentProvider;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.utils.html.HTMLString;
import com.allenex.metameta.utils.links.ILinkVisitor;
import com.allenex.metameta.utils.links.LinkActionTypes;

import java.text.DecimalFormat;

public class QualityIndexSummary extends AbstractContentProvider {

    private static final long serialVersionUID = -7304882336097661347L;

    public QualityIndexSummary() {
        super("QualityIndexSummary", new String[]{"system", "subsystem"});
    }

    @Override
    public HTMLString generateHTMLContent(AbstractEntityInterface aSystem, ILinkVisitor linkVisitor) {

        // The PAGE action receives the entity and the page name "QualityIndex", in that order.
        HTMLString name = new HTMLString().link(new HTMLString("QDI"), LinkActionTypes.PAGE, linkVisitor, new Object[]{aSystem, "QualityIndex"});
        double qualityDeficitIndex = aSystem.getNumericalPropertyAsDouble("QualityIndex");
        double totalLOC = aSystem.getNumericalPropertyAsDouble("TOTALLOC");
        double normalizedQDI = normalize(qualityDeficitIndex, totalLOC);
        return name.append(": ").append(new HTMLString().append(format(normalizedQDI))).fontSize(5).
                append(absoluteValue(aSystem.getNumericalPropertyAsDouble("QualityIndex"), 2));
    }

    /**
     * 250 deficit points over 50000 lines give 5.0; a zero TOTALLOC gives Infinity or NaN rather
     * than an exception.
     */
    private double normalize(double qualityDeficitIndex, double totalLOC) {
        return qualityDeficitIndex / totalLOC * 1000;
    }

    /**
     * Wraps the raw value as "(N absolute)" in italics, with the number one size larger than the
     * text around it, so a minFontSize of 2 yields sizes 2, 3 and 2. The int cast drops the
     * fraction, so 987.6 shows as 987.
     */
    private HTMLString absoluteValue(double absolute, int minFontSize) {
        HTMLString result = new HTMLString();
        result = result.append(HTMLString.italic(" (").fontSize(minFontSize));
        result = result.append(HTMLString.italic((int) absolute + " ").fontSize(minFontSize + 1));
        result = result.append(HTMLString.italic(" absolute)").fontSize(minFontSize));

        return result;
    }

    /**
     * One digit after the point, so 3.47 shows as "3.5".
     */
    private String format(double number) {
        DecimalFormat twoDecimals = new DecimalFormat("#0.0");

        return twoDecimals.format(number);
    }

}
