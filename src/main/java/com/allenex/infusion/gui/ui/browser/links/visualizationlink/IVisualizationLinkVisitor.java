/*
 * Lets a link visitor turn a VisualizationLink into HTML through its own visit overload.
 */
package com.allenex.infusion.gui.ui.browser.links.visualizationlink;

import com.allenex.metameta.utils.html.HTMLString;
import com.allenex.metameta.utils.links.ILinkVisitor;

public interface IVisualizationLinkVisitor extends ILinkVisitor {
	public HTMLString visit(VisualizationLink link);
}
