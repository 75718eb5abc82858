/*
 * Lets a link visitor turn an OpenViewLink into HTML through its own visit overload.
 */
package com.allenex.infusion.gui.ui.browser.links.openviewlink;

import com.allenex.metameta.utils.html.HTMLString;
import com.allenex.metameta.utils.links.ILinkVisitor;

public interface IOpenViewLinkVisitor extends ILinkVisitor {
	public HTMLString visit(OpenViewLink link);
}
