/*
 * Lets a link visitor turn a SourceLink into HTML through its own visit overload.
 */
package com.allenex.infusion.gui.ui.browser.links.sourcelink;

import com.allenex.metameta.utils.html.HTMLString;
import com.allenex.metameta.utils.links.ILinkVisitor;

public interface ISourceLinkVisitor extends ILinkVisitor {
	public HTMLString visit(SourceLink link);
}
