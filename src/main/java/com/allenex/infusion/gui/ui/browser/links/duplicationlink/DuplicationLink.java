/*
 * A link built on a group of entities plus a reference entity, a duplication type and a message.
 * Executing it passes all four to each listener in linkExecutedListeners, unless the group is
 * empty. Rendering goes to a duplication visitor when possible. Its instance address is the value
 * of the "address" property of the entity held by the superclass, or the superclass address when
 * that property is absent.
 */
package com.allenex.infusion.gui.ui.browser.links.duplicationlink;

import com.allenex.infusion.gui.ui.browser.links.LinkWithEntity;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.GroupEntity;
import com.allenex.metameta.abstractions.entities.ResultEntity;
import com.allenex.metameta.utils.html.HTMLString;
import com.allenex.metameta.utils.links.ILinkExecutedListener;
import com.allenex.metameta.utils.links.ILinkVisitor;

public class DuplicationLink extends LinkWithEntity
{

    /**
     * The same object is passed to the superclass and is kept here with its GroupEntity type for
     * the size check and the listener call.
     */
    protected GroupEntity referedGroup;
    private final AbstractEntityInterface referenceEntity;
    private final HTMLString.DuplicationType typeOfDuplication;
    private final String message;

    public DuplicationLink(GroupEntity referedGroup,
                           AbstractEntityInterface referenceEntity,
                           HTMLString.DuplicationType typeOfDuplication,
                           String message)
    {
        super(referedGroup);
        this.referedGroup = referedGroup;
        this.referenceEntity = referenceEntity;
        this.typeOfDuplication = typeOfDuplication;
        this.message = message;
    }


    @Override
    protected Long getInstanceAddress()
    {
        ResultEntity addressObj;
        addressObj = referedEntity.getProperty("address");
        // With no address, isLink is cleared and the superclass address is used. Otherwise the
        // value is cast to Long. Either result is stored in instanceAddress and returned.
        if (addressObj == null)
        {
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
            linkExecutedListener.duplicationLinkExecuted(referedGroup, referenceEntity, typeOfDuplication, message);

    }

    @Override
    protected HTMLString visitLink(ILinkVisitor linkVisitor)
    {
        if (!(linkVisitor instanceof IDuplicationLinkVisitor))
            return super.visitLink(linkVisitor);

        return ((IDuplicationLinkVisitor) linkVisitor).visit(this);
    }
}
