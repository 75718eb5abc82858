/*
 * A link on a group of entities that carries a rule and a message. Executing it passes the group,
 * the rule and the message to each listener in linkExecutedListeners, unless the group is empty.
 * Its instance address is the value of the "address" property, or the superclass address when that
 * property is absent. Rendering goes to a severity-group visitor when the visitor implements one.
 */
package com.allenex.infusion.gui.ui.browser.links.groupWithSeveritylink;

import com.allenex.infusion.gui.ui.browser.links.LinkWithEntity;
import com.allenex.metameta.abstractions.entities.GroupEntity;
import com.allenex.metameta.abstractions.entities.ResultEntity;
import com.allenex.metameta.utils.html.HTMLString;
import com.allenex.metameta.utils.links.ILinkExecutedListener;
import com.allenex.metameta.utils.links.ILinkVisitor;

public class GroupWithSeverityLink extends LinkWithEntity
{


    /**
     * The same object is passed to the superclass and is kept here with its GroupEntity type for
     * the size check and the listener call.
     */
    protected GroupEntity referedGroup;
    private final String rule;
    private final String message;

    public GroupWithSeverityLink(GroupEntity referedGroup,
                                 String rule,
                                 String message)
    {
        super(referedGroup);
        this.referedGroup = referedGroup;
        this.rule = rule;
        this.message = message;
    }

    @Override
    protected Long getInstanceAddress()
    {
        ResultEntity addressObj;
        addressObj = referedEntity.getProperty("address");
        if (addressObj == null)
        {
            // When the property is missing, isLink is cleared before falling back to the
            // superclass address.
            isLink = false;
            instanceAddress = super.getInstanceAddress();
        } else instanceAddress = (Long) addressObj.getValue();
        return instanceAddress;
    }

    @Override
    public void execute()
    {
        // An empty group notifies no listener.
        if (referedGroup.size() == 0)
            return;

        for (ILinkExecutedListener linkExecutedListener : linkExecutedListeners)
            linkExecutedListener.executed(referedGroup, rule, message);
    }

    @Override
    protected HTMLString visitLink(ILinkVisitor linkVisitor)
    {
        if (!(linkVisitor instanceof IGroupWithSeverityLinkVisitor))
            return super.visitLink(linkVisitor);

        return ((IGroupWithSeverityLinkVisitor) linkVisitor).visit(this);
    }

    public String getRule()
    {
        return rule;
    }
}
