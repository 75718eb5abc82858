/*
 * Declares the model's lookup registry, in which most kinds of element (types, attributes, files,
 * local variables, parameters, methods, global functions and variables, primitives, packages and
 * subsystems) are stored by an add method under a string key and read back by the matching find or
 * get method with that key. The whole system is built by createSystem and read by getSystem. Calls
 * and accesses differ: they are registered from a function or variable plus a body, and read back
 * by an object or a string.
 */
package com.allenex.infusion.util;

import com.allenex.memoria.core.Access;
import com.allenex.memoria.core.Attribute;
import com.allenex.memoria.core.Body;
import com.allenex.memoria.core.Call;
import com.allenex.memoria.core.File;
import com.allenex.memoria.core.Function;
import com.allenex.memoria.core.GlobalFunction;
import com.allenex.memoria.core.GlobalVariable;
import com.allenex.memoria.core.LocalVariable;
import com.allenex.memoria.core.Method;
import com.allenex.memoria.core.Parameter;
import com.allenex.memoria.core.Primitive;
import com.allenex.memoria.core.Subsystem;
import com.allenex.memoria.core.Type;
import com.allenex.memoria.core.Variable;
import com.allenex.util.configurator.SubsystemConfiguration;

import java.net.URI;

public interface ModelRepository {

	public abstract Type addType(String string, Type class1);

	public abstract Type findType(String string);

	public abstract Attribute addAttribute(String string, Attribute attribute);

	public abstract Attribute findAttribute(String string);

	public abstract File addFile(String string, File file);

	public abstract File findFile(String string);

	public abstract LocalVariable addLocalVariable(String string, LocalVariable localVariable);

	public abstract LocalVariable findLocalVariable(String string);

	public abstract Parameter addParameter(String string, Parameter parameter);

	public abstract Parameter findParameter(String string);

	/**
	 * @param string
	 *            The canonical name of the mehtod
	 * @param method
	 *            The method object
	 */
	public abstract Function addMethod(String string, Method method);

	/**
	 * @param string
	 *            The signature of the method to search for.
	 * @return If found the method it is returned, null otherwise
	 */
	public abstract Method findMethod(String string);

	public abstract com.allenex.memoria.core.System getSystem();

	/**
	 * Builds a system from a subsystem configuration and a file name; getSystem returns a system
	 * without needing either.
	 */
	public abstract com.allenex.memoria.core.System createSystem(SubsystemConfiguration configuration,String filename);

	public abstract GlobalFunction addGlobalFunction(String string, GlobalFunction globalFunction);

	public abstract GlobalFunction findGlobalFunction(String string);

	/**
	 * Unlike the name-keyed pairs, a call is set up from the called function and the invoking
	 * body, while getCall is keyed by an untyped object.
	 */
	public abstract Call configureCall(Function function, Body methodinvocation);

	public abstract Call getCall(Object methodinvocation);

	/**
	 * Pairs a variable with the body that uses it; getAccess looks an access up by a string
	 * instead.
	 */
	public abstract Access addAccess(Variable variable, Body access);

	public abstract Access getAccess(String access);

	public abstract Primitive addPrimitiveType(String string, Primitive primitive);

	public abstract Primitive getPrimitiveType(String node);

	public abstract GlobalVariable addGlobalVariable(String string, GlobalVariable globalVariable);

	public abstract GlobalVariable findGlobalVariable(String string);

	public abstract com.allenex.memoria.core.Package findPackage(String string);

	/**
	 * The only add method that takes a URI as well as the name key.
	 */
	public abstract com.allenex.memoria.core.Package addPackage(URI uri, String string, com.allenex.memoria.core.Package newPackage);

	public abstract Subsystem findSubsystem(String name);

	public abstract Subsystem addSubsystem(String string, Subsystem newSubsystem);

}
