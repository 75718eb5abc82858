/*
 * Builds a short HTML note for a system: a line giving its total line count, read from the
 * TOTALLOC property, and a sentence whose link asks the link visitor to open a graph view of that
 * same system.
 */
package com.allenex.infusion.plugins.details.system;

import com.allenex.infusion.plugins.details.core.AbstractContentProvider;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.utils.html.HTMLString;
import com.allenex.metameta.utils.links.ILinkVisitor;
import com.allenex.metameta.utils.links.LinkActionTypes;

/**
 * This content provider generates the HTML that reports the system size and links to the physical dependencies viewer.
 */
public class PhysicalDependencies extends AbstractContentProvider {

    private static final long serialVersionUID = 3775136619110922469L;

    public PhysicalDependencies() {
        super("PhysicalDependencies", "system");
    }

    @Override
    public HTMLString generateHTMLContent(AbstractEntityInterface theSystem, ILinkVisitor linkVisitor) {
        HTMLString result = new HTMLString();
        // The double property is cast to int, which drops any fraction, so 1234.9 prints as 1234.
        result = result.append("The ").append(HTMLString.bold("total")).
                append(" number of lines of code in the system is " + (int) theSystem.getNumericalPropertyAsDouble("TOTALLOC")).
                append(" (includings comments and whitespace).").newline();
        // The system itself is the only argument of the GRAPH_VIEW action, so the visitor knows
        // which system to show.
        result = result.append(new HTMLString().append("In order to explore subsystem dependencies you should ").
                msgPositive("inspect").
                append(" them in the ").
                link("Physical dependencies viewer", LinkActionTypes.GRAPH_VIEW, linkVisitor, new Object[]{theSystem}).append("."));
        return result;
    }
}
