package com.allenex.infusion.plugins.uses.capsules.classes;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.GroupEntity;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Lists every method and function in the system whose declared return type is the given class.
 */
public class ReferencesInMethodReturns extends GroupBuilder
{

	private static final long serialVersionUID = 4706588962395687527L;

	public ReferencesInMethodReturns()
	{
		super("references in method returns", "all methods that declare as return type the current type", "class");
	} 

	public ArrayList buildGroup(AbstractEntityInterface anEntity)
	{
		// here we will save all the entities that use the current class
		GroupEntity typeReferences = new GroupEntity(new ArrayList());

		// go thru all the system files
		GroupEntity fileGroup = (GroupEntity)anEntity.belongsTo("system").getGroup("file group");
		// Methods and functions are both searched here, unlike the operation variant, which
		// searches methods only.
		for (Iterator iterator = fileGroup.iterator(); iterator.hasNext();)
		{
			// get a source file 
			AbstractEntityInterface aFile = (AbstractEntityInterface)iterator.next();

			// find all methods in this file that have as return type the current class
			findReferences(anEntity, typeReferences, (GroupEntity)aFile.getGroup("method group"));

			// find all functions in this file that have as return type the current class
			findReferences(anEntity, typeReferences, (GroupEntity)aFile.getGroup("function group"));
		}
		return typeReferences.getElements();
  	}


	/**
	 * Adds each entity whose "return type" equals the given entity; a null return type would
	 * throw.
	 */
	private void findReferences(AbstractEntityInterface anEntity, GroupEntity typeReferences, GroupEntity variableGroup)
	{
		for (Iterator variableIterator = variableGroup.iterator(); variableIterator.hasNext();)
		{		
			// get a function
			AbstractEntityInterface aFunction = (AbstractEntityInterface)variableIterator.next();

			// look if its return type is the current class
			if (aFunction.getProperty("return type").getValue().equals(anEntity))
			{
				// add the function to the group
				typeReferences.add(aFunction);
			}
		}
	}
}
