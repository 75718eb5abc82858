/*
 * Renders a method or function as an HTML signature: a link to the entity followed by its
 * parameters in parentheses.
 */
package com.allenex.infusion.plugins.details.operations;

import com.allenex.infusion.plugins.details.core.AbstractContentProvider;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.GroupEntity;
import com.allenex.metameta.utils.html.HTMLString;
import com.allenex.metameta.utils.links.ILinkVisitor;

public class SimpleSignature extends AbstractContentProvider {

	private static final long serialVersionUID = 7763641551852537767L;

	public SimpleSignature() {
		// Passes the provider name "SimpleSignature" and the entity type names "method" and
		// "function" to the base provider.
		super("SimpleSignature", new String[] { "method", "function" });
	}

	public HTMLString generateHTMLContent(AbstractEntityInterface aFunction, ILinkVisitor linkVisitor) {

		HTMLString functionSignature = new HTMLString();

		GroupEntity groupOfParameters = aFunction.contains("parameter group");

		// The result is the linked name, then " (", then the parameters joined with ",", then ")".
		functionSignature = functionSignature.link(aFunction, linkVisitor)
				.append(" (").entities2List(groupOfParameters.getElements(), ",", true, linkVisitor).append(")");

		return functionSignature;
	}
}
