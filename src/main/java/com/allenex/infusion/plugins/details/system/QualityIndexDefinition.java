/*
 * Renders a heading with the Quality Deficit Index of an entity, scaled to deficit per thousand
 * lines. generateHTMLContent reads QualityIndex and TOTALLOC, normalize turns their ratio into the
 * per-thousand value, and format makes it text shown in a large font after a link to the entity.
 */
package com.allenex.infusion.plugins.details.system;

import com.allenex.infusion.plugins.details.core.AbstractContentProvider;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.utils.html.HTMLString;
import com.allenex.metameta.utils.links.ILinkVisitor;

import java.text.DecimalFormat;

public class QualityIndexDefinition extends AbstractContentProvider {

    private static final long serialVersionUID = -8358624359481618665L;

    public QualityIndexDefinition() {
        super("QualityIndexDefinition");
    }

    @Override
    public HTMLString generateHTMLContent(AbstractEntityInterface anElement, ILinkVisitor linkVisitor) {
        double qualityDeficitIndex = anElement.getNumericalPropertyAsDouble("QualityIndex");
        double totalLOC = anElement.getNumericalPropertyAsDouble("TOTALLOC");
        double normalizedQDI = normalize(qualityDeficitIndex, totalLOC);
        HTMLString name = HTMLString.bold(new HTMLString("Quality Deficit Index"));
        name = name.append(" for ");
        name = name.link(anElement, linkVisitor);
        name = name.append(": ").fontSize(5).append(format(normalizedQDI).fontSize(6));

        return name.newline();
    }

    /**
     * The pattern "#0.0" keeps one digit after the point and at least one before it, so 3.47
     * becomes "3.5" and 0.5 stays "0.5".
     */
    private HTMLString format(double number) {
        DecimalFormat twoDecimals = new DecimalFormat("#0.0");

        return new HTMLString(twoDecimals.format(number));
    }

    /**
     * Gives deficit points per 1000 lines: 250 over 50000 lines is 5.0. A TOTALLOC of zero yields
     * Infinity or NaN through double division, not an exception.
     */
    private double normalize(double qualityDeficitIndex, double totalLOC) {
        return qualityDeficitIndex / totalLOC * 1000;
    }

}
