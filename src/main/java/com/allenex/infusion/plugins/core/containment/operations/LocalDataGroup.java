package com.allenex.infusion.plugins.core.containment.operations;

import com.allenex.memoria.core.Function;
import com.allenex.memoria.core.FunctionBody;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;

import java.util.ArrayList;

/**
 * This class collects all local variable declarations of an operation
 *
 * @see GroupBuilder
 */

public class LocalDataGroup extends GroupBuilder {
    private static final long serialVersionUID = -6002575653939593960L;

    public LocalDataGroup() {
        super("local data group",
                "all the local variable declarations of an operation",
                new String[]{"method", "function"});
    }

    /**
     * @param anEntity entity for which we should build a group
     */
    public ArrayList buildGroup(AbstractEntityInterface anEntity) {
        // The entity is cast to Function for both the method and the function kinds, so a Method
        // must also be a Function.
        Function f = (Function) anEntity;
        FunctionBody fbfnbody = f.getBody();
        // An operation without a body, such as a bare declaration, has no local variables, so an
        // empty group is returned instead of failing.
        if (fbfnbody == null) {
            return new ArrayList(0);
        }
        return fbfnbody.getLocalVarList();
    }

}
