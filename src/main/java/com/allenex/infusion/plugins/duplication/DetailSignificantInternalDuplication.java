/*
 * Builds the HTML detail page for a method or function flagged with Significant Internal
 * Duplication, listing the duplicated operations that share a container with it.
 * getDuplicatedOperations reads the entity's "#DUPLICATION#" list and keeps each duplicate whose
 * capsules overlap those of the reference. relatedCapsules gives an operation's container plus,
 * when that container is a class, its nested types. The page wording switches on whether exactly
 * one such operation was found.
 */
package com.allenex.infusion.plugins.duplication;

import com.allenex.duplication.Duplication;
import com.allenex.duplication.DuplicationList;
import com.allenex.duplication.MethodEntity;
import com.allenex.infusion.plugins.details.core.AbstractContentProvider;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.GroupEntity;
import com.allenex.metameta.abstractions.entities.ResultEntity;
import com.allenex.metameta.utils.configfile.ConfigFile;
import com.allenex.metameta.utils.html.HTMLString;
import com.allenex.metameta.utils.links.ILinkVisitor;

import java.util.ArrayList;
import java.util.List;

public class DetailSignificantInternalDuplication extends AbstractContentProvider {

	private static final long serialVersionUID = -3725046219824586883L;

	public DetailSignificantInternalDuplication() {
		super("SignificantInternalDuplication", new String[] { "method",
				"function" });
	}

	private boolean isFromSameContainer(
			AbstractEntityInterface reference,
			AbstractEntityInterface duplicator) {
		
		// Both lists are freshly built, so retainAll can shrink refCapsules in place; any
		// remaining element means the two operations share a capsule. A method in a nested class
		// therefore counts as internal to the outer class of the reference, and the reverse holds
		// as well.
		List<AbstractEntityInterface> refCapsules = relatedCapsules(reference);
		List<AbstractEntityInterface> duplCapsules = relatedCapsules(duplicator);

		refCapsules.retainAll(duplCapsules);
		
		if (refCapsules.size() > 0) {
			return true;
		} else {
			return false;
		}
	}

	private List<AbstractEntityInterface> relatedCapsules(
			AbstractEntityInterface anOperation) {
		
		AbstractEntityInterface theCapsule = anOperation.container();
		ArrayList<AbstractEntityInterface> relatedCapsules = new ArrayList<AbstractEntityInterface>();
		relatedCapsules.add(theCapsule);
		
		// Nested types are added only when the container is a class; other containers contribute
		// just themselves.
		if (theCapsule.hasEntityType("class")) {
			relatedCapsules.addAll(theCapsule.getGroup("all nested types").getElements());
		} 
		return relatedCapsules;
	}

	public HTMLString generateHTMLContent(AbstractEntityInterface anEntity,
			ILinkVisitor linkVisitor) {
		
		HTMLString result = new HTMLString(anEntity.getName() + " is affected by ")
				.msgError("Significant Internal Duplication")
				.append(" because: ").newlines(2);
		
		ResultEntity aResult = anEntity.getProperty("#DUPLICATION#");
		// Without a DuplicationList the page stops after its heading, with no attention table or
		// ignore option.
		if (aResult == null)
			return result;
		if (!(aResult.getValue() instanceof DuplicationList))
			return result;

		DuplicationList duplicationList = (DuplicationList) aResult.getValue();
		GroupEntity duplicatedOperations = getDuplicatedOperations(
				duplicationList, anEntity);

		HTMLString attention = new HTMLString();

		String myType = HTMLString.entityTypeName(anEntity);
		String containerType = HTMLString.entityTypeName(anEntity.container());
		
		if (duplicatedOperations.size() == 1) {

			String otherType = HTMLString
					.entityTypeName(duplicatedOperations.getElementAt(0));

			result = result.messageInfo(new HTMLString(
					"This " + myType + " has duplication with a " +
						otherType + " from its " + containerType + ".")).newline();

			attention = attention
					.linkWithDuplication(new HTMLString(
							"Inspect the " + otherType + " from this " + containerType),
							duplicatedOperations, anEntity,
							HTMLString.DuplicationType.INTERNAL, linkVisitor,
							HTMLString.capitalize(otherType) + " from "
									+ anEntity.container().getName()
									+ " that has duplication with "
									+ anEntity.getName()).append(" that has duplication with " + anEntity.getName());

		} else {

			// The plural wording uses this entity's own type for the other operations, whereas the
			// single case names the other operation's type.
			result = result.messageInfo(new HTMLString(
					"This " + myType + " has duplication with other " + HTMLString.plural(myType) + " from its "
						+ containerType + ".")).newline();

			attention = attention
					.linkWithDuplication(new HTMLString(
											"Inspect the " + HTMLString.plural(myType) + " from this " + containerType),
							duplicatedOperations, anEntity,
							HTMLString.DuplicationType.INTERNAL, linkVisitor,
							HTMLString.capitalize(HTMLString.plural(myType)) + " from "
									+ anEntity.container().getName()
									+ " that have duplication with "
									+ anEntity.getName()).append(" that have duplication with " + anEntity.getName());
				}
		
		// The compare note is appended after either branch and ends with the plural of this
		// entity's type.
		attention = attention.append(". Note: You can select any " + myType + " in the tree and then " 
				+ "click the compare button (")
				.image("" + new ConfigFile().getIconsFolder() + "compare_view.gif","Compare")
				.append(") in order to open the code compare window for a side by side view, " 
						+ "highlighting differences between the two " + HTMLString.plural(myType) + ".");
		
		result = result.attentionTable(attention).hline();
		result = result.append(SignificantDuplicationUtil.otherDesignProblems("Significant Internal Duplication", anEntity, linkVisitor));
		result = result.ignoreDesignFlaw("Significant Internal Duplication", linkVisitor, anEntity);

		return result;
	}

	private GroupEntity getDuplicatedOperations(DuplicationList duplicationList,
			AbstractEntityInterface anEntity) {

		GroupEntity dupFuncs = new GroupEntity(new ArrayList());
		
		if (duplicationList.size() == 0)
			return dupFuncs.distinct();

		for (int i = 0; i < duplicationList.size(); i++) {

			Duplication aDuplication = duplicationList.get(i);

			// A self duplication adds the entity itself, so it can appear among its own duplicated
			// operations. Otherwise the duplicate-code method is added only if it shares a capsule
			// with the reference-code method, which is compared instead of anEntity.
			if (aDuplication.isSelfDuplication()) {
				dupFuncs.add(anEntity);
			} else {
				AbstractEntityInterface duplicated = ((MethodEntity)aDuplication.getDuplicateCode().getEntity()).getMethod();
				AbstractEntityInterface reference = ((MethodEntity)aDuplication.getReferenceCode().getEntity()).getMethod();
			
				if (isFromSameContainer(reference, duplicated)) {
					dupFuncs.add(duplicated);					
				}
			}
		}
		return dupFuncs.distinct();
	}
}
