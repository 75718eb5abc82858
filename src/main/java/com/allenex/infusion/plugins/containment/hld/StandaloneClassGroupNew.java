/*
 * For a system, package or subsystem, it filters the "class group" to model classes and keeps
 * those that stand alone. A class stands alone when it is not nested, not an interface, and has no
 * non-nested model base or derived class.
 */
package com.allenex.infusion.plugins.containment.hld;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;

import java.util.ArrayList;

public class StandaloneClassGroupNew extends GroupBuilder {

    private static final long serialVersionUID = -6365703913699884063L;

    public StandaloneClassGroupNew() {
        super("standalone class group new", "", new String[]{"system", "package", "subsystem"});
    }

    @Override
    public ArrayList buildGroup(AbstractEntityInterface entity) {
        ArrayList standaloneClasses = new ArrayList();
        ArrayList<AbstractEntityInterface> theRoots = entity.getGroup("class group").applyFilter("is model").getElements();
        for (AbstractEntityInterface aRoot : theRoots) {
            // A class is skipped as soon as any one test holds, so a class whose only bases and
            // subclasses are nested still counts as standalone.
            if(aRoot.satisfiesCondition("is nested") || aRoot.satisfiesCondition("is interface") || aRoot.getGroup("all base model classes").applyFilter("not is nested").size() > 0 || aRoot.getGroup("all derived model classes").applyFilter("not is nested").size() != 0) continue;
            standaloneClasses.add(aRoot);
        }
        return standaloneClasses;
    }
}
