/*
 * Returns the methods of a data abstraction that are neither accessors nor creational methods. It
 * tests each method against two shared filtering rules.
 */
package com.allenex.infusion.plugins.containment.capsules.classes;

import com.allenex.infusion.plugins.core.filters.operations.methods.IsAccessor;
import com.allenex.infusion.plugins.core.filters.operations.methods.IsCreationalMethod;
import com.allenex.memoria.core.DataAbstraction;
import com.allenex.memoria.core.Method;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.filters.FilteringRule;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;

import java.util.ArrayList;

/**
 * Regular member methods of containing classes.
 */
public class RegularMethods extends GroupBuilder {

	private static final long serialVersionUID = 4158822454742055318L;

	/**
	 * Static rule instances, shared by every builder instance and every call.
	 */
	private static FilteringRule isAccessor = new IsAccessor();

	private static FilteringRule isCreational = new IsCreationalMethod();

	public RegularMethods() {
		super("regular methods",
			  "all contained regular methods of a class (does not include inherited methods)",
			  "class");
	}

	/**
	 * Methods of the class that are neither accessors nor creational methods.
	 */
	@Override
	public ArrayList buildGroup(AbstractEntityInterface aClass) {
		// Any entity that is not a DataAbstraction gets an empty list instead of an error.
		if (!(aClass instanceof DataAbstraction)) {
			return new ArrayList();
		}
		DataAbstraction anAbstraction = (DataAbstraction) aClass;
		ArrayList<Method> methodList = anAbstraction.getMethodList();

		// An empty method list takes the else branch and also returns an empty list.
		if(methodList.size() > 0) {
			ArrayList<Method> regularMethods = new ArrayList<Method>();
			for(Method method : methodList) {
				// A method is kept only when both rules reject it, so a method that is an accessor
				// or a creational method is dropped.
				if(!isAccessor.applyFilter(method) && !isCreational.applyFilter(method))
					regularMethods.add(method);
			}
			return regularMethods;
		} else
			return new ArrayList();
	}

}
