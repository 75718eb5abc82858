/*
 * A link pairing a reference entity with a second entity. Executing it passes both, in that order,
 * to the comparator callback of each listener in linkExecutedListeners. Rendering goes to a
 * comparator visitor when the visitor supports it, and otherwise to the superclass.
 */
package com.allenex.infusion.gui.ui.browser.links.comparatorlink;

import com.allenex.infusion.gui.ui.browser.links.LinkWithEntity;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.utils.html.HTMLString;
import com.allenex.metameta.utils.links.ILinkExecutedListener;
import com.allenex.metameta.utils.links.ILinkVisitor;

public class ComparatorLink extends LinkWithEntity
{
    /**
     * The second entity; the value of its "address" property names the link in descriptor.
     */
    private final AbstractEntityInterface duplicated;

    public ComparatorLink(AbstractEntityInterface referenceEntity, AbstractEntityInterface duplicated)
    {
        super(referenceEntity);
        this.duplicated = duplicated;
    }

    @Override
    public String descriptor()
    {
        return getClass().getSimpleName() + "_" + duplicated.getProperty("address").getValue();
    }

    @Override
    public void execute()
    {
        for (ILinkExecutedListener comparatorLinkListener : linkExecutedListeners)
            comparatorLinkListener.comparatorLinkExecuted(referedEntity, duplicated);
    }

    @Override
    protected HTMLString visitLink(ILinkVisitor linkVisitor)
    {
        // Any other visitor gets the superclass rendering.
        if (!(linkVisitor instanceof IComparatorLinkVisitor))
            return super.visitLink(linkVisitor);

        return ((IComparatorLinkVisitor) linkVisitor).visit(this);
    }
}
