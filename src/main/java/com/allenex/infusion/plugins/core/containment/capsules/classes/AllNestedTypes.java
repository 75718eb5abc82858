/*
 * Collects every type declared anywhere inside a class. This covers its directly nested types, the
 * types nested in those at any depth, and the types that its methods and attributes report as
 * contained. The two private helpers call each other: for a class, each one scans the members and
 * the nested types and descends into both.
 */
package com.allenex.infusion.plugins.core.containment.capsules.classes;

import com.allenex.memoria.core.Attribute;
import com.allenex.memoria.core.DataAbstraction;
import com.allenex.memoria.core.Method;
import com.allenex.memoria.core.ModelElementList;
import com.allenex.memoria.core.Type;
import com.allenex.memoria.core.TypeContainer;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;

import java.util.ArrayList;

public class AllNestedTypes extends GroupBuilder {

  private static final long serialVersionUID = 5434122052244736784L;

  public AllNestedTypes() {
    super("all nested types",
        "declared nested types in this class",
        "class");
  }

  @Override public ArrayList buildGroup(AbstractEntityInterface anEntity) {
    // For example, class A nesting B, where B nests C, gives [B, C], plus any types found in the
    // members of A, B and C.
    return recursiveContainedClasses(anEntity);
  }

  /**
   * Gathers the types declared in each method and attribute of a class, recursing into each member
   * so that types nested inside those types are found too.
   */
  private ArrayList<Type> collectFromMethodsAndAttributes(DataAbstraction dataAbstraction) {
    ArrayList<Type> result = new ArrayList<>();

    ArrayList<Method> methodList = dataAbstraction.getMethodList();
    for (Method method : methodList) {
      ModelElementList<Type> memberContainedTypes = method.getContainedTypes();
      // The recursion is skipped for members that contain no types.
      if (memberContainedTypes.size() > 0) {
        result.addAll(recursiveContainedClasses(method));
      }
    }
    ArrayList<Attribute> attributeList = dataAbstraction.getAttributeList();
    for (Attribute attribute : attributeList) {

      ModelElementList<Type> memberContainedTypes = attribute.getContainedTypes();
      if (memberContainedTypes.size() > 0) {
        result.addAll(recursiveContainedClasses(attribute));
      }
    }
    return result;
  }

  /**
   * Builds a depth-first list. The types found in a class's members come first, and then each
   * nested type is followed by the types found inside it.
   */
  private ArrayList<Type> recursiveContainedClasses(AbstractEntityInterface anEntity) {
    ArrayList<Type> result = new ArrayList<>();

    //For a class, also collect the types declared inside its methods and attributes
    if(anEntity instanceof DataAbstraction)
    {
      result.addAll(collectFromMethodsAndAttributes((DataAbstraction) anEntity));
    }

    // The entity must be a TypeContainer here, or the cast throws ClassCastException.
    ModelElementList<Type> containedTypes = ((TypeContainer)anEntity).getContainedTypes();

    for (Type type : containedTypes) {
      result.add(type);

      if (type instanceof DataAbstraction) {
        DataAbstraction dataAbstraction = (DataAbstraction) type;
        // A nested type that holds types of its own is recursed into, and that recursion also
        // scans its members. Otherwise only its methods and attributes are scanned.
        if (dataAbstraction.getContainedTypes().size() > 0) {
          result.addAll(recursiveContainedClasses(dataAbstraction));
        } else {
          result.addAll(collectFromMethodsAndAttributes(dataAbstraction));
        }
      }
    }
    return result;
  }
}
