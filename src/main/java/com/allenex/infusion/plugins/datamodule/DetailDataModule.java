/*
 * Builds the HTML detail page for a module flagged as a Data Module: a title, an explanation, then
 * an attention table of suggestions. The module's public regular variables are first split by
 * unusedData into data with no incoming accessing or calling operations and data reached only by
 * the module's internal operations. A link is added for each of those groups that is non-empty.
 * Whatever public data is left is handed to publicDataUsages, which adds a link to its external
 * users. The page ends with a rule and the control for ignoring the flaw.
 */
package com.allenex.infusion.plugins.datamodule;

import com.allenex.infusion.plugins.details.core.AbstractContentProvider;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.GroupEntity;
import com.allenex.metameta.utils.html.ColorFilter;
import com.allenex.metameta.utils.html.HTMLString;
import com.allenex.metameta.utils.links.ILinkVisitor;
import com.allenex.metameta.utils.links.LinkActionTypes;

import java.util.ArrayList;
import java.util.Iterator;

public class DetailDataModule extends AbstractContentProvider{

	private static final long serialVersionUID = -4128762071990714070L;

	public DetailDataModule() {
		super("DataModule", "module");
	}

	public HTMLString generateHTMLContent(AbstractEntityInterface anElement,
			ILinkVisitor linkVisitor) {
		
		// title
		HTMLString result = new HTMLString(anElement.getName() + " is affected by ").msgError(
				"Data Module").append(" because: ").newlines(2);

		// Explanation
		result = result
				.messageInfo(new HTMLString("The module ")
						.append(
								HTMLString.bold("is exposing a significant amount of data in the public interface"))
						.append(", through global variables.")).newline();

		// Suggestions
		HTMLString attention = new HTMLString();
		// Only public regular variables are considered, so private data never appears in any
		// suggestion.
		GroupEntity exposedData = anElement.getGroup("regular variables").applyFilter("is public");
		// Index 0 holds data with no incoming operations at all, and index 1 holds data used only
		// by the module's internal operations.
		GroupEntity[] unusedData = unusedData(anElement, exposedData);
		
		// Unused public data
		if (unusedData[0].size() > 0) {
			// This suggestion is added only when at least one variable has no user, so a module
			// without such data gets no removal advice.
			attention = attention.link(new HTMLString("Inspect ").append(HTMLString.bold("Seemingly Unused Data")), unusedData[0], null,
					"Data that doesn't seem to be used anywhere in the system", linkVisitor);
			attention = attention
				.append(", namely global variables that don't seem to be used at all in the system.")
				.append(" Consider ").append(HTMLString.bold("removing them")).append(" completely.").newline();
		}
		
		// Potentially local public data
		if (unusedData[1].size() > 0) {
			// Data here has internal users but no external ones, which is why the suggestion is to
			// make it local rather than remove it.
			attention = attention.link(new HTMLString("Inspect ").append(HTMLString.bold("Seemingly Local Data")), unusedData[1], null,
					"Data that seems to be used only inside the class", linkVisitor);
			attention = attention.append(", namely global variables that seem to be used exclusively inside the module.")
				.append(" Consider ").append(HTMLString.bold("making them local")).append(".").newline();
		}
				
		// Removing both groups leaves only the public variables that unusedData placed in neither
		// array slot, which are those with at least one external accessing or calling operation.
		attention = attention.append(publicDataUsages(anElement,
				exposedData.exclude(unusedData[0]).exclude(unusedData[1]), linkVisitor));

		// final formatting
		result = result.attentionTable(attention);		
		// The rule separates the suggestions table from the ignore control that follows it.
		result = result.hline();
		result = result.ignoreDesignFlaw("Data Module", linkVisitor, anElement);

		return result;
	}

	/**
	 * Returns an empty HTMLString when no externally used data remains, so nothing is appended to
	 * the attention table in that case.
	 */
	private HTMLString publicDataUsages(AbstractEntityInterface anElement, GroupEntity exposedData,
			ILinkVisitor linkVisitor) {
		HTMLString result = new HTMLString();
		
		if (exposedData.size() == 0)
			return result;

		// This group feeds the left tree of the double link and is also the set searched for
		// Feature Envy.
		GroupEntity externalOperationsAccessingData = exposedData.getGroup("non internal operations accessing data");
		String info = "The tree to the left shows " + HTMLString.groupTypeName(externalOperationsAccessingData) + " that use the data, "
		  +	"the tree to the right displays all data exposed by " + anElement.getName();
		ColorFilter colorFilter = new ColorFilter();
		// External operations that also pass the "Feature Envy" filter are registered as warnings
		// at level 0, so they are highlighted in the tree.
		colorFilter.addWarningEntities(externalOperationsAccessingData.applyFilter("Feature Envy"), 0);		
		// The parameters are packed in a fixed order: the left tree, the right tree, the two group
		// names, the color filter and the caption text.
		result = result.link(new HTMLString("Inspect ").append(HTMLString.bold("External Usage of Public Data ")), LinkActionTypes.OPEN_DOUBLE_MLT_LINK, 
			linkVisitor, 
			new Object[] { externalOperationsAccessingData, exposedData, "non internal data accessed",
				"non internal operations accessing data", colorFilter, info });
		result = result
			.append("to understand who is actually using it. This should help you redistribute data and functionality among capsules.  ")
			.append("Note: any external " + HTMLString.groupTypeName(externalOperationsAccessingData) + " using data from this module, which is additionally affected by Feature Envy, will be highlighted. ")
			.append("They are strong indicators that data and operations have to be reorganized.").newline();

		return result;
	}
	
	/**
	 * Returns two new groups and does not change the caller's group. The input is first copied
	 * into a fresh GroupEntity and filtered to public entries there.
	 */
	public GroupEntity[] unusedData(AbstractEntityInterface theClass, GroupEntity internalData) {
		GroupEntity[] groups = new GroupEntity[2];
		GroupEntity unusedData = new GroupEntity(new ArrayList<AbstractEntityInterface>());
		GroupEntity unusedInternalData = new GroupEntity(new ArrayList<AbstractEntityInterface>());
		GroupEntity exposedData = new GroupEntity(new ArrayList<AbstractEntityInterface>());
		exposedData.addAll(internalData);
		GroupEntity publicData = exposedData.applyFilter("is public");

		// For each public variable, the operations that access it are merged with the operations
		// that call it into one set of incoming operations.
		for (Iterator iterator = publicData.iterator(); iterator.hasNext();) {
			AbstractEntityInterface aData = (AbstractEntityInterface) iterator.next();
			GroupEntity incomingCalls = aData.getGroup("incoming accessing model operations")
				.union(aData.getGroup("incoming caller model operations"));
			
			// all internal calls
			GroupEntity internalOperationsAccessingData = incomingCalls.intersect(theClass
				.getGroup("internal operations"));
			
			// all external calls
			GroupEntity externalOperationsAccessingData = incomingCalls.exclude(theClass
					.getGroup("internal operations"));

			// If a variable has no incoming operations, it goes to slot 0. If it has two internal
			// users and no external ones, it goes to slot 1. If it has even one external user, it
			// lands in neither group.
			if ((externalOperationsAccessingData.size() + internalOperationsAccessingData.size()) == 0)
				unusedData.add(aData);
			else if(externalOperationsAccessingData.size() == 0)
				unusedInternalData.add(aData);
		}

		groups[0] = unusedData;
		groups[1] = unusedInternalData;
		return groups;
	}

	
}
