/*
 * Gives one do-nothing hook per kind of model element; a subclass overrides only the kinds it
 * needs, and elements' accept methods call the hook of their kind.
 */
package com.allenex.memoria.core;

/**
 * Visitor over the model elements: each element's accept calls the visit method of its kind;
 * every visit method does nothing unless overridden.
 */
public abstract class ModelVisitor
{
	public void visitSubsystem(Subsystem subsystem)
	{
	}

	public void visitNamespace(Namespace namespace)
	{
	}

	public void visitPackage(Package aPackage)
	{
	}

	public void visitFile(File file)
	{
	}

	public void visitModule(Module module)
	{
	}

	/**
	 * Also reached for each generic class through the default visitGenericClass.
	 */
	public void visitClass(Class aClass)
	{
	}

	public void visitGenericClass(GenericClass genericClass)
	{
		// A generic class falls back to the plain-class visit, so a visitor that overrides only
		// visitClass still sees generic classes; overriding this without calling super stops that.
		visitClass(genericClass);
	}

	public void visitTypedefDecorator(TypedefDecorator typedefDecorator)
	{
	}

	public void visitPrimitive(Primitive primitive)
	{
	}

	public void visitAnnotation(Annotation annotation)
	{
	}

	public void visitAnnotationInstance(AnnotationInstance annotationInstance)
	{
	}

	public void visitMethod(Method method)
	{
	}

	public void visitGlobalFunction(GlobalFunction globalFunction)
	{
	}

	public void visitAttribute(Attribute attribute)
	{
	}

	public void visitGlobalVar(GlobalVariable globalVariable)
	{
	}

	public void visitParameter(Parameter parameter)
	{
	}

	public void visitLocalVar(LocalVariable localVariable)
	{
	}

	public void visitAccess(Access access)
	{
	}

	public void visitCall(Call call)
	{
	}
}
