package com.allenex.infusion.gui.ui.browser.links.ignoreDesignFlaw;

import com.allenex.metameta.utils.html.HTMLString;

/**
 * Visitor interface for design flaw ignore links
 */
public interface IDesignFlawIgnoreLink {

    /**
     * Renders the given ignore link as HTML.
     */
    HTMLString visit(DesignFlawIgnoreLink igVLink);

}
