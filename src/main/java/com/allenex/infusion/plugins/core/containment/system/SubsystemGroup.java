/*
 * Turns a system entity into lists of its subsystems. buildGroup keeps subsystems whose statute
 * equals 1, except the one named subsystem_unknown_subsystem. buildTestGroup keeps only subsystems
 * named subsystem_TEST_FOLDERS. Both cast the entity to the model System and copy the matches into
 * a new list in the order the system gives them.
 */
package com.allenex.infusion.plugins.core.containment.system;

import com.allenex.memoria.core.ModelElementList;
import com.allenex.memoria.core.Subsystem;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;

import java.util.ArrayList;

public class SubsystemGroup extends GroupBuilder
{
    private static final long serialVersionUID = -7241123411579418061L;
    
    public SubsystemGroup()
    {
        super("subsystem group", "all contained subsystems of a system", "system");
    }
    
    @Override
    public ArrayList buildGroup(AbstractEntityInterface anEntity)
    {
      ModelElementList<Subsystem> subsystems = ((com.allenex.memoria.core.System) anEntity).getSubsystems();
      // The full subsystem count is the most this list can ever hold, so it is never regrown.
      ArrayList<AbstractEntityInterface> allButUnknown = new ArrayList<AbstractEntityInterface>(subsystems.size());
      for (Subsystem subsystem : subsystems)
      {
        // Both tests must pass, so a subsystem with statute 1 that is named
        // subsystem_unknown_subsystem is dropped.
        if ((subsystem.getStatute() == 1) &&
            (subsystem.getName().compareTo("subsystem_unknown_subsystem") != 0))
          allButUnknown.add(subsystem);
      }
      return allButUnknown;
    }
    
    public ArrayList buildTestGroup(AbstractEntityInterface anEntity)
    { 
      ModelElementList<Subsystem> subsystems = ((com.allenex.memoria.core.System) anEntity).getSubsystems();
      // The initial size is one, but every subsystem with this exact name is added, because the
      // list grows as needed.
      ArrayList<AbstractEntityInterface> onlyTest = new ArrayList<AbstractEntityInterface>(1);
      for (Subsystem subsystem : subsystems)
      {
        if (subsystem.getName().compareTo("subsystem_TEST_FOLDERS") == 0)
          onlyTest.add(subsystem);
      }
      return onlyTest;
    }
}
