/*
 * Builds the HTML detail page for a method or function flagged with Intensive Coupling.
 * generateHTMLContent hands the entity straight to operationFE, which writes a fixed explanation
 * and then an attention table of links: the intensively used external services, two visualisation
 * links (for methods only) and the source locations of the external calls. A second table follows
 * only when duplication properties are set, and the page ends with a link to ignore the flaw. It
 * relies on the package-private helpers of IntensiveCoupling to recompute the external calls and
 * group them by their container, so both classes judge "intensive" by the same Threshold.SMemCap
 * rule.
 */
package com.allenex.infusion.plugins.intensivecoupling;

import com.allenex.infusion.plugins.details.core.AbstractContentProvider;
import com.allenex.infusion.plugins.filters.Threshold;
import com.allenex.infusion.plugins.util.UsagesUtil;
import com.allenex.memoria.core.Location;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.GroupEntity;
import com.allenex.metameta.metamodel.MetaModel;
import com.allenex.metameta.utils.html.ColorFilter;
import com.allenex.metameta.utils.html.HTMLString;
import com.allenex.metameta.utils.links.ILinkVisitor;
import com.allenex.metameta.utils.links.LinkActionTypes;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** 
 * Class for Intensive Coupling Operations Report
 *  
 */
public class DetailIntensiveCoupling extends AbstractContentProvider
{
	private static final long	serialVersionUID	= 4350205776358640470L;

	public DetailIntensiveCoupling()
	{
		// Registers the page under the name "IntensiveCoupling" for entities of type "method" or
		// "function", the same types the filter and the severity property accept.
		super("IntensiveCoupling", new String[] { "method", "function" });
	}

	/**
	 * Assembles the page top to bottom: the headline and explanation, the attention table, the
	 * optional duplication section and the ignore link. Each HTMLString call's return value is
	 * reassigned before the next call, so that value is what carries the text forward.
	 */
	public HTMLString operationFE(AbstractEntityInterface anOperation, ILinkVisitor linkVisitor)
	{
		HTMLString result;
		result = new HTMLString(anOperation.getName() + " is affected by ").msgError("Intensive Coupling").append(" because: ").newlines(2);
		String myType = HTMLString.entityTypeName(anOperation);
		String containerType = HTMLString.entityTypeName(anOperation.container());
		// The wording of the explanation depends on the model language: Java models say
		// "method"/"class", all others say "operation"/"capsule".
		String others = (MetaModel.instance().isJava() ? "method" : "operation");
		String otherContainer = (MetaModel.instance().isJava() ? "class" : "capsule");
		result = result.messageInfo(new HTMLString("The " + myType).append(HTMLString.bold(" calls a large number of " + HTMLString.plural(others) + " from one or a few external " + HTMLString.plural(otherContainer)))
				.append(new HTMLString(". Furthermore, there is at least one external " + otherContainer + ", from which this " + myType + " is calling many different " + HTMLString.plural(others)
						+ ". This is a sign that the provider "+otherContainer+" might be missing a higher-level, value-added service, that would replace several lower-level, more primitive operations."))).newline();

		// Collects the links for the attention table, which is added to the result only after all
		// of them have been appended.
		HTMLString msg = new HTMLString();

		// CALLED EXTERNAL OPERATIONS
		msg = msg.append(usedExternalServices(anOperation, linkVisitor)).newline();

		
		
		// INTERNALS 
		if (anOperation.hasEntityType("method"))
		{
			// The Object array gives the view its parameters: the owning container, the map kind,
			// the view name and the operation to focus on. These two views are offered only to
			// entities of type "method", so a "function" gets neither link.
			msg = msg.link(new HTMLString("Explore the ").append(HTMLString.bold("Coupling View")), LinkActionTypes.VISUALISATION, linkVisitor, new Object[] { anOperation.container(), "CapsuleMap",
					"MemberCouplingInternalOperation", anOperation }).append(" to get an overview of all the external calls of this " + myType + ".").newline();

			msg = msg.link(new HTMLString("Explore the ").append(HTMLString.bold("Internals View")), LinkActionTypes.VISUALISATION, linkVisitor, new Object[] { anOperation.container(), "CapsuleMap",
					"MemberCohesionInternal", anOperation }).append(" to better understand how tightly this " + myType + " is connected to the rest of its " + containerType + ". ").append(
					"In case of a weak connection to the defining " + containerType + ", you might consider ")

			.append(HTMLString.bold("moving the " + myType + ", or extracting a part of the " + myType)).append(" and moving that part outside the " + containerType + ".").newline();
		}

		// A fresh filter instance is created only to reach its helper; the external operations are
		// recomputed here rather than shared with usedExternalServices.
		IntensiveCoupling theActualFilter = new IntensiveCoupling();
		// These four location kinds decide which call sites appear in the source code view.
		// Locations of any other kind are left out even when they target an external operation.
		ArrayList<Location.Kind> kinds = new ArrayList<Location.Kind>();
		kinds.add(Location.Kind.NO_RECEIVER);
		kinds.add(Location.Kind.VARIABLE_RECEIVER);
		kinds.add(Location.Kind.NORMAL);
		kinds.add(Location.Kind.UNKNOWN_RECEIVER);
		// Finds the locations inside anOperation that call the external operations, meaning
		// outgoing calls with internal ones removed, limited to the kinds listed above.
		List<Location> calls = UsagesUtil.getAllCallsAndAccesses(anOperation, theActualFilter.externalOperationsCalled(anOperation), kinds);
		msg = msg.showSourceCode(new HTMLString("Analyze the ").append(HTMLString.bold("Source Code")), anOperation, calls, "Called external operations", linkVisitor).append(
				" to see the exact context of each dependency.");
		// The attention table is added even when the method section was skipped; it then holds
		// only the services link and the source code link.
		result = result.attentionTable(msg);
		result = result.hline();

		// DUPLICATIONS !!!
		if (anOperation.getBooleanProperty("Significant Duplication"))
		{
			// This paragraph appears only when "Significant Duplication" is set. The three finer
			// flags below are checked independently of each other.
			result = result.messageInfo(
					new HTMLString("This " + myType + " is affected by ").append(HTMLString.bold("Code Duplication")).append(
							". This is highly relevant especially if the duplicated fragment involves the part of the " + myType
									+ " where the intensive coupling occurs. This is an additional indication that factoring out a higher-level service is necessary."));

			// Gets one PAGE link for each of the three duplication flags that is set, so it holds
			// zero to three links. With none set, an empty attention table is still added.
			HTMLString attention = new HTMLString();
			if (anOperation.getBooleanProperty("Significant External Duplication"))
				attention = attention.link(new HTMLString("Check why the " + myType + " also has ").append(HTMLString.bold("Significant External Duplication")), LinkActionTypes.PAGE, linkVisitor, new Object[] {
						anOperation, "SignificantExternalDuplication" }).append(".").newline();
			if (anOperation.getBooleanProperty("Significant Sibling Duplication"))
				attention = attention.link(new HTMLString("Check why the " + myType + " also has ").append(HTMLString.bold("Significant Sibling Duplication")), LinkActionTypes.PAGE, linkVisitor, new Object[] {
						anOperation, "SignificantSiblingDuplication" }).append(".").newline();
			if (anOperation.getBooleanProperty("Significant Internal Duplication"))
				attention = attention.link(new HTMLString("Check why the " + myType + " also has ").append(HTMLString.bold("Significant Internal Duplication")), LinkActionTypes.PAGE, linkVisitor, new Object[] {
						anOperation, "SignificantInternalDuplication" }).append(".").newline();

			result = result.attentionTable(attention);
			result = result.hline();
		}

		// IGNORE
		result = result.ignoreDesignFlaw("Intensive Coupling", linkVisitor, anOperation);

		// The page always ends with the ignore link added just above, whichever optional sections
		// were written.
		return result;
	}

