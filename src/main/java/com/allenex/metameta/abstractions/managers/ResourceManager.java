package com.allenex.metameta.abstractions.managers;

import com.allenex.metameta.utils.links.ILinkAction;

import java.util.HashMap;

/**
 * The link actions of the rendered pages, by their address, so that a link followed in a page
 * finds its action again.
 */
public class ResourceManager {

	/**
	 * Keyed by the address text; a second link with the same address replaces the first.
	 */
	private static final HashMap<String, ILinkAction> links = new HashMap<String, ILinkAction>();

	public static synchronized void registerLink(ILinkAction aLink) {
		links.put(aLink.getAddress().toString(), aLink);
	}

	public static synchronized ILinkAction getLinkForAddress(String address) {
		return links.get(address);
	}

	/**
	 * After clearing, addresses from pages already rendered find nothing (null).
	 */
	public static synchronized void clearLinksMap() {
		links.clear();
	}
}
