package com.allenex.infusion.util;

import com.allenex.memoria.core.Access;
import com.allenex.memoria.core.Attribute;
import com.allenex.memoria.core.Body;
import com.allenex.memoria.core.Call;
import com.allenex.memoria.core.DataAbstraction;
import com.allenex.memoria.core.Function;
import com.allenex.memoria.core.FunctionBody;
import com.allenex.memoria.core.LocalVariable;
import com.allenex.memoria.core.Location;
import com.allenex.memoria.core.LocationWithReceiver;
import com.allenex.memoria.core.Method;
import com.allenex.memoria.core.NamedModelElement;
import com.allenex.memoria.core.Namespace;
import com.allenex.memoria.core.Parameter;
import com.allenex.memoria.core.Type;
import com.allenex.memoria.core.Variable;
import com.allenex.metameta.metamodel.MetaModel;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Writes the model as FAMIX 2.1 MSE text, the form Moose 2/3 and CodeCity read: one
 * (Moose.Model ... (entity ...)) holding a Namespace per package, the classes with their methods,
 * attributes, parameters and local variables, and the inheritance definitions, invocations and
 * accesses between them. Entities refer to each other with (idref: id); names are given in the
 * CDIF form with "::" (e.g. uniqueName 'a::b::C.m(x::Y)'). As in the FAMIX 3.0 export, each visit
 * first calls isDuplicated so an element reached twice is written once.
 */
public class FAMIX21MSEExporter extends MSEExporter {

	public FAMIX21MSEExporter(com.allenex.memoria.core.System sys) {
		super(sys);
	}

	/**
	 * FAMIX 2.1 has no package entity of its own: each package is written as the Namespace of the
	 * language package it holds, under the package's id, so classes refer to it by belongsTo.
	 */
	public void visitPackage(com.allenex.memoria.core.Package pack) {
		if (isDuplicated(pack.getElementID())) {
			return;
		}

		packageCounter++;
		printEntityHeader("FAMIX.Namespace", pack.getElementID());
		printProperty("name", namespaceName(pack));
		if (pack.getStatute() != 1) {
			printProperty("stub", true);
		}
		printEntityFooter();
	}

	/**
	 * The name of the namespace made for the package (the language package name), or else the
	 * package name without its source folder path; dots become "::".
	 */
	private String namespaceName(com.allenex.memoria.core.Package pack) {
		// equals(null) is false, so a namespace with no package id never matches. The first match
		// wins.
		for (Namespace namespace : system.getNamespaces()) {
			if (pack.getElementID().equals(namespace.getPackageID())) {
				return convertPointToDoubleColumn(namespace.getName());
			}
		}
		String name = pack.getName();
		// Without a "/", lastIndexOf gives -1 and the whole name is kept. "src/a.b" becomes
		// "a::b".
		return convertPointToDoubleColumn(name.substring(name.lastIndexOf("/") + 1));
	}

	/**
	 * Writes one FAMIX.Class, then one InheritanceDefinition per direct ancestor. The duplicate
	 * check runs before classCounter and classMap are touched, so a class reached again as an
	 * ancestor is counted and mapped only once.
	 */
	public void visitClass(com.allenex.memoria.core.Class c) {
		if (isDuplicated(c.getElementID())) {
			return;
		}

		classCounter++;
		classMap.put(c.getFullName(), c.getElementID());

		printEntityHeader("FAMIX.Class", c.getElementID());
		printProperty("name", c.getName());
		printProperty("uniqueName", convertFullClassNameToCDIF(c.getFullName()));
		// A class without a file or package gets no belongsTo, so it belongs to no Namespace.
		if (c.getFile() != null && c.getFile().getPackage() != null) {
			printIdRef("belongsTo", c.getFile().getPackage().getElementID());
		}
		// Interfaces are reported as abstract as well. isInterface is written only when true.
		printProperty("isAbstract", c.isAbstract() || c.isInterface());
		printPropertyWhenTrue("isInterface", c.isInterface());
		printProperty("accessControlQualifier", classAccessQualifierToString(c));

		// Only elements with statute 1 are measured; any other statute is marked as a stub.
		if (c.getStatute() == 1) {
			printMeasurement("NOM", c.getMethodList().size());
			printMeasurement("NOA", c.getAttributeList().size());
			printMeasurement("WLOC", compute(c, "WLOC"));
			printMeasurement("WMC", compute(c, "WMC"));
			printMeasurement("WNOS", compute(c, "WNOS"));
			printMeasurement("WNOCond", compute(c, "WNOCond"));
		} else {
			printProperty("stub", true);
		}
		printEntityFooter();

		// Each InheritanceDefinition is a separate entity, written after the class.
		printInheritanceDefinitions(c);
	}

	private String classAccessQualifierToString(DataAbstraction c) {
		// The flags are tested in this order, and a class with none of them set is reported as
		// "package".
		if (c.isPublic())
			return "public";
		else if (c.isPrivate())
			return "private";
		else if (c.isProtected())
			return "protected";
		else
			return "package";
	}

