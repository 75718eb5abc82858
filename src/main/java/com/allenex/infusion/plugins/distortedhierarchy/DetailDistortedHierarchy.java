/*
 * Builds the HTML detail page that explains why a class is flagged with Distorted Hierarchy. The
 * page is put together in a fixed order: a heading and explanation, an attention table of
 * exploration links, an optional second table pointing to related flaws on the same class, then a
 * rule and the ignore option. Each HTMLString call returns a value that is assigned back, so every
 * step must keep the result of the step before it.
 */
package com.allenex.infusion.plugins.distortedhierarchy;

import com.allenex.infusion.plugins.details.core.AbstractContentProvider;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.utils.html.HTMLString;
import com.allenex.metameta.utils.links.ILinkVisitor;
import com.allenex.metameta.utils.links.LinkActionTypes;

public class DetailDistortedHierarchy extends AbstractContentProvider {

	private static final long serialVersionUID = 6052556439752328127L;

	public DetailDistortedHierarchy() {
		super("DistortedHierarchy", "class");
	}

	public HTMLString generateHTMLContent(AbstractEntityInterface aClass,
			ILinkVisitor linkVisitor) {

		HTMLString result = new HTMLString(aClass.getName() + " is affected by ").msgError("Distorted Hierarchy")
		.append(" because: ").newlines(2);
		
		result = result.messageInfo( new HTMLString("The class is the root of a hierarchy that is ").append(HTMLString.bold("unusually narrow and deep"))
			.append(", whereby the depth of the hierarchy doesn't seem justified, because subclasses barely extend the interface at all."));
		

		HTMLString attention = new HTMLString();

		// Both visualisation links pass the class twice in their argument array, around the view
		// name and the skin name. Only the view name differs between them: "CapsuleMap" here and
		// "DerivedInheritanceMap" below.
		attention = attention
				.link(
						new HTMLString("Explore the ").append(HTMLString.bold("Hierarchy View")),
						LinkActionTypes.VISUALISATION,
						linkVisitor,
						new Object[] { aClass, "CapsuleMap", "HierarchySkin",
								aClass }).append(" to get an image of the relation between the derived classes and the base class.").newline();

		
		attention = attention.link(new HTMLString("Explore the ").append(HTMLString.bold("Inheritance Map")),
		LinkActionTypes.VISUALISATION, linkVisitor, new Object[] {
				aClass, "DerivedInheritanceMap", "HierarchySkin",
									aClass }).append(" to get an image of the place of the class within its hierarchy and the usage of hierarchy-specific members.").newline();


		// Unlike the two links above, this one opens the group of all derived classes graded by
		// "PNAS", with a caption that names the class.
		attention = attention
				.linkWithSeverity(
					new HTMLString("Inspect ").append(HTMLString.bold("Derived Classes")), 
					aClass.getGroup("all derived classes"), "PNAS",
					linkVisitor,
							"Derived Classes of " + aClass.getName() + " and their percentage of newly added services.").append(
								" of " + aClass.getName() + ". Note: the percentage of newly added services for each subclass is also displayed.");
		
		result = result.attentionTable(attention);
		
		
		
		// The second section appears only when at least one of the three related flags is set.
		// Inside it each flag adds its own link, so a class with two flags gets two links, listed
		// in the order Refused Parent Bequest, Schizophrenic Class, Tradition Breaker.
		if (aClass.getBooleanProperty("Refused Parent Bequest")
				|| aClass.getBooleanProperty("Tradition Breaker")
				|| aClass.getBooleanProperty("Schizophrenic Class")) {

			result = result.hline();

			result = result.messageInfo( new HTMLString("The Class ").append(HTMLString.bold("has other design problems"))
			.append(", that are particularly relevant in the context of this problem. "
				+ "For an optimal redesign, please take these additional aspects into account."));

			result = result.newline();

			// Reset so the second attention table holds only the related-flaw links and does not
			// repeat the three exploration links already shown.
			attention = new HTMLString();

			if (aClass.getBooleanProperty("Refused Parent Bequest")) {
				attention = attention.link(
								new HTMLString("Check why the class is also affected by ").append(HTMLString.bold("Refused Parent Bequest")),
								LinkActionTypes.PAGE, 
								linkVisitor,
								new Object[] { aClass, "RefusedParentBequest" }).
							append(".").newline();
			}
			if (aClass.getBooleanProperty("Schizophrenic Class")) {
				attention = attention.link(
								new HTMLString("Check why the class is also a ").append(HTMLString.bold("Schizophrenic Class")),
								LinkActionTypes.PAGE, 
								linkVisitor,
								new Object[] { aClass, "SchizophrenicClass" }).
							append(".").newline();
			}
			if (aClass.getBooleanProperty("Tradition Breaker")) {

				attention = attention.link(
								new HTMLString("Check why the class is a ").append(HTMLString.bold("Tradition Breaker")),
								LinkActionTypes.PAGE, 
								linkVisitor,
								new Object[] { aClass, "TraditionBreaker" }).
							append(".").newline();
			}
			
			result = result.attentionTable(attention);

		}
		
		// The closing rule and ignore option are added whether or not the related-flaw section was
		// shown.
		result = result.hline();		

		result = result.ignoreDesignFlaw("Distorted Hierarchy",linkVisitor, aClass);

		return result;
	}

}
