/*
 * A link tied to an entity and an action id. Executing it reports the entity and the id to each
 * listener in linkExecutedListeners. Rendering goes to an action-link visitor when the visitor
 * implements one, and otherwise to the superclass.
 */
package com.allenex.infusion.gui.ui.browser.links.actionlink;

import com.allenex.infusion.gui.ui.browser.links.LinkWithEntity;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.utils.html.HTMLString;
import com.allenex.metameta.utils.links.ILinkExecutedListener;
import com.allenex.metameta.utils.links.ILinkVisitor;

public class ActionLink extends LinkWithEntity
{
    private final String actionId;

    public ActionLink(AbstractEntityInterface referenceEntity, String actionId)
    {
        super(referenceEntity);
        this.actionId = actionId;
    }

    @Override
    public String descriptor()
    {
        // replaceAll removes every space from the id, so "Show Code" yields "ActionLink_ShowCode".
        return getClass().getSimpleName() + "_" + actionId.replaceAll(" ", "");
    }

    @Override
    public void execute()
    {
        for (ILinkExecutedListener listener : linkExecutedListeners)
            listener.actionLinkExecuted(referedEntity, actionId);
    }

    @Override
    protected HTMLString visitLink(ILinkVisitor linkVisitor)
    {
        // A visitor without the action-link overload gets the superclass rendering.
        if (!(linkVisitor instanceof IActionLinkVisitor))
            return super.visitLink(linkVisitor);

        return ((IActionLinkVisitor) linkVisitor).visit(this);
    }
}
