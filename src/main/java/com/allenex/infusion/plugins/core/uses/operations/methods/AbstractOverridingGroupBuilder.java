package com.allenex.infusion.plugins.core.uses.operations.methods;

import com.allenex.memoria.core.Method;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;

import java.util.ArrayList;

/**
 * Matches a method against candidates taken from related classes or interfaces and keeps those
 * with the same signature. Subclasses supply the candidates through referenceGroup, and buildGroup
 * asks HasSameSignature, with the given method first, whether each one matches. Candidate order
 * and any duplicates carry into the result.
 */
public abstract class AbstractOverridingGroupBuilder extends GroupBuilder {

    /**
     * HasSameSignature keeps no fields, so one instance per builder serves every call.
     */
    private HasSameSignature hasSameSignature = new HasSameSignature();

    protected AbstractOverridingGroupBuilder(String name, String descriptor, String entityType) {
        super(name, descriptor, entityType);
    }

    @Override
    public ArrayList buildGroup(AbstractEntityInterface aMethod) {
        ArrayList resultList = new ArrayList();

        for (AbstractEntityInterface aHierarchyMethod : referenceGroup(aMethod)) {
            // Both arguments are cast to Method, so the given entity and every candidate must be
            // methods.
            if (hasSameSignature.verify((Method) aMethod, (Method) aHierarchyMethod)) {
                resultList.add(aHierarchyMethod);
            }
        }

        return resultList;
    }

    /**
     * Returns the candidate methods to test against the given method's signature.
     */
    protected abstract ArrayList<AbstractEntityInterface> referenceGroup(AbstractEntityInterface aMethod);
}
