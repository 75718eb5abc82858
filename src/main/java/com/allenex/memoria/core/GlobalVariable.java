package com.allenex.memoria.core;

import com.allenex.metameta.abstractions.managers.EntityTypeManager;

/**
 * A variable outside any class, declared in the module of a file; a static one is visible only in
 * its module.
 */
public class GlobalVariable extends Variable
{
	private static final long serialVersionUID = -8826655419618458929L;

	public GlobalVariable(String name)
	{
		super(name);
		setEntityType(EntityTypeManager.getEntityTypeForName("variable"));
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
	 * The namespace of the package of the variable's file, or the unknown namespace.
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
		visitor.visitGlobalVar(this);
	}
}
