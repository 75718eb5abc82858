/*
 * Declares the duplication-link overload that DuplicationLink calls when the visitor implements
 * it.
 */
package com.allenex.infusion.gui.ui.browser.links.duplicationlink;

import com.allenex.metameta.utils.html.HTMLString;
import com.allenex.metameta.utils.links.ILinkVisitor;

public interface IDuplicationLinkVisitor extends ILinkVisitor
{
    HTMLString visit(DuplicationLink duplicationLink);
}
