package com.allenex.infusion.plugins.properties.capsules.classes;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.GroupEntity;
import com.allenex.metameta.abstractions.entities.ResultEntity;
import com.allenex.metameta.abstractions.plugins.properties.PropertyComputer;
import com.allenex.metameta.metamodel.MetaModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * @stereotype property 
 */
public class DIT extends PropertyComputer{

	
	private int recursion_depth=0;
    
	public DIT(){
		super ( "DIT",
			"Depth of Inheritance Tree",
			"class",
			"numerical" );
	}
     
	public ResultEntity compute(AbstractEntityInterface anEntity){
		if (MetaModel.instance().isJava())
			return new ResultEntity (measureJava(anEntity, new ArrayList<AbstractEntityInterface>()));
		else if (MetaModel.instance().isCpp()){
			// The depth counter is reset before every C++ measurement.
			recursion_depth = 0;
			return new ResultEntity(measureCPP(anEntity));
		}
		else return new ResultEntity(0.0);
	}
     
	/**
	 * Return the depth of inheritance tree, following the first base class
	 * of each class up to Object. Interfaces get 0.
	 */
	public double measureJava( AbstractEntityInterface act_class,
                             List<AbstractEntityInterface> visited ){
		int count = 0;
    boolean interfaaa = act_class.getBooleanProperty("is interface");
    if (!interfaaa) // no inheritance for interfaces.
    {
    	// Follows only the first base class, stopping at Object or a class with no bases.
    	for(AbstractEntityInterface c = act_class; c != null &&
    														 !visited.contains(act_class)  &&
    														 !c.getName().equals("Object") &&
    														 c.getGroup("base classes").size()>0;
    																	c = c.getGroup("base classes").getElementAt(0))
    		count++;
    	// The loop counts the edges up to Object; one is subtracted, so a class right below Object
    	// gets 0, A extends B extends Object gives 1, and a class with no base class gets -1.
    	count--;
    }  
 
		return count;
	}


	/**
	 * Return the depth of inheritance tree as the longest path over all base
	 * classes; 1000 when the recursion gets deeper than 100 levels.
	 */
	public int measureCPP(AbstractEntityInterface act_class){
		int retval = 0;
		// Counts recursion levels so that cyclic or very deep hierarchies stop at 100 and report
		// 1000.
		recursion_depth ++;
		if (recursion_depth > 100){
			System.out.println("Recursion overflow attempting to calculate DIT for " + act_class.getName());
			retval = 1000;
		} else {
			GroupEntity groupOfBaseClasses = act_class.getGroup("base classes");
			for(  Iterator iterator = groupOfBaseClasses.iterator();
						iterator.hasNext(); ) {
				AbstractEntityInterface aBaseClass = (AbstractEntityInterface)iterator.next();

				int parent_depth = measureCPP(aBaseClass);
				// Multiple inheritance takes the deepest base path plus one.
				if (retval < parent_depth + 1)
					retval = parent_depth + 1;
			}
		}
		// Decremented on every return so sibling branches start from the right depth.
		recursion_depth --;
		return retval;
	}
}
