/*
 * Builds the HTML detail page for a class that carries the Schizophrenic Class flag, in sections
 * separated by horizontal rules. The first section explains the non-cohesive use of the public
 * interface and shows the client clusters rendered by SchizoClusterer. It also links to the public
 * methods that unusedMethods sorts into uncalled, class-only and hierarchy-only groups, and to the
 * coupling, hierarchy and source views. The second section reports attribute cohesion through
 * CohesionUtil and links to the internals view. A third section appears only when the class is
 * also flagged God Class or Blob Class, and the ignore control always closes the page.
 */
package com.allenex.infusion.plugins.schizophrenicclass;

import com.allenex.infusion.plugins.clusters.SchizoClusterer;
import com.allenex.infusion.plugins.details.core.AbstractContentProvider;
import com.allenex.infusion.plugins.util.CohesionUtil;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.GroupEntity;
import com.allenex.metameta.metamodel.MetaModel;
import com.allenex.metameta.utils.html.HTMLString;
import com.allenex.metameta.utils.links.ILinkVisitor;
import com.allenex.metameta.utils.links.LinkActionTypes;

import java.util.ArrayList;

public class DetailSchizophrenicClass extends AbstractContentProvider {

   private static final long serialVersionUID = -8383646539691018155L;

	public DetailSchizophrenicClass() {
      super("SchizophrenicClass", "class");
   }

   @Override
    public HTMLString generateHTMLContent(AbstractEntityInterface aClass, ILinkVisitor linkVisitor) {

        String others;
        String othersElements;

        // Wording follows the model language: a Java model speaks of classes and methods, any
        // other model of capsules and operations. Both strings are reused in the texts further
        // down.
        if (MetaModel.instance().isJava()) {
            others = "classes";
            othersElements = "methods";
        } else {
            others = "capsules";
            othersElements = "operations";
        }

        HTMLString result;

        result = new HTMLString(aClass.getName() + " is affected by ").msgError("Schizophrenic Class").append(" because: ").newlines(2);

        result = result.messageInfo(new HTMLString("The ")
                .append(HTMLString.bold("public interface of the class is large and used non-cohesively"))
                .append(" by client " + othersElements + " i.e., " +
                        "disjoint groups of client " + others + " use disjoint " +
                        "fragments of the class interface in an exclusive fashion."));

        HTMLString attention = new HTMLString();

        // A new clusterer is built from the class on each call, and its HTML rendering heads the
        // first attention table.
        SchizoClusterer schizoClusterer = new SchizoClusterer(aClass);

        attention = attention.append(schizoClusterer.toHTML(linkVisitor)).newline();

        GroupEntity methodGroup = aClass.getGroup("method group");
        GroupEntity publicMethods = methodGroup.applyFilter("is public");

        // Only public methods are classified, so private and protected members never appear in the
        // three linked groups.
        GroupEntity[] unusedData = unusedMethods(aClass, publicMethods);

        GroupEntity externalUnused = unusedData[0];
        // Each of the three groups adds its own line only when it is non-empty. A class whose
        // public methods all have outside callers therefore shows none of these lines.
        if (unusedData[0].size() > 0) {
            attention = attention.link(
                    new HTMLString("Inspect ").append(HTMLString.bold("Seemingly Unused Services ")),
                     externalUnused, null, "Services that do not seem to be used", linkVisitor);
            attention = attention.append(", namely public methods that don't seem to be used at all in the system. Consider ").append(HTMLString.bold("removing them")).append(".").newline();
        }

        GroupEntity onlyFromClass = unusedData[1];
        if (unusedData[1].size() > 0) {
            attention = attention.link(
                            new HTMLString("Inspect ").append(HTMLString.bold("Seemingly Local Services ")),
                            onlyFromClass, null, "Services that seem to only be used from whithin the class", linkVisitor);
            attention = attention.append(", namely public methods that seem to only be used from inside the class. Consider ").append(HTMLString.bold("making them private")).append(".").newline();
        }

        // Index 2 holds methods with no external caller but at least one caller among the derived
        // methods; internal callers may be present as well.
        if (unusedData[2].size() > 0) {
            attention = attention.link(
                    new HTMLString("Inspect ").append(HTMLString.bold("Seemingly Overexposed Hierarchy Services")),
                    unusedData[2], null, "Services that seem to only be used from within the inheritance hierarchy", linkVisitor);
           attention = attention.append(", namely public methods that seem to only be used by derived classes. Consider ").append(HTMLString.bold("making them protected")).append(".").newline();
        }

        // The coupling view link is always added. Its array passes the class both first and last,
        // around the map name and the skin name.
        attention = attention.link(
                new HTMLString("Explore the ").append(HTMLString.bold("Coupling View")),
                LinkActionTypes.VISUALISATION, linkVisitor,
                new Object[] {aClass, "CapsuleMap", "CouplingSkin", aClass}).append(" to get an overview of all call-based dependencies between the class and external classes. ").newline();

        // The hierarchy view is offered only when the class has at least one base class or base
        // interface in the model.
        if (aClass.getGroup("base model classes").size() > 0 || aClass.getGroup("base model interfaces").size() > 0 ) {
            attention = attention.append("In addition, you can ").link(
                    new HTMLString(" check the ").append(HTMLString.bold("Hierarchy View")),
                    LinkActionTypes.VISUALISATION, linkVisitor,
                    new Object[] {aClass, "CapsuleMap", "HierarchySkin", aClass}).append(
                    " to get a better understanding of the hierarchy-specific " +
                    "dependencies of the class.").newline();
        }

        // This source link is built with showSourceCode. The cohesion section below reaches source
        // content through a PAGE action with "sourcecode" instead.
        attention = attention.showSourceCode(
         new HTMLString("Analyze the ").append(HTMLString.bold("Source Code")), aClass, linkVisitor).append(
         " to see what makes this class so complex.");

        result = result.attentionTable(attention);

        result = result.hline();

        result = result.messageInfo(
                new HTMLString("The Class ")
                .append(HTMLString.bold("is very non-cohesive,"))
                .append(" in terms of how class attributes are used by its methods."));

        result = result.newline();

        // A fresh HTMLString starts the cohesion table. CohesionUtil receives the full method
        // group, not just the public methods, and its return value replaces attention.
        attention = new HTMLString();
        attention = CohesionUtil.attributeCohesion(aClass, linkVisitor, attention, methodGroup);

        attention = attention.link(
                new HTMLString("Explore the ").append(HTMLString.bold("Internals View")),
                LinkActionTypes.VISUALISATION, linkVisitor,
                new Object[] {aClass, "CapsuleMap", "CohesionSkin", aClass}).append(
                " to get an overview of the internal dependencies between " +
                "methods and attributes.").newline();

        attention = attention.link(
                new HTMLString("Analyze the ").append(HTMLString.bold("Source code")),
                LinkActionTypes.PAGE, linkVisitor,
                new Object[] {aClass, "sourcecode"}).append(
                " to see what makes this class so complex.");

        result = result.attentionTable(attention);

        result = result.hline();

        // The flags are checked again inside the block so that each one gets its own link. Blob
        // Class is always listed before God Class when both are set.
        if (aClass.getBooleanProperty("God Class") || aClass.getBooleanProperty("Blob Class")) {

           HTMLString otherDP = new HTMLString();

           result = result.messageInfo(new HTMLString("The Class ").append(HTMLString.bold("has other design problems"))
                                             .append(", that are particularly relevant in the context of this problem. " +
                                             		       "For an optimal redesign of the class, please take these " +
                                             		       "additional aspects into account.")).newline();

           if (aClass.getBooleanProperty("Blob Class")) {
              otherDP = otherDP.link(
                    new HTMLString("Check why the class is also a ").append(HTMLString.bold("Blob Class")),
                       LinkActionTypes.PAGE, linkVisitor,
                       new Object[] { aClass, "BlobClass" }).append(" i.e., what makes it excessively complex.").newline();
           }

           if (aClass.getBooleanProperty("God Class")) {
              otherDP = otherDP.link(
                    new HTMLString("Check why the class is also a ").append(HTMLString.bold("God Class")),
                    LinkActionTypes.PAGE, linkVisitor,
                    new Object[] { aClass, "GodClass" }).append(" i.e., why it manipulates data from external " + others + ".").newline();
           }

           result = result.attentionTable(otherDP);
           result = result.hline();
        }

        // The ignore control always comes last, after the rule that closes either the cohesion
        // section or the optional section.
        result = result.ignoreDesignFlaw("Schizophrenic Class", linkVisitor, aClass);

        return result;
    }

