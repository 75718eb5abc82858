/*
 * Lists the accessor methods an operation calls by walking the call list in its body directly
 * rather than reusing another group. Each call's target is kept when it is a Method, its entity
 * type is not "abstract entity", and the IsAccessor filtering rule accepts it.
 */
package com.allenex.infusion.plugins.uses.operations;

import com.allenex.infusion.plugins.core.filters.operations.methods.IsAccessor;
import com.allenex.memoria.core.Call;
import com.allenex.memoria.core.Function;
import com.allenex.memoria.core.Method;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.filters.FilteringRule;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;

import java.util.ArrayList;

//Collection of accessor methods called
public class OutgoingCalledModelAccessors extends GroupBuilder
{
    private static final long serialVersionUID = -6241135572041127548L;
    /**
     * Created by the first buildGroup that gets past the null checks, and reused by later calls.
     */
    private FilteringRule isAccessor;

    public OutgoingCalledModelAccessors()
    {
        super("outgoing called model accessors", "distinct called model accessors",
                new String[]{"function", "method"});
    }

    @Override
    public ArrayList buildGroup(AbstractEntityInterface anEntity)
    {
        ArrayList resultList = new ArrayList();
        // A non-function, a missing body and a missing call list each give an empty list rather
        // than an error.
        if(!(anEntity instanceof Function))
            return resultList;
        Function anOperation = (Function) anEntity;

        if(anOperation.getBody() == null)
            return resultList;

        if(anOperation.getBody().getCallList() == null)
            return resultList;

        if(isAccessor == null)
            isAccessor = new IsAccessor();

        int it = anOperation.getBody().getCallList().size();
        for(int i=0;i<it;i++)
        {
            Call theCall = (Call)anOperation.getBody().getCallList().get(i);
            Function calledFunction = theCall.getFunction();
            if(!calledFunction.getEntityType().getName().equals("abstract entity") && calledFunction instanceof Method)
            {
                boolean acc = isAccessor.applyFilter(calledFunction);
                // A method called at several call sites is added once per call, so the list can
                // hold repeats.
                if((acc))
                    resultList.add(calledFunction);
            }
        }
        return resultList;
    }
}
