/*
 * Builds the HTML detail page for a file flagged with Unnecessary Coupling: a headline, a short
 * explanation, an attention table linking to the file's unused included files, and the control for
 * ignoring the problem. Each HTMLString call's returned value is kept, so every step reassigns the
 * variable it extends.
 */
package com.allenex.infusion.plugins.unnecessarycoupling;

import com.allenex.infusion.plugins.details.core.AbstractContentProvider;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.GroupEntity;
import com.allenex.metameta.utils.html.HTMLString;
import com.allenex.metameta.utils.links.ILinkVisitor;

public class DetailUnnecessaryCoupling extends AbstractContentProvider
{

	private static final long serialVersionUID = 6052556439752328127L;
	
	public DetailUnnecessaryCoupling()
	{
		super("UnnecessaryCoupling", "file");
				
	}

	@Override
	public HTMLString generateHTMLContent(AbstractEntityInterface aModule,
			ILinkVisitor linkVisitor) {
		
		HTMLString result = new HTMLString(aModule.getName() + " is affected by ")
		 .msgError("Unnecessary Coupling").
		 append(" because: ").newlines( 2);
		
		result = result.messageInfo(
				new HTMLString("The file includes several header files ")
				.append(HTMLString.bold("that it does not use"))
				.append("."));

		HTMLString attention = new HTMLString();
		
		/* link: unused includes */
		GroupEntity unusedIncludes = aModule.getGroup("Unnecessary Coupling Group");
		
		
		// The link target is the group named "Unnecessary Coupling Group", the same group the
		// filter and the severity computation count, so the page points at exactly the includes
		// that led to the flag.
		attention = attention.link(
				new HTMLString("Inspect ").append(HTMLString.bold("Unused Included Files")) , unusedIncludes , null ,
				"Included files that don't seem to be used anywhere in the file",
				linkVisitor);
		
		attention = attention.append(", i.e included header files that don't seem to be used at " +
				"all in the file. Consider ")
		.append(HTMLString.bold("removing them"))
		.append(" completely.").newline();
		
		result = result.attentionTable(attention);
		
		
		result = result.hline();
		
				
		// The problem name passed here matches the descriptor name of the Unnecessary Coupling
		// filter.
		result = result.ignoreDesignFlaw("Unnecessary Coupling", linkVisitor, aModule);
		
		return result;
	}

}
