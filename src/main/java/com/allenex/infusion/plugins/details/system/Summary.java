/*
 * Builds the summary page for a system and picks its layout by language. When the metamodel
 * reports C, it stacks an overview of contained elements and a coupling summary, each followed by
 * two blank lines. Otherwise it embeds the overview pyramid built for the system.
 */
package com.allenex.infusion.plugins.details.system;

import com.allenex.infusion.plugins.details.core.AbstractContentProvider;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.metamodel.MetaModel;
import com.allenex.metameta.utils.html.HTMLString;
import com.allenex.metameta.utils.links.ILinkVisitor;

public class Summary extends AbstractContentProvider {

    private static final long serialVersionUID = -1942028425058900123L;

    public Summary() {
        super("Summary", "system");
    }

    /**
     * The element overview comes first and the coupling section second, each closed by two blank
     * lines before they are joined.
     */
    private HTMLString summaryForProcedural(AbstractEntityInterface theSystem, ILinkVisitor linkVisitor) {
        HTMLString procOverview = summaryOfContainedElements("System Overview", theSystem, linkVisitor).newlines(2);
        HTMLString coupling = summaryOfProceduralCoupling("Coupling", theSystem, linkVisitor).newlines(2);
        return procOverview.append(coupling);
    }

    private HTMLString summaryForObjectOriented(AbstractEntityInterface theSystem, ILinkVisitor linkVisitor) {
        return new HTMLString().appendHTML(new OverviewPyramid().buildHTMLPyramid(theSystem, linkVisitor)).newline();
    }

    @Override
    public HTMLString generateHTMLContent(AbstractEntityInterface aSystem, ILinkVisitor linkVisitor) {
        HTMLString summary = new HTMLString();
        // Any model for which isC is false, whether object-oriented or mixed, takes the pyramid
        // branch.
        return MetaModel.instance().isC() ? summary.append(summaryForProcedural(aSystem, linkVisitor)) : summary.append(summaryForObjectOriented(aSystem, linkVisitor));
    }
}