    /**
     * Classifies the public methods of a class into methods that should be used but
     * aren't (unused methods), methods that are only used from within the hierarchy
     * and methods that are only used internally
     */
   public GroupEntity[] unusedMethods(AbstractEntityInterface theClass, GroupEntity methodGroup) {

        // The returned array has a fixed layout that generateHTMLContent reads by index. Slot 0
        // holds methods that are never called and slot 1 methods called only by the class's
        // internal operations. Slot 2 holds methods called by derived methods but never from
        // outside.
        GroupEntity[] groups = new GroupEntity[3];

        GroupEntity unusedData = new GroupEntity(new ArrayList<AbstractEntityInterface>());
        GroupEntity unusedInternalData = new GroupEntity(new ArrayList<AbstractEntityInterface>());
        GroupEntity unusedHierarchyData = new GroupEntity(new ArrayList<AbstractEntityInterface>());

        // The branches below are exclusive, so each method lands in at most one group, and a
        // method with any external caller lands in none.
        for (AbstractEntityInterface aMethod : methodGroup) {
            GroupEntity incomingCalls = aMethod.getGroup("incoming caller model operations");
            // Callers are split by membership into internal operations, derived methods, and
            // everything else as external. A caller found in both named groups is counted in both
            // the internal and the hierarchy sizes, but never as external.
            GroupEntity internalOperationsAccessingData = incomingCalls.intersect(theClass.getGroup("internal operations"));
            GroupEntity hierarchyOperationsAccessingData = incomingCalls.intersect(theClass.getGroup("derived methods"));
                        GroupEntity externalOperationsAccessingData =
                incomingCalls.exclude(
                        theClass.getGroup("internal operations").union(theClass.getGroup("derived methods")));

            // The tests run from narrowest to widest. For example, counts of external 0, internal
            // 2 and hierarchy 1 fail the first two tests and land in the hierarchy group.
            if ((externalOperationsAccessingData.size() + internalOperationsAccessingData.size() +
                        hierarchyOperationsAccessingData.size()) == 0) {
                unusedData.add(aMethod);
            } else if ((externalOperationsAccessingData.size() + hierarchyOperationsAccessingData.size()) == 0) {
                // Reached only when both the external and hierarchy counts are zero, for example
                // external 0, internal 3, hierarchy 0.
                unusedInternalData.add(aMethod);
            } else if (externalOperationsAccessingData.size() == 0) {
                unusedHierarchyData.add(aMethod);
            }
        }

        groups[0] = unusedData;
        groups[1] = unusedInternalData;
        groups[2] = unusedHierarchyData;

        return groups;
    }

}
