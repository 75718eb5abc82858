/*
 * Returns the distinct modules that the entity's external collaborators belong to. It maps the
 * group built by ExternalCollaboratorsOperationsAndData through "belongsTo: module".
 */
package com.allenex.infusion.plugins.uses.capsules;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;

import java.util.ArrayList;

public class ExternalCollaboratorModules extends GroupBuilder {

    private static final long serialVersionUID = -4305620139768873092L;

    public ExternalCollaboratorModules()
    {
        super("external collaborator modules", "",
                new String[]{"class", "module"});
    }
    public ArrayList buildGroup(AbstractEntityInterface aClass)
    {
        // For example, three collaborators that belong to two modules give two entries after
        // distinct().
        return aClass.getGroup("external collaborators operations and data >> belongsTo: module").distinct().getElements();

    }

}
