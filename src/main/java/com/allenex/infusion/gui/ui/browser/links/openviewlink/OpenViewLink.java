/*
 * An entity-bound link that asks each registered listener to open a view, named by an ID, for the
 * referred entity with a list of extra arguments. Its descriptor and its address both include the
 * view ID. Visitors implementing IOpenViewLinkVisitor get a typed visit, and other visitors fall
 * back to the superclass.
 */
package com.allenex.infusion.gui.ui.browser.links.openviewlink;

import com.allenex.infusion.gui.ui.browser.links.LinkWithEntity;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.utils.html.HTMLString;
import com.allenex.metameta.utils.links.ILinkExecutedListener;
import com.allenex.metameta.utils.links.ILinkVisitor;

import java.util.List;

public class OpenViewLink extends LinkWithEntity {

	private String viewID;
	private final List<Object> arguments;

	public OpenViewLink(AbstractEntityInterface referedEntity, String viewID, List<Object> arguments) {
		super(referedEntity);
		this.viewID = viewID;
		this.arguments = arguments;
	}

	@Override
	public String descriptor() {
		// Example: view "metrics" with a standard list holding a and b gives
		// "OpenViewLink_metrics_[a, b]". A null list appears as "null".
		return this.getClass().getSimpleName() + "_" + viewID + "_" + arguments;
	}

	@Override
	public HTMLString getAddress() {
		// Extends the entity-based address from LinkWithEntity with the view ID, so links to
		// different views of one entity get different addresses.
		return super.getAddress().append(new HTMLString(viewID));
	}

	@Override
	public void execute() {
		for (ILinkExecutedListener listener : linkExecutedListeners) {
			listener.openViewLinkExecuted(referedEntity, viewID, arguments);
		}

	}

	@Override
	protected HTMLString visitLink(ILinkVisitor linkVisitor) {
		if (!(linkVisitor instanceof IOpenViewLinkVisitor)) {
			return super.visitLink(linkVisitor);
		}

		return ((IOpenViewLinkVisitor) linkVisitor).visit(this);
	}

}
