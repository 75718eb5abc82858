package com.allenex.infusion.plugins.core.containment.files;

import com.allenex.memoria.core.File;
import com.allenex.memoria.core.Module;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;

import java.util.ArrayList;

/**
 * This class collects the modules of a particular file.
 *
 * @see GroupBuilder
 */

public class ModuleGroup extends GroupBuilder {
    private static final long serialVersionUID = -5355009533629155261L;

    public ModuleGroup() {
        super("module group", "", "file");
    }

    /**
     * @param anEntity entity for which we should build a group
     */
    public ArrayList buildGroup(AbstractEntityInterface anEntity) {
        // Any entity that is not a File gets an empty group.
        if (!(anEntity instanceof File))
            return new ArrayList();
        File castedEntity = (File) anEntity;
        // A file holds at most one module, so the group has either zero entries or one.
        if (castedEntity.hasModule()) {
            Module module = castedEntity.getModule();
            // A new list is returned each time, so callers may change it without touching the
            // file.
            ArrayList moduleGroup = new ArrayList();
            moduleGroup.add(module);
            return moduleGroup;
        }
        return new ArrayList();
    }
}
