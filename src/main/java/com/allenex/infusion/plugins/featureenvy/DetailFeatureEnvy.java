/*
 * Renders the HTML detail page for an operation flagged with Feature Envy. generateHTMLContent
 * hands off to operationFE, which states the flaw and builds an attention table from
 * usedExternalData: a double-tree link and a source view of the external data used. Methods also
 * get a link to the Encapsulation View. A second section then describes how little the operation
 * uses the data of its own container. That section is written against the class when the operation
 * is a method and against the module otherwise, and usagesOfInternaAttributes is added when some
 * internal data is used. Every page ends with the control for ignoring Feature Envy.
 */
package com.allenex.infusion.plugins.featureenvy;

import com.allenex.infusion.plugins.details.core.AbstractContentProvider;
import com.allenex.infusion.plugins.util.UsagesUtil;
import com.allenex.memoria.core.Location;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.GroupEntity;
import com.allenex.metameta.utils.html.ColorFilter;
import com.allenex.metameta.utils.html.HTMLString;
import com.allenex.metameta.utils.links.ILinkVisitor;
import com.allenex.metameta.utils.links.LinkActionTypes;

import java.util.ArrayList;
import java.util.List;

public class DetailFeatureEnvy extends AbstractContentProvider {

	private static final long serialVersionUID = 4350205776358640470L;

	public DetailFeatureEnvy() {
		super("FeatureEnvy", new String[] { "method", "function" });
	}

	/**
	 * Builds the page in a fixed order: headline, explanation, external-data attention table,
	 * rule, container section, rule, ignore control. Each HTMLString call's result is reassigned
	 * to result, the pattern used throughout this class.
	 */
	public HTMLString operationFE(AbstractEntityInterface anOperation,
			ILinkVisitor linkVisitor) {
		HTMLString result = new HTMLString(anOperation.getName()
				+ " is affected by ").msgError("Feature Envy").append(
				" because: ").newlines(2);

		String myType = HTMLString.entityTypeName(anOperation);

		GroupEntity externalDataAccessed = anOperation
				.getGroup("external data accessed");
		// Owners of the accessed external data, read from each element's "container" property;
		// here they only shape the wording of the explanation.
		GroupEntity externalDataContainers = externalDataAccessed.getPropertyAsGroup("container",true);
		result = result.messageInfo(new HTMLString("The " + myType)
				.append(
						HTMLString.bold(" heavily uses "
								+ HTMLString.groupTypeName(externalDataAccessed)
								+ " from one or more external "
								+ (externalDataContainers.size() == 1
										? HTMLString
												.plural(HTMLString
														.groupTypeName(externalDataContainers))
										: HTMLString
												.groupTypeName(externalDataContainers))))
				.append(
						new HTMLString(
								", directly or via accessor operations.  Furthermore, in accessing external data, the "
										+ myType
										+ " is intensively using data from at least one external capsule.")))
				.newline();

		HTMLString attention = new HTMLString();
		attention = attention.append(usedExternalData(anOperation, linkVisitor));
		// Only methods get this link, which opens the "CapsuleMap" visualisation of the containing
		// capsule in its "MemberEncapsulationInternal" mode. Functions keep only the links from
		// usedExternalData.
		if (anOperation.hasEntityType("method"))
			attention = attention.link(
					new HTMLString("Explore the ").append(
							HTMLString.bold("Encapsulation View")),
					LinkActionTypes.VISUALISATION, linkVisitor,
					anOperation.container(), "CapsuleMap",
					"MemberEncapsulationInternal", anOperation).append(
					" to see the usage patterns of the external data accessed.")
					.newline();

		result = result.attentionTable(attention);
		result = result.hline();

		// Methods are described against their class (NOA, attributes). Any other operation is
		// described against its module (NOV, variables).
		if (anOperation.hasEntityType("method"))
			result = result.append(connectionToDefinitionClass(anOperation,
					linkVisitor));
		else
			result = result.append(connectionToDefinitionModule(anOperation,
					linkVisitor));

		result = result.hline();

		result = result.ignoreDesignFlaw("Feature Envy", linkVisitor,
				anOperation);

		return result;
	}

