/*
 * A link over a map of named group entities. Executing it passes the whole map, the color filter,
 * status text and parent list to each listener. Rendering goes to an IGroupsWithStringsLinkVisitor
 * when the visitor implements one. It has no single entity, so its address is derived from the map
 * itself.
 */
package com.allenex.infusion.gui.ui.browser.links.groupsWithStrings;

import com.allenex.metameta.abstractions.entities.GroupEntity;
import com.allenex.metameta.utils.html.ColorFilter;
import com.allenex.metameta.utils.html.HTMLString;
import com.allenex.metameta.utils.links.ILinkAction;
import com.allenex.metameta.utils.links.ILinkExecutedListener;
import com.allenex.metameta.utils.links.ILinkVisitor;

import java.util.ArrayList;
import java.util.HashMap;

public class GroupsWithStrings extends ILinkAction {

    /**
     * The constructors store the caller's map reference directly, so later changes to that map
     * show up here.
     */
    protected HashMap<String, GroupEntity> referedGroup;
    protected String detailName;
    private final String statusText;

    private ArrayList<String> parents;

    private final ColorFilter colorFilter;

    /**
     * Create a group link
     *
     * @param referedGroup
     * @param theColorFilter
     * @param statusText
     * @param parents
     */
    public GroupsWithStrings(HashMap<String, GroupEntity> referedGroup, ColorFilter theColorFilter, String statusText,
            ArrayList<String> parents) {
        this.referedGroup = referedGroup;
        this.colorFilter = theColorFilter;
        this.statusText = statusText;
        this.parents = parents;
    }

    /**
     * This constructor leaves parents unset, so listeners of a link made this way receive null for
     * the parent list.
     */
    public GroupsWithStrings(HashMap<String, GroupEntity> referedGroup, ColorFilter theColorFilter, String statusText) {
        this.referedGroup = referedGroup;
        this.colorFilter = theColorFilter;
        this.statusText = statusText;
    }

    protected Long getInstanceAddress() {
        // The address is the map's hashCode widened to long. Equal maps give equal addresses, and
        // an empty map gives 0.
        return (long) referedGroup
                .hashCode();
    }

    @Override
    public void execute() {
        // An empty map notifies no listener.
        if (referedGroup.size() == 0) {
            return;
        }
        for (ILinkExecutedListener listener : linkExecutedListeners) {
            listener.executed(referedGroup, colorFilter, this.statusText, this.parents);
        }
    }

    @Override
    protected HTMLString visitLink(ILinkVisitor linkVisitor) {
        if (!(linkVisitor instanceof IGroupsWithStringsLinkVisitor)) {
            return super.visitLink(linkVisitor);

        }
        return ((IGroupsWithStringsLinkVisitor) linkVisitor).visit(this);
    }

}
