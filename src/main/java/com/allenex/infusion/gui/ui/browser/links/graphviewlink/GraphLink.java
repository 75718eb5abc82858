/*
 * A graph link on an entity with two modes. Built with only the entity, it triggers the cycles
 * callback and uses the superclass descriptor. Built with a group and a relation, it triggers the
 * graph-view callback and gets its own descriptor. Rendering goes to a graph-view visitor when the
 * visitor implements one.
 */
package com.allenex.infusion.gui.ui.browser.links.graphviewlink;

import com.allenex.infusion.gui.ui.browser.links.LinkWithEntity;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.GroupEntity;
import com.allenex.metameta.utils.html.HTMLString;
import com.allenex.metameta.utils.links.ILinkExecutedListener;
import com.allenex.metameta.utils.links.ILinkVisitor;

public class GraphLink extends LinkWithEntity
{
    /**
     * This is null after the one-argument constructor. Both descriptor and execute treat a null
     * here or in relation as the cycles mode.
     */
    private GroupEntity entities;
    private String relation;

    public GraphLink(AbstractEntityInterface referedEntity)
    {
        super(referedEntity);
    }

    public GraphLink(AbstractEntityInterface referedEntity, GroupEntity entities, String relation)
    {
        super(referedEntity);
        this.entities = entities;
        this.relation = relation;
    }

    @Override
    protected String descriptor()
    {
        if (entities == null || relation == null)
            return super.descriptor();

        // Joins the class name, the string form of the address property and the relation with its
        // spaces removed.
        return getClass().getSimpleName() + "_" + referedEntity.getProperty("address").toString() + "_" + relation.replace(" ", "");
    }

    @Override
    public void execute()
    {
        for (ILinkExecutedListener linkExecutedListener : linkExecutedListeners)
            if (entities == null || relation == null)
                linkExecutedListener.cyclesOnGraphLinkExecuted(referedEntity);
            else linkExecutedListener.graphViewLinkExecuted(referedEntity, entities, relation);

    }

    @Override
    protected HTMLString visitLink(ILinkVisitor linkVisitor)
    {
        if (!(linkVisitor instanceof IGraphViewLinkVisitor))
            return super.visitLink(linkVisitor);

        return ((IGraphViewLinkVisitor) linkVisitor).visit(this);
    }
}
