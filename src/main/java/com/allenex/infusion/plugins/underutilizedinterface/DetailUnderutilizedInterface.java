/*
 * Builds the HTML detail page for a module flagged as Underutilized Interface. generateHTMLContent
 * writes the header and an explanation. It then collects the public functions that have no caller
 * outside the module and links to them in an attention table, ranked by CYCLO. The page ends with
 * a rule and an ignore link for this flaw.
 */
package com.allenex.infusion.plugins.underutilizedinterface;

import com.allenex.infusion.plugins.details.core.AbstractContentProvider;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.GroupEntity;
import com.allenex.metameta.utils.html.HTMLString;
import com.allenex.metameta.utils.links.ILinkVisitor;

import java.util.ArrayList;

/**
 * Detailed Information for UnderutilizedInterface
 */
public class DetailUnderutilizedInterface extends AbstractContentProvider {

	private static final long serialVersionUID = 6052556439752328127L;

	/**
	 * Create instance of detailed module information.
	 */
	public DetailUnderutilizedInterface() {
		super("UnderutilizedInterface", "module");
	}

	/**
	 * Generate HTML Content for a module.
	 *
	 * @param aModule
	 *            the module
	 * @param linkVisitor
	 *            the link processor
	 * @return the html string
	 */
	@Override
	public HTMLString generateHTMLContent(final AbstractEntityInterface aModule, final ILinkVisitor linkVisitor) {
		HTMLString result = new HTMLString(aModule.getName() + " is affected by ")
				.msgError("Underutilized Interface").append(" because: ").newlines(2);
		result = result.messageInfo(new HTMLString("The module defines a ").append(HTMLString.bold("large interface"))
					.append(", but a significant part of the interface is ")
					.append(HTMLString.bold("not used at all ")).append("from outside the module."));

		HTMLString attention = new HTMLString();

		final GroupEntity allModuleFunctions = aModule.getGroup("function group");
		// The module's interface is taken to be its functions that pass "is public".
		final GroupEntity globalFunctions = allModuleFunctions.applyFilter("is public");
		final GroupEntity unusedFunctions = new GroupEntity(new ArrayList<AbstractEntityInterface>());

		// A function counts as unused when no caller remains after removing the module's own
		// functions. Example: callers {m.a, other.b} leave {other.b}, size 1, so the function is
		// not added; callers {m.a} leave nothing, so it is added. A function called only from
		// inside the module is therefore listed.
		for (final AbstractEntityInterface aGlobalFunction : globalFunctions.getElements()) {
			if (aGlobalFunction.getGroup("incoming caller model functions").exclude(allModuleFunctions).size() == 0) {
				unusedFunctions.add(aGlobalFunction);
			}
		}

		// The link is added even when unusedFunctions is empty.
		attention = attention.linkWithSeverity(
				new HTMLString("Inspect ").append(HTMLString.bold("Global Functions")),
				unusedFunctions, "CYCLO", linkVisitor,
				"Unused global functions, sorted according to their cyclomatic complexity.");

		attention = attention
				.append(" that do not seem to be used anywhere in the system. Note: The complexity of each of these functions is also displayed.")
				.newline();

		result = result.attentionTable(attention);

		result = result.hline();
		result = result.ignoreDesignFlaw("Underutilized Interface", linkVisitor, aModule);

		return result;
	}

}
