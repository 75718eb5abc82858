/*
 * For a variable, attribute, method or function, it merges two groups into one list: the
 * operations in "external operations accessing data" and those in "hierarchy methods accessing
 * data".
 */
package com.allenex.infusion.plugins.containment.hld;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;

import java.util.ArrayList;

public class NonInternalOperationsAccessingData extends GroupBuilder {

    private static final long serialVersionUID = 104004049631218646L;

    public NonInternalOperationsAccessingData() {
        super("non internal operations accessing data", "", new String[]{"variable", "attribute", "method", "function"});
    }

    @Override
    public ArrayList buildGroup(AbstractEntityInterface anAccessor) {
        // The distinct() call drops an operation found in both groups, so each one appears once in
        // the result.
        return anAccessor.getGroup("external operations accessing data").union(anAccessor.getGroup("hierarchy methods accessing data")).distinct().getElements();
    }
}
