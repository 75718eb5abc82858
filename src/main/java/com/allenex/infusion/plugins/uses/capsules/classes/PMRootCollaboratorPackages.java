/*
 * Builds, for a class or module, the list of root packages that its direct collaborators and the
 * entity itself belong to, each listed once. buildGroup passes every distinct direct collaborator,
 * then the entity itself, through getRootPackage. That method searches all packages of the
 * enclosing system for the shortest dotted prefix of the package name.
 */
package com.allenex.infusion.plugins.uses.capsules.classes;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.GroupEntity;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;

import java.util.ArrayList;

public class PMRootCollaboratorPackages extends GroupBuilder
{
	private static final long serialVersionUID = 6836224935307617985L;

	public PMRootCollaboratorPackages()
	{
		// Registers the group under its name with an empty description, for entities of kind class
		// or module.
		super("pm root collaborator packages", "", new String[]{"class", "module"});
	} 

	public ArrayList buildGroup(AbstractEntityInterface aCapsule)
	{
		GroupEntity rootCollaboratorPackages = new GroupEntity(new ArrayList());
		for (Object auxObject : aCapsule.getGroup("pm all direct collaborators").distinct().getElements())
		{
			AbstractEntityInterface capsuleCollaborator = (AbstractEntityInterface)auxObject;
			AbstractEntityInterface aRootPackage = getRootPackage(capsuleCollaborator.belongsTo("package"));
			// An empty intersection means this root package is not yet in the group, so
			// collaborators in packages sharing a root, such as a.b and a.c, add it only once.
			if (rootCollaboratorPackages.intersect(aRootPackage).size() == 0)
			{
				rootCollaboratorPackages.add(aRootPackage);
			}
		}
		// The entity's own root package is added last, unless some collaborator already brought it
		// in.
		AbstractEntityInterface aRootPackage = getRootPackage(aCapsule.belongsTo("package"));
		if (rootCollaboratorPackages.intersect(aRootPackage).size() == 0)
		{
			rootCollaboratorPackages.add(aRootPackage);
		}
		return rootCollaboratorPackages.getElements();
  	}


	/**
	 * Picks the package with the shortest name that prefixes the given package's name up to a dot,
	 * for example "a" for "a.b.c" but not "ab" for "abc"; returns the package itself when none is
	 * shorter.
	 */
	private AbstractEntityInterface getRootPackage(AbstractEntityInterface aPackage)
	{
		ArrayList<AbstractEntityInterface> allPackages = aPackage.belongsTo("system").getGroup("package group").getElements();
		AbstractEntityInterface rootPackage = aPackage;
		for (AbstractEntityInterface auxPackage : allPackages)
		{	
			if ((aPackage.getName().startsWith(auxPackage.getName() + ".")) && (auxPackage.getName().length() < rootPackage.getName().length()))
			{
				rootPackage = auxPackage;
			}
		}
		return rootPackage;
	}

}
