package com.allenex.metameta.utils.links;

/**
 * Decides how the links of a page are rendered. A visitor that also implements the visitor
 * interface of a link kind (IGotoPageLinkVisitor, IGroupLinkVisitor, ...) renders that kind
 * itself: it returns the address to place in the page, or null for plain text. Link kinds the
 * visitor does not know are rendered with the link's own address.
 */
public interface ILinkVisitor {

	/**
	 * Tells whether the pages rendered with this visitor may be kept and reused (see HTMLPage).
	 */
	boolean shouldCache();
}
