/*
 * An entity-bound link that asks listeners to show the source of the referred entity, optionally
 * highlighting a list of locations with a message. Whether the location list is null chooses both
 * the listener overload in execute and the suffix of the descriptor.
 */
package com.allenex.infusion.gui.ui.browser.links.sourcelink;

import com.allenex.infusion.gui.ui.browser.links.LinkWithEntity;
import com.allenex.memoria.core.Location;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.utils.html.HTMLString;
import com.allenex.metameta.utils.links.ILinkExecutedListener;
import com.allenex.metameta.utils.links.ILinkVisitor;

import java.util.List;

public class SourceLink extends LinkWithEntity {

	private List<Location> locationsToHighlight;

	private String highlightMessage;

	/**
	 * Plain source link: a null location list marks "no highlighting" for execute and descriptor.
	 */
	public SourceLink(AbstractEntityInterface referedEntity) {
		super(referedEntity);
		this.locationsToHighlight = null;
		this.highlightMessage = null;
	}

	public SourceLink(AbstractEntityInterface referedEntity, List<Location> locationsToHighlight, String highlightMessage) {
		super(referedEntity);
		this.locationsToHighlight = locationsToHighlight;
		this.highlightMessage = highlightMessage;
	}

	@Override
	public String descriptor() {
		// Example: three locations give "SourceLink3", and no list gives just "SourceLink". An
		// empty list gives "SourceLink0" and still takes the highlighting callback.
		return this.getClass().getSimpleName() + (locationsToHighlight != null ? locationsToHighlight.size() : "");
	}

	@Override
	public void execute() {
		for (ILinkExecutedListener listener : linkExecutedListeners) {
			// The list is checked per listener, but it never changes, so every listener gets the
			// same overload.
			if (locationsToHighlight != null) {
				listener.showSourceCodeLinkExecuted(referedEntity, locationsToHighlight, highlightMessage);
			} else {
				listener.showSourceCodeLinkExecuted(referedEntity);
			}
		}
	}

	@Override
	protected HTMLString visitLink(ILinkVisitor linkVisitor) {
		if (!(linkVisitor instanceof ISourceLinkVisitor)) {
			return super.visitLink(linkVisitor);
		}

		return ((ISourceLinkVisitor) linkVisitor).visit(this);
	}

}