	/**
	 * Every direct ancestor gets an InheritanceDefinition (index = its position among the
	 * ancestors). Ancestor classes are then visited, so their entities appear even if the traversal
	 * has not reached them yet; isDuplicated stops repeats.
	 */
	private void printInheritanceDefinitions(com.allenex.memoria.core.Class c) {
		int index = 0;
		for (DataAbstraction superclass : c.getAncestorsList()) {
			// An InheritanceDefinition has no model id, so it takes the next value of the shared
			// counter.
			printEntityHeader("FAMIX.InheritanceDefinition", counter++);
			printIdRef("subclass", c.getElementID());
			printIdRef("superclass", findCorrectSuperClassID(superclass));
			printProperty("index", index++);
			printEntityFooter();

			// Ancestors that are not a Class still get the definition, but they are not visited
			// here.
			if (superclass instanceof com.allenex.memoria.core.Class) {
				visitClass((com.allenex.memoria.core.Class) superclass);
			}
		}
	}

	/**
	 * Writes one FAMIX.Method. Methods outside a Class are dropped after the duplicate check,
	 * without raising functionCounter.
	 */
	public void visitMethod(Method m) {
		if (isDuplicated(m.getElementID())) {
			return;
		}

		// Only methods whose scope is a Class are exported.
		if (!(m.getScope() instanceof com.allenex.memoria.core.Class)) {
			return;
		}

		functionCounter++;
		String uniqueName = convertFullMethodNameToCDIF(m.getFullName());

		printEntityHeader("FAMIX.Method", m.getElementID());
		printProperty("name", m.getName());
		printProperty("uniqueName", uniqueName);
		printIdRef("belongsToClass", m.getScope().getElementID());
		// After the CDIF conversion the parameter types hold no dots, so the last dot ends the class.
		printProperty("signature", uniqueName.substring(uniqueName.lastIndexOf(".") + 1));
		printProperty("accessControlQualifier", accessQualifierToString(m));
		printProperty("hasClassScope", m.isStatic());
		printProperty("isAbstract", m.isAbstract());
		printProperty("isConstructor", m.isConstructor());
		printProperty("isPureAccessor", isAccessor(m));
		printDeclaredType("declaredReturnType", "declaredReturnClass", m.getReturnType());

		// The per-method values that MSEExporter.compute sums into the class's WLOC, WMC, WNOS and
		// WNOCond.
		Body body = m.getBody();
		if (body != null) {
			// LOC is the number of lines in the "sourcecode" text. The pattern tries "\r\n" first,
			// so a Windows line break counts once: "a\r\nb\nc" gives 3. String.split drops
			// trailing empty parts, so "a\nb\n" gives 2.
			printMeasurement("LOC", m.getStringProperty("sourcecode").split("\r\n|\r|\n").length);
			printMeasurement("CYCLO", body.getCyclomaticNumber());
			printMeasurement("NOS", body.getNumberOfStatements());
			printMeasurement("NOCond", body.getNumberOfDecisions());
		}
		// The stub mark does not depend on the body, so a stub method with a body still gets its
		// measurements.
		if (m.getStatute() != 1) {
			printProperty("stub", true);
		}
		printEntityFooter();
	}

	public void visitAttribute(Attribute a) {
		if (isDuplicated(a.getElementID())) {
			return;
		}

		attributeCounter++;
		printEntityHeader("FAMIX.Attribute", a.getElementID());
		printProperty("name", a.getName());
		// The class part is in CDIF form, e.g. 'a::b::C.f' for attribute f of a.b.C.
		printProperty("uniqueName", convertFullClassNameToCDIF(a.getScope().getFullName()) + "." + a.getName());
		printIdRef("belongsToClass", a.getScope().getElementID());
		printProperty("accessControlQualifier", attributeAccessQualifierToString(a));
		printProperty("hasClassScope", a.isStatic());
		printDeclaredType("declaredType", "declaredClass", a.getType());
		printEntityFooter();
	}

	public void visitParameter(Parameter p) {
		if (isDuplicated(p.getElementID())) {
			return;
		}

		parameterCounter++;
		printEntityHeader("FAMIX.FormalParameter", p.getElementID());
		printProperty("name", p.getName());
		// For parameter p of a.b.C.m(x.Y) this gives 'a::b::C.m(x::Y).p'.
		printProperty("uniqueName", convertFullMethodNameToCDIF(p.getScope().getFullName()) + "." + p.getName());
		printIdRef("belongsToBehaviour", p.getScope().getElementID());
		printProperty("position", getParameterPosition(p));
		printDeclaredType("declaredType", "declaredClass", p.getType());
		printEntityFooter();
	}

	public void visitLocalVar(LocalVariable l) {
		if (isDuplicated(l.getElementID())) {
			return;
		}

		localVariableCounter++;
		printEntityHeader("FAMIX.LocalVariable", l.getElementID());
		printProperty("name", l.getName());
		Function scope = l.getScope();
		// A local variable without a scope is written with only its name and type.
		if (scope != null) {
			printProperty("uniqueName", convertFullMethodNameToCDIF(scope.getFullName()) + "." + l.getName());
			printIdRef("belongsToBehaviour", scope.getElementID());
		}
		printDeclaredType("declaredType", "declaredClass", l.getType());
		printEntityFooter();
	}

