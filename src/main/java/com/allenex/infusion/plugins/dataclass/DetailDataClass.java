/*
 * Builds the HTML detail page for a class flagged as a Data Class. generateHTMLContent treats the
 * public regular attributes plus the accessor methods as exposed data. It asks unusedData to split
 * out entries nobody uses, entries used only inside the class and entries used only by derived
 * methods, and adds an attention link for each non-empty bucket. What remains after dropping the
 * first two buckets goes to publicDataUsages, which links the external operations touching it.
 * Fixed links to the encapsulation and internals views and the ignore-flaw control follow.
 */
package com.allenex.infusion.plugins.dataclass;

import com.allenex.infusion.plugins.details.core.AbstractContentProvider;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.GroupEntity;
import com.allenex.metameta.utils.html.ColorFilter;
import com.allenex.metameta.utils.html.HTMLString;
import com.allenex.metameta.utils.links.ILinkVisitor;
import com.allenex.metameta.utils.links.LinkActionTypes;

import java.util.ArrayList;
import java.util.Iterator;

public class DetailDataClass extends AbstractContentProvider {
	private static final long serialVersionUID = -2957666540014189624L;

	public DetailDataClass() {
		super("DataClass", "class");
	}

	@Override
	public HTMLString generateHTMLContent(AbstractEntityInterface anElement, ILinkVisitor linkVisitor) {
        HTMLString result = new HTMLString(anElement.getName()+" is affected by ").msgError("Data Class").append(" because: ").newlines(2);

		result = result
				.messageInfo(new HTMLString("The class ").append(HTMLString.bold("is exposing a significant amount of data in its public interface")).append(", either via public attributes or public accessor methods."))
				.newline();

		HTMLString attention = new HTMLString();

		GroupEntity exposedData = anElement.getGroup("regular attributes").applyFilter("is public").union(anElement.getGroup("accessor methods"));

		// The returned array is read by position: 0 unused, 1 used only by the class itself, 2
		// used only through derived methods.
		GroupEntity[] unusedData = unusedData(anElement, exposedData);

		if (unusedData[0].size() > 0) {
			attention = attention.link(new HTMLString("Inspect ").append(HTMLString.bold("Seemingly Unused Data")),
					unusedData[0], null,
					"Data that doesn't seem to be used anywhere in the system", linkVisitor);

			attention = attention
					.append(", namely attributes and/or accessors that don't seem to be used at all in the system. Consider ").append(HTMLString.bold("removing them")).append(" completely.").newline();
		}

		if (unusedData[1].size() > 0) {
			attention = attention.link(new HTMLString("Inspect ").append(HTMLString.bold("Seemingly Local Data")),
					unusedData[1], null, "Public data that seems to be used only inside the class", linkVisitor);

			attention = attention.append(", namely public attributes and/or accessors that seem to be used only inside the class. Consider ").append(HTMLString.bold("making them private"))
					.append(".").newline();

		}

		if (unusedData[2].size() > 0) {
			attention = attention.link(new HTMLString("Inspect ").append(HTMLString.bold("Seemingly Overexposed Hierarchy Data")),
					unusedData[2], null,
					"Data that seems to be used only within the inheritance hierarchy", linkVisitor);

			attention = attention.append(", namely public attributes and/or accessors that seem to be used only by derived classes. Consider ").append(HTMLString.bold("making them protected"))
					.append(".").newline();

		}

		// Only the first two buckets are removed; hierarchy-only entries stay in the set passed
		// on.
		attention = attention.append(publicDataUsages(anElement, exposedData.exclude(unusedData[0]).exclude(unusedData[1]), linkVisitor));

		// link to encapsulation and cohesion views
		attention = attention.link(new HTMLString("Explore the ").append(HTMLString.bold("Encapsulation View")), LinkActionTypes.VISUALISATION, linkVisitor, anElement, "CapsuleMap",
				"EncapsulationSkin", anElement).append(
				" to spot the members of the class that contribute to a low degree of encapsulation.").newline();

		attention = attention.link(new HTMLString("Explore the ").append(HTMLString.bold("Internals View")), LinkActionTypes.VISUALISATION, linkVisitor, anElement, "CapsuleMap", "CohesionSkin",
				anElement).append(" to get a picture of how intensively data is used within the class itself.");

		result = result.attentionTable(attention);
		result = result.hline();

		result = result.ignoreDesignFlaw("Data Class", linkVisitor, anElement);

		return result;
	}

