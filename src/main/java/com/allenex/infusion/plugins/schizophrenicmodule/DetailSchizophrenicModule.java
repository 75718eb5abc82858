/*
 * Builds the HTML explanation page for a module flagged as a Schizophrenic Module by appending
 * sections in a fixed order: the headline, a cluster breakdown of how clients use the interface
 * with links to suspicious public functions, an attribute-cohesion section, optional links to Blob
 * Module and God Module pages, and finally the ignore control. unusedFunctions sorts the public
 * functions by where their callers sit, and its output feeds the first attention table. Every
 * HTMLString call result is assigned back to the variable, so each section is built by chaining
 * and reassigning.
 */
package com.allenex.infusion.plugins.schizophrenicmodule;

import static com.allenex.metameta.utils.html.HTMLString.bold;
import static com.allenex.metameta.utils.html.HTMLString.groupTypeName;

import com.allenex.infusion.plugins.clusters.SchizoClusterer;
import com.allenex.infusion.plugins.details.core.AbstractContentProvider;
import com.allenex.infusion.plugins.util.CohesionUtil;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.GroupEntity;
import com.allenex.metameta.utils.html.HTMLString;
import com.allenex.metameta.utils.links.ILinkVisitor;
import com.allenex.metameta.utils.links.LinkActionTypes;

import java.util.ArrayList;
import java.util.Iterator;

public class DetailSchizophrenicModule extends AbstractContentProvider {
    private static final long serialVersionUID = -8383646539691018155L;

    public DetailSchizophrenicModule() {
        super("SchizophrenicModule", "module");
    }

    @Override
    public HTMLString generateHTMLContent(AbstractEntityInterface aModule, ILinkVisitor linkVisitor) {
        // The flaw name goes through msgError, so it is styled apart from the plain text around
        // it.
        HTMLString result = new HTMLString(aModule.getName() + " is affected by ").msgError("Schizophrenic Module").append(" because: ").newlines(2);

        String myType = HTMLString.entityTypeName(aModule);
        result = result.messageInfo(
                new HTMLString("The ").append(
                        bold("public interface of the " + myType
                                + " is large and used non-cohesively"))
                        .append(
                                " by client operations i.e., disjoint groups of client capsules "
                                        + "use disjoint fragments of the module's interface in an exclusive fashion."));

        HTMLString attention = new HTMLString();
        // The clusterer is built from the module itself, and its HTML comes first in the first
        // attention table, ahead of the unused-service links.
        SchizoClusterer schizoClusterer = new SchizoClusterer(aModule);
        attention = attention.append(schizoClusterer.toHTML(linkVisitor)).newline();

        GroupEntity functionGroup = aModule.getGroup("function group");
        GroupEntity variableGroup = aModule.getGroup("variable group");

        // Only functions that pass the "is public" filter are classified, so the two service links
        // below never list non-public functions.
        GroupEntity publicFunctions = functionGroup.applyFilter("is public");
        // Index 0 holds functions with no callers at all, and index 1 holds functions called only
        // from the module's internal operations.
        GroupEntity[] unusedData = unusedFunctions(aModule, publicFunctions);
        GroupEntity externalUnused = unusedData[0];
        // Each service link is emitted only when its group is non-empty, so an empty group adds no
        // text to the table.
        if (unusedData[0].size() > 0) {
            attention = attention.link(new HTMLString("Inspect ").append(bold("Seemingly Unused Services ")), externalUnused, null,
                    "Services that do not seem to be used", linkVisitor);

            attention = attention.append(
                    ", namely global " + groupTypeName(publicFunctions) + " that don't seem to be used at all in the system. Consider ").append(bold("removing them"))
                    .append(".").newline();
        }
        GroupEntity onlyFromClass = unusedData[1];
        if (unusedData[1].size() > 0) {
            attention = attention
                    .link(new HTMLString("Inspect ").append(bold("Seemingly Local Services ")), onlyFromClass, null, "Services that seem to only be used from within the " + myType,
                            linkVisitor);

            attention = attention.append(
                    ", namely global " + groupTypeName(publicFunctions) + " that that seem to only be used from inside the " + myType + ". Consider ").append(bold("making them local"))
                    .append(".").newline();
        }

        // The source-code link always closes the first table, whether or not either service link
        // was added.
        attention = attention.showSourceCode(new HTMLString("Analyze the ").append(bold("Source Code")), aModule, linkVisitor).append(
                " to see what makes this " + myType + " so complex.");

        // Wrapping the attention content in its own table and then a horizontal rule separates
        // this section from the cohesion section that follows.
        result = result.attentionTable(attention);
        result = result.hline();


        result = result.messageInfo(
                new HTMLString("The " + HTMLString.capitalize(myType)).append(bold("is very non-cohesive,")).append(
                        " in terms of how module " + groupTypeName(variableGroup) + " are used by its " + groupTypeName(functionGroup) + ".")
        );
        result = result.newline();
        // Reset so the second attention table does not repeat the first table's content.
        attention = new HTMLString();
        // attributeCohesion receives the attention string and the function group and returns the
        // string with its content appended, so the result must be reassigned.
        attention = CohesionUtil.attributeCohesion(aModule, linkVisitor, attention, functionGroup);
        attention = attention.link(new HTMLString("Analyze the ").append(bold("Source code")), LinkActionTypes.PAGE,
                linkVisitor, aModule, "sourcecode").append(" to see what makes this " + myType + " so complex.");

        result = result.attentionTable(attention);
        result = result.hline();

        // This block runs only if at least one of the two flags is set; when both are set, both
        // links appear, Blob Module first.
        if (aModule.getBooleanProperty("God Module") || aModule.getBooleanProperty("Blob Module")) {
            HTMLString otherDP = new HTMLString();
            result = result.messageInfo(
                    new HTMLString("The " + myType).append(bold(" has other design problems")).append(
                            ", that are particularly relevant in the context of this problem. For an optimal "
                                    + "redesign of the "
                                    + myType
                                    + " please take these "
                                    + "additional aspects into account."));
            result = result.newline();

            if (aModule.getBooleanProperty("Blob Module")) {
                otherDP = otherDP.link(new HTMLString("Check why the " + myType + " is also a ").append(bold("Blob Module")), LinkActionTypes.PAGE, linkVisitor, aModule, "BlobModule")
                        .append(" i.e., what makes it excessively complex.").newline();
            }
            if (aModule.getBooleanProperty("God Module")) {
                otherDP = otherDP.link(new HTMLString("Check why the " + myType + " is also a ").append(bold("God Module")), LinkActionTypes.PAGE, linkVisitor, aModule, "GodModule")
                        .append(" i.e., why it manipulates data from external capsules.").newline();
            }
            result = result.attentionTable(otherDP);
            result = result.hline();
        }

        // The ignore control is appended last, after every section.
        result = result.ignoreDesignFlaw("Schizophrenic Module", linkVisitor, aModule);
        return result;
    }