	/**
	 * Describes how the method relates to its class's data, choosing one message from NOA and the
	 * internal data it accesses: only constants, no attributes, none used, or a weak connection.
	 * Only the weak-connection case adds the internal-usage link. Every case gets the Internals
	 * View link and a source view.
	 */
	private HTMLString connectionToDefinitionClass(
			AbstractEntityInterface anOperation, ILinkVisitor linkVisitor) {
		AbstractEntityInterface definitionCapsule = anOperation.container();

		HTMLString infoMessage = new HTMLString();

		double noa = definitionCapsule.getNumericalPropertyAsDouble("NOA");

		HTMLString attention = new HTMLString();

		// A zero NOA still splits on constant attributes. For example, a class with NOA 0 and two
		// constant attributes gets "defines only constants", while one with neither gets "does not
		// define any attributes".
		if (noa == 0) {
			int number_of_constants = definitionCapsule.getGroup(
					"constant attributes").size();
			if (number_of_constants != 0)
				infoMessage = new HTMLString("The class that contains "
						+ anOperation.getName() + " defines only constants.")
						.newline();
			else
				infoMessage = new HTMLString("The class that contains "
						+ anOperation.getName()
						+ " does not define any attributes.").newline();
		} else {
			GroupEntity internalDataAccessed = anOperation
					.getGroup("internal data accessed");
			int numeber_of_internal_data_accessed = internalDataAccessed.size();
			// Reached only when NOA is nonzero. A count of 0 gives the "uses none" message, and no
			// usage link is added to the table.
			if (numeber_of_internal_data_accessed == 0)
				infoMessage = new HTMLString(
						anOperation.getName()
								+ " uses ").append(HTMLString.bold("none"))
						.append(
								" of the attributes that "
										+ definitionCapsule.getName()
										+ " defines.").newline();
			else {

				// Any nonzero count of internal data accessed gets the weak-connection message and
				// the internal-usage link.
				infoMessage = new HTMLString(
						anOperation.getName()
								+ " is weakly connected to its containing class in terms of data usage.")
						.newline();

				attention = attention.append(usagesOfInternaAttributes(
						anOperation, linkVisitor, internalDataAccessed));
			}
		}

		// The info styling is applied once after the branches, so every message is formatted the
		// same way.
		infoMessage = new HTMLString().messageInfo(infoMessage).newline();

		// Added in every branch and after any usage link, so in the table it always comes after
		// that link.
		attention = attention.link(
				new HTMLString("Explore the ").append(
						HTMLString.bold("Internals View")),
				LinkActionTypes.VISUALISATION, linkVisitor, anOperation
						.container(), "CapsuleMap",
				"MemberCohesionInternal", anOperation).append(
				" to get the complete picture of the method's connection to other methods and data in its containing class.")
				.newline();

		attention = attention
				.showSourceCode(
						new HTMLString("Analyze the ").append(
								HTMLString.bold("Source Code")),
						anOperation, linkVisitor).append(
						" to see the exact context of each dependency.");

		infoMessage = infoMessage.attentionTable(attention);

		return infoMessage;
	}

