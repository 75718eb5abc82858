package com.allenex.infusion.plugins.core.containment.files;

import com.allenex.memoria.core.File;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.GroupEntity;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;

import java.util.ArrayList;

/**
 * This class collects the logical capsules (classes/modules) of a file
 *
 * @see GroupBuilder
 */

public class CapsuleGroup extends GroupBuilder {
    private static final long serialVersionUID = -7480775406379470735L;

    public CapsuleGroup() {
        super("capsule group", "", "file");
    }

    /**
     * @param anEntity entity for which we should build a group
     */
    public ArrayList buildGroup(AbstractEntityInterface anEntity) {
        // Any entity that is not a File gets an empty group.
        if (!(anEntity instanceof File))
            return new ArrayList();
        // The local is named methods but holds the file's class group.
        GroupEntity methods = anEntity.getGroup("class group");
        GroupEntity modules = anEntity.getGroup("module group");
        // This assumes both the class group and the module group exist for a file; a null class
        // group would throw here.
        GroupEntity capsules = methods.union(modules);
        return capsules.getElements();
    }
}
