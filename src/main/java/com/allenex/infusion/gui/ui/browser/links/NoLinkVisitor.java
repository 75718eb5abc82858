/*
 * A link visitor whose shouldCache always returns false, so it opts out of caching.
 */
package com.allenex.infusion.gui.ui.browser.links;

import com.allenex.metameta.utils.links.ILinkVisitor;

public class NoLinkVisitor implements ILinkVisitor {

    @Override
    public boolean shouldCache() {
        return false;
    }
}
