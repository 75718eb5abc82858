package com.allenex.infusion.plugins.unnecessarycoupling;

import com.allenex.memoria.core.File;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.GroupEntity;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;

import java.util.ArrayList;

/**
 * Includes that are not used. A heuristic algorithm.
 *
 */
public class UnnecessaryCouplingGroup extends GroupBuilder
{
	
	private static final long serialVersionUID = 6703123735039429714L;
	
	/**
	 * Holds the files already reached in the current walk. It is reset for each direct include, so
	 * each one's closure is computed on its own.
	 */
	private ArrayList<AbstractEntityInterface> visited;
	
	public UnnecessaryCouplingGroup()
	{
		super("Unnecessary Coupling Group", "",	"file");
	}
	

	/**
	 * The algorithm: For all the included files, starting from the directly included one, 
	 * recursively find the files they include. It looks at a specific entity. If any of these files is used
	 * by the entity, then the starting file is ok otherwise it is NOT OK.
	 */
	@Override
	public ArrayList buildGroup(AbstractEntityInterface anEntity)
	{
		GroupEntity includedFiles = anEntity.getGroup("file includes");
		
		// The unnecessary includes
		GroupEntity unnecessaryIncludes = new GroupEntity(new ArrayList<AbstractEntityInterface>());
		
		// go over all the included files and their includes
		for (AbstractEntityInterface includedFile : includedFiles.getElements())
		{
			// Start from a clean slate for every included file
			visited = new ArrayList<AbstractEntityInterface>();
			// The closure contains the direct include itself, so using only that header still
			// counts as use.
			GroupEntity allIncludedFiles = findAllTheIncludedFilesBy(includedFile);
			allIncludedFiles = allIncludedFiles.distinct();
			
			// The cast requires the entity to be a File. Any other entity type throws
			// ClassCastException.
			GroupEntity allUsedFiles = new GroupEntity(((File)anEntity).getUsedIncludeFiles());
			allUsedFiles = allUsedFiles.distinct();
			// Both groups are made distinct before the intersection,
			// as multiple usage cases of the same entity might be collected from distinct entities
			if (allUsedFiles.intersect(allIncludedFiles).size() == 0)
			{
				// Nothing used from the file at all! It must be a "bad include"
				unnecessaryIncludes.add(includedFile);
			}
		}
		
		return unnecessaryIncludes.getElements();
	}

	/**
	 * Returns includedFile plus every file reachable through "file includes", depth first. Each
	 * file is marked visited before its includes are walked, so cycles end and no file is expanded
	 * twice. For example, a.h includes b.h, which includes a.h: the walk yields a.h, b.h.
	 */
	private GroupEntity findAllTheIncludedFilesBy(AbstractEntityInterface includedFile)
	{
		GroupEntity includeFiles = new GroupEntity(new ArrayList<AbstractEntityInterface>());
		
		GroupEntity group = includedFile.getGroup("file includes");
		
		includeFiles.add(includedFile);
		visited.add(includedFile);
		
		for(AbstractEntityInterface file : group.getElements())
		{
			if (!visited.contains(file))
				includeFiles.addAll(findAllTheIncludedFilesBy(file));
		}
		
		return includeFiles;
	}


	/**
	 * Keeps only the elements that belong to a file other than anEntity
	 */
	private GroupEntity filterOutContainedElements(AbstractEntityInterface anEntity, GroupEntity uses)
	{
		GroupEntity outsideAccesses =
			new GroupEntity(new ArrayList<AbstractEntityInterface>());
		for (AbstractEntityInterface access : uses.getElements())
		{
			// Accesses with no owning file are dropped, as are those inside anEntity itself.
			AbstractEntityInterface usedFile = access.belongsTo("file");
			if ((usedFile != null) && !usedFile.equals(anEntity))
			{
				outsideAccesses.add(access);
			}
		}
		
		return outsideAccesses;
	}
	
	
}
