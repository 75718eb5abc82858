/*
 * Turns JDT type bindings into model types and caches each one in the default model repository.
 * Primitives are keyed by their name, classes and type parameters by their JDT handle identifier,
 * and anything else maps to the shared unknown class under "_unknown_". Every path except the
 * fallback looks up the key before creating anything, so repeated bindings return the same model
 * object. createType builds generic or plain classes and registers both the class and its type
 * parameters, so getTypeFromBinding can find them later.
 */
package com.allenex.memoria.importer.jdt.visitors;

import com.allenex.infusion.util.DefaultModelRepository;
import com.allenex.memoria.core.DataAbstraction;
import com.allenex.memoria.core.File;
import com.allenex.memoria.core.GenericClass;
import com.allenex.memoria.core.Primitive;
import com.allenex.memoria.core.TemplateParameterType;
import com.allenex.memoria.core.Type;

import org.eclipse.jdt.core.IJavaElement;
import org.eclipse.jdt.core.IType;
import org.eclipse.jdt.core.ITypeParameter;
import org.eclipse.jdt.core.JavaModelException;
import org.eclipse.jdt.core.dom.ITypeBinding;

public class TypeExtractor
{
	public static Type getTypeFromBinding(ITypeBinding iTypeBinding)
	{
		if (iTypeBinding == null)
		{
			return DefaultModelRepository.getModelRepository().addType("_unknown_", com.allenex.memoria.core.Class.getUnknownClass());
		}
		// getName strips brackets, so "int[][]" becomes "int" and shares one model type with int.
		// Arrays of class types skip this branch.
		if(isPrimitive(iTypeBinding) && (iTypeBinding.isArray() || iTypeBinding.isPrimitive()))
		{
			String name = getName(iTypeBinding);
			Object existingType = DefaultModelRepository.getModelRepository().findType(name);
			if(existingType == null)
			{
				Primitive theType = DefaultModelRepository.getModelRepository().addPrimitiveType(name, new Primitive(name));
				theType.setStatute(2);
				// New primitives are stored in the unknown file and under their plain name, so
				// findType hits on the next call.
				File.getUnknownFile().addType(theType);
				existingType = DefaultModelRepository.getModelRepository().addType(name, theType);
			}
			return (Type) existingType;
		}
		IJavaElement javaElement = iTypeBinding.getJavaElement();
		if (javaElement instanceof IType)
		{
			IType iType = (IType) javaElement;
			if(iType != null)
			{
				Object existingType = DefaultModelRepository.getModelRepository().findType(iType.getHandleIdentifier());
				if (existingType == null)
				{
					// Types seen for the first time are built and registered by createType under
					// this same handle.
					existingType = createType(iType);
				}
				return (Type) existingType;
			}
		}
		else if (javaElement instanceof ITypeParameter)
		{
			ITypeParameter parameter = (ITypeParameter) javaElement;
			Object existingType = DefaultModelRepository.getModelRepository().findType(javaElement.getHandleIdentifier());
			if (existingType == null)
			{
				TemplateParameterType theType = new TemplateParameterType(javaElement.getElementName());		
				theType.setScope(File.getUnknownFile());
				// Read-only parameters, such as those of library types, are placed in the unknown
				// file.
				if(javaElement.isReadOnly())
				{
					theType.setStatute(2);
					File.getUnknownFile().addType(theType);
				}
				existingType  = DefaultModelRepository.getModelRepository().addType(javaElement.getHandleIdentifier(), theType);
			}
			return DefaultModelRepository.getModelRepository().addType(javaElement.getHandleIdentifier(),(Type)existingType);
		}
		// Any binding whose Java element is neither an IType nor an ITypeParameter, including a
		// null element, ends here.
		return DefaultModelRepository.getModelRepository().addType("_unknown_", com.allenex.memoria.core.Class.getUnknownClass());
	}

	private static String getName(ITypeBinding typeBinding)
	{
		// For example, "char[]" is returned as "char".
		String name = typeBinding.getName();
		name = name.replaceAll("\\[", "");
		name = name.replaceAll("\\]", "");
		return name;
	}

	private static boolean isPrimitive(ITypeBinding typeBinding)
	{
		String name = getName(typeBinding);
		if (name.compareTo("byte") == 0)
			return true;
		if (name.compareTo("short") == 0)
			return true;
		if (name.compareTo("char") == 0)
			return true;
		if (name.compareTo("int") == 0)
			return true;
		if (name.compareTo("long") == 0)
			return true;
		if (name.compareTo("float") == 0)
			return true;
		if (name.compareTo("double") == 0)
			return true;
		if (name.compareTo("boolean") == 0)
			return true;
		// void is treated as a primitive, so it gets a model type the same way.
		if (name.compareTo("void") == 0)
			return true;
		return false;
	}

	public static DataAbstraction createType(IType type)
	{
		// If getTypeParameters throws, the method returns this unknown placeholder.
		Type result = (DataAbstraction) DefaultModelRepository.getModelRepository().addType("_unknown_", com.allenex.memoria.core.Class.getUnknownClass());
		try
		{
			ITypeParameter[] typeParameters = type.getTypeParameters();
			if (typeParameters.length > 0)
			{
				GenericClass genericClass = new GenericClass(type.getElementName());
				for (ITypeParameter iTypeParameter : typeParameters)
				{
					TemplateParameterType templateParameterType = new TemplateParameterType(iTypeParameter.getElementName());
					templateParameterType.setStatute(2);
					genericClass.addTemplateParameters(templateParameterType);
					// Each parameter is registered under its handle, so a later binding to it
					// reuses this object.
					DefaultModelRepository.getModelRepository().addType(iTypeParameter.getHandleIdentifier(), templateParameterType);
				}
				result = genericClass;
			}
			else
			{
				result = new com.allenex.memoria.core.Class(type.getElementName());
			}
			// Types without source here are attached to the unknown file.
			if(type.isBinary() || type.isReadOnly())
			{
				((DataAbstraction) result).setScope(File.getUnknownFile());
				File.getUnknownFile().addType(result);
			}
			// The interface flag is set only when the result is a model Class.
			if (type.isInterface() &&  result instanceof com.allenex.memoria.core.Class )
			{
				com.allenex.memoria.core.Class c = (com.allenex.memoria.core.Class) result;
				c.setInterface();
			}
			// A failure before this step leaves the new type unregistered, and a later call builds
			// it again.
			DefaultModelRepository.getModelRepository().addType(type.getHandleIdentifier(), result);
		}
		catch (JavaModelException e)
		{
			e.printStackTrace();
		}
		return (DataAbstraction) result;
	}
}
