package com.allenex.memoria.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A method or a global function: its parameters, body, return type, the calls made to it, the
 * types declared in it, its modifiers and exceptions. Access modes: 1 public, 2 protected,
 * 3 package, 4 private.
 */
public abstract class Function extends NamedModelElement implements TypeContainer, IEntityWithLocation
{
	private static final long serialVersionUID = -7209300640290963707L;

	/**
	 * Kept as Scopable here. Method, GlobalFunction and LocalVariable cast it to their own scope
	 * type on read.
	 */
	private Scopable scope;
	private Location location;
	private NameRange nameRange;
	private FunctionBody body;
	private Type returnType;
	private ModelElementList<Parameter> parameters = new ModelElementList<Parameter>();
	private ModelElementList<Call> calls = new ModelElementList<Call>();
	private ModelElementList<Type> containedTypes = new ModelElementList<Type>();
	/**
	 * setComments keeps the list it is given rather than a copy, so later changes by the caller
	 * show up here.
	 */
	private ArrayList<Location> comments = new ArrayList<Location>();
	private ArrayList<Class> exceptions = new ArrayList<Class>();
	private ArrayList<Class> throwedExceptions = new ArrayList<Class>();
	private ArrayList<Class> catchedExceptions = new ArrayList<Class>();

	/**
	 * A mode of 0 means it was never set, and then all four access checks return false.
	 */
	private int accessMode = 0;
	private boolean isStatic = false;
	private boolean isFinal = false;
	private boolean isAbstract = false;

	public Function(String name)
	{
		super(name);
	}

	@Override
	public Scopable getScope()
	{
		return scope;
	}

	/**
	 * Protected so that subclasses expose a typed setter. The casts in their getScope hold only if
	 * the scope is set through those setters.
	 */
	protected void setScope(Scopable scope)
	{
		this.scope = scope;
	}

	public Location getLocation()
	{
		return location;
	}

	public void setLocation(Location location)
	{
		this.location = location;
	}

	public NameRange getNameRange()
	{
		return nameRange;
	}

	public void setNameRange(NameRange nameRange)
	{
		this.nameRange = nameRange;
	}

	/**
	 * The body, null for a function without one (abstract, or not among the analysed sources).
	 */
	public FunctionBody getBody()
	{
		return body;
	}

	public void setFunctionBody(FunctionBody body)
	{
		this.body = body;
	}

	public Type getReturnType()
	{
		return returnType;
	}

	public void setReturnType(Type returnType)
	{
		this.returnType = returnType;
	}

	public ModelElementList<Parameter> getParameterList()
	{
		return parameters;
	}

	public void addParameter(Parameter parameter)
	{
		parameters.add(parameter);
	}

	/**
	 * The calls made to this function.
	 */
	public ModelElementList<Call> getIncomingCallList()
	{
		return calls;
	}

	public void addCall(Call call)
	{
		// Calls are not checked for duplicates, unlike the exception lists below.
		calls.add(call);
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
	 * The locations of the comments that belong to this function.
	 */
	public ArrayList<Location> getComments()
	{
		return comments;
	}

	public void setComments(ArrayList<Location> comments)
	{
		this.comments = comments;
	}

	/**
	 * The exceptions the function declares (throws clause).
	 */
	public ArrayList<Class> getExceptionList()
	{
		return exceptions;
	}

	public void addException(Class exception)
	{
		if (!exceptions.contains(exception))
		{
			exceptions.add(exception);
		}
	}

	/**
	 * The exceptions thrown by throw statements in the body.
	 */
	public ArrayList<Class> getThrowedExceptionList()
	{
		return throwedExceptions;
	}

	public void addThrowedException(Class exception)
	{
		if (!throwedExceptions.contains(exception))
		{
			throwedExceptions.add(exception);
		}
	}

	/**
	 * The exceptions caught in the body.
	 */
	public ArrayList<Class> getCatchedExceptionList()
	{
		return catchedExceptions;
	}

	public void addCatchedException(Class exception)
	{
		if (!catchedExceptions.contains(exception))
		{
			catchedExceptions.add(exception);
		}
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

	public boolean isAbstract()
	{
		return isAbstract;
	}

	public void setAbstract()
	{
		isAbstract = true;
	}

	/**
	 * The name qualified by the scope, with the full names of the parameter types, e.g.
	 * "a.b.C.m(x.Y,int)".
	 */
	@Override
	public String getFullName()
	{
		StringBuilder fullName = new StringBuilder();
		// When the scope is null or not a NamedModelElement, no qualifier is added, e.g. "m(int)".
		if (scope instanceof NamedModelElement)
		{
			fullName.append(((NamedModelElement) scope).getFullName()).append('.');
		}
		fullName.append(getName()).append('(');
		for (int i = 0; i < parameters.size(); i++)
		{
			if (i > 0)
			{
				fullName.append(',');
			}
			Type type = parameters.get(i).getType();
			// A parameter with no type shows as "?", e.g. "a.C.m(?,int)".
			fullName.append((type != null) ? type.getFullName() : "?");
		}
		return fullName.append(')').toString();
	}

	/**
	 * The parameters and the local variables.
	 */
	@Override
	protected Collection<? extends ModelElement> getContainedElements()
	{
		// Gives the parameters first, then the local variables. Without a body only the parameters
		// are returned.
		List<ModelElement> result = new ArrayList<ModelElement>(parameters);
		if (body != null)
		{
			result.addAll(body.getLocalVarList());
		}
		return result;
	}
}
