/*
 * An abstract base for link visitors: subclasses supply an images path, and isRelevant filters
 * goto-page links by their entity. A link is relevant when its entity is a system, or a package,
 * class, variable, function, attribute or method whose "is model" boolean property is true.
 */
package com.allenex.infusion.gui.ui.browser.links;

import com.allenex.infusion.gui.ui.browser.links.gotopagelink.GotoPageLink;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;

public abstract class BaseLinkVisitor
{
    public abstract String imagesPath();

    protected boolean isRelevant(GotoPageLink pageLink)
    {
        AbstractEntityInterface anEntity = pageLink.getEntity();
        // A system entity needs no "is model" check; the link's entity must be non-null, or this
        // call throws.
        if (anEntity.hasEntityType("system")
                || ((anEntity.hasEntityType("package") && anEntity.getBooleanProperty("is model"))) ||
                (anEntity.hasEntityType("class") && anEntity.getBooleanProperty("is model"))    ||
                (anEntity.hasEntityType("variable") && anEntity.getBooleanProperty("is model")) ||
                (anEntity.hasEntityType("function") && anEntity.getBooleanProperty("is model"))||
                (anEntity.hasEntityType("attribute") && anEntity.getBooleanProperty("is model"))||
                (anEntity.hasEntityType("method") && anEntity.getBooleanProperty("is model")))
            return true;
        return false;
    }
}
