/*
 * Reports the per-thousand-lines deficit of four or five design properties of an entity, each with
 * a short definition and a link that opens the "designProperties" view on that property's page.
 * generateHTMLContent normalizes each raw property by TOTALLOC and averages them. It then hands
 * each score and the shared mean to printDesignProperty, which relies on evaluateAndLink to
 * enlarge scores well above the mean. Hierarchies is computed, averaged and printed only when the
 * metamodel, given the alpha preference, reports an object-oriented or mixed model.
 */
package com.allenex.infusion.plugins.details.system;

import com.allenex.infusion.Activator;
import com.allenex.infusion.plugins.details.core.AbstractContentProvider;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.metamodel.MetaModel;
import com.allenex.metameta.utils.html.HTMLString;
import com.allenex.metameta.utils.links.ILinkVisitor;
import com.allenex.metameta.utils.links.LinkActionTypes;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class QualityIndexDesignProperties extends AbstractContentProvider {

    private static final long serialVersionUID = -8358624359481618665L;

    public QualityIndexDesignProperties() {
        super("QualityIndexDesignProperties");
    }

    @Override
    public HTMLString generateHTMLContent(AbstractEntityInterface anElement, ILinkVisitor linkVisitor) {
        // alpha is read from the plugin's preference store and is used here only as the argument
        // of isObjectOrientedOrMixed.
        double alpha = Activator.getDefault().getPreferenceStore().getDouble("qualityModelAlpha");
        HTMLString result = new HTMLString();
        double totalLOC = anElement.getNumericalPropertyAsDouble("TOTALLOC");
        double sizeAndComplexity = computeProperty("SizeAndComplexity", anElement, totalLOC);
        double encapsulation = computeProperty("Encapsulation", anElement, totalLOC);
        double cohesion = computeProperty("Cohesion", anElement, totalLOC);
        double coupling = computeProperty("Coupling", anElement, totalLOC);
        double hierarchies = 0.0;
        double mean = 0.0;
        // mean starts as the sum of the four scores that are always shown; the divisor must match
        // how many scores were added, 5 with Hierarchies and 4 without. For example, scores 2, 4,
        // 6 and 8 without Hierarchies give a mean of 5.0.
        mean = sizeAndComplexity + encapsulation + cohesion + coupling;
        if (MetaModel.instance().isObjectOrientedOrMixed(alpha)) {
            hierarchies = computeProperty("Hierarchies", anElement, totalLOC);
            mean = mean + hierarchies;
            mean = mean / 5.0;
        } else
            mean = mean / 4.0;

        result = result.newlines(1);

        result = printDesignProperty("Size & Complexity",
                "Score reflects the difficulty in grasping program design entities and their relationships.",
                "SizeAndComplexity", anElement, linkVisitor,
                result, sizeAndComplexity, mean);
        result = printDesignProperty("Encapsulation",
                "Score reflects deficiencies in the way data and associated behavior are enclosed within design " +
                        "abstractions, as well as the quality of the separation between interfaces and corresponding " +
                        "implementation.",
                "Encapsulation", anElement, linkVisitor,
                result, encapsulation, mean);
        result = printDesignProperty("Cohesion",
                "Score reflects the lack of relatedness between the constituent parts of system design entities at " +
                        "various levels of granularity.",
                "Cohesion", anElement, linkVisitor,
                result, cohesion, mean);
        result = printDesignProperty("Coupling",
                "Score reflects the degree of interdependency between design entities at various levels of " +
                        "granularity.",
                "Coupling", anElement, linkVisitor,
                result, coupling, mean);
        // Uses the same test as the averaging above, so Hierarchies is printed exactly when it was
        // part of the mean; otherwise its variable would still hold 0.0.
        if (MetaModel.instance().isObjectOrientedOrMixed(alpha))
            result = printDesignProperty("Hierarchies",
                    "Score reflects deficiencies of the generalization-specialization relations, " +
                            "as well as the quality of mapping between domain concepts and abstractions in the " +
                            "system's design.",
                    "Hierarchies", anElement, linkVisitor,
                    result, hierarchies, mean);

        return result;
    }

    /**
     * Appends one block and returns the extended string: the bold name, the word "deficit", the
     * linked score, then the definition in small grey text and two blank lines. The caller keeps
     * the returned value, as generateHTMLContent does for each property in turn.
     */
    private HTMLString printDesignProperty(String propertyName, String definition, String pageName,
                                           AbstractEntityInterface anElement, ILinkVisitor linkVisitor,
                                           HTMLString result, double designProperty, double mean) {
        result = result.append(HTMLString.bold(propertyName)).fontSize(5);
        result = result.append(" deficit: ").fontSize(2);
        result = result.append(evaluateAndLink(designProperty, mean, anElement, pageName, linkVisitor)).newline();
        result = result.append(new HTMLString(definition).fontColor("#5C5858").fontSize(2));
        result = result.append(new HTMLString().fontSize(3)).newlines(2);
        return result;
    }

    /**
     * Only the font size depends on the score: above 1.2 times the mean it gets size 6, otherwise
     * size 4. With a mean of 5.0 the cut is 6.0, so 8.0 is enlarged while 6.0 is not, since the
     * test is strict.
     */
    private HTMLString evaluateAndLink(double property, double mean, AbstractEntityInterface anElement,
                                       String pageName, ILinkVisitor linkVisitor) {
        // The page name is the only entry in the argument list, which lets the opened view select
        // this property's page.
        List<Object> parameters = new ArrayList<Object>();
        parameters.add(pageName);

        if (1.2 * mean < property)
            return new HTMLString().append(createOpenViewLink(format(property), anElement, "designProperties",
                    linkVisitor, parameters)).fontSize(6);
        else
            return new HTMLString().append(createOpenViewLink(format(property), anElement, "designProperties",
                    linkVisitor, parameters)).fontSize(4);
    }

    /**
     * Raw property value divided by TOTALLOC times 1000; 120 over 40000 lines gives 3.0.
     */
    private double computeProperty(String propertyName, AbstractEntityInterface anElement, double totalLOC) {
        return normalize(anElement.getNumericalPropertyAsDouble(propertyName), totalLOC);
    }

    /**
     * One digit after the point, so 3.47 shows as "3.5".
     */
    private String format(double number) {
        DecimalFormat twoDecimals = new DecimalFormat("#0.0");

        return twoDecimals.format(number);
    }

    private double normalize(double qualityDeficitIndex, double totalLOC) {
        return qualityDeficitIndex / totalLOC * 1000;
    }

    /**
     * The OPEN_VIEW_LINK arguments are, in order, the entity, the view id and the argument list;
     * the visible text is the formatted score.
     */
    private HTMLString createOpenViewLink(String name, AbstractEntityInterface anEntity, String viewID,
                                          ILinkVisitor linkVisitor, List<Object> arguments) {
        return new HTMLString().link(new HTMLString(name), LinkActionTypes.OPEN_VIEW_LINK, linkVisitor,
                new Object[]{anEntity, viewID, arguments});
    }
}
