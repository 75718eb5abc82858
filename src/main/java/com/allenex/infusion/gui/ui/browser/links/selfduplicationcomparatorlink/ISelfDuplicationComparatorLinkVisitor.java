/*
 * Lets a link visitor turn a SelfDuplicationComparatorLink into HTML through its own visit
 * overload.
 */
package com.allenex.infusion.gui.ui.browser.links.selfduplicationcomparatorlink;

import com.allenex.metameta.utils.html.HTMLString;
import com.allenex.metameta.utils.links.ILinkVisitor;

public interface ISelfDuplicationComparatorLinkVisitor extends ILinkVisitor {
	public HTMLString visit(SelfDuplicationComparatorLink link);
}
