/*
 * Builds a class's internal operations from the regular and creational methods of its internal
 * types. In the C++ metamodel only, and only for Class entities, it also adds the functions of the
 * modules of other files where the class's methods are located. It mirrors the internal-data
 * builder, adding functions where that one adds variables.
 */
package com.allenex.infusion.plugins.containment.capsules.classes;

import com.allenex.memoria.core.File;
import com.allenex.memoria.core.Location;
import com.allenex.memoria.core.Method;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.GroupEntity;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;
import com.allenex.metameta.metamodel.MetaModel;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Regular and creational methods of the class and its nested types.
 * For C++, also the functions of the modules of other files in which
 * methods of the class are located.
 */
public class InternalOperations extends GroupBuilder {

	public InternalOperations() {
		super("internal operations", "", "class");
	}

	@Override
	public ArrayList buildGroup(AbstractEntityInterface aClass) {
		GroupEntity classAndNestedClasses = aClass.getGroup("internal types");
		GroupEntity internalOperations = classAndNestedClasses.getGroup("regular methods").union(classAndNestedClasses.getGroup("creational methods"));

		if(aClass instanceof com.allenex.memoria.core.Class) {
			com.allenex.memoria.core.Class theClass = (com.allenex.memoria.core.Class) aClass;
			File theFile = theClass.getFile();
			// A set, so each other file is visited once no matter how many methods it holds.
			HashSet<File> files = new HashSet<File>();
			if(MetaModel.instance().isCpp()) {
				GroupEntity group = aClass.getGroup("method group");
				ArrayList elements = group.getElements();
				for(Object object : elements) {
					// Only Method elements carry a location, so any other element is skipped.
					if(object instanceof Method) {
						Method method = (Method) object;
						Location location = method.getLocation();
						File file = location.getFile();
						// Methods in the class's own file do not pull in that file's module
						// functions.
						if(!file.equals(theFile))
							files.add(file);
					}
				}
				for(File file : files) {
					// A file without a module adds nothing.
					if(file.hasModule()) {
						GroupEntity funkGroup = file.getModule().getGroup("function group");
						internalOperations.addAll(funkGroup);
					}			
				}
			}
		}
		return internalOperations.getElements();
	}

}
