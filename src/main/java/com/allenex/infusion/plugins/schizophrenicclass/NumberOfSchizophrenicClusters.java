/*
 * Counts the client clusters that SchizoClusterer reports as relevant for a class or module, but
 * only when those clusters share no operation. The operations of every relevant concept go into
 * one shared set. The first operation seen a second time makes the result 0.0; otherwise the
 * result is the number of relevant concepts. The SchizophrenicClass rule requires that number to
 * be at least two.
 */
package com.allenex.infusion.plugins.schizophrenicclass;

import com.googlecode.erca.clf.Concept;
import com.allenex.infusion.plugins.clusters.SchizoClusterer;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.ResultEntity;
import com.allenex.metameta.abstractions.plugins.properties.PropertyComputer;

import java.util.ArrayList;
import java.util.HashSet;

public class NumberOfSchizophrenicClusters extends PropertyComputer {

    private static final long serialVersionUID = 3365382018316457811L;

	public NumberOfSchizophrenicClusters() {
        super("Number Of Schizophrenic Clusters", "Number Of Schizophrenic Clusters", new String[] { "class", "module" }, "numerical");
    }

    @Override
    public ResultEntity compute(AbstractEntityInterface aClassOrModule) {
        SchizoClusterer schizoClusterer = new SchizoClusterer(aClassOrModule);
        ArrayList<Concept> relevantConcepts = schizoClusterer.relevantConcepts();
        HashSet<AbstractEntityInterface> uniqueMethods = new HashSet<AbstractEntityInterface>();

      for (Concept crtConcept : relevantConcepts) {
         // Because the set spans all concepts, a repeated entry is caught whether it repeats
         // across two concepts or within one concept's list.
         for (AbstractEntityInterface crtOperation : schizoClusterer.getAttributes(crtConcept, true)) {
            if (!uniqueMethods.add(crtOperation)) {
               return new ResultEntity(0.0); // clusters sharing an operation are not disjoint
            }
         }
      }

      // With no relevant concepts both loops are skipped and the result is 0, while three disjoint
      // concepts give 3.
      return new ResultEntity(relevantConcepts.size());
    }

}
