/*
 * Builds the HTML detail page explaining why a class is flagged with Refused Parent Bequest. It
 * gathers the hierarchy-specific methods and attributes of the base classes and keeps the class
 * methods that use or override them. Members the class neither uses nor overrides are colored as
 * warnings for a two-tree view. The page is assembled in a fixed order: the intro message, a table
 * of inspection and visualisation links, an optional table linking related flaws, and finally the
 * ignore link. Every HTMLString call returns the value that must be reassigned, so each step
 * depends on the one before it.
 */
package com.allenex.infusion.plugins.refusedparentbequest;

import com.allenex.infusion.plugins.details.core.AbstractContentProvider;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.GroupEntity;
import com.allenex.metameta.utils.html.ColorFilter;
import com.allenex.metameta.utils.html.HTMLString;
import com.allenex.metameta.utils.links.ILinkVisitor;
import com.allenex.metameta.utils.links.LinkActionTypes;

import java.util.ArrayList;
import java.util.Iterator;

public class DetailRefusedParentBequest extends AbstractContentProvider
{

	private static final long serialVersionUID = 6052556439752328127L;

	public DetailRefusedParentBequest()
	{
		super("RefusedParentBequest", "class");
	}

	@Override
	public HTMLString generateHTMLContent(AbstractEntityInterface aClass, ILinkVisitor linkVisitor)
	{

		// The header names the class and the flaw, followed by two blank lines before the
		// explanatory message.
		HTMLString result = new HTMLString(aClass.getName() + " is affected by ").msgError("Refused Parent Bequest").append(" because: ").newlines(2);

		result = result.messageInfo(new HTMLString("The class ").append(HTMLString.bold(" fails to take full advantage "))
				.append("of the inheritance-specific members defined in the base-class."));

		// Collects every link for the first attention table; it is only wrapped into the result
		// once all base-class links have been added.
		HTMLString attention = new HTMLString();

		// All base model classes
		GroupEntity baseClasses = aClass.uses("base model classes");
		// Find hierarchy specific members in the base classes
		GroupEntity hierarchySpecificMembers = baseClasses.getGroup("method group").union(baseClasses.getGroup("attribute group")).applyFilter("is hierarchy specific");
		// The class-level group of base members the class uses or overrides, passed through
		// distinct() so the subtraction below works on members rather than repeated references.
		GroupEntity baseUsedOrOverridenHierarchySpecificMembers = aClass.getGroup("base used or overriden methods and data").distinct();
		ColorFilter colorFilter = new ColorFilter();
		// The class itself is registered as the info entity, so it is highlighted separately from
		// the warning members.
		colorFilter.addInfoEntity(aClass, 0);
		// Warnings are the hierarchy-specific base members minus those the class uses or
		// overrides, i.e. the members the note text calls highlighted in red.
		colorFilter.addWarningEntities(hierarchySpecificMembers.exclude(baseUsedOrOverridenHierarchySpecificMembers), 1);
		String baseClassesTypeName = HTMLString.groupTypeName(baseClasses);
		// Descriptive text handed to the double-tree link along with the color filter, so the
		// viewer can explain both trees.
		String info = "The tree to the left displays all the methods that use or override members hierarchy-specific members in the base " + baseClassesTypeName + ", while the tree to the right displays all hierarchy-specific members of the base "
				+ baseClassesTypeName + ".";
		// Find the methods that use or override the base specific members
		GroupEntity methodGroup = aClass.getGroup("method group");
		// A fresh group, so adding filtered methods never modifies the class's own method group.
		GroupEntity derivedMethodsFiltered = new GroupEntity(new ArrayList<>());
		Iterator iterator = methodGroup.iterator();
		while (iterator.hasNext())
		{

			AbstractEntityInterface anEntity = (AbstractEntityInterface) iterator.next();
			// A method is kept only if its own used-or-overridden group is non-empty: a method
			// calling one protected base method is kept, while one touching no base member is
			// skipped.
			if (anEntity.getGroup("base used or overriden methods and data").size() > 0)
			{
				derivedMethodsFiltered.add(anEntity);
			}

		}

		// With at least one such method, a double-tree link pairs those methods (left) with all
		// hierarchy-specific base members (right), plus the relation names, the color filter and
		// the info text; otherwise only a plain sentence is written and no tree link is offered.
		if (derivedMethodsFiltered.size() != 0)
		{

			attention = attention
					.link(new HTMLString("Inspect the ").append(HTMLString.bold(" Used or Overriden Hierarchy-Specific Members from the Base " + HTMLString.capitalize(baseClassesTypeName + "."))), LinkActionTypes.OPEN_DOUBLE_MLT_LINK, linkVisitor,
							new Object[] { derivedMethodsFiltered, hierarchySpecificMembers, "base used or overriden methods and data", //$NON-NLS-1$
									"all derived using or overriding methods and data", //$NON-NLS-1$
									colorFilter, info })
					.append(" Note: The tree to the left displays the methods in " + aClass.getName() + " that use or override hierarchy-specific members in the base " + baseClassesTypeName
							+ ", while the tree to the right displays all hierarchy-specific members of the base " + baseClassesTypeName
							+ ". Members highlighted in red are neither used, nor overriden by " + aClass.getName() + ".")
					.newline();

		}
		else
		{
			attention = attention.append("The class uses").append(HTMLString.bold(" none ")).append("of the members inherited from the base " + baseClassesTypeName);
		}

		// The hierarchy view
		attention = attention.link(new HTMLString("Explore the ").append(HTMLString.bold("Hierarchy View")), LinkActionTypes.VISUALISATION, linkVisitor, new Object[] { aClass, "CapsuleMap", "HierarchySkin", aClass })
				.append(" to get a better understanding of the hierarchy-specific dependencies of the class.").newline();

		// The inheritance map
		attention = attention.link(new HTMLString("Explore the ").append(HTMLString.bold("Inheritance Map")), LinkActionTypes.VISUALISATION, linkVisitor, new Object[] { aClass, "DerivedInheritanceMap", "HierarchySkin", aClass })
				.append(" to get an image of the place of the class within its hierarchy and the usage of hierarchy-specific members.").newline();

		// After the class's own two visualisation links, one Hierarchy View link is added for each
		// base class, in group iteration order.
		Iterator iterator1 = baseClasses.iterator();
		while (iterator1.hasNext())
		{

			AbstractEntityInterface aBaseClass = (AbstractEntityInterface) iterator1.next();
			attention = attention
					.link(new HTMLString("Explore the ").append(HTMLString.bold("Hierarchy View")).append(" of the base class " + aBaseClass.getName()),
							LinkActionTypes.VISUALISATION, linkVisitor, new Object[] { aBaseClass, "CapsuleMap", "HierarchySkin", aBaseClass })
					.append(" to get a better understanding of hierarchy-specific dependencies of the base class.").newline();

		}

		// append the attention
		result = result.attentionTable(attention);

		// Other problems
		if (aClass.getBooleanProperty("Distorted Hierarchy") || aClass.getBooleanProperty("Tradition Breaker") || aClass.getBooleanProperty("Schizophrenic Class") || aClass.getBooleanProperty("God Class"))
		{

			// A horizontal rule separates the first attention table from the related-flaws
			// section, which appears only when at least one of the four flags is set.
			result = result.hline();

			result = result.messageInfo(new HTMLString("The Class ").append(HTMLString.bold("has other design problems")).append(", that are particularly relevant in the context of this problem. For an optimal redesign of the class, please take these additional aspects into account."));

			result = result.newline();

			// Reset so the links of the first table are not repeated in the related-flaws table.
			attention = new HTMLString();

			// Links appear in this order (Tradition Breaker, Distorted Hierarchy, Schizophrenic
			// Class, God Class), not the order of the enclosing condition; each link opens that
			// flaw's own page for the same class.
			if (aClass.getBooleanProperty("Tradition Breaker"))
			{
				attention = attention.link(new HTMLString("Check why the class is also a ").append(HTMLString.bold("Tradition Breaker")), LinkActionTypes.PAGE, linkVisitor, new Object[] { aClass, "TraditionBreaker" }).append(".")
						.newline();
			}

			if (aClass.getBooleanProperty("Distorted Hierarchy"))
			{

				attention = attention
						.link(new HTMLString("Check why the class is also affected by ").append(HTMLString.bold("Distorted Hierarchy")), LinkActionTypes.PAGE, linkVisitor,
								new Object[] { aClass, "DistortedHierarchy" })
						.append(".").newline();

			}

			if (aClass.getBooleanProperty("Schizophrenic Class"))
			{
				attention = attention.link(new HTMLString("Check why the class is also a ").append(HTMLString.bold("Schizophrenic Class")), LinkActionTypes.PAGE, linkVisitor, new Object[] { aClass, "SchizophrenicClass" })
						.append(".").newline();
			}

			if (aClass.getBooleanProperty("God Class"))
			{
				attention = attention.link(new HTMLString("Check why the class is also a ").append(HTMLString.bold("God Class")), LinkActionTypes.PAGE, linkVisitor, new Object[] { aClass, "GodClass" }).append(".")
						.newline();
			}

			// append the attention
			result = result.attentionTable(attention);

		}

		// The rule and ignore link are added in every case, so the ignore action always ends the
		// page.
		result = result.hline();

		// add the ignore link
		result = result.ignoreDesignFlaw("Refused Parent Bequest", linkVisitor, aClass);
		
		return result;

	}

}