	/**
	 * Module counterpart of connectionToDefinitionClass. It tests NOV instead of NOA, has no
	 * constants case and adds no Internals View link, only the optional usage link and the source
	 * view.
	 */
	private HTMLString connectionToDefinitionModule(
			AbstractEntityInterface anOperation, ILinkVisitor linkVisitor) {
		AbstractEntityInterface definitionCapsule = anOperation.container();

		HTMLString infoMessage = new HTMLString();

		double nov = definitionCapsule.getNumericalPropertyAsDouble("NOV");

		HTMLString attention = new HTMLString();

		// When NOV is 0, the internal data group is never read.
		if (nov == 0)
			infoMessage = new HTMLString(
					"The containing module of "
							+ anOperation.getName()
							+ " does not define any variables.").newline();
		else {
			GroupEntity internalDataAccessed = anOperation
					.getGroup("internal data accessed");
			int numeber_of_internal_data_accessed = internalDataAccessed.size();
			if (numeber_of_internal_data_accessed == 0)
				infoMessage = new HTMLString(
						anOperation.getName()
								+ " uses ").append(HTMLString.bold("none"))
						.append(
								" of the variables that "
										+ definitionCapsule.getName()
										+ " defines.").newline();
			else {

				infoMessage = new HTMLString(
						anOperation.getName()
								+ " is weakly connected to its containing module in terms of data usage.")
						.newline();

				attention = attention.append(usagesOfInternaAttributes(
						anOperation, linkVisitor, internalDataAccessed));
			}
		}

		infoMessage = new HTMLString().messageInfo(infoMessage).newline();

		attention = attention
				.showSourceCode(
						new HTMLString("Analyze the ").append(
								HTMLString.bold("Source Code")),
						anOperation, linkVisitor).append(
						" to see the exact context of each dependency.");

		infoMessage = infoMessage.attentionTable(attention);

		return infoMessage;
	}

	/**
	 * Builds the link that compares the container's internal data (right tree) with the internal
	 * operations accessing it (left tree). The data this operation reads goes to
	 * addAccessedBlueEntities at index 1, and the operation itself goes in at index 0, which the
	 * appended note refers to.
	 */
	private HTMLString usagesOfInternaAttributes(
			AbstractEntityInterface anOperation, ILinkVisitor linkVisitor,
			GroupEntity internalDataAccessed) {
		AbstractEntityInterface definitionCapsule = anOperation.container();
		// Accessors are looked up from the container's whole internal data, not only the data this
		// operation reads, so the left tree can list operations that touch other fields too.
		GroupEntity internalOperationAccessors = definitionCapsule.getGroup(
				"internal data").getGroup("internal operations accessing data");
		HTMLString attention = new HTMLString();

		String info = "The tree to the left displays all internal "
				+ HTMLString.groupTypeName(internalOperationAccessors)
				+ " accessing this data, while the tree to the right displays the internal data that "
				+ definitionCapsule.getName() + " defines";
		ColorFilter colorFilter = new ColorFilter();
		colorFilter.addAccessedBlueEntities(internalDataAccessed, 1);
		colorFilter.addInfoEntity(anOperation, 0);
		attention = attention
				.link(
						new HTMLString("Inspect the ").append(
								HTMLString.bold("Usage of Internal Attributes")),
						LinkActionTypes.OPEN_DOUBLE_MLT_LINK, linkVisitor,
						internalOperationAccessors, definitionCapsule
								.getGroup("internal data"),
						"internal data accessed", "internal operations accessing data",
						colorFilter, info).append(
						" in order to understand how the "
								+ HTMLString.entityTypeName(anOperation)
								+ " depends on its containing "
								+ HTMLString.entityTypeName(definitionCapsule)
								+ ", in terms of data.").append(
						" Note: internal data accessed by "
								+ anOperation.getName()
								+ " is highlighted in the tree on the right hand side.")
				.newline();
		return attention;
	}

