/*
 * Wraps a group entity as a browser link. Executing it hands the group, color filter, status text
 * and clusterer to every registered listener. Rendering goes to an IGroupLinkVisitor when the
 * visitor implements one. The group also serves as the entity given to the base link.
 */
package com.allenex.infusion.gui.ui.browser.links.grouplink;

import com.allenex.infusion.gui.ui.browser.links.LinkWithEntity;
import com.allenex.infusion.plugins.clusters.Clusterer;
import com.allenex.metameta.abstractions.entities.GroupEntity;
import com.allenex.metameta.utils.html.ColorFilter;
import com.allenex.metameta.utils.html.HTMLString;
import com.allenex.metameta.utils.links.ILinkExecutedListener;
import com.allenex.metameta.utils.links.ILinkVisitor;

/**
 * Link to a group entity; executing it notifies the listeners with the group.
 */
public class GroupLink extends LinkWithEntity {

    protected GroupEntity referedGroup;
    protected String detailName;
    private final String statusText;

    private final Clusterer clusterer;

    private final ColorFilter colorFilter;

    /**
     * Create a group link
     *
     * @param referedGroup
     * @param detailName
     * @param theColorFilter
     * @param statusText
     * @param theClusterer
     */
    public GroupLink(GroupEntity referedGroup, String detailName, ColorFilter theColorFilter, String statusText,
            Clusterer theClusterer) {
        super(referedGroup);
        this.referedGroup = referedGroup;
        this.detailName = detailName;
        this.colorFilter = theColorFilter;
        this.statusText = statusText;
        this.clusterer = theClusterer;
    }

    @Override
    protected Long getInstanceAddress() {
        // The address is the group ID rather than an entity address, so links to the same group
        // share one address.
        return referedGroup
                .getGroupID();
    }

    @Override
    public void execute() {
        // An empty group notifies no listener, so clicking a link to a group of size zero does
        // nothing.
        if (referedGroup.size() == 0) {
            return;
        }
        for (ILinkExecutedListener listener : linkExecutedListeners) {
            listener.executed(referedGroup, colorFilter, this.statusText, this.clusterer);
        }
    }

    @Override
    protected HTMLString visitLink(ILinkVisitor linkVisitor) {
        // Visitors that do not implement IGroupLinkVisitor fall back to the base rendering.
        if (!(linkVisitor instanceof IGroupLinkVisitor)) {
            return super.visitLink(linkVisitor);

        }
        return ((IGroupLinkVisitor) linkVisitor).visit(this);
    }

}
