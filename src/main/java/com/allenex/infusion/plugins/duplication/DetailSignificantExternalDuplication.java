/*
 * Builds the HTML detail page for a method or function flagged with Significant External
 * Duplication, listing the duplicated operations that lie outside its own container. The
 * duplication data comes from the entity's "#DUPLICATION#" property.
 * getUnrelatedOperationsWithDuplication filters that data, choosing a procedural or
 * object-oriented rule by the loaded meta model. The page text adapts to the count and kinds of
 * the operations found, and ends with the shared other-problems section from
 * SignificantDuplicationUtil and an ignore option.
 */
package com.allenex.infusion.plugins.duplication;

import com.allenex.duplication.Duplication;
import com.allenex.duplication.DuplicationList;
import com.allenex.duplication.MethodEntity;
import com.allenex.infusion.Activator;
import com.allenex.infusion.plugins.details.core.AbstractContentProvider;
import com.allenex.metameta.abstractions.entities.AbstractEntity;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.GroupEntity;
import com.allenex.metameta.abstractions.entities.ResultEntity;
import com.allenex.metameta.metamodel.MetaModel;
import com.allenex.metameta.utils.configfile.ConfigFile;
import com.allenex.metameta.utils.html.HTMLString;
import com.allenex.metameta.utils.links.ILinkVisitor;

import java.util.ArrayList;
import java.util.Iterator;

public class DetailSignificantExternalDuplication extends AbstractContentProvider {

	private static final long serialVersionUID = -5087992697578765247L;

	public DetailSignificantExternalDuplication() {
		super("SignificantExternalDuplication", new String[] { "method",
				"function" });
	}

	public HTMLString generateHTMLContent(AbstractEntityInterface anEntity,
			ILinkVisitor linkVisitor) {
		
		HTMLString result = new HTMLString(anEntity.getName() + " is affected by ")
			.msgError("Significant External Duplication")
			.append(" because: ").newlines(2);

		// Without a DuplicationList in this property the page stops after its heading, with no
		// attention table or ignore option.
		ResultEntity aResult = anEntity.getProperty("#DUPLICATION#");
		if (aResult == null)
			return result;
		if (!(aResult.getValue() instanceof DuplicationList))
			return result;

		DuplicationList duplicationList = (DuplicationList) aResult.getValue();

		GroupEntity duplicatedOperations = getUnrelatedOperationsWithDuplication(
				duplicationList, anEntity);
		HTMLString attention = new HTMLString();
		
		String myType = HTMLString.entityTypeName(anEntity);
		String containerType = HTMLString.entityTypeName(anEntity.container());
		String externalTo = computeExternalTo(anEntity);

		// Exactly one unrelated operation gets singular wording built from its own type and its
		// container's type; any other count falls through to the plural branch.
		if (duplicatedOperations.size() == 1) {
			
			String otherType = HTMLString.entityTypeName(duplicatedOperations.getElementAt(0)); 
			String otherTypeContainer = HTMLString.entityTypeName(duplicatedOperations.getElementAt(0).container());

			result = result.messageInfo(new HTMLString("This " + myType + " has duplication with a " +	otherType +
														   " from an external " + otherTypeContainer + "."))
													   .newline();

				attention = attention
					.linkWithDuplication(
							new HTMLString("Inspect the " + otherType + " external to the " + containerType + externalTo),
							duplicatedOperations, anEntity,
							HTMLString.DuplicationType.EXTERNAL, linkVisitor,
							HTMLString.capitalize(otherType) + " external to the " + containerType + externalTo + " that have duplication with " + anEntity.getName()).
					append(" that has duplication with " + anEntity.getName());
				
		} else {
			
			result = result.messageInfo(new HTMLString("This " + myType + " has duplication with other " +
												HTMLString.plural(typesOfOperationsDuplicated(duplicatedOperations)) + 
												" external to the " + containerType + externalTo)).newline();
			
			attention = attention
				.linkWithDuplication(
						new HTMLString("Inspect the " + HTMLString.plural(typesOfOperationsDuplicated(duplicatedOperations)) + 
								" external to the " + containerType + externalTo),
						duplicatedOperations, anEntity, HTMLString.DuplicationType.EXTERNAL,
						linkVisitor, HTMLString.capitalize(HTMLString.plural(typesOfOperationsDuplicated(duplicatedOperations))) + 
												" external to the " + containerType + externalTo + " " +
												"that have duplication with " + anEntity.getName())
					.append(" that have duplication with " + anEntity.getName());
		}

			// The compare-button note is appended after either branch; its last word is "methods"
			// for a Java model and "operations" otherwise.
			attention = attention
				.append(". Note: You can select any " + myType + " in the tree and then " +
						"click the compare button (").image(
							"" + new ConfigFile().getIconsFolder()
									+ "compare_view.gif", "Compare").append(
									") in order to open the code compare window for a side by side view, highlighting differences between the two ");

			if (MetaModel.instance().isJava()) {
				attention = attention.append("methods.");
			} else {
				attention = attention.append("operations.");
			}

		result = result.attentionTable(attention).hline();

		result = result
				.append(SignificantDuplicationUtil.otherDesignProblems(
						"Significant External Duplication", anEntity,
						linkVisitor));
		result = result.ignoreDesignFlaw("Significant External Duplication", linkVisitor, anEntity);
		return result;
	}

