/*
 * For a system, package or subsystem, it lists the model interfaces that have no base model
 * interfaces and no derived model interfaces. It narrows the "class group" to model interfaces,
 * then checks the two hierarchy groups of each one.
 */
package com.allenex.infusion.plugins.containment.hld;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;

import java.util.ArrayList;

public class StandaloneInterfaceGroup extends GroupBuilder {

    private static final long serialVersionUID = 5765577302886343268L;

    public StandaloneInterfaceGroup() {
        super("standalone interface group", "", new String[]{"system", "package", "subsystem"});
    }

    @Override
    public ArrayList buildGroup(AbstractEntityInterface theSystem) {
        ArrayList<AbstractEntityInterface> standaloneInterfaces = new ArrayList<AbstractEntityInterface>();
        ArrayList<AbstractEntityInterface> allInterfaces = theSystem.getGroup("class group").applyFilter("is model").applyFilter("is interface").getElements();
        for (AbstractEntityInterface anInterface : allInterfaces) {
            // An interface with any base or derived model interface is skipped, and the ones kept
            // stay in the order of the filtered class group.
            if (anInterface.getGroup("base model interfaces").size() > 0 || anInterface.getGroup("derived model interfaces").size() != 0) continue;
            standaloneInterfaces.add(anInterface);
        }
        return standaloneInterfaces;
    }
}
