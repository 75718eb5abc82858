package com.allenex.infusion.plugins.uses.capsules.classes;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.GroupEntity;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Lists every method in the system whose declared return type is the given class; functions are
 * not searched.
 */
public class ReferencesInOperationReturns extends GroupBuilder
{

	private static final long serialVersionUID = 4706588962395687527L;

	public ReferencesInOperationReturns()
	{
		super("references in operation returns", "all operations that declare as return type the current type", "class");
	}

	public ArrayList buildGroup(AbstractEntityInterface anEntity)
	{
		// here we will save all the entities that use the current class
		GroupEntity typeReferences = new GroupEntity(new ArrayList());

		// go thru all the system files
		GroupEntity fileGroup = (GroupEntity)anEntity.belongsTo("system").getGroup("file group");
		for (Iterator iterator = fileGroup.iterator(); iterator.hasNext();)
		{
			// get a source file 
			AbstractEntityInterface aFile = (AbstractEntityInterface)iterator.next();

			// find all methods in this file that have as return type the current class
			findReferences(anEntity, typeReferences, (GroupEntity)aFile.getGroup("method group"));
		}
		return typeReferences.getElements();
	}

	/**
	 * Adds each method whose "return type" equals the entity; a null return type would throw.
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
