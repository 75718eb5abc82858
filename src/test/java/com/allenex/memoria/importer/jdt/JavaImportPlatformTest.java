/*
 * Checks the Java import on the geo sample: the types, members, calls and variable accesses it
 * records, metric values on them, and that two builds of the same sources export the same FAMIX
 * 3.0 text. Lookups go by simple name. type finds a class in the system's class group and method
 * scans a type's methods, while access and calls scan a method body's access and call lists. The
 * tests share the system built once before the class.
 */
package com.allenex.memoria.importer.jdt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.BeforeClass;
import org.junit.Test;

import com.allenex.infusion.plugins.flaws.SampleModel;
import com.allenex.infusion.plugins.tools.FAMIX30MSEExporterTool;
import com.allenex.memoria.core.Access;
import com.allenex.memoria.core.Attribute;
import com.allenex.memoria.core.Call;
import com.allenex.memoria.core.DataAbstraction;
import com.allenex.memoria.core.LocalVariable;
import com.allenex.memoria.core.Method;
import com.allenex.memoria.core.Parameter;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;

/**
 * The Java import (what -lang java runs) on the geo sample: an interface, an abstract base
 * class, two subclasses, calls, field writes and an enhanced-for variable; the model and the
 * metrics the FAMIX 3.0 exporter prints.
 */
public class JavaImportPlatformTest {

	/**
	 * Reassigned at the end of exportsTheSameFileForTheSameSources from SampleModel.build, so
	 * later tests read the system that build returns.
	 */
	private static com.allenex.memoria.core.System system;

	@BeforeClass
	public static void build() throws Exception {
		system = SampleModel.build("geo");
	}

	/**
	 * Fails with the missing name instead of returning null; the cast takes every class group
	 * member to be a DataAbstraction.
	 */
	private static DataAbstraction type(String name) {
		AbstractEntityInterface found = SampleModel.named(system.getGroup("class group"), name);
		assertNotNull(name, found);
		return (DataAbstraction) found;
	}

	/**
	 * Returns the first method with that simple name, so overloads are not told apart; the
	 * constructor appears under the type's own name, as the list [Square, area, bigger] shows.
	 */
	private static Method method(String typeName, String name) {
		for (Method m : type(typeName).getMethodList()) {
			if (m.getName().equals(name)) {
				return m;
			}
		}
		throw new AssertionError(typeName + "." + name);
	}

	/**
	 * Matches on both the variable's name and its model class, since a field and a parameter can
	 * share a name, as radius does in the Circle constructor.
	 */
	private static Access access(Method m, String variable, java.lang.Class<?> kind) {
		for (Access a : m.getBody().getAccessList()) {
			if (a.getVariable().getName().equals(variable) && kind.isInstance(a.getVariable())) {
				return a;
			}
		}
		throw new AssertionError(m.getName() + " does not access " + variable);
	}

	/**
	 * Count recorded on the call to that exact method object, or 0 when from never calls it.
	 */
	private static int calls(Method from, Method to) {
		for (Call c : from.getBody().getCallList()) {
			if (c.getFunction() == to) {
				return c.getCount();
			}
		}
		return 0;
	}

	/**
	 * Sorted so the expected strings do not depend on model order; List.toString gives the form
	 * [A, B].
	 */
	private static String names(ArrayList<? extends AbstractEntityInterface> elements) {
		ArrayList<String> names = new ArrayList<String>();
		for (AbstractEntityInterface e : elements) {
			names.add(e.getName());
		}
		java.util.Collections.sort(names);
		return names.toString();
	}

	@Test
	public void importsTypesMembersAndRelations() {
		assertEquals("geo", system.getName());
		// The is model filter leaves out types such as Object, which still show up as an ancestor
		// of Base below.
		assertEquals("[Base, Circle, Main, Shape, Square]", names(system.getGroup("class group").applyFilter("is model").getElements()));
		assertTrue(type("Shape").isInterface());
		assertTrue(type("Base").isAbstract());
		// Ancestors are the direct supertypes only: Square lists Base but not Shape or Object,
		// while Base lists its superclass Object and its interface Shape.
		assertEquals("[Base]", names(type("Square").getAncestorsList()));
		assertEquals("[Object, Shape]", names(type("Base").getAncestorsList()));
		assertEquals("[Square, area, bigger]", names(type("Square").getMethodList()));

		assertEquals(2, calls(method("Square", "bigger"), method("Square", "area")));
		assertEquals(1, calls(method("Main", "compare"), method("Square", "bigger")));
		// compare creates two Squares, which count as two calls to the Square constructor.
		assertEquals(2, calls(method("Main", "compare"), method("Square", "Square")));

		// this.radius = radius writes the field once and reads nothing; the parameter is read
		Access field = access(method("Circle", "Circle"), "radius", Attribute.class);
		assertEquals(1, field.getWriteInstanceList().size());
		assertEquals(0, field.getReadInstanceList().size());
		Access parameter = access(method("Circle", "Circle"), "radius", Parameter.class);
		assertEquals(1, parameter.getReadInstanceList().size());
		assertEquals(0, parameter.getWriteInstanceList().size());
		// total += s.area(): one write and one read of total; s is the enhanced-for variable
		Access total = access(method("Main", "sum"), "total", Attribute.class);
		assertEquals(1, total.getWriteInstanceList().size());
		assertEquals(1, total.getReadInstanceList().size());
		assertEquals(1, access(method("Main", "sum"), "s", LocalVariable.class).getCount());
	}

	@Test
	public void computesTheExportedMetrics() {
		// WOC sums the CYCLO of the three methods: bigger gives 3, so the other two give 2
		// together for 5.
		assertEquals(3, type("Square").getNumericalPropertyAsInteger("NOM"));
		assertEquals(5, type("Square").getNumericalPropertyAsInteger("WOC"));
		assertEquals(1, type("Base").getNumericalPropertyAsInteger("NOPRTA"));
		assertEquals(1.0, type("Main").getNumericalPropertyAsDouble("PNAS"), 0.001);
		assertEquals(3, method("Square", "bigger").getNumericalPropertyAsInteger("CYCLO"));
		assertEquals(6, method("Main", "sum").getNumericalPropertyAsInteger("LOC"));
		assertEquals(3, method("Main", "sum").getNumericalPropertyAsInteger("NOAV"));
	}

	@Test
	public void exportsTheSameFileForTheSameSources() throws Exception {
		File folder = Files.createTempDirectory("java-import").toFile();
		String first = export(system, new File(folder, "1.mse"));
		// SampleModel may hand back the same cached system while it is still the repository's
		// current one; the two exports must match either way.
		String second = export(SampleModel.build("geo"), new File(folder, "2.mse"));
		assertTrue(first, first.contains("(name 'Square')"));
		assertEquals(first, second);
		system = SampleModel.build("geo");
	}

	/**
	 * Writes into the given file and reads it back as UTF-8.
	 */
	private static String export(com.allenex.memoria.core.System aSystem, File file) throws Exception {
		ArrayList<String> args = new ArrayList<String>();
		args.add(file.getPath());
		new FAMIX30MSEExporterTool().runEntityTool(aSystem, args);
		return new String(Files.readAllBytes(file.toPath()), "UTF-8");
	}
}
