/*
 * Lists the non-accessor operations an operation calls by walking the call list in its body. A
 * callee is kept only when getStatute() returns 1, its entity type name is not "abstract entity",
 * and the lazily created IsAccessor rule rejects it.
 */
package com.allenex.infusion.plugins.uses.operations;

import com.allenex.infusion.plugins.core.filters.operations.methods.IsAccessor;
import com.allenex.memoria.core.Call;
import com.allenex.memoria.core.Function;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.filters.FilteringRule;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;

import java.util.ArrayList;

//Collection of non-accessor operations called
public class OutgoingCalledModelOperations extends GroupBuilder
{
    private static final long serialVersionUID = -6241135572041127548L;
    private FilteringRule isAccessor;

    public OutgoingCalledModelOperations()
    {
        // The other outgoing builders in this package pass this first string, "outgoing called
        // model operations", to getGroup and then filter the result.
        super("outgoing called model operations", "distinct called model operations",
                new String[]{"function", "method"});
    }

    @Override
    public ArrayList buildGroup(AbstractEntityInterface anEntity)
    {
        ArrayList resultList = new ArrayList();
        // A non-function, a missing body or a missing call list gives an empty list.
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
            if(calledFunction.getStatute() != 1)
                continue;
            if(calledFunction.getEntityType().getName().equals("abstract entity"))
                continue;
            {
                boolean acc = isAccessor.applyFilter(calledFunction);
                // Unlike the accessor builder there is no Method check, so plain functions pass
                // too; a callee reached through several calls is added each time.
                if(!(acc))
                    resultList.add(calledFunction);
            }
        }
        return resultList;
    }
}
