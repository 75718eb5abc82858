package com.allenex.memoria.core;

import com.allenex.metameta.abstractions.entities.AbstractEntity;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.GroupEntity;
import com.allenex.metameta.abstractions.managers.EntityTypeManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

/**
 * Base of every element of the source model. Each element gets a unique ID from
 * ModelElementsRepository when it is created and is registered with the current repository.
 * The statute tells where an element comes from: 1 for the analysed sources, 2 for libraries,
 * 3 for elements whose declaration is unknown, 4 for ignored folders, 5 for test folders.
 */
public abstract class ModelElement extends AbstractEntity implements Scopable
{
	private static final long serialVersionUID = -1942374405106255451L;

	/**
	 * Elements that hold design flaws excluded by a rules file, so that a new rules file can drop
	 * them all.
	 */
	private static Set<ModelElement> elementsWithExcludedDesignFlaws = Collections
			.newSetFromMap(new IdentityHashMap<ModelElement, Boolean>());

	private Long elementID;
	/**
	 * A statute of 0 means it was never set. LocalVariable treats 0 as "use the function's
	 * statute".
	 */
	private int statute = 0;

	/**
	 * Design flaws the user chose to ignore on this element, and those a rules file ignores; made
	 * on first use.
	 */
	private ArrayList<String> ignoredDesignFlaws;
	private ArrayList<String> designFlawsIgnoredByRules;

	public ModelElement()
	{
		// A current repository must exist before any element is made, because the ID comes from
		// it.
		this(ModelElementsRepository.getCurrentModelElementsRepository().nextElementID());
	}

	ModelElement(Long elementID)
	{
		super();
		this.elementID = elementID;
		// The ID is reserved in the current repository even when the caller supplied it, before
		// the element is registered.
		ModelElementsRepository.getCurrentModelElementsRepository().reserveElementID(elementID);
		ModelElementsRepository.register(this);
	}

	public Long getElementID()
	{
		return elementID;
	}

	/**
	 * Only the field changes. The new ID is not reserved with the repository, unlike in the
	 * constructor.
	 */
	public void setElementID(Long elementID)
	{
		this.elementID = elementID;
	}

	public int getStatute()
	{
		return statute;
	}

	public void setStatute(int statute)
	{
		this.statute = statute;
	}

	/**
	 * The element this one is declared in; null when there is none.
	 */
	public Scopable getScope()
	{
		return null;
	}

	public void accept(ModelVisitor visitor)
	{
	}

	/**
	 * The elements directly below this one in the containment tree, the ones a group of this
	 * element is built from when no group builder of its entity type has that name.
	 */
	protected Collection<? extends ModelElement> getContainedElements()
	{
		return Collections.emptyList();
	}

	/**
	 * The group built by the group builder of this element's entity type; when the type has no
	 * builder of that name, the group is gathered down the containment tree: the contained
	 * elements whose entity type gives the name (e.g. "method group" gathers the methods), or else
	 * the same group of each of them.
	 */
	@Override
	protected GroupEntity buildGroup(String groupName)
	{
		// With no entity type, or a builder of that name, the inherited group building is used.
		// Gathering below happens only otherwise.
		if (getEntityType() == null || getEntityType().getGroupBuilder(groupName) != null)
		{
			return super.buildGroup(groupName);
		}
		return new GroupEntity(groupName, gatherGroup(groupName, getContainedElements()));
	}

	static List<AbstractEntityInterface> gatherGroup(String groupName, Collection<? extends ModelElement> elements)
	{
		List<AbstractEntityInterface> result = new ArrayList<AbstractEntityInterface>();
		for (ModelElement element : elements)
		{
			// An element whose entity type is "method" matches "method group", for example.
			if (element.getEntityType() != null && groupName.equals(element.getEntityType().getName() + " group"))
			{
				result.add(element);
			}
			else
			{
				// Any other element is asked for the same group, so the search goes down through
				// its own contained elements.
				result.addAll(element.getGroup(groupName).getElements());
			}
		}
		return result;
	}

	/**
	 * Ignores a design flaw on this element at the user's request.
	 */
	public void addDesignFlaw(String designFlawName)
	{
		if (ignoredDesignFlaws == null)
		{
			ignoredDesignFlaws = new ArrayList<String>();
		}
		if (!ignoredDesignFlaws.contains(designFlawName))
		{
			ignoredDesignFlaws.add(designFlawName);
		}
	}

	/**
	 * Ignores a design flaw on this element because a rules file says so.
	 */
	public void addDesignFlawByRulesFile(String designFlawName)
	{
		if (designFlawsIgnoredByRules == null)
		{
			designFlawsIgnoredByRules = new ArrayList<String>();
		}
		if (!designFlawsIgnoredByRules.contains(designFlawName))
		{
			designFlawsIgnoredByRules.add(designFlawName);
		}
		// Registered so that clearExcludedElementsWithDesignFlaws can reach this element. Since
		// the set is identity-based, adding it again changes nothing.
		elementsWithExcludedDesignFlaws.add(this);
	}

	/**
	 * All design flaws ignored on this element, by the user and by the rules file.
	 */
	public ArrayList<String> getExcludedDesignFlaws()
	{
		ArrayList<String> result = new ArrayList<String>();
		if (ignoredDesignFlaws != null)
		{
			result.addAll(ignoredDesignFlaws);
		}
		if (designFlawsIgnoredByRules != null)
		{
			for (String designFlawName : designFlawsIgnoredByRules)
			{
				// A flaw ignored both by the user and by the rules file appears once. The user's
				// flaws come first.
				if (!result.contains(designFlawName))
				{
					result.add(designFlawName);
				}
			}
		}
		return result;
	}

	/**
	 * Drops the design flaws ignored by rules files from every element; the ones the user ignored
	 * stay.
	 */
	public static void clearExcludedElementsWithDesignFlaws()
	{
		for (ModelElement element : elementsWithExcludedDesignFlaws)
		{
			// Only the rules-file list is dropped. The flaws the user ignored stay on the element.
			element.designFlawsIgnoredByRules = null;
		}
		elementsWithExcludedDesignFlaws.clear();
	}

	/**
	 * Called after a model is read back: the entity type is taken again from the registry and the
	 * rules-file exclusions are registered again.
	 */
	void restoreElement()
	{
		if (getEntityType() != null)
		{
			// Replaces the read-back entity type with the registry's object of the same name.
			setEntityType(EntityTypeManager.getEntityTypeForName(getEntityType().getName()));
		}
		if (designFlawsIgnoredByRules != null)
		{
			elementsWithExcludedDesignFlaws.add(this);
		}
		// Reserves the ID again in the current repository, as the constructor does, since reading
		// back bypasses the constructor.
		ModelElementsRepository.getCurrentModelElementsRepository().reserveElementID(elementID);
	}

	@Override
	public String toString()
	{
		return getName();
	}
}
