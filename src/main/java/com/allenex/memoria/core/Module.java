/*
 * Holds the global functions and variables of one source file, is named after that file and gives
 * the file as its scope; together the functions and variables are the contained elements that
 * ModelElement gathers groups from.
 */
package com.allenex.memoria.core;

import com.allenex.metameta.abstractions.managers.EntityTypeManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The procedural part of a file: its global functions and variables. It is named after its file.
 */
public class Module extends NamedModelElement
{
	private static final long serialVersionUID = 1187240862457590924L;

	private File file;
	private ModelElementList<GlobalFunction> functions = new ModelElementList<GlobalFunction>();
	private ModelElementList<GlobalVariable> variables = new ModelElementList<GlobalVariable>();

	public Module(File file)
	{
		// The file must be non-null; its name is read here.
		super(file.getName());
		this.file = file;
		setEntityType(EntityTypeManager.getEntityTypeForName("module"));
	}

	public File getFile()
	{
		return file;
	}

	@Override
	public File getScope()
	{
		return file;
	}

	public ModelElementList<GlobalFunction> getFunctionsList()
	{
		return functions;
	}

	public void addFunction(GlobalFunction function)
	{
		// No duplicate check, unlike Package.addFile.
		functions.add(function);
	}

	public ModelElementList<GlobalVariable> getVariablesList()
	{
		return variables;
	}

	public void addVariable(GlobalVariable variable)
	{
		variables.add(variable);
	}

	@Override
	protected Collection<? extends ModelElement> getContainedElements()
	{
		// Functions first, then variables; a fresh list, so changes to it leave the module's lists
		// untouched.
		List<ModelElement> result = new ArrayList<ModelElement>(functions);
		result.addAll(variables);
		return result;
	}

	@Override
	public void accept(ModelVisitor visitor)
	{
		visitor.visitModule(this);
	}
}
