/*
 * Returns every type that shares an outermost class with the given entity. It climbs to the type
 * whose container is a file, collects all types declared inside that type at any depth (including
 * types inside methods and attributes), and appends the outermost type itself. The two private
 * helpers recurse into each other as they walk the members and nested types.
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

public class InternalTypes extends GroupBuilder {

  private static final long serialVersionUID = 5434122052244736784L;

  public InternalTypes() {
    super("internal types",
        "this class + declared nested types in this class + classes that contain this class",
        "class");
  }

  @Override public ArrayList buildGroup(AbstractEntityInterface anEntity) {

    //First, find the outermost type, the one contained directly in a file
    AbstractEntityInterface container = anEntity;
    // This climbs the containment chain until the parent's entity type is named "file". The entity
    // must have such an ancestor. For example, with class C in B in A in file F, the loop moves
    // from C to B to A and stops because A's container is F.
    while (!container.container().getEntityType().getName().equals("file"))
    {
      container = container.container();
    }

    // In that example the result is [B, C, A] plus any member-declared types: the outermost type
    // always comes last.
    ArrayList<Type> result = recursiveContainedClasses(container);
    // The outermost entity is cast to Type, so it must be one.
    result.add((Type)container);
    return result;
  }

  /**
   * Gathers the types declared in the methods and attributes of a class, recursing into each
   * member that reports contained types.
   */
  private ArrayList<Type> collectFromMethodsAndAttributes(DataAbstraction dataAbstraction) {
    ArrayList<Type> result = new ArrayList<>();

    ArrayList<Method> methodList = dataAbstraction.getMethodList();
    for (Method method : methodList) {
      ModelElementList<Type> memberContainedTypes = method.getContainedTypes();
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

  private ArrayList<Type> recursiveContainedClasses(AbstractEntityInterface anEntity) {
    ArrayList<Type> result = new ArrayList<>();

    //For a class, also collect the types declared inside its methods and attributes
    if(anEntity instanceof DataAbstraction)
    {
      result.addAll(collectFromMethodsAndAttributes((DataAbstraction) anEntity));
    }

    // Entities that cannot hold types return only what their members gave. A method or attribute
    // with no such capability yields an empty list.
    if(!(anEntity instanceof TypeContainer))
      return result;

    ModelElementList<Type> containedTypes = ((TypeContainer)anEntity).getContainedTypes();

    for (Type type : containedTypes) {
      result.add(type);

      if (type instanceof DataAbstraction) {
        DataAbstraction dataAbstraction = (DataAbstraction) type;
        // A nested type with types of its own is recursed into, which also scans its members. A
        // type without nested types has only its members scanned.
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