	/**
	 * Returns the shared type name when every operation in the group has the same one, else the
	 * generic "operation"; for example, a method plus a function yields "operation". The first
	 * element's type is the one compared against, so the group is read as non-empty.
	 */
	private String typesOfOperationsDuplicated(GroupEntity duplicatedOperations) {
		
		String entityType = HTMLString.entityTypeName(duplicatedOperations.getElementAt(0));
		Iterator iterator = duplicatedOperations.iterator();
		
		while (iterator.hasNext()) {
			AbstractEntityInterface anEntity = (AbstractEntityInterface) iterator.next();
			if (HTMLString.entityTypeName(anEntity).compareTo(entityType) != 0) {
				return "operation";
			}
		}
		return entityType;
	}

	/**
	 * The suffix depends on the "qualityModelAlpha" preference. When the meta model counts as
	 * object-oriented or mixed under that alpha, messages read "external to the <container> and
	 * its hierarchy"; otherwise they end at the container.
	 */
	private String computeExternalTo(AbstractEntityInterface anEntity) {
		
		double alpha = Activator.getDefault().getPreferenceStore().getDouble(
		"qualityModelAlpha");

		if (MetaModel.instance().isObjectOrientedOrMixed(alpha)) {

			return " and its hierarchy";	

		} else {
			return "";
		}
		
	}
	public GroupEntity getUnrelatedOperationsWithDuplication(
			DuplicationList aDuplicationList,
			AbstractEntityInterface referenceOperation) {

		// C models use the container-only rule; every other model also excludes operations from
		// related classes.
		if (MetaModel.instance().isC()) {
			return computeProcedural(aDuplicationList, referenceOperation);
		} else {
			return computeOO(aDuplicationList, referenceOperation);
		}
	}

	private GroupEntity computeProcedural(DuplicationList aDuplicationList,
			AbstractEntityInterface referenceOperation) {
		
		GroupEntity duplicatedOperations = new GroupEntity(new ArrayList());

		// Containers are read from the "container" property of each operation and compared with
		// equals.
		AbstractEntityInterface referenceContainer = (AbstractEntity) referenceOperation.getProperty("container").getValue();
		
		for (int i = 0; i < aDuplicationList.size(); i++) {

			Duplication aDuplication = aDuplicationList.get(i);

			AbstractEntityInterface duplicatorMethod = 
					((MethodEntity)aDuplication.getDuplicateCode().getEntity()).getMethod();

			AbstractEntityInterface duplicatorContainer = 
				(AbstractEntity) duplicatorMethod.getProperty("container").getValue();
			
			// Each Duplication contributes its duplicate-code method, kept only when that method
			// sits in a different container from the reference.
			if (!duplicatorContainer.equals(referenceContainer)) {
					duplicatedOperations.add(duplicatorMethod);
			}
		}
		return duplicatedOperations.distinct();
	}

	private GroupEntity computeOO(DuplicationList aDuplicationList,
			AbstractEntityInterface referenceOperation) {
		
		GroupEntity duplicatedOperations = new GroupEntity(new ArrayList());

		AbstractEntity referenceContainer = (AbstractEntity) referenceOperation.getProperty("container").getValue();
		
		GroupEntity referenceClassAndAncestors = new GroupEntity(new ArrayList());

		// For a reference function the family is just its container; for a method it is the
		// container together with its nested types and its model base types.
		if (referenceOperation.getEntityType().getName().equals("function")) {
			referenceClassAndAncestors.add(referenceContainer);
		} else {
			referenceClassAndAncestors = ((referenceContainer.getGroup("all nested types")).union(referenceContainer.getGroup("all base types>>is model"))).union(referenceContainer);
		}

		for (int i = 0; i < aDuplicationList.size(); i++) {

			Duplication aDuplication = aDuplicationList.get(i);

			AbstractEntityInterface duplicatorMethod = 
					((MethodEntity)aDuplication.getDuplicateCode().getEntity()).getMethod();

			AbstractEntityInterface duplicatorClass = 
				(AbstractEntity) duplicatorMethod.getProperty("container").getValue();
			
			// Same-container duplicates are skipped by identity comparison. A function in another
			// container is always kept, while a method is kept only when its class family, built
			// the same way as the reference family, shares no element with it. For example, a
			// method in a subclass of the reference class is dropped, because the reference class
			// appears in both families.
			if (duplicatorClass != referenceContainer){
				
				if (duplicatorMethod.getEntityType().getName().equals("function")) {
					duplicatedOperations.add(duplicatorMethod);
				} else {
					GroupEntity duplicatorClassAndAncestors = ((duplicatorClass.getGroup("all nested types")).union(duplicatorClass.getGroup("all base types>>is model"))).union(duplicatorClass);
					if (referenceClassAndAncestors.intersect(duplicatorClassAndAncestors).size() == 0) {
						duplicatedOperations.add(duplicatorMethod);
					}
				}			
			}
		}
		return duplicatedOperations.distinct();
	}

}
