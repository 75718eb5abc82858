package com.allenex.infusion.gui.ui.browser.links.multiplelink;

import com.allenex.metameta.utils.html.HTMLString;
import com.allenex.metameta.utils.links.ILinkVisitor;

/**
 * MultipleLink specific interface for visiting the different types of links
 */
public interface IMultipleLinkVisitor extends ILinkVisitor {

	/**
	 * Renders the given link, which groups several actions, as HTML.
	 */
	HTMLString visit(MultipleLink multipleLink);

}
