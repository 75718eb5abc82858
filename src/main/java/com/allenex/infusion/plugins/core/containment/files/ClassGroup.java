package com.allenex.infusion.plugins.core.containment.files;

import com.allenex.memoria.core.Attribute;
import com.allenex.memoria.core.DataAbstraction;
import com.allenex.memoria.core.Method;
import com.allenex.memoria.core.ModelElementList;
import com.allenex.memoria.core.Type;
import com.allenex.memoria.core.TypeContainer;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;

import java.util.ArrayList;

/**
 * This class collects all contained classes of a file.
 * Note that all nested classes should be detected in order to build a sane reverse containment
 * hierarchy from individual elements (e.g., a method) back to the capsule/file they have been defined.
 * We use a recursive solution for this purpose.
 *
 * @see com.allenex.memoria.core.File
 * @see com.allenex.memoria.core.Type
 */

public class ClassGroup extends GroupBuilder {
    private static final long serialVersionUID = -7241123411579418061L;

    public ClassGroup() {
        super("class group",
                "all contained classes of a file (this does include all nested classes)",
                "file");
    }

    /**
     * @param anEntity entity for which we should build a group
     */
    public ArrayList buildGroup(AbstractEntityInterface anEntity) {
        // The result lists each type before the types nested inside it, in depth-first order.
        ArrayList<Type> result = recursiveContainedClasses(anEntity);
        return result;
    }

    private ArrayList<Type> recursiveContainedClasses(AbstractEntityInterface anEntity) {
        ArrayList<Type> result = new ArrayList<>();
        // The cast assumes the entity is a TypeContainer; a File, DataAbstraction, Method or
        // Attribute is passed here.
        ModelElementList<Type> containedTypes = ((TypeContainer) anEntity).getContainedTypes();
        for (Type type : containedTypes) {
            // Every contained type is added, whatever its kind; only a DataAbstraction is searched
            // further for nested types.
            result.add(type);
            if (type instanceof DataAbstraction) {
                DataAbstraction dataAbstraction = (DataAbstraction) type;
                // The size checks only skip a call that would return an empty list, so they do not
                // change the result.
                if (dataAbstraction.getContainedTypes().size() > 0) {
                    // Types declared in a type come first, then types inside its methods, then
                    // types inside its attributes. For example, class A holding class B and a
                    // method declaring class C gives A, B, C.
                    result.addAll(recursiveContainedClasses(dataAbstraction));
                }
                ArrayList<Method> methodList = dataAbstraction.getMethodList();
                for (Method method : methodList) {
                    // Local classes declared inside methods are included so that the reverse
                    // containment from such elements leads back to the file.
                    ModelElementList<Type> memberContainedTypes = method.getContainedTypes();
                    if (memberContainedTypes.size() > 0)
                        result.addAll(recursiveContainedClasses(method));
                }
                ArrayList<Attribute> attributeList = dataAbstraction.getAttributeList();
                for (Attribute attribute : attributeList) {
                    ModelElementList<Type> memberContainedTypes = attribute.getContainedTypes();
                    if (memberContainedTypes.size() > 0)
                        result.addAll(recursiveContainedClasses(attribute));
                }
            }
        }
        return result;
    }
}
