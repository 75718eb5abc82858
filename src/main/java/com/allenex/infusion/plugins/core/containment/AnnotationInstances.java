/*
 * Returns the annotations of a class, method or attribute entity when it is a NamedModelElement.
 * Any other entity gets a new empty list.
 */
package com.allenex.infusion.plugins.core.containment;

import com.allenex.memoria.core.NamedModelElement;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;

import java.util.ArrayList;

public class AnnotationInstances extends GroupBuilder {

  private static final long serialVersionUID = -1256691527054969467L;

  public AnnotationInstances() {
    // The string array registers this builder for three entity types instead of the single type
    // the other builders pass.
    super("annotation instances",
        "Annotation instances for an entity",
        new String[] {
            "class",
            "method",
            "attribute"});
  }


  @Override public ArrayList buildGroup(AbstractEntityInterface anEntity) {
    if(anEntity instanceof NamedModelElement) {
      return ((NamedModelElement)anEntity).getAnnotations();
    }
    else return new ArrayList<>();
  }
}
