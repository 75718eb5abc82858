package com.allenex.infusion.gui.ui.browser.links.helplink;

import com.allenex.metameta.utils.html.HTMLString;
import com.allenex.metameta.utils.links.ILinkVisitor;

/**
 * Help link specific interface for visiting the different types of links
 */
public interface IHelpLinkVisitor extends ILinkVisitor {

    /**
     * Renders the given help link as HTML.
     */
    HTMLString visit(HelpLink helpLink);
}
