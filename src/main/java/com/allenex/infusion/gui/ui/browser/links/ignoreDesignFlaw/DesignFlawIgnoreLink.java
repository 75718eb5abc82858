/*
 * Marks one design flaw of an entity as ignored. Execute records the flaw on the entity, sets the
 * shared needToSave flag, and clears the entity's dictionaries and the HTML pages. It then
 * registers the entity once in the repository's ignored list and notifies listeners with the
 * entity's address. The static flags and the repository list are shared by every instance.
 */
package com.allenex.infusion.gui.ui.browser.links.ignoreDesignFlaw;

import com.allenex.infusion.gui.ui.browser.links.LinkWithEntity;
import com.allenex.infusion.util.DefaultModelRepository;
import com.allenex.memoria.core.ModelElement;
import com.allenex.memoria.utils.HtmlPageCleaner;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.utils.html.HTMLString;
import com.allenex.metameta.utils.links.ILinkExecutedListener;
import com.allenex.metameta.utils.links.ILinkVisitor;

import java.util.ArrayList;

public class DesignFlawIgnoreLink extends LinkWithEntity {

    private final String designFlawFilterName;

    private String pageName;

    /**
     * Shared by all instances; execute only sets needToSave, and loadedFromdat is not touched in
     * this class.
     */
    public static boolean loadedFromdat = false;
    public static boolean needToSave = false;

    public DesignFlawIgnoreLink(AbstractEntityInterface referedEntity, String designFlawFilterName) {
        super(referedEntity);
        this.designFlawFilterName = designFlawFilterName;
        pageName = "";
    }

    @Override
    public String descriptor() {
        // Spaces become underscores, e.g. filter "Data Class" gives
        // "DesignFlawIgnoreLink_Data_Class".
        return this.getClass().getSimpleName() + "_" + designFlawFilterName.replaceAll(" ", "_");
    }

    @Override
    public void execute() {
        ((ModelElement) referedEntity).addDesignFlaw(designFlawFilterName);
        needToSave = true;
        ((ModelElement) referedEntity).clearDictionaires();
        HtmlPageCleaner.cleanAll();
        // The contains check keeps each entity at most once in the ignored list, even when several
        // of its flaws are ignored.
        if (!DefaultModelRepository.getModelRepository().entitiesWithIgnoredDesignFlaws
                .contains((ModelElement) referedEntity)) {
            DefaultModelRepository.getModelRepository().entitiesWithIgnoredDesignFlaws
                    .add((ModelElement) referedEntity);
        }
        // The entity's address property must hold a Long, or the cast fails before any listener
        // runs.
        Long address = (Long) referedEntity.getProperty("address").getValue();
        for (ILinkExecutedListener listener : linkExecutedListeners) {
            listener.executed(address, referedEntity, pageName);
        }
    }

    @Override
    protected HTMLString visitLink(ILinkVisitor linkVisitor) {
        if (!(linkVisitor instanceof IDesignFlawIgnoreLink)) {
            return super.visitLink(linkVisitor);

        }
        return ((IDesignFlawIgnoreLink) linkVisitor).visit(this);
    }

    public static ArrayList<ModelElement> getIgnoredEntities() {
        return DefaultModelRepository.getModelRepository().entitiesWithIgnoredDesignFlaws;
    }
}
