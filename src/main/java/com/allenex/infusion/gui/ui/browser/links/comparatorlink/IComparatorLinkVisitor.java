/*
 * Declares the comparator-link overload that ComparatorLink calls when the visitor implements it.
 */
package com.allenex.infusion.gui.ui.browser.links.comparatorlink;

import com.allenex.metameta.utils.html.HTMLString;
import com.allenex.metameta.utils.links.ILinkVisitor;

public interface IComparatorLinkVisitor extends ILinkVisitor
{
    public HTMLString visit(ComparatorLink comparatorLink);
}
