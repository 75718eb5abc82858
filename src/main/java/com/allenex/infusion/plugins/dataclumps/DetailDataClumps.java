package com.allenex.infusion.plugins.dataclumps;

import com.googlecode.erca.clf.Concept;
import com.allenex.duplication.Duplication;
import com.allenex.duplication.DuplicationList;
import com.allenex.duplication.MethodEntity;
import com.allenex.infusion.plugins.clusters.comparators.ConceptEntitySizeComparator;
import com.allenex.infusion.plugins.details.core.AbstractContentProvider;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.GroupEntity;
import com.allenex.metameta.metamodel.MetaModel;
import com.allenex.metameta.utils.html.ColorFilter;
import com.allenex.metameta.utils.html.HTMLString;
import com.allenex.metameta.utils.links.ILinkVisitor;
import com.allenex.metameta.utils.links.LinkActionTypes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public class DetailDataClumps extends AbstractContentProvider
{

	private static final long serialVersionUID = -7622616246912578489L;

	public DetailDataClumps()
	{
		super("DataClumps", new String[] { "function", "method" });
	}

	@Override
	public HTMLString generateHTMLContent(AbstractEntityInterface anOperation, ILinkVisitor linkVisitor)
	{
		HTMLString result = new HTMLString(anOperation.getName() + " is affected by ").msgError("Data Clumps").append(" because: ").newlines(2);
		String myType = HTMLString.entityTypeName(anOperation);
		// Wording follows the metamodel's language: Java gives "method" and "class", anything else
		// gives "operation" and "capsule".
		String others = MetaModel.instance().isJava() ? "method" : "operation";
		String otherContainer = MetaModel.instance().isJava() ? "class" : "capsule";
		result = result.messageInfo(new HTMLString("The " + myType + " has a long parameter list, and its signature or a significant fragment thereof is duplicated by other " + HTMLString.plural(others) + ". " + "This is a sign that the group of parameters, being passed around collectively to multiple " + HTMLString.plural(others) + " in the system, could ")
				.append(HTMLString.bold("form a new abstraction, that could be extracted to a new " + otherContainer + "."))).newline();

		HTMLString attention = new HTMLString();
		// The tree link built here appears again inside the duplication section below, so each
		// occurrence calls toHTML and reads the clusterer again.
		attention = attention.append(toHTML(anOperation, anOperation.belongsTo("system"), linkVisitor)).append(new HTMLString(" to see individual parameter list fragments that are repeatedly used all around the system. Note: any of the " + HTMLString.plural(others) + " that are involved in a Data Clump and contain a duplication to " + anOperation.getName() + " will be highlighted in the tree."));
		result = result.attentionTable(attention).hline();

		// This whole section, including its closing rule, appears only if at least one of the two
		// properties holds.
		if (anOperation.getBooleanProperty("Significant Duplication") || anOperation.getBooleanProperty("Blob Operation")) {
			result = result.messageInfo(new HTMLString("The " + myType).append(HTMLString.bold(" has other design problems").append(", that are particularly relevant in the context of this problem. For an optimal redesign of the " + myType + ", please take these additional aspects into account."))).newline();

			HTMLString otherDP = new HTMLString();
			if (anOperation.getBooleanProperty("Significant Duplication")) {
				otherDP = otherDP.append(new HTMLString("Check why the " + myType + " has duplication as well. This is especially relevant if the duplication involves other " + HTMLString.plural(others) + " that are part of the Data Clumps problem. You can spot those " + HTMLString.plural(others) + " while you "));
				otherDP = otherDP.append(toHTML(anOperation, anOperation.belongsTo("system"), linkVisitor)).append(" because they appear highlighted.");

				// The three duplication kinds are checked separately, so each one that holds adds
				// its own link on a new line, pointing to the matching detail page.
				if (anOperation.getBooleanProperty("Significant External Duplication")) {
					otherDP = otherDP.newline();
					otherDP = otherDP.link(new HTMLString("Check why the " + myType + " also has ").append(HTMLString.bold("Significant External Duplication")), LinkActionTypes.PAGE, linkVisitor, new Object[] { anOperation, "SignificantExternalDuplication" }).append(".").newline();
				}

				if (anOperation.getBooleanProperty("Significant Sibling Duplication")) {
					otherDP = otherDP.newline();

					otherDP = otherDP.link(new HTMLString("Check why the " + myType + " also has ").append(HTMLString.bold("Significant Sibling Duplication")), LinkActionTypes.PAGE, linkVisitor, new Object[] { anOperation, "SignificantSiblingDuplication" }).append(".").newline();
				}

				if (anOperation.getBooleanProperty("Significant Internal Duplication")) {
					otherDP = otherDP.newline();
					otherDP = otherDP.link(new HTMLString("Check why the " + myType + " also has ").append(HTMLString.bold("Significant Internal Duplication")), LinkActionTypes.PAGE, linkVisitor, new Object[] { anOperation, "SignificantInternalDuplication" }).append(".").newline();
				}
			}

			if (anOperation.getBooleanProperty("Blob Operation")) {
				otherDP = otherDP.append(new HTMLString("The " + myType + " is very long and complex (").link("Blob Operation", LinkActionTypes.PAGE, linkVisitor, new Object[] { anOperation, "BlobOperation" }).space().append(new HTMLString("). This is an additional sign that you can extract some common functionality that is related to the parameters that form a Data Clump.")));
			}

			result = result.attentionTable(otherDP);
			result = result.hline();
		}

		result = result.ignoreDesignFlaw("Data Clumps", linkVisitor, anOperation);
		return result;
	}

	public HTMLString toHTML(AbstractEntityInterface referenceOp, AbstractEntityInterface system, ILinkVisitor linkVisitor)
	{
		// The cast assumes the system property holds the clusterer built by
		// DataClumpsClusteringResultsSystemwide.
		DataClumpsMethodClusterer theClusterer = (DataClumpsMethodClusterer) system.getProperty("DataClumpsClusteringResultsSystemwide").getValue();

		ArrayList<Concept> relevantConceptsCluster = theClusterer.relevantConcepts();
		// Collections.sort reorders the list returned by relevantConcepts in place by the concept
		// entity size comparator, which sets the order in which tree entries are added.
		Collections.sort(relevantConceptsCluster, new ConceptEntitySizeComparator());

		HTMLString result = new HTMLString();

		// Collects every operation of every relevant concept; it is used only to decide whether
		// the status text is shown.
		GroupEntity bigGroup = new GroupEntity(new ArrayList<AbstractEntityInterface>());
		for (Concept concept : theClusterer.relevantConcepts()) {
			ArrayList<AbstractEntityInterface> entities = theClusterer.getEntities(concept, true);
			for (AbstractEntityInterface abstractEntityInterface : entities) {
				bigGroup.add(abstractEntityInterface);
			}
		}

		String statusText = "";
		GroupEntity specialMethods = getDuplicatedMethods(referenceOp);
		// The status text appears only when at least one operation duplicated with referenceOp
		// also belongs to some data clump.
		if ((specialMethods != null) && (specialMethods.intersect(bigGroup).size() > 0)) {
			statusText += " The highlighted methods are also duplicated with " + referenceOp.getName();
		}

		// Keys are concept titles from getConceptTitleForTree, so if two concepts containing
		// referenceOp share a title, the later one in sort order replaces the earlier entry.
		HashMap<String, GroupEntity> groupsWithStrings = new HashMap<String, GroupEntity>();
		for (Concept con : relevantConceptsCluster) {
			ArrayList<AbstractEntityInterface> entities = theClusterer.getEntities(con, true);
			// Only concepts whose extent includes referenceOp enter the tree.
			if (entities.contains(referenceOp)) {
				ArrayList<AbstractEntityInterface> attributes = theClusterer.getAttributes(con, true);

				GroupEntity overloads = new GroupEntity(entities);

				groupsWithStrings.put(theClusterer.getConceptTitleForTree(con), overloads);

			}
		}
		// Without significant duplication the filter stays null and nothing is highlighted.
		ColorFilter colorFilter = null;
		if (specialMethods != null) {
			colorFilter = new ColorFilter();
			colorFilter.addWarningEntities(specialMethods);
		}
		result = result.link(new HTMLString("Inspect detected ").append(HTMLString.bold("Parameter Clusters ")), groupsWithStrings, colorFilter, statusText, linkVisitor);

		return result;
	}

	@SuppressWarnings("unchecked")
	private GroupEntity getDuplicatedMethods(AbstractEntityInterface referenceOp)
	{
		GroupEntity specialMethods = null;
		if (referenceOp.getBooleanProperty("Significant Duplication")) {
			DuplicationList duplicationList = (DuplicationList) referenceOp.getProperty("#DUPLICATION#").getValue();
			specialMethods = new GroupEntity(new ArrayList<AbstractEntityInterface>());
			for (int i = 0; i < duplicationList.size(); i++) {
				Duplication aDuplication = duplicationList.get(i);

				// Each duplication's duplicate code is cast to MethodEntity to reach the operation
				// it belongs to.
				AbstractEntityInterface duplicatedOperation = ((MethodEntity) aDuplication.getDuplicateCode().getEntity()).getMethod();

				// The isInGroup check keeps the group free of repeats when several duplications
				// hit the same method.
				if (!specialMethods.isInGroup(duplicatedOperation) && !duplicatedOperation.equals(referenceOp))
					specialMethods.add(duplicatedOperation);
			}

		}
		return specialMethods;
	}

}
