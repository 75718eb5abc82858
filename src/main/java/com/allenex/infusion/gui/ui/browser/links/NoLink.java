/*
 * A link action that does nothing when executed and always reports zero as its instance address.
 */
package com.allenex.infusion.gui.ui.browser.links;

import com.allenex.metameta.utils.links.ILinkAction;

public class NoLink extends ILinkAction {

    public NoLink() {
        super();

    }

    @Override
    protected Long getInstanceAddress() {
        return 0l;
    }

    @Override
    public void execute() { }
    
    
    
    
}
