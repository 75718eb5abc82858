/*
 * Visitor contract for rendering GroupsWithStrings links and for deciding, per entity, whether to
 * link it.
 */
package com.allenex.infusion.gui.ui.browser.links.groupsWithStrings;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.utils.html.HTMLString;
import com.allenex.metameta.utils.links.ILinkVisitor;

public interface IGroupsWithStringsLinkVisitor extends ILinkVisitor {

    HTMLString visit(GroupsWithStrings groupLink);

    boolean shouldLink(AbstractEntityInterface entity);

}
