/*
 * Groups several link actions under one entity link. Executing it runs each action in list order,
 * and adding a listener registers it on each action rather than on this link. Rendering goes to an
 * IMultipleLinkVisitor when the visitor implements one.
 */
package com.allenex.infusion.gui.ui.browser.links.multiplelink;

import com.allenex.infusion.gui.ui.browser.links.LinkWithEntity;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.utils.html.HTMLString;
import com.allenex.metameta.utils.links.ILinkAction;
import com.allenex.metameta.utils.links.ILinkExecutedListener;
import com.allenex.metameta.utils.links.ILinkVisitor;

import java.util.List;

public class MultipleLink extends LinkWithEntity {

    private final List<ILinkAction> actions;

    public MultipleLink(AbstractEntityInterface referedEntity, List<ILinkAction> actions) {
        super(referedEntity);
        this.actions = actions;
    }

    @Override
    public void execute() {
        for (ILinkAction anAction : actions) {
            anAction.execute();
        }
    }

    @Override
    protected HTMLString visitLink(ILinkVisitor linkVisitor) {
        if (!(linkVisitor instanceof IMultipleLinkVisitor)) {

            return super.visitLink(linkVisitor);

        }

        return ((IMultipleLinkVisitor) linkVisitor).visit(this);
    }

    @Override
    public void addExecutionListener(ILinkExecutedListener iLinkExecutedListener) {
        // Listeners are forwarded because execute only runs the actions. A listener reaches only
        // the actions in the list when it is added.
        for (ILinkAction anAction : actions) {
            anAction.addExecutionListener(iLinkExecutedListener);
        }
    }
}
