package com.allenex.infusion.plugins.uses.capsules.classes;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.GroupEntity;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Lists every data declaration in the system, of any kind, whose declared type is the given class.
 */
public class ReferencesInDataDeclarations extends GroupBuilder
{
	private static final long serialVersionUID = 4706588962395687527L;

	public ReferencesInDataDeclarations()
	{
		super("references in data declarations", "all data declarations (local variable, parameter, variable, attribute) of the current type", "class");
	} 

	public ArrayList buildGroup(AbstractEntityInterface anEntity)
	{
		// here we will save all the entities that use the current class
		GroupEntity typeReferences = new GroupEntity(new ArrayList());

		// go thru all the system files
		GroupEntity fileGroup = (GroupEntity)anEntity.belongsTo("system").getGroup("file group");
		// Each file is scanned for four kinds of declaration in turn, so results come grouped by
		// kind within a file.
		for (Iterator iterator = fileGroup.iterator(); iterator.hasNext();)
		{
			// get a source file 
			AbstractEntityInterface aFile = (AbstractEntityInterface)iterator.next();

			// find all variables in this file that have as type the current entity
			findReferences(anEntity, typeReferences, (GroupEntity)aFile.getGroup("variable group"));

			// find all attributes 
			findReferences(anEntity, typeReferences, (GroupEntity)aFile.getGroup("attribute group"));

			// find all local data declarations
			findReferences(anEntity, typeReferences, (GroupEntity)aFile.getGroup("local data group"));
			
			// find all parameters
			findReferences(anEntity, typeReferences, (GroupEntity)aFile.getGroup("parameter group"));	
		}

		return typeReferences.getElements();
  	}


	/**
	 * Adds each declaration whose "declaration type" equals the entity; a null type value would
	 * throw rather than be skipped.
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
