/*
 * An abstract link action tied to a single entity, whose instance address is taken from that
 * entity's own identifier. Subclasses supply execute, and the entity can be swapped through
 * setEntity after construction.
 */
package com.allenex.infusion.gui.ui.browser.links;

import com.allenex.memoria.core.ModelElement;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.GroupEntity;
import com.allenex.metameta.metamodel.MetaModel;
import com.allenex.metameta.utils.links.ILinkAction;

public abstract class LinkWithEntity extends ILinkAction {
    public AbstractEntityInterface referedEntity;
    
    public LinkWithEntity( AbstractEntityInterface referedEntity) {
        super( ); 
        setEntity( referedEntity);
    }
    public void setEntity( AbstractEntityInterface referedEntity) {
        this.referedEntity = referedEntity; 
    }
    public AbstractEntityInterface getEntity() {
        return referedEntity; 
    }
    @ Override
    public abstract void execute();
    @ Override
    protected Long getInstanceAddress() {
        if (referedEntity instanceof ModelElement)
            instanceAddress = ((ModelElement)referedEntity).getElementID();
        else if ( referedEntity instanceof GroupEntity)
            instanceAddress = ((GroupEntity)referedEntity).getGroupID();
        else if (MetaModel.instance().findEntityByAddress(this.instanceAddress)==null)
            isLink = false; // no entity for the refered address
        return instanceAddress;
        
        }
}
