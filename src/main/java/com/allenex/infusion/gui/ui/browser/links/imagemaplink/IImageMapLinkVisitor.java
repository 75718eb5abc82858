package com.allenex.infusion.gui.ui.browser.links.imagemaplink;

import com.allenex.metameta.utils.html.HTMLString;
import com.allenex.metameta.utils.links.ILinkVisitor;

/**
 * Image map specific interface for visiting the different types of links
 */
public interface IImageMapLinkVisitor extends ILinkVisitor {

    /**
     * Renders the given image map link as an area of an image map.
     */
    HTMLString visit(ImageMapLink theLink);
}
