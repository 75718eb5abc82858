package com.allenex.infusion.plugins.core.uses.operations.methods;

import com.allenex.memoria.core.Method;
import com.allenex.memoria.core.ModelElementList;
import com.allenex.memoria.core.Parameter;
import com.allenex.metameta.metamodel.MetaModel;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Decides whether two methods have matching signatures for the override builders. It compares
 * names, then parameter counts, then parameter types position by position, and in C++ mode it also
 * requires the first method to be virtual. Any mismatch returns false at once.
 */
public class HasSameSignature {

    public boolean verify(Method aMethod, Method overridingMethod) {
        // compareTo on the names is exact and case-sensitive.
        if (aMethod.getName().compareTo(overridingMethod.getName()) != 0) {
            return false;
        }

        ModelElementList<Parameter> methodParameters = aMethod.getParameterList();
        ModelElementList<Parameter> ancestorsParameters = overridingMethod.getParameterList();

        // Different parameter counts fail before any types are collected.
        if (methodParameters.size() != ancestorsParameters.size()) {
            return false;
        }

        ArrayList paramTypes = new ArrayList();
        ArrayList paramTypesOfAncestor = new ArrayList();

        Iterator methodIterator = methodParameters.iterator();
        while (methodIterator.hasNext()) {
            paramTypes.add(((Parameter) methodIterator.next()).getType());
        }

        Iterator ancestorIterator = ancestorsParameters.iterator();
        while (ancestorIterator.hasNext()) {
            paramTypesOfAncestor.add(((Parameter) ancestorIterator.next()).getType());
        }

        if (paramTypes.size() != paramTypesOfAncestor.size()) {
            return false;
        }

        for (int i = 0; i < paramTypes.size(); i++) {
            // Types are compared in order with equals, so (int, String) against (String, int)
            // fails at index 0.
            if (!paramTypes.get(i).equals(paramTypesOfAncestor.get(i))) {
                return false;
            }
        }

        // in C++ only virtual methods can be overridden
        if (MetaModel.instance().isCpp()) {
            // Only the first argument's virtual flag is checked; the candidate's flag is not read.
            if (!aMethod.isVirtual()) {
                return false;
            }
        }

        return true;
    }
}
