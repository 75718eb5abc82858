package com.allenex.memoria.core;

import com.allenex.metameta.abstractions.managers.EntityTypeManager;

/**
 * A method of a class (or of the unknown class when its class is not known).
 */
public class Method extends Function
{
	private static final long serialVersionUID = 1866232620567283711L;

	private boolean isConstructor = false;

	public Method(String name)
	{
		super(name);
		setEntityType(EntityTypeManager.getEntityTypeForName("method"));
	}

	@Override
	public DataAbstraction getScope()
	{
		return (DataAbstraction) super.getScope();
	}

	public void setScope(DataAbstraction scope)
	{
		super.setScope(scope);
	}

	public boolean isConstructor()
	{
		return isConstructor;
	}

	public void setConstructor()
	{
		isConstructor = true;
	}

	/**
	 * A destructor is named after its class with a leading "~" (C++).
	 */
	public boolean isDestructor()
	{
		// Any name starting with "~" counts, whatever follows it.
		return getName().startsWith("~");
	}

	/**
	 * An operator is named "operator" followed by the operator's symbol (C++), e.g. "operator==".
	 */
	public boolean isOperator()
	{
		String name = getName();
		// Plain "operator" fails the length test. "operators" fails because 's' can be part of an
		// identifier, while "operator==" passes.
		return name.startsWith("operator") && name.length() > "operator".length()
				&& !Character.isJavaIdentifierPart(name.charAt("operator".length()));
	}

	/**
	 * A method is bound at run time unless it is static, private or a constructor.
	 */
	public boolean isVirtual()
	{
		// A method whose access mode was never set (0) counts as virtual.
		return !isStatic() && !isPrivate() && !isConstructor;
	}

	@Override
	public void accept(ModelVisitor visitor)
	{
		visitor.visitMethod(this);
	}
}
