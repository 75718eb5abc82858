/*
 * Lets a link visitor turn an OpenDoubleMLTLink into HTML through its own visit overload.
 */
package com.allenex.infusion.gui.ui.browser.links.opendoublemlt;

import com.allenex.metameta.utils.html.HTMLString;
import com.allenex.metameta.utils.links.ILinkVisitor;

public interface IOpenDoubleMLTLinkVisitor extends ILinkVisitor {
	public HTMLString visit(OpenDoubleMLTLink link);
}
