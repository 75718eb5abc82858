/*
 * Computes the quality deficit index for system, subsystem and class entities, registered as
 * "QualityIndex" plus the language key. compute asks QDIUtil.getScore for the "Quality" score.
 * When the repository's designFlawsComputedState flag is false, it first runs
 * DesignFlawInAdvanceComputer over the system that owns the entity, and only then scores it.
 */
package com.allenex.infusion.plugins.properties.system.qi;

import com.allenex.infusion.plugins.qdi.QDIUtil;
import com.allenex.infusion.plugins.util.DesignFlawInAdvanceComputer;
import com.allenex.infusion.util.DefaultModelRepository;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.ResultEntity;
import com.allenex.metameta.abstractions.plugins.properties.PropertyComputer;
import com.allenex.metameta.metamodel.TypeOfLanguage;

import org.eclipse.core.runtime.NullProgressMonitor;

public abstract class GenericalQualityIndex
extends PropertyComputer
{

  private static final long serialVersionUID = 1576014608569494511L;

  public GenericalQualityIndex(String language)
  {
    super("QualityIndex"+language, "Quality deficit index for "+language, new String[] {
        "system",
        "subsystem",
        "class"
    }, "numerical");
  }

  public abstract TypeOfLanguage getTypeOfLanguage();

  public ResultEntity compute(AbstractEntityInterface anEntity)
  {
    // If the flag is already set, the flaw pass is skipped and the entity is scored directly.
    if (DefaultModelRepository.getModelRepository().designFlawsComputedState)
    {
      return new ResultEntity(QDIUtil.getScore(
        anEntity,
        "Quality",
        getTypeOfLanguage(),
        true));
    } else
    {
      // Flaws are computed for the whole system, which a subsystem or class belongs to.
      if (anEntity.getEntityType().getName().compareTo("system") == 0)
      {
        // Here the entity is itself the system, so it is cast and analysed directly; the
        // NullProgressMonitor means no progress is reported.
        new DesignFlawInAdvanceComputer().computeDesignProblemsInAdvance((com.allenex.memoria.core.System) anEntity, new NullProgressMonitor());
      } else
      {
        // For a subsystem or class, the enclosing system returned by belongsTo("system") is
        // analysed rather than the entity itself.
        new DesignFlawInAdvanceComputer().computeDesignProblemsInAdvance((com.allenex.memoria.core.System) anEntity.belongsTo("system"),
          new NullProgressMonitor());
      }
      // After the flaw pass, scoring is the same call as on the branch where the flag is set.
      return new ResultEntity(QDIUtil.getScore(
        anEntity,
        "Quality",
        getTypeOfLanguage(),
        true));
        
    }
  }
}
