/*
 * A link naming a target page for an entity. Executing it reads the value of the entity's
 * "address" property and sends the address, the entity and the page name to each listener in
 * linkExecutedListeners. Rendering goes to a go-to-page visitor when the visitor implements one.
 */
package com.allenex.infusion.gui.ui.browser.links.gotopagelink;

import com.allenex.infusion.gui.ui.browser.links.LinkWithEntity;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.utils.html.HTMLString;
import com.allenex.metameta.utils.links.ILinkExecutedListener;
import com.allenex.metameta.utils.links.ILinkVisitor;

public class GotoPageLink extends LinkWithEntity
{

    private String pageName;

    public GotoPageLink(AbstractEntityInterface referedEntity, String pageName)
    {
        super(referedEntity);
        this.pageName = pageName;
    }

    @Override
    public String descriptor()
    {
        // The page name is appended as given, spaces included, so "Main" yields
        // "GotoPageLink_Main".
        return getClass().getSimpleName() + "_" + pageName;
    }

    public String getPageName()
    { return pageName; }

    @Override
    public void execute()
    {
        // The address is read once before the loop, so every listener receives the same value.
        Long address = (Long) referedEntity.getProperty("address").getValue();
        for (ILinkExecutedListener linkExecutedListener : linkExecutedListeners)
            linkExecutedListener.executed(address, referedEntity, pageName);
    }

    @Override
    protected HTMLString visitLink(ILinkVisitor linkVisitor)
    {
        if (!(linkVisitor instanceof IGotoPageLinkVisitor))
            return super.visitLink(linkVisitor);

        return ((IGotoPageLinkVisitor) linkVisitor).visit(this);
    }
}
