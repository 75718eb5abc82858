/*
 * Returns the distinct classes that the entity's external collaborators belong to, by mapping the
 * "external collaborators operations and data" group through "belongsTo: class".
 */
package com.allenex.infusion.plugins.uses.capsules;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;

import java.util.ArrayList;

public class ExternalCollaboratorTypes  extends GroupBuilder {

    private static final long serialVersionUID = 3332535807877072988L;

    public ExternalCollaboratorTypes()
    {
        super("external collaborator types", "",
                new String[]{"class", "module"});
    }
    public ArrayList buildGroup(AbstractEntityInterface aClass)
    {
        // Several collaborators owned by one class collapse to a single entry through distinct().
        return aClass.getGroup("external collaborators operations and data >> belongsTo: class").distinct().getElements();

    }

}