	// TODO DILEMA: this is a property or a part of the details ???
	private HTMLString usedExternalServices(AbstractEntityInterface anOperation, ILinkVisitor linkVisitor)
	{
		// Produces a single link that opens two linked trees: on the left the other callers, on
		// the right the externally called operations.
		HTMLString result;
		result = new HTMLString();

		// Groups the external callees by container, the same first step the filter uses in
		// applyFilterImpl.
		IntensiveCoupling theActualFilter = new IntensiveCoupling();
		GroupEntity allExternalOpCalled = theActualFilter.externalOperationsCalled(anOperation);

		// group the ops by the service-container
		HashMap<AbstractEntityInterface, ArrayList<AbstractEntityInterface>> calledOperationsGroupByContainer = theActualFilter.calledOperationsGroupByContainer(anOperation, allExternalOpCalled);

		// Starts empty and gathers the operations of each container whose callee count is above
		// the threshold.
		GroupEntity externalOpsCalledIntensively = new GroupEntity(new ArrayList<AbstractEntityInterface>());

		for (AbstractEntityInterface aContainer : calledOperationsGroupByContainer.keySet())
		{
			 
			// Strictly greater than Threshold.SMemCap, matching the filter. For example, with a
			// threshold of 4, a container with 5 called operations is included and one with
			// exactly 4 is not.
			if (calledOperationsGroupByContainer.get(aContainer).size() > Threshold.SMemCap)
			{
				// intensively-used container
				externalOpsCalledIntensively.addAll(new GroupEntity(calledOperationsGroupByContainer.get(aContainer)));
			}
		}

		// incoming callers of all those ops
		GroupEntity externalCallerOperations = externalOpsCalledIntensively.getGroup("incoming caller model operations").distinct();

		// Tooltip text for the double tree view, passed as the last element of the link arguments.
		String info = "The tree to the left displays all operations calling the same operations as " + anOperation.getName() + ", the tree to the right displays the external services intensively called by "
				+ anOperation.getName();
		// Marks anOperation with info index 0 so the view can highlight it among the other callers
		// in the left tree.
		ColorFilter colorFilter = new ColorFilter();
		colorFilter.addInfoEntity(anOperation, 0);

		// Used only to name the container type in the link label. The view itself receives the
		// operations and their callers, not these containers.
		GroupEntity externalCalledContainers = externalOpsCalledIntensively.getPropertyAsGroup("container", true);
		// The arguments are, in order: the left-tree roots, the right-tree roots, the relation
		// names used to expand each side, the colour filter and the info text.
		result = result.link(new HTMLString("Inspect the ").append(
				HTMLString.bold(HTMLString.capitalize(HTMLString.groupTypeName(externalCalledContainers)) + " with Intensively Called " + HTMLString.capitalize(HTMLString.groupTypeName(externalOpsCalledIntensively)) + " ")),
				LinkActionTypes.OPEN_DOUBLE_MLT_LINK, linkVisitor, new Object[] { externalCallerOperations, externalOpsCalledIntensively, "outgoing called model operations", "incoming caller model operations",
						colorFilter, info }).append(" to better understand which " + HTMLString.groupTypeName(externalOpsCalledIntensively) + " are intensively called, and who else is calling them.");

		return result;

	}

	// ** AbstractContentProvider **************************************

	public HTMLString generateHTMLContent(AbstractEntityInterface anOperation, ILinkVisitor linkVisitor)
	{
		// Entry point required by AbstractContentProvider; all content comes from operationFE.
		return operationFE(anOperation, linkVisitor);
	}

}
