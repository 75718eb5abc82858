package com.allenex.metameta.utils.links;

import com.allenex.metameta.utils.html.HTMLString;

import java.util.ArrayList;
import java.util.List;

/**
 * What a link of a page does when it is followed. Each link has an address, made of its
 * descriptor and its instance address, under which ResourceManager keeps it, so that the front
 * end finds the action again from the address placed in the page; executing the action tells the
 * registered listeners.
 */
public abstract class ILinkAction {

	/** The number that tells this link apart from others of the same descriptor. */
	protected Long instanceAddress;

	/** False when the link has nothing to lead to; it is then rendered as plain text. */
	protected boolean isLink = true;

	/**
	 * Listeners in the order they were first added, each at most once (see addExecutionListener).
	 */
	protected List<ILinkExecutedListener> linkExecutedListeners = new ArrayList<ILinkExecutedListener>();

	public ILinkAction() {
	}

	public abstract void execute();

	protected abstract Long getInstanceAddress();

	/**
	 * The kind of the link, with the arguments that make it differ from other links to the same
	 * instance.
	 */
	protected String descriptor() {
		return getClass().getSimpleName();
	}

	/**
	 * The address under which the link is registered and which the page refers to, e.g.
	 * "GotoPageLink_GodClass_42".
	 */
	public HTMLString getAddress() {
		Long address = getInstanceAddress();
		// A null instance address is written as "null" by the concatenation, e.g.
		// "GotoPageLink_null", so such links all share one address per descriptor.
		return new HTMLString(descriptor() + "_" + address, true);
	}

	/**
	 * A listener is registered once, however often the link is rendered.
	 */
	public void addExecutionListener(ILinkExecutedListener listener) {
		// contains compares with equals, so a listener equal to one already registered is not
		// added again.
		if (!linkExecutedListeners.contains(listener)) {
			linkExecutedListeners.add(listener);
		}
	}

	/**
	 * The address to place in the page for this link; subclasses hand themselves to visitors that
	 * know their kind.
	 */
	protected HTMLString visitLink(ILinkVisitor linkVisitor) {
		return getAddress();
	}

	/**
	 * The address that the page links the text to, or null when the text is to stay plain: the
	 * link leads nowhere, or the visitor renders no link for it.
	 */
	public HTMLString getLinkAddress(ILinkVisitor linkVisitor) {
		HTMLString address = visitLink(linkVisitor);
		// The visitor is always asked first, even for a link that leads nowhere; only then do
		// isLink, null and empty turn the link into plain text.
		if (!isLink || address == null || address.isEmpty()) {
			return null;
		}
		return address;
	}
}
