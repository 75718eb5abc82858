/*
 * Builds the HTML detail page explaining why a method is flagged for Significant Sibling
 * Duplication. The page reads the method's "#DUPLICATION#" property and passes that list to
 * getMethodsWithSiblingDuplication. That method keeps only the duplicating methods whose classes
 * share an inheritance hierarchy with the reference method's class, using areSiblings and
 * relatedSiblingClasses. The resulting group feeds an inspection link, a compare hint, the related
 * design problems from SignificantDuplicationUtil and an ignore control.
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

public class DetailSignificantSiblingDuplication extends AbstractContentProvider {

	// Serialization ID
	private static final long serialVersionUID = -3725046219824586883L;
	
	public DetailSignificantSiblingDuplication() {
		super("SignificantSiblingDuplication", "method");
	}
	
	/**
	 * Two classes count as siblings when they are different objects and their hierarchy sets
	 * overlap. For example, if B and C both extend A, the sets are {A,B} and {A,C}, which share A.
	 * A class is never its own sibling, so duplication inside the same class is excluded.
	 */
	private static boolean areSiblings(AbstractEntityInterface first, AbstractEntityInterface second) {
		if ((!first.equals(second)) && relatedSiblingClasses(first).intersect(relatedSiblingClasses(second)).size() > 0) {
			return true;
		}
		return false;
	}
	
	/**
	 * Returns the union of the container's base types and derived types, each filtered through "is
	 * model", plus the container itself. Adding the container makes a direct parent and child
	 * intersect on the child even without a common ancestor.
	 */
	private static GroupEntity relatedSiblingClasses(AbstractEntityInterface container) {
		GroupEntity related = container.getGroup("all base types>>is model").union(container.getGroup("all derived types>>is model"));
		related.add(container);
		return related;
	}
	
	/**
	 * Walks every duplication in the list and collects the method on the duplicate side when its
	 * class is a sibling of the reference method's class. The result can be empty if no
	 * duplication qualifies.
	 */
	public static GroupEntity getMethodsWithSiblingDuplication(DuplicationList aDuplicationList, AbstractEntityInterface referenceMethod) {
		GroupEntity duplicatedOperations = new GroupEntity(new ArrayList<AbstractEntityInterface>());
		AbstractEntityInterface referenceClass = referenceMethod.belongsTo("class");
		
		for (int i=0; i<aDuplicationList.size(); i++) {
			Duplication aDuplication = aDuplicationList.get(i);
			// The duplicate code's entity is cast to MethodEntity without a check, so the list
			// must hold only method-level duplications.
			AbstractEntityInterface duplicatorMethod = ((MethodEntity) aDuplication.getDuplicateCode().getEntity()).getMethod();
			// Only entities whose type is named exactly "method" are considered, so other kinds of
			// code never reach the sibling test.
			if (duplicatorMethod.getEntityType().getName().equals("method")) {
				AbstractEntityInterface duplicatorClass = duplicatorMethod.belongsTo("class");
				if (areSiblings(duplicatorClass, referenceClass)) {
					duplicatedOperations.add(duplicatorMethod);
				}
			}
		}
		// One method can appear in several duplications; distinct collapses these repeats so it is
		// linked only once.
		return duplicatedOperations.distinct();
	}
	
	@Override
	public HTMLString generateHTMLContent(AbstractEntityInterface anEntity, ILinkVisitor linkVisitor) {

		// The header is built first so that the early returns below still yield a page stating the
		// flaw.
		HTMLString result = new HTMLString("" + anEntity.getName() + " is affected by ").msgError("Significant Sibling Duplication").append(" because: ").newlines(2);
		
		// Get DuplicationList property 
		ResultEntity aResult = anEntity.getProperty("#DUPLICATION#");
		// A missing property, or a value of another type, produces the header alone with no
		// details.
		if (aResult == null) {
			return result;
		}
		if (!(aResult.getValue() instanceof DuplicationList)) {
			return result;
		}
		DuplicationList duplicationList = (DuplicationList) aResult.getValue();
		
		GroupEntity duplicatedMethods = getMethodsWithSiblingDuplication(duplicationList, anEntity);
	
		HTMLString attention = new HTMLString();
		
		// Exactly one match uses the singular wording. Any other count, including zero, takes the
		// plural branch.
		if (duplicatedMethods.size() == 1) {
			// Duplication with a single method from the hierarchy
			result = result.messageInfo(new HTMLString("This method has duplication with a method from the inheritance hierarchy.")).newline();
			attention = attention.linkWithDuplication(new HTMLString("Inspect the method in the hierarchy"), duplicatedMethods, anEntity, HTMLString.DuplicationType.SIBLING, 
											linkVisitor, "Method that has sibling duplication with " + anEntity.getName());
			attention = attention.append(" that has duplication with " + anEntity.getName());
		} else {
			// Duplication with several methods from the hierarchy
			result = result.messageInfo(new HTMLString("This method has duplication with other methods from the inheritance hierarchy.")).newline();
			attention = attention.linkWithDuplication(new HTMLString("Inspect the methods in the hierarchy"), duplicatedMethods, anEntity, HTMLString.DuplicationType.SIBLING, 
											linkVisitor, "Method that has sibling duplication with " + anEntity.getName());
			attention = attention.append(" that have duplication with " + anEntity.getName());
		}
		// Both branches share this suffix, which shows the compare icon taken from the configured
		// icons folder.
		attention = attention.append(". Note: You can select any method in the tree and then click the compare button (").
				image(new ConfigFile().getIconsFolder() + "compare_view.gif", "Compare").
				append(") in order to open the code compare window for a side by side view, highlighting differences between the two methods.");
		result = result.attentionTable(attention).hline();
		// Appends the related design problems, or nothing when the method has none, followed by
		// the ignore control.
		result = result.append(SignificantDuplicationUtil.otherDesignProblems("Significant Sibling Duplication", anEntity, linkVisitor));
		result = result.ignoreDesignFlaw("Significant Sibling Duplication", linkVisitor, anEntity);	
		return result;
	}

}
