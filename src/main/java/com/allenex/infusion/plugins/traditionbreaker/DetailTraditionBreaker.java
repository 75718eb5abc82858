/*
 * Builds the HTML detail page for a class flagged as Tradition Breaker. generateHTMLContent chains
 * HTMLString calls and reassigns result and attention to each returned value. The page has a
 * header and an explanation, then an attention table with three links: a pair of method trees
 * comparing overriding and overridden methods, a hierarchy view and an inheritance map. A second
 * table of links to related flaws follows only when such a flaw is set. The page ends with a rule
 * and an ignore link for this flaw.
 */
package com.allenex.infusion.plugins.traditionbreaker;

import com.allenex.infusion.plugins.details.core.AbstractContentProvider;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.GroupEntity;
import com.allenex.metameta.utils.html.ColorFilter;
import com.allenex.metameta.utils.html.HTMLString;
import com.allenex.metameta.utils.links.ILinkVisitor;
import com.allenex.metameta.utils.links.LinkActionTypes;

/**
 * Detailed Information for TraditionBreaker
 *
 */
public class DetailTraditionBreaker extends AbstractContentProvider {

	private static final long serialVersionUID = -8734184173213607022L;

	/**
	 * Create instance of detailed class information.
	 */
	public DetailTraditionBreaker() {
		super("TraditionBreaker", "class");
	}

	/**
	 * Generate HTML Content for a class.
	 *
	 * @param aClass
	 *            the class
	 * @param linkVisitor
	 *            the link processor
	 * @return the html string
	 */
	public HTMLString generateHTMLContent(final AbstractEntityInterface aClass, final ILinkVisitor linkVisitor) {
		HTMLString result = new HTMLString(aClass.getName() + " is affected by ")
				.msgError("Tradition Breaker").append(" because: ").newlines(2);
		result = result.messageInfo(new HTMLString("The class NOPs or otherwise hides parts of the inherited interface")
				.append("."));

		HTMLString attention = new HTMLString();

		// The filter chain selects empty, non-abstract methods that override a base method.
		// SeverityTraditionBreaker.compute and TraditionBreaker.hasNOPINGMethods use the same
		// chain, so changing it here alone makes the page disagree with the grade and the
		// detection.
		final GroupEntity troubleMakers = aClass.getGroup("regular methods").applyFilter("is empty")
				.applyFilter("is base overriding").applyFilter("not is abstract");

		final String info = "The tree to the left displays all overriding methods in the class, the tree to the right displays overriden methods.";
		final ColorFilter colorFilter = new ColorFilter();
		// The overridden base methods are marked blue and the empty overriding methods are marked
		// as info entities, which matches the note appended after the link.
		colorFilter.addAccessedBlueEntities(troubleMakers.getGroup("base overridden methods"), 1);
		colorFilter.addInfoEntities(troubleMakers, 0);
		// The left tree receives every base-overriding method in "method group", not only the
		// empty ones. The right tree receives all base overridden methods, and colorFilter picks
		// out the empty ones.
		attention = attention.link(
				new HTMLString("Inspect ").append(HTMLString.bold(" Methods that Override With No Implementation")),
				LinkActionTypes.OPEN_DOUBLE_MLT_LINK,
				linkVisitor,
						new Object[] { aClass.getGroup("method group").applyFilter("is base overriding"),
								aClass.getGroup("all base overridden methods"), "all base overridden methods",
								"all derived overriding methods", colorFilter, info });
		attention = attention
				.append(" Note: Methods with no implementation are highlighted in yellow in the tree to the left, and overriden methods are highlighted in blue in the tree to the right.")
				.newline();

		// The class is passed both as the target and as a later argument, together with the
		// "method is empty" property for this view.
		attention = attention
				.link(new HTMLString("Explore the ").append(HTMLString.bold("Hierarchy View")), LinkActionTypes.VISUALISATION, linkVisitor,
						new Object[] {
								aClass,
								"CapsuleMap",
								"HierarchySkin",
								aClass,
								"method is empty"
						})
				.append(" to get a better understanding of the hierarchy-specific dependencies of the class.")
				.newline();

		attention = attention
				.link(new HTMLString("Explore the ").append(HTMLString.bold("Inheritance Map")), LinkActionTypes.VISUALISATION, linkVisitor,
						new Object[] { aClass, "DerivedInheritanceMap",
								"HierarchySkin", aClass
				})
				.append(" to get an image of the place of the class within its hierarchy and the usage of hierarchy-specific members.")
				.newline();

		result = result.attentionTable(attention);

		// The related-flaws section appears only when at least one of the three flags is true.
		// Inside it, each link is added only under its own flag, so no link points to an unset
		// flaw. The links are always listed in the order Refused Parent Bequest, Schizophrenic
		// Class, Distorted Hierarchy, whatever the order of this condition.
		if (aClass.getBooleanProperty("Refused Parent Bequest")
				|| aClass.getBooleanProperty("Distorted Hierarchy")
				|| aClass.getBooleanProperty("Schizophrenic Class")) {
			result = result.hline();

			result = result
					.messageInfo(
							new HTMLString("The Class ")
							.append(HTMLString.bold("has other design problems"))
							.append(", that are particularly relevant in the context of this problem. For an optimal redesign of the class, please take these additional aspects into account."));

			result = result.newline();

			// attention is reset here so that the second table does not repeat the three links of
			// the first table.
			attention = new HTMLString();

			if (aClass.getBooleanProperty("Refused Parent Bequest")) {
				attention = attention
						.link(
								new HTMLString("Check why the class is also affected by ")
										.append(HTMLString.bold("Refused Parent Bequest")),
										LinkActionTypes.PAGE, linkVisitor, new Object[] { aClass,
												"RefusedParentBequest" }).append(".").newline();
			}

			if (aClass.getBooleanProperty("Schizophrenic Class")) {
				attention = attention
						.link(
								new HTMLString("Check why the class is also a ")
										.append(HTMLString.bold("Schizophrenic Class")),
										LinkActionTypes.PAGE, linkVisitor, new Object[] { aClass,
												"SchizophrenicClass" }).append(".").newline();
			}

			if (aClass.getBooleanProperty("Distorted Hierarchy")) {
				attention = attention
						.link(
								new HTMLString("Check why the class is also affected by ")
										.append(HTMLString.bold("Distorted Hierarchy")),
										LinkActionTypes.PAGE, linkVisitor, new Object[] { aClass,
												"DistortedHierarchy" }).append(".").newline();
			}

			result = result.attentionTable(attention);

		}

		// The closing rule and the ignore link are added whether or not the related-flaws section
		// appeared.
		result = result.hline();
		result = result.ignoreDesignFlaw("Tradition Breaker", linkVisitor, aClass);
		return result;
	}
}
