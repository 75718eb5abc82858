package com.allenex.infusion.plugins.properties.capsules.classes;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.GroupEntity;
import com.allenex.metameta.abstractions.entities.ResultEntity;
import com.allenex.metameta.abstractions.plugins.properties.PropertyComputer;

import java.util.ArrayList;
import java.util.List;

/** Height of inheritance tree.
 */
public class HIT extends PropertyComputer
{
    public HIT()
    {
        super("HIT", "Height of Inheritance Tree", "class", "numerical");
    }

    /** Method that derives the height of inheritance tree (HIT) recursively,
     * i.e. the longest chain of derived classes below the given class.
     *
     * @param currentClass  the class for which the height will be computed
     * @param visited  the classes already reached, to avoid visiting them again
     * @return the height of the inheritance tree rooted at the current class
     */
    private int level(
            AbstractEntityInterface currentClass,
            List<AbstractEntityInterface> visited
    )
    {
        // Interfaces add no height, and the classes derived from them are never explored.
        if (currentClass.satisfiesCondition("is interface"))
        {
            return 0;
        }
        int maxDepthSoFar = 0;
        GroupEntity derivedClasses = currentClass.getGroup("derived classes");
        if (derivedClasses.size() == 0)
        {
            return maxDepthSoFar;
        }
        for (AbstractEntityInterface aDerivedClass : derivedClasses.getElements())
        {
            // Skipping classes already in the shared list stops endless recursion on cycles, so a
            // class reached along two paths is measured only along the first.
            if (visited.contains(aDerivedClass))
            {
                continue;
            }
            visited.add(aDerivedClass);
            int levelOfDerived = level(aDerivedClass, visited);
            if (levelOfDerived > maxDepthSoFar)
            {
                maxDepthSoFar = levelOfDerived;
            }
        }
        // A leaf gives 0, and any class with derived classes gives 1 more than its deepest child,
        // even when every child was already visited.
        return maxDepthSoFar + 1;
    }

    public ResultEntity compute(AbstractEntityInterface anEntity)
    {
        List<AbstractEntityInterface> visited = new ArrayList<AbstractEntityInterface>();
        // The root is marked first so that a derived chain leading back to it stops there.
        visited.add(anEntity);
        return new ResultEntity(level(anEntity, visited));
    }
}
