/*
 * Builds a class's internal data from the regular attributes and accessor methods of its internal
 * types. In the C++ metamodel only, and only for Class entities, it also adds the variables of
 * file modules. These are the files where some of the class's methods are located, other than the
 * class's own file.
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
 * Regular attributes and accessor methods of the class and its nested types.
 * For C++, also the variables of the modules of other files in which
 * methods of the class are located.
 */
public class InternalData extends GroupBuilder {

	public InternalData() {
		super("internal data", "", "class");
	}

	@Override
	public ArrayList buildGroup(AbstractEntityInterface aClass) {
		GroupEntity classAndNestedClasses = aClass.getGroup("internal types");
		GroupEntity internalData = classAndNestedClasses.getGroup("regular attributes").
		                            union(classAndNestedClasses.getGroup("accessor methods"));
		// A set, so a file that holds several of the class's methods is counted once.
		HashSet<File> files = new HashSet<File>();
		
		// Entities that are not Class objects skip the file step and get only the attribute and
		// accessor part.
		if(aClass instanceof com.allenex.memoria.core.Class) {
			com.allenex.memoria.core.Class theClass = (com.allenex.memoria.core.Class) aClass;
			File theFile = theClass.getFile();
		if(MetaModel.instance().isCpp()) {
			GroupEntity group = aClass.getGroup("method group");
			ArrayList elements = group.getElements();
			for(Object object : elements) {
				// Elements of the method group that are not Method objects are ignored.
				if(object instanceof Method) {
					Method method = (Method) object;
					Location location = method.getLocation();
					File file = location.getFile();
					// The class's own file is excluded, so only methods defined in other files
					// bring in module variables.
					if(!file.equals(theFile))
						files.add(file);
				}
			}
			for(File file : files) {
				// Files that have no module add nothing.
				if(file.hasModule()) {
					GroupEntity variableGroup = file.getModule().getGroup("variable group");
					internalData.addAll(variableGroup);
				}			
			}
		}
	}
	return internalData.getElements();
	}

}
