/*
 * Finds the direct subpackages of a package or subsystem by matching name prefixes against every
 * package in its owning system. A first pass collects all dotted descendants, and a second pass
 * drops any descendant that lies under another descendant.
 */
package com.allenex.infusion.plugins.containment.hld;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;

import java.util.ArrayList;

public class SubpackageGroup extends GroupBuilder {

    public SubpackageGroup() {
        super("subpackage group", "", new String[]{"package", "subsystem"});
    }

    @Override
    public ArrayList buildGroup(AbstractEntityInterface aPackage) {
        ArrayList<AbstractEntityInterface> allPackages = aPackage.belongsTo("system").getGroup("package group").getElements();
        ArrayList<AbstractEntityInterface> subPackages = new ArrayList<AbstractEntityInterface>();
        ArrayList<AbstractEntityInterface> potentialSubpackages = new ArrayList<AbstractEntityInterface>();

        for (AbstractEntityInterface potentialSubPack : allPackages) {
            // Adding "." to the prefix keeps "ab" out of the results for "a", and the equals check
            // stops the package from matching itself.
            if (!potentialSubPack.getName().startsWith(aPackage.getName() + ".") || potentialSubPack.equals(aPackage)) continue;
            potentialSubpackages.add(potentialSubPack);
        }

        // keep only direct subpackages: skip any nested under another candidate
        for (AbstractEntityInterface potentialSubPack : potentialSubpackages) {
            boolean canAdd = true;
            // Each candidate is checked against every other candidate, so this pass grows with the
            // square of the number of descendants.
            for (AbstractEntityInterface tempPackage : potentialSubpackages) {
                // A candidate is dropped if its name starts with another candidate's name plus "."; for "a"
                // with "a.b" and "a.b.c", only "a.b" survives.
                if (!potentialSubPack.getName().startsWith(tempPackage.getName() + ".") || potentialSubPack.equals(tempPackage)) continue;
                canAdd = false;
            }
            if (!canAdd) continue;
            subPackages.add(potentialSubPack);
        }

        return subPackages;
    }
}