	private HTMLString publicDataUsages(AbstractEntityInterface anElement, GroupEntity exposedData, ILinkVisitor linkVisitor) {
		HTMLString result = new HTMLString();

		// With nothing to show, the method returns an empty string, and the caller's text
		// continues straight to the view links.
		if (exposedData.size() == 0)
			return result;

		// Operations outside the class that touch the remaining data; they form the left tree of
		// the double tree, with the data on the right.
		GroupEntity externalOperationsAccessingData = exposedData.getGroup("non internal operations accessing data");

		final String info = "The tree to the left shows operations that use the data, the tree to the right displays all data exposed by " + anElement.getName();

		ColorFilter colorFilter = new ColorFilter();
		// Operations also flagged with Feature Envy are marked for highlighting in the double
		// tree, matching the note in the text below.
		colorFilter.addWarningEntities(externalOperationsAccessingData.applyFilter("Feature Envy"), 0);
		// Adding the class itself keeps the container group non-empty, even with no external
		// operations, before groupTypeName describes it.
		GroupEntity containers = externalOperationsAccessingData.getPropertyAsGroup("container", true);
		containers.add(anElement);

		result = result.link(new HTMLString("Inspect the ").append(HTMLString.bold("External Usage of Public Data ")),
				LinkActionTypes.OPEN_DOUBLE_MLT_LINK, linkVisitor, externalOperationsAccessingData, 
				exposedData, "non internal data accessed", "non internal operations accessing data", colorFilter, info);

		// Verb agreement for the sentence below: zero or one operation gives "is", two or more
		// give "are".
		final String howMany = externalOperationsAccessingData.size() > 1 ? "are" : "is";

		result = result.append(
				"to understand who is actually using it. This should help you redistribute data and functionality among " + HTMLString.groupTypeName(containers) + ".  Note: external "
						+ HTMLString.groupTypeName(externalOperationsAccessingData) + " using data from this class, which are additionally affected by Feature Envy, " + howMany
						+ " highlighted. They are strong indicators that data and methods have to be reorganized.").newline();
		return result;
	}

	/**
	 * Sorts the public and protected entries of a copy of the given group by who reaches them. An
	 * entry's incoming accessing and caller operations are split into the class's internal
	 * operations, its derived methods and everything else. Each entry lands in the first bucket it
	 * matches, and entries with external users land in none.
	 */
	public GroupEntity[] unusedData(AbstractEntityInterface theClass, GroupEntity internalData) {
		GroupEntity[] groups = new GroupEntity[3];

		GroupEntity unusedData = new GroupEntity(new ArrayList<AbstractEntityInterface>());
		GroupEntity unusedInternalData = new GroupEntity(new ArrayList<AbstractEntityInterface>());
		GroupEntity unusedHierarchyData = new GroupEntity(new ArrayList<AbstractEntityInterface>());

		GroupEntity exposedData = new GroupEntity(new ArrayList<AbstractEntityInterface>());
		exposedData.addAll(internalData);

		// find unused/one-used data
		GroupEntity publicData = exposedData.applyFilter("is public");
		for (Iterator iter = publicData.iterator(); iter.hasNext();) {
			AbstractEntityInterface aData = (AbstractEntityInterface) iter.next();
			GroupEntity incomingCalls = aData.getGroup("incoming accessing model operations").union(aData.getGroup("incoming caller model operations"));
			GroupEntity internalOperationsAccessingData = incomingCalls.intersect(theClass.getGroup("internal operations"));
			GroupEntity hierarchyOperationsAccessingData = incomingCalls.intersect(theClass.getGroup("derived methods"));
			// External users are whatever remains after removing internal operations and derived
			// methods, so the three sets together cover every incoming operation.
			GroupEntity externalOperationsAccessingData = incomingCalls.exclude(theClass.getGroup("internal operations").union(theClass.getGroup("derived methods")));

			// no one is using the attribute => unused warning
			if ((externalOperationsAccessingData.size() + internalOperationsAccessingData.size() + hierarchyOperationsAccessingData.size()) == 0) {
				unusedData.add(aData);
				continue;
			}

			// only the class itself is using the attribute => too high
			// visibility warning
			if ((externalOperationsAccessingData.size() + hierarchyOperationsAccessingData.size()) == 0) {
				unusedInternalData.add(aData);
				continue;
			}

			// only the class and derived classes is using the attribute => too
			// high visibility warning
			if (externalOperationsAccessingData.size() == 0) {
				unusedHierarchyData.add(aData);
				continue;
			}
		}

		// find unused/one-used data
		GroupEntity protectedData = exposedData.applyFilter("is protected");
		// Protected entries get only the unused and class-local checks; one used by derived
		// methods or from outside the class goes into no bucket.
		for (Iterator iter = protectedData.iterator(); iter.hasNext();) {
			AbstractEntityInterface aData = (AbstractEntityInterface) iter.next();
			GroupEntity incomingCalls = aData.getGroup("incoming accessing model operations").union(aData.getGroup("incoming caller model operations"));
			GroupEntity internalOperationsAccessingData = incomingCalls.intersect(theClass.getGroup("internal operations"));
			GroupEntity hierarchyOperationsAccessingData = incomingCalls.intersect(theClass.getGroup("derived methods"));
			GroupEntity externalOperationsAccessingData = incomingCalls.exclude(theClass.getGroup("internal operations").union(theClass.getGroup("derived methods")));

			// the attribute is not used by anyone
			if ((externalOperationsAccessingData.size() + internalOperationsAccessingData.size() + hierarchyOperationsAccessingData.size()) == 0) {
				unusedData.add(aData);
				continue;
			}

			// only the class itself is using the attribute => too high
			// visibility warning
			if ((externalOperationsAccessingData.size() + hierarchyOperationsAccessingData.size()) == 0) {
				unusedInternalData.add(aData);
				continue;
			}
		}

		// generateHTMLContent reads these positions, so reordering them changes which message each
		// bucket gets.
		groups[0] = unusedData;
		groups[1] = unusedInternalData;
		groups[2] = unusedHierarchyData;
		return groups;
	}

}
