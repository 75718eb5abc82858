/*
 * An entity link drawn as one area of an image map. Clicking it does nothing by itself; the link
 * only exposes its area coordinates for rendering.
 */
package com.allenex.infusion.gui.ui.browser.links.imagemaplink;

import com.allenex.infusion.gui.ui.browser.links.LinkWithEntity;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.utils.html.HTMLString;
import com.allenex.metameta.utils.links.ILinkVisitor;

import java.util.ArrayList;

/**
 * Link for an entity shown as an area of an image map.
 */
public class ImageMapLink extends LinkWithEntity {

    private ArrayList<Integer> coordinates;

    public ImageMapLink(AbstractEntityInterface referedEntity, ArrayList<Integer> coordinates) {
        super(referedEntity);
        this.coordinates = coordinates;
    }

    @Override
    public void execute() {

    }

    @Override
    protected HTMLString visitLink(ILinkVisitor linkVisitor) {
        if (!(linkVisitor instanceof IImageMapLinkVisitor)) {
            return super.visitLink(linkVisitor);

        }
        return ((IImageMapLinkVisitor) linkVisitor).visit(this);
    }

    /**
     * The first four coordinates, comma separated.
     */
    public String getCoordinates() {
        // Only indices 0 to 3 are read, so a list with fewer than four values throws. For example,
        // [10, 20, 110, 60] gives "10,20,110,60".
        return coordinates.get(0) + "," + coordinates.get(1) + "," + coordinates.get(2) + "," + coordinates.get(3);
    }
}
