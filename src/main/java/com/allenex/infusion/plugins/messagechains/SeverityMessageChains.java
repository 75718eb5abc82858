/*
 * Gives a method its Message Chains severity. The value is 0 when the entity's boolean Message
 * Chains property is false. Otherwise it is the grade that the shared SeverityMap returns for the
 * ATFD_OP key and the entity's ATFD value.
 */
package com.allenex.infusion.plugins.messagechains;

import com.allenex.infusion.plugins.util.SeverityMap;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.ResultEntity;
import com.allenex.metameta.abstractions.plugins.properties.PropertyComputer;

public class SeverityMessageChains extends PropertyComputer {
   private static final long serialVersionUID = 3673844882816418597L;

   public SeverityMessageChains() {
      super("Severity Message Chains", "Severity of Message Chains [severity]", "method", "numerical");

   }

   @Override
   public ResultEntity compute(final AbstractEntityInterface anEntity) {
      if (!anEntity.getBooleanProperty("Message Chains")) {
         return new ResultEntity(0.);
      }

      // The grade depends only on ATFD, so two flagged methods with equal ATFD receive the same
      // severity.
      int atfdGrade = SeverityMap.getInstance().getGrade("ATFD_OP", anEntity.getNumericalPropertyAsDouble("ATFD"));
      return new ResultEntity(atfdGrade);
   }
}
