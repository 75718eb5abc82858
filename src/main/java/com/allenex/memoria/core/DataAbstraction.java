/*
 * Base for class-like types: it keeps the member lists, the nested types and the inheritance graph
 * in both directions, plus modifier flags. addAncestor records a direct supertype together with an
 * InheritanceRelation of kind 1, while addDescendant updates only this side, so the two directions
 * match only if callers add both. Each modifier setter only turns its flag on; no method here
 * clears one. getContainedElements reports methods and attributes but not nested types, which File
 * walks on its own.
 */
package com.allenex.memoria.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A type with members: methods, attributes and nested types, its direct ancestors and
 * descendants, its modifiers and the annotations on it. Access modes: 1 public, 2 protected,
 * 3 package, 4 private.
 */
public abstract class DataAbstraction extends ExplicitlyDefinedType implements TypeContainer
{
	private static final long serialVersionUID = 6904264960547302377L;

	private ModelElementList<Method> methods = new ModelElementList<Method>();
	private ModelElementList<Attribute> attributes = new ModelElementList<Attribute>();
	private ModelElementList<Type> containedTypes = new ModelElementList<Type>();
	private ModelElementList<DataAbstraction> ancestors = new ModelElementList<DataAbstraction>();
	private ModelElementList<DataAbstraction> descendants = new ModelElementList<DataAbstraction>();
	/**
	 * addAncestor adds to ancestors and to this list together, so the relation at each index
	 * matches the ancestor at the same index as long as neither list is changed directly.
	 */
	private ModelElementList<InheritanceRelation> relationAsSubClass = new ModelElementList<InheritanceRelation>();

	/**
	 * 0 means not set, and then every access test below returns false.
	 */
	private int accessMode = 0;
	private boolean isAbstract = false;
	private boolean isInterface = false;
	private boolean isEnum = false;
	private boolean isStatic = false;
	private boolean isFinal = false;
	private boolean isAnonymous = false;
	private boolean isInner = false;

	public DataAbstraction(String name)
	{
		super(name);
	}

	public ModelElementList<Method> getMethodList()
	{
		return methods;
	}

	public void addMethod(Method method)
	{
		// Unlike addType and addAncestor this appends without a contains check, so a method added
		// twice is listed twice; addAttribute behaves the same.
		methods.add(method);
	}

	public ModelElementList<Attribute> getAttributeList()
	{
		return attributes;
	}

	public void addAttribute(Attribute attribute)
	{
		attributes.add(attribute);
	}

	public ModelElementList<Type> getContainedTypes()
	{
		return containedTypes;
	}

	public void addType(Type type)
	{
		if (!containedTypes.contains(type))
		{
			containedTypes.add(type);
		}
	}

	/**
	 * The direct ancestors: the superclass and the implemented or extended interfaces.
	 */
	public ModelElementList<DataAbstraction> getAncestorsList()
	{
		return ancestors;
	}

	/**
	 * Adds a direct ancestor (once) with a public inheritance relation.
	 */
	public void addAncestor(DataAbstraction ancestor)
	{
		if (!ancestors.contains(ancestor))
		{
			ancestors.add(ancestor);
			relationAsSubClass.add(new InheritanceRelation(ancestor, 1));
		}
	}

	public ModelElementList<DataAbstraction> getDescendants()
	{
		return descendants;
	}

	public void addDescendant(DataAbstraction descendant)
	{
		if (!descendants.contains(descendant))
		{
			descendants.add(descendant);
		}
	}

	public ModelElementList<InheritanceRelation> getRelationAsSubClass()
	{
		return relationAsSubClass;
	}

	public void setAccessMode(int accessMode)
	{
		this.accessMode = accessMode;
	}

	public boolean isPublic()
	{
		return accessMode == 1;
	}

	public boolean isProtected()
	{
		return accessMode == 2;
	}

	public boolean isPackage()
	{
		return accessMode == 3;
	}

	public boolean isPrivate()
	{
		return accessMode == 4;
	}

	public boolean isAbstract()
	{
		return isAbstract;
	}

	public void setAbstract()
	{
		isAbstract = true;
	}

	public boolean isInterface()
	{
		return isInterface;
	}

	public void setInterface()
	{
		isInterface = true;
	}

	public boolean isEnum()
	{
		return isEnum;
	}

	public void setEnum()
	{
		isEnum = true;
	}

	public boolean isStatic()
	{
		return isStatic;
	}

	public void setStatic()
	{
		isStatic = true;
	}

	public boolean isFinal()
	{
		return isFinal;
	}

	public void setFinal()
	{
		isFinal = true;
	}

	public boolean isAnonymous()
	{
		return isAnonymous;
	}

	public void setAnonymous()
	{
		isAnonymous = true;
	}

	public boolean isInner()
	{
		return isInner;
	}

	public void setInner()
	{
		isInner = true;
	}

	@Override
	protected Collection<? extends ModelElement> getContainedElements()
	{
		// Copies the methods first and then the attributes into a new list, so a caller changing
		// the result leaves the member lists untouched.
		List<ModelElement> result = new ArrayList<ModelElement>(methods);
		result.addAll(attributes);
		return result;
	}
}