    /**
     * Returns two new groups and does not change functionGroup. For each function, callers are
     * split against the module's "internal operations" group. For example, callers {internal A,
     * external B} put the function in neither group, {internal A} puts it in index 1, and no
     * callers puts it in index 0.
     */
    public GroupEntity[] unusedFunctions(AbstractEntityInterface theModule, GroupEntity functionGroup) {
        GroupEntity[] groups = new GroupEntity[2];
        GroupEntity unusedData = new GroupEntity(new ArrayList<AbstractEntityInterface>()); // operations without callers
        GroupEntity unusedInternalData = new GroupEntity(new ArrayList<AbstractEntityInterface>()); // operations only used internally
        // The iterator is raw, so every element of functionGroup must be an
        // AbstractEntityInterface or the cast below throws.
        Iterator iterator = functionGroup.iterator();
        while (iterator.hasNext()) {
            AbstractEntityInterface anOperation = (AbstractEntityInterface) iterator.next();
            GroupEntity incomingCalls = anOperation.getGroup("incoming caller model operations");
            GroupEntity internalOperationsAccessingData =
                    incomingCalls.intersect(theModule.getGroup("internal operations"));
            // Every caller not in the module's "internal operations" group counts here, so no
            // caller is counted both here and as internal.
            GroupEntity externalOperationsAccessingData =
                    incomingCalls.exclude(theModule.getGroup("internal operations"));
            // Because the intersect and exclude split the same caller set, this sum is zero only
            // when the operation has no callers at all.
            if (externalOperationsAccessingData.size() + internalOperationsAccessingData.size() == 0) {
                unusedData.add(anOperation);
                // The continue is needed: with no callers the external count is also zero, so
                // without it the operation would land in the internal-only group too.
                continue;
            }
            if (externalOperationsAccessingData.size() == 0) {
                unusedInternalData.add(anOperation);
            }
        }
        groups[0] = unusedData;
        groups[1] = unusedInternalData;
        return groups;
    }
}
