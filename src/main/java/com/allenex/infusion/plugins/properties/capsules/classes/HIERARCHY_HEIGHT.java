/*
 * Computes a numerical class property by summing over every level that
 * SameHierarchyLevelsSamples.computeHierarchyLevels returns for the class. Each level adds the
 * largest NOM among its classes, capped at 100, plus 60. For example, two levels whose largest NOM
 * values are 30 and 250 give (30 + 60) + (100 + 60) = 250.
 */
package com.allenex.infusion.plugins.properties.capsules.classes;

import com.allenex.infusion.plugins.uses.capsules.classes.SameHierarchyLevelsSamples;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.ResultEntity;
import com.allenex.metameta.abstractions.plugins.properties.PropertyComputer;

import java.util.ArrayList;
import java.util.HashMap;

/** Height of a hierarchy: for each level, the largest NOM (capped at 100)
 * plus a fixed spacing of 60.
 */
public class HIERARCHY_HEIGHT extends PropertyComputer
{
    public HIERARCHY_HEIGHT()
    {
        super("HIERARCHY_HEIGHT", "", "class", "numerical");
    }

    public ResultEntity compute(AbstractEntityInterface aClass)
    {
        HashMap<Double, ArrayList<AbstractEntityInterface>> hierarchyClasses =
                SameHierarchyLevelsSamples.computeHierarchyLevels(aClass);
        double heightMetric = 0;
        for (Double level : hierarchyClasses.keySet())
        {
            ArrayList<AbstractEntityInterface> classesForLevel = hierarchyClasses.get(level);
            double levelHeight = 0;
            for (AbstractEntityInterface crtClass : classesForLevel)
            {
                // The cap keeps one class with many methods from adding more than 100 to its
                // level. levelHeight starts at 0, so an empty level still adds 60.
                double height = Math.min(crtClass.getNumericalPropertyAsDouble("NOM"), 100);
                if (height > levelHeight)
                {
                    levelHeight = height;
                }
            }
            heightMetric += levelHeight + 60;
        }
        return new ResultEntity(heightMetric);
    }
}
