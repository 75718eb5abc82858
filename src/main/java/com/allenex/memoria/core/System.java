package com.allenex.memoria.core;

import com.allenex.memoria.utils.MEMORIABreadthIterator;
import com.allenex.metameta.abstractions.entities.GroupEntity;
import com.allenex.metameta.abstractions.managers.EntityTypeManager;
import com.allenex.metameta.metamodel.Languages;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The analysed system, root of the model; its element ID is always 0. Its groups that no group
 * builder makes are gathered from the regular subsystems (the analysed sources), its test groups
 * from the test subsystems.
 */
public class System extends NamedModelElement
{
	private static final long serialVersionUID = 4386066521016848431L;

	/**
	 * The language the system is written in; null until the model builder sets it.
	 */
	public Languages theLanguage;

	private ModelElementList<Subsystem> subsystems = new ModelElementList<Subsystem>();
	private ModelElementList<Namespace> namespaces = new ModelElementList<Namespace>();

	public System(String name)
	{
		// ID 0 is given directly rather than taken from the sequence, which starts at 1.
		super(Long.valueOf(0), name);
		setEntityType(EntityTypeManager.getEntityTypeForName("system"));
		setStatute(1);
	}

	public void setSystemId(int id)
	{
		setElementID(Long.valueOf(id));
		// Registered again after the ID changes, so the repository holds the system under its new
		// ID.
		ModelElementsRepository.register(this);
	}

	public ModelElementList<Subsystem> getSubsystems()
	{
		return subsystems;
	}

	public void addSubsystem(Subsystem subsystem)
	{
		if (!subsystems.contains(subsystem))
		{
			subsystems.add(subsystem);
		}
	}

	public ModelElementList<Namespace> getNamespaces()
	{
		return namespaces;
	}

	/**
	 * Adds a namespace and links it with the namespaces named after its parent and its children,
	 * e.g. "a.b" becomes the parent of "a.b.c".
	 */
	public void addNamespace(Namespace namespace)
	{
		// A namespace already present is neither linked again nor added a second time.
		if (namespaces.contains(namespace))
		{
			return;
		}
		for (Namespace other : namespaces)
		{
			// Links run both ways: the new namespace can become the parent of existing ones and
			// can take an existing one as its own parent. Only one of the two relations is set for
			// each pair.
			if (namespace.isParentOf(other))
			{
				other.setParentNamespace(namespace);
			}
			else if (other.isParentOf(namespace))
			{
				namespace.setParentNamespace(other);
			}
		}
		namespaces.add(namespace);
	}

	@Override
	protected Collection<? extends ModelElement> getContainedElements()
	{
		List<Subsystem> result = new ArrayList<Subsystem>();
		for (Subsystem subsystem : subsystems)
		{
			// Only regular subsystems (statute 1) count as contained; test subsystems and the
			// unknown subsystem are left out.
			if (subsystem.getStatute() == 1 && !subsystem.isUnknown())
			{
				result.add(subsystem);
			}
		}
		return result;
	}

	/**
	 * Like getGroup, for the test code: gathered from the test subsystems only.
	 */
	public GroupEntity getTestGroup(String groupName)
	{
		List<Subsystem> testSubsystems = new ArrayList<Subsystem>();
		for (Subsystem subsystem : subsystems)
		{
			// Statute 5 marks the test subsystems.
			if (subsystem.getStatute() == 5)
			{
				testSubsystems.add(subsystem);
			}
		}
		return new GroupEntity(groupName, gatherGroup(groupName, testSubsystems));
	}

	/**
	 * Re-establishes what serialization drops: the entity types are taken again from
	 * EntityTypeManager, element IDs are handed out above the ones of this model, and the
	 * placeholders for unknown elements are this model's own again.
	 */
	public void restore()
	{
		// Must come first: it resets the ID sequence and clears the placeholders before any
		// element restores itself.
		ModelElementsRepository.addNewModelElementsRepository();
		MEMORIABreadthIterator iterator = new MEMORIABreadthIterator(this);
		while (iterator.hasNext())
		{
			iterator.next().restoreElement();
		}
		// The placeholders are taken from the restored tree rather than made anew, so the elements
		// that point at them share the same objects.
		for (Subsystem subsystem : subsystems)
		{
			if (subsystem.isUnknown())
			{
				Subsystem.unknownSubsystem = subsystem;
				for (Package aPackage : subsystem.getPackages())
				{
					if (aPackage.isUnknown())
					{
						Package.unknownPackage = aPackage;
						for (File file : aPackage.getFileList())
						{
							if (file.isUnknown())
							{
								File.unknownFile = file;
								for (Type type : file.getContainedTypes())
								{
									if (type instanceof Class && ((Class) type).isUnknown())
									{
										Class.unknownClass = (Class) type;
									}
								}
							}
						}
					}
				}
			}
		}
	}
}
