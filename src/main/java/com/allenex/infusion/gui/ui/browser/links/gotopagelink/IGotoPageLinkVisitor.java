/*
 * Declares the go-to-page overload that GotoPageLink calls when the visitor implements it.
 */
package com.allenex.infusion.gui.ui.browser.links.gotopagelink;

import com.allenex.metameta.utils.html.HTMLString;
import com.allenex.metameta.utils.links.ILinkVisitor;

public interface IGotoPageLinkVisitor extends ILinkVisitor
{
    HTMLString visit(GotoPageLink classLink);
}