	/**
	 * Builds the first attention block: a double-tree link between the external data the operation
	 * accesses (right) and the external operations accessing that same data (left), followed by a
	 * source view of each access site.
	 */
	private HTMLString usedExternalData(AbstractEntityInterface anOperation,
			ILinkVisitor linkVisitor) {

		HTMLString attention = new HTMLString();
		List<Location> usages = null;
		GroupEntity externalDataAccessed = anOperation
				.getGroup("external data accessed");
		GroupEntity externalOperationsAccessingData = externalDataAccessed
				.getGroup("external operations accessing data").distinct();
		GroupEntity externalDataContainers = externalDataAccessed
				.getPropertyAsGroup("container", true);
		String myType = HTMLString.entityTypeName(anOperation);
		// Containers of the accessed data that pass the "Data Class" filter or the "Data Module"
		// filter. They are added as warning entities at index 1, which is the highlighting that
		// note (i) describes.
		GroupEntity dataClasses=externalDataAccessed.getPropertyAsGroup("container", true).applyFilter("Data Class").union(externalDataAccessed.getPropertyAsGroup("container", true).applyFilter("Data Module"));
		String info = "The tree to the left displays all "
				+ HTMLString.groupTypeName(externalOperationsAccessingData)
				+ " accessing the same "
				+ HTMLString.groupTypeName(externalDataAccessed)
				+ ", while the tree to the right displays the external "
				+ HTMLString.groupTypeName(externalDataAccessed)
				+ " accessed by " + anOperation.getName();
		ColorFilter colorFilter = new ColorFilter();
		colorFilter.addWarningEntities(dataClasses, 1);
		// Index 0 marks the operation itself, the highlighting that note (ii) promises.
		colorFilter.addInfoEntity(anOperation, 0);
		attention = attention
				.link(
						new HTMLString("Inspect ").append(
								HTMLString
										.bold("Used External "
												+ HTMLString
														.capitalize(HTMLString
																.groupTypeName(externalDataAccessed)))),
						LinkActionTypes.OPEN_DOUBLE_MLT_LINK, linkVisitor,
						externalOperationsAccessingData, externalDataAccessed,
						"external data accessed",
						"external operations accessing data", colorFilter, info)
				.append(
						" to better understand what external data is used, and who else is using it. Notes:")
				.append(HTMLString.italic("(i)"))
				.append(
						" if the data provider "
								+ HTMLString
										.groupTypeName(externalDataContainers)
								+ (externalDataContainers.size() > 1 ? " are "
										: " is a ") + " Data "
								+ HTMLString
										.capitalize(HTMLString
												.groupTypeName(externalDataContainers))
								+ (externalDataContainers.size() > 1 ? " they"
										: " it")
								+ " will be highlighted within the tree on the left, as these are strong indicators that ")
				.append(HTMLString .bold("data and operations need to be reorganized"))
				.append("; ").append(HTMLString.italic("(ii)")).append(
						" the current " + myType
								+ " is highlighted in the tree to the left, allowing you to easily spot it among client "
								+ HTMLString
										.groupTypeName(externalOperationsAccessingData)
								+ ".").newline();
		// Only sites of these four receiver kinds go into the source view, the same selection that
		// DetailEncapsulationBreaker makes.
		ArrayList<Location.Kind> kinds = new ArrayList<Location.Kind>();
		kinds.add(Location.Kind.NO_RECEIVER);
		kinds.add(Location.Kind.VARIABLE_RECEIVER);
		kinds.add(Location.Kind.NORMAL);
		kinds.add(Location.Kind.UNKNOWN_RECEIVER);
		usages = UsagesUtil.getAllCallsAndAccesses(anOperation,
				externalDataAccessed, kinds);
		attention = attention
				.showSourceCode(
						new HTMLString(
								"Analyze the usage of external "
										+ HTMLString
												.groupTypeName(externalDataAccessed)
										+ " on the ").append(
								HTMLString.bold("Source Code")),
						anOperation, usages, "Used external "
								+ HTMLString.groupTypeName(externalDataAccessed),
						linkVisitor).append(
						" to see the usage patterns of the external data accessed.")
				.newline();
		return attention;
	}

	/**
	 * Entry point for the "FeatureEnvy" detail provider; all of the content comes from
	 * operationFE.
	 */
	public HTMLString generateHTMLContent(AbstractEntityInterface anOperation,
			ILinkVisitor linkVisitor) {
		return operationFE(anOperation, linkVisitor);

	}

}
