package com.allenex.memoria.core;

import com.allenex.metameta.abstractions.managers.EntityTypeManager;

/**
 * A function outside any class, declared in the module of a file.
 */
public class GlobalFunction extends Function
{
	private static final long serialVersionUID = -2000431658622419455L;

	public GlobalFunction(String name)
	{
		super(name);
		setEntityType(EntityTypeManager.getEntityTypeForName("function"));
	}

	@Override
	public Module getScope()
	{
		// The cast holds only while the scope is set through setScope(Module).
		return (Module) super.getScope();
	}

	public void setScope(Module scope)
	{
		super.setScope(scope);
	}

	/**
	 * The namespace of the package of the function's file, or the unknown namespace.
	 */
	public Namespace getNamespace()
	{
		Module module = getScope();
		// With no module, or a file with no package, the result is the unknown namespace.
		if (module != null && module.getFile().getPackage() != null)
		{
			return module.getFile().getPackage().getNamespace();
		}
		return Namespace.getUnknownNamespace();
	}

	@Override
	public void accept(ModelVisitor visitor)
	{
		visitor.visitGlobalFunction(this);
	}
}
