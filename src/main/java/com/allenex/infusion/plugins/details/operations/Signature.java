/*
 * Renders a method or function as an HTML signature: a link to the entity, then its parameters in
 * parentheses.
 */
package com.allenex.infusion.plugins.details.operations;

import com.allenex.infusion.plugins.details.core.AbstractContentProvider;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.GroupEntity;
import com.allenex.metameta.utils.html.HTMLString;
import com.allenex.metameta.utils.links.ILinkVisitor;

public class Signature extends AbstractContentProvider {

	private static final long serialVersionUID = -746883970753905233L;

	public Signature() {
		// Passes the provider name "Signature" and the entity type names "method" and "function"
		// to the base provider.
		super("Signature", new String[] { "method", "function" });
	}

	public HTMLString generateHTMLContent(AbstractEntityInterface aFunction, ILinkVisitor linkVisitor) {

		HTMLString functionSignature = new HTMLString();

		// The parameters come from the entity's "parameter group".
		GroupEntity groupOfParameters = aFunction.contains("parameter group");

		// The result is the linked name, then " (", then the parameter entities listed with ","
		// between them, then ")".
		functionSignature = functionSignature.link(aFunction, linkVisitor)
				.append(" (").entities2List(groupOfParameters.getElements(), ",", true, linkVisitor).append(")");

		return functionSignature;
	}
}