	/**
	 * FAMIX 2.1 names a declared type by its unique name and, when the type is a class, refers to
	 * that class too.
	 */
	private void printDeclaredType(String typeProperty, String classProperty, Type type) {
		if (type == null) {
			return;
		}
		printProperty(typeProperty, convertFullClassNameToCDIF(type.getFullName()));
		if (type instanceof com.allenex.memoria.core.Class) {
			printIdRef(classProperty, findCorrectSuperClassID((com.allenex.memoria.core.Class) type));
		}
	}

	/**
	 * A non-zero count writes one Invocation per call site, with the receiving variable when the
	 * site has one; a zero count writes a single Invocation. Calls not made from a function body,
	 * or to a function without scope, are dropped.
	 */
	public void visitCall(Call c) {
		if (isDuplicated(c.getElementID())) {
			return;
		}

		// printInvocation casts the scope to FunctionBody without checking, so this guard has to
		// run first.
		if (!(c.getScope() instanceof FunctionBody) || c.getFunction().getScope() == null) {
			return;
		}

		if (c.getCount() != 0) {
			// The number of Invocations follows the size of the instance list, not the count
			// itself.
			for (Location location : c.getInstanceList()) {
				printInvocation(c, location);
			}
			return;
		}
		printInvocation(c, null);
	}

	private void printInvocation(Call c, Location location) {
		Function sender = ((FunctionBody) c.getScope()).getScope();
		String calleeName = convertFullMethodNameToCDIF(c.getFunction().getFullName());

		callCounter++;
		// Invocations have no id of their own.
		printEntityHeader("FAMIX.Invocation");
		printIdRef("invokedBy", sender.getElementID());
		// invokes keeps only the part after the last dot, e.g. 'm(x::Y)' from 'a::b::C.m(x::Y)'.
		printProperty("invokes", calleeName.substring(calleeName.lastIndexOf(".") + 1));
		printIdRef("candidates", c.getFunction().getElementID());
		if (location instanceof LocationWithReceiver) {
			NamedModelElement receiver = ((LocationWithReceiver) location).getReceiver();
			// Receivers that are not Variables are left out.
			if (receiver instanceof Variable) {
				printIdRef("receivingVariable", receiver.getElementID());
			}
		}
		printEntityFooter();
	}

	/**
	 * A non-zero count writes one Access per read location and one per write location
	 * (isAccessLValue true for writes); a zero count writes a single Access under the element's
	 * own id. Accesses not made from a function body are dropped.
	 */
	public void visitAccess(Access a) {
		if (isDuplicated(a.getElementID())) {
			return;
		}

		if (!(a.getScope() instanceof FunctionBody)) {
			return;
		}

		if (a.getCount() != 0) {
			printAccesses(a, a.getReadInstanceList(), false);
			printAccesses(a, a.getWriteInstanceList(), true);
			return;
		}

		accessCounter++;
		// Only this zero-count Access carries an id. The per-location ones written by
		// printAccesses have none.
		printEntityHeader("FAMIX.Access", a.getElementID());
		printIdRef("accesses", a.getVariable().getElementID());
		printIdRef("accessedIn", ((FunctionBody) a.getScope()).getScope().getElementID());
		printEntityFooter();
	}

	private void printAccesses(Access a, ArrayList<Location> locations, boolean isWrite) {
		// The location itself is not read. Each one yields the same Access apart from
		// isAccessLValue.
		for (int i = 0; i < locations.size(); i++) {
			accessCounter++;
			printEntityHeader("FAMIX.Access");
			printIdRef("accesses", a.getVariable().getElementID());
			printIdRef("accessedIn", ((FunctionBody) a.getScope()).getScope().getElementID());
			printProperty("isAccessLValue", isWrite);
			printEntityFooter();
		}
	}

	/**
	 * Opens the model and its entity list; the model takes the system's id and name.
	 */
	@Override
	protected void printHeader() {
		try {
			os.write("(Moose.Model (id: " + system.getElementID() + ")\n");
			// Single quotes are doubled for the MSE string, so a system named "it's" is written as
			// 'it''s'.
			os.write("\t(name '" + system.getName().replaceAll("'", "''") + "')\n");
			os.write("\t(entity\n");
			os.write("\n");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Closes the entity list, names the source language (Java, C or C++; none for others) and
	 * closes the model.
	 */
	@Override
	protected void printFooter() {
		try {
			os.write("\t)\n");
			// The tests run in this order, and the first match wins.
			if (MetaModel.instance().isJava()) {
				os.write("\t(sourceLanguage 'Java')\n");
			} else if (MetaModel.instance().isCpp()) {
				os.write("\t(sourceLanguage 'C++')\n");
			} else if (MetaModel.instance().isC()) {
				os.write("\t(sourceLanguage 'C')\n");
			}
			os.write(")\n");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * FAMIX 2.1 references use "idref:", where the FAMIX 3.0 export writes "ref:".
	 */
	protected void printIdRef(String propertyName, Long id) {
		try {
			os.write("\t(" + propertyName + " (idref: " + id + "))\n");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
