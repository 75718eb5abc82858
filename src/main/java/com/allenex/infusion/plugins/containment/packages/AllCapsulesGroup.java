/*
 * Collects a package's capsules plus those of every subpackage, walking down through each
 * "subpackage group" recursively and joining the lists depth-first.
 */
package com.allenex.infusion.plugins.containment.packages;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;

import java.util.ArrayList;

public class AllCapsulesGroup extends GroupBuilder {

    private static final long serialVersionUID = 7000751924220170007L;

    public AllCapsulesGroup() {
        super("all capsules group", "all capsules contained in this package and in all of its subpackages(recursively)", "package");
    }

    @Override
    public ArrayList buildGroup(AbstractEntityInterface aPackage) {
        return this.buildGroupRecursively(aPackage);
    }

    /**
     * Each call adds its own capsules before its children's, so a parent's capsules come before
     * those of its subpackages, and a package with no subpackages ends the recursion.
     */
    private ArrayList buildGroupRecursively(AbstractEntityInterface aPackage) {
        ArrayList allCapsules = new ArrayList();
        allCapsules.addAll(aPackage.getGroup("capsule group").getElements());
        for (Object anEntity : aPackage.getGroup("subpackage group").getElements()) {
            // The elements come back untyped, so each one is cast before the recursive call.
            AbstractEntityInterface aSubpackage = (AbstractEntityInterface) anEntity;
            allCapsules.addAll(this.buildGroupRecursively(aSubpackage));
        }
        return allCapsules;
    }
}
