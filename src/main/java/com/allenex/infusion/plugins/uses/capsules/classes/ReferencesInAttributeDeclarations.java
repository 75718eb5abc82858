package com.allenex.infusion.plugins.uses.capsules.classes;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.GroupEntity;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Lists every attribute in the system whose declared type is the given class.
 */
public class ReferencesInAttributeDeclarations extends GroupBuilder
{
	private static final long serialVersionUID = 4706588962395687527L;

	public ReferencesInAttributeDeclarations()
	{
		super("references in attribute declarations", "all attribute declarations of the current type", "class");
	} 

	public ArrayList buildGroup(AbstractEntityInterface anEntity)
	{
		// here we will save all the entities that use the current class
		GroupEntity typeReferences = new GroupEntity(new ArrayList());

		// go thru all the system files
		GroupEntity fileGroup = (GroupEntity)anEntity.belongsTo("system").getGroup("file group");
		// Every file is scanned, so cost grows with the size of the whole system, not the class.
		for (Iterator iterator = fileGroup.iterator(); iterator.hasNext();)
		{
			// get a source file 
			AbstractEntityInterface aFile = (AbstractEntityInterface)iterator.next();

			// find all attributes in this file that have as type the current entity
			findReferences(anEntity, typeReferences, (GroupEntity)aFile.getGroup("attribute group"));
		}
		return typeReferences.getElements();
  	}


	/**
	 * Adds each member of the group whose "declaration type" equals the entity; a null value there
	 * would throw.
	 */
	private void findReferences(AbstractEntityInterface anEntity, GroupEntity typeReferences, GroupEntity variableGroup)
	{
		for (Iterator variableIterator = variableGroup.iterator(); variableIterator.hasNext();)
		{		
			// get a variable
			AbstractEntityInterface aVariable = (AbstractEntityInterface)variableIterator.next();

			// look if its type is the current class
			if (aVariable.getProperty("declaration type").getValue().equals(anEntity))
			{
				// add the variable to the group
				typeReferences.add(aVariable);
			}
		}
	}
}
