/*
 * Builds the HTML detail page for a subsystem that carries the SAP Breakers flag; it is
 * constructed with the name "SAPBreakers" and the entity kind subsystem. The page is assembled top
 * to bottom into one HTMLString. It starts with a fixed explanation, then an attention table of
 * hints that depends on the subsystem's fan-in group. A second section follows only when the
 * Cyclic Dependencies or Unstable Dependencies flag is set, and an ignore control closes the page.
 * Every link is built through the caller's ILinkVisitor.
 */
package com.allenex.infusion.plugins.sapbreakers;

import com.allenex.infusion.plugins.details.core.AbstractContentProvider;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.GroupEntity;
import com.allenex.metameta.utils.html.HTMLString;
import com.allenex.metameta.utils.links.ILinkVisitor;
import com.allenex.metameta.utils.links.LinkActionTypes;

public class DetailSAPBreakers extends AbstractContentProvider {

    private static final long serialVersionUID = 6052556439752328127L;

	public DetailSAPBreakers() {
        super("SAPBreakers", "subsystem");
    }

    @Override
    public HTMLString generateHTMLContent(AbstractEntityInterface aSubsystem, ILinkVisitor linkVisitor) {

        HTMLString result;

        result = new HTMLString(aSubsystem.getName() + " is affected by ").msgError("SAP Breakers").append(" because: ").newlines(2);

        result = result.messageInfo(new HTMLString("The subsystem is ")
                .append(HTMLString.bold("heavily depended on")).append(" by other subsystems, but most of its clients ")
                .append(HTMLString.bold("depend on concrete classes"))
                .append(". This increases the risk of client code breaking as a result of changes due to the subsystem's evolution."));

        HTMLString attention = new HTMLString();

        GroupEntity subsystems = aSubsystem.getGroup("fanin subsystems");

        // An empty fan-in group means no other subsystem uses this one, so a plain sentence takes
        // the place of the graph link.
        if (subsystems.size() == 0) {
            attention = attention.append("The subsystem is not used by any other subsystems.");
        } else {
            // The GRAPH_VIEW action receives the subsystem, its fan-in group and the group name
            // "fanout subsystems" in this one Object array, in this order.
            attention = attention.link(
                    new HTMLString("Explore the ")
                    .append(HTMLString.bold("Dependencies Graph")),
                    LinkActionTypes.GRAPH_VIEW, linkVisitor, new Object[] { aSubsystem, subsystems, "fanout subsystems" });
            attention = attention.append(
                    " to see the various dependencies which include this subsystem. Note: in the view, " +
                    "you can further inspect what exactly causes a dependency, by selecting the numbers " +
                    "on the edges that connect subsystems.").newline();
        }

        result = result.attentionTable(attention);

        // The second section appears only if at least one of the two flags holds. Each flag then
        // adds its own link, so with both flags set the table has two lines.
        if (aSubsystem.getBooleanProperty("Cyclic Dependencies") ||
            aSubsystem.getBooleanProperty("Unstable Dependencies")) {

           result = result.hline();

           result = result.messageInfo(new HTMLString("The Subsystem ")
                                    .append(HTMLString.bold("has other design problems"))
                                    .append(", that are particularly relevant in the context of this problem. " +
                                            "For an optimal redesign of the subsystem, please take these additional aspects into account."));
           result = result.newline();

           // A fresh HTMLString is started so that the fan-in hints already placed in the first
           // table are not repeated in the second one.
           attention = new HTMLString();

           if (aSubsystem.getBooleanProperty("Cyclic Dependencies")) {
              attention = attention.link(
                       new HTMLString("Check why the subsystem is also involved in ")
                       .append(HTMLString.bold("Cyclic Dependencies")),
                       LinkActionTypes.PAGE, linkVisitor,
                       new Object[] { aSubsystem, "CyclicDependencies" }).append(".").newline();
           }

           if (aSubsystem.getBooleanProperty("Unstable Dependencies")) {
              attention = attention.link(
                       new HTMLString("Check why the subsystem also has ")
                       .append(HTMLString.bold("Unstable Dependencies")),
                       LinkActionTypes.PAGE, linkVisitor,
                       new Object[] { aSubsystem, "UnstableDependencies" }).append(".").newline();
           }

           result = result.attentionTable(attention);
        }

        // The closing rule and the ignore control are added in every case, after the optional
        // section.
        result = result.hline();
        result = result.ignoreDesignFlaw("SAP Breakers", linkVisitor, aSubsystem);

        return result;
    }
}
