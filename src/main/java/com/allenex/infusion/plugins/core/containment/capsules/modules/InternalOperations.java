package com.allenex.infusion.plugins.core.containment.capsules.modules;

import com.allenex.memoria.core.File;
import com.allenex.memoria.core.Method;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.GroupEntity;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

/**
 * Calculates the internal operations of a module
 * These are composed from explicitly declared functions ("function groups") but also from
 * method definitions that are of the same file as the module.
 *
 * @see GroupBuilder
 */

public class InternalOperations extends GroupBuilder {
    public InternalOperations() {
        super("internal operations", "", "module");
    }

    /**
     * @param aModule entity for which we should build a group
     */
    public ArrayList buildGroup(AbstractEntityInterface aModule) {
        // This relies on the "function group" builder being registered for modules; a null group
        // here would throw before any method definitions are added.
        GroupEntity factfunctions = aModule.getGroup("function group");
        ArrayList ops = new ArrayList();
        // The function group comes first, so the free functions come before the method definitions
        // in the result.
        ops.addAll(factfunctions.getElements());
        // Method definitions are taken from the owning file, so a module with no File owner
        // contributes only its function group.
        AbstractEntityInterface ownerentity = aModule.belongsTo("file");
        if (ownerentity instanceof File) {
            File theFile = (File) ownerentity;
            HashSet defs = theFile.getMethodDefinitions();
            // A file may have no method definitions set, so a null set is skipped.
            if (defs != null) {
                for (Iterator it = defs.iterator(); it.hasNext(); ) {
                    Method be = (Method) it.next();
                    // Nothing removes duplicates, so an entry that is in both sources appears
                    // twice.
                    ops.add(be);
                }
            }
        }
        return ops;
    }
}
