/*
 * Hands back a module's existing "variable group" elements as its internal data, without filtering
 * or copying them.
 */
package com.allenex.infusion.plugins.containment.capsules.modules;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;

import java.util.ArrayList;

public class InternalData extends GroupBuilder {

    public InternalData() {
        // The empty string is the description, and only "module" entities use this builder.
        super("internal data", "", "module");
    }

    @Override
    public ArrayList buildGroup(AbstractEntityInterface aModule) {
        return aModule.getGroup("variable group").getElements();
    }
}
