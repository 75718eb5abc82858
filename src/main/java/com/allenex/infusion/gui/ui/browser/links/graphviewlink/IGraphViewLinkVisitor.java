/*
 * Declares the graph-link overload that GraphLink calls when the visitor implements it.
 */
package com.allenex.infusion.gui.ui.browser.links.graphviewlink;

import com.allenex.metameta.utils.html.HTMLString;
import com.allenex.metameta.utils.links.ILinkVisitor;

public interface IGraphViewLinkVisitor extends ILinkVisitor
{
    HTMLString visit(GraphLink classLink);
}
