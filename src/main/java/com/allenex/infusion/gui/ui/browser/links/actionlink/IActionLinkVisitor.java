/*
 * Adds the action-link overload that ActionLink calls on visitors that implement this interface.
 */
package com.allenex.infusion.gui.ui.browser.links.actionlink;

import com.allenex.metameta.utils.html.HTMLString;
import com.allenex.metameta.utils.links.ILinkVisitor;

public interface IActionLinkVisitor extends ILinkVisitor
{
    public HTMLString visit(ActionLink actionLink);
}
