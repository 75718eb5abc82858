package com.allenex.infusion.gui.ui.browser.links.grouplink;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.utils.html.HTMLString;
import com.allenex.metameta.utils.links.ILinkVisitor;

/**
 * Group specific interface for visiting the different types of links
 */
public interface IGroupLinkVisitor extends ILinkVisitor {

    /**
     * Renders the given group link as HTML.
     */
    HTMLString visit(GroupLink groupLink);

    /**
     * Tells whether the given entity should be rendered as a link.
     */
    boolean shouldLink(AbstractEntityInterface entity);

}
