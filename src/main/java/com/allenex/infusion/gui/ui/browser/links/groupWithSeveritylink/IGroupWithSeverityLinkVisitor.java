/*
 * Declares the overload that GroupWithSeverityLink calls when a visitor implements this interface.
 */
package com.allenex.infusion.gui.ui.browser.links.groupWithSeveritylink;

import com.allenex.metameta.utils.html.HTMLString;
import com.allenex.metameta.utils.links.ILinkVisitor;

public interface IGroupWithSeverityLinkVisitor extends ILinkVisitor
{
    HTMLString visit(GroupWithSeverityLink groupWithSeverityLink);
}
