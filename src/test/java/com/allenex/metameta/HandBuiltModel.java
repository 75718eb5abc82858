package com.allenex.metameta;

import com.allenex.infusion.util.DefaultModelRepository;
import com.allenex.memoria.core.Attribute;
import com.allenex.memoria.core.File;
import com.allenex.memoria.core.FunctionBody;
import com.allenex.memoria.core.Method;
import com.allenex.memoria.core.Package;
import com.allenex.memoria.core.Parameter;
import com.allenex.memoria.core.Subsystem;
import com.allenex.metameta.abstractions.managers.EntityTypeManager;
import com.allenex.metameta.abstractions.plugins.AbstractPlugin;
import com.allenex.metameta.metamodel.Loader;

/**
 * A small model built through DefaultModelRepository the way the JDT visitors build it, with the
 * plugins attached by the Loader from the compiled classes folder (as PluginLoader does from the
 * bundle's bin folder): package shop, file Billing.java, class Billing with the constructor
 * Billing() (CYCLO 1), total() (CYCLO 4), tax(rate) (CYCLO 2) and the attribute items; the class
 * Lib is only referenced, so it lives in the unknown file.
 */
public class HandBuiltModel {

	/**
	 * -1 means "not loaded yet". 0 can't serve as the marker because it is a valid count.
	 */
	private static int loadedPlugins = -1;

	public final DefaultModelRepository repository = DefaultModelRepository.getNewModelRepository();
	public final com.allenex.memoria.core.System system = repository.createSystem(null, "shop");
	public final Package shop = new Package("shop");
	public final File file = new File("src/shop/Billing.java", "Billing.java");
	public final com.allenex.memoria.core.Class billing = new com.allenex.memoria.core.Class("Billing");
	public final Method constructor = method("Billing", 1);
	public final Method total = method("total", 4);
	public final Method tax = method("tax", 2);
	public final Attribute items = new Attribute("items");
	public final com.allenex.memoria.core.Class lib;

	/**
	 * The number of plugins built and attached (once per JVM).
	 */
	public static synchronized int loadPlugins() throws Exception {
		// EntityTypeManager is static and outlives each model, so the attach loop runs only on the
		// first call in the JVM.
		if (loadedPlugins < 0) {
			Loader loader = new Loader(classesFolder());
			int count = 0;
			for (String name : loader.getNames()) {
				// null comes back for classes that are not plugins or are outside a plugins
				// package, and those are skipped.
				AbstractPlugin plugin = loader.buildFrom(name, "plugins");
				if (plugin != null) {
					EntityTypeManager.attach(plugin);
					count++;
				}
			}
			loadedPlugins = count;
		}
		return loadedPlugins;
	}

	public static String classesFolder() throws Exception {
		// This is where the Loader class itself was loaded from, which is the compiled classes
		// folder in a test run.
		return new java.io.File(Loader.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath();
	}

	public HandBuiltModel() throws Exception {
		// Every model in the JVM shares the same attached plugins.
		loadPlugins();
		// as SystemVisitor links the placeholders for what is not in the sources
		File.getUnknownFile().addType(com.allenex.memoria.core.Class.getUnknownClass());
		File.getUnknownFile().setPackage(Package.getUnknownPackage());
		Package.getUnknownPackage().addFile(File.getUnknownFile());
		Subsystem.getunknownSubsystem().setSystem(system);
		Subsystem.getunknownSubsystem().addPackage(Package.getUnknownPackage());
		system.addSubsystem(Subsystem.getunknownSubsystem());

		// The keys mimic JDT handle identifiers: '<' package, '{' compilation unit, '[' type, '~'
		// method, '^' field.
		repository.addPackage(new java.io.File("src/shop").toURI(), "=shop/src<shop", shop);
		shop.setStatute(1);
		repository.addFile("=shop/src<shop{Billing.java", file);
		// Links are set in both directions, so navigation works from either end, e.g.
		// belongsTo("package") from a method.
		file.setPackage(shop);
		shop.addFile(file);
		file.setStatute(1);
		repository.addType("=shop/src<shop{Billing.java[Billing", billing);
		billing.setStatute(1);
		billing.setScope(file);
		billing.setFile(file);
		file.addType(billing);
		for (Method aMethod : new Method[] { constructor, total, tax }) {
			// Method names are unique in this class, so the key needs no signature.
			repository.addMethod("Billing~" + aMethod.getName(), aMethod);
			aMethod.setStatute(1);
			aMethod.setScope(billing);
			billing.addMethod(aMethod);
		}
		// The "is constructor" filter sees only this method as a constructor.
		constructor.setConstructor();
		Parameter rate = new Parameter("rate");
		tax.addParameter(rate);
		rate.setScope(tax);
		repository.addAttribute("Billing^items", items);
		items.setStatute(1);
		items.setScope(billing);
		billing.addAttribute(items);
		// Lib is not in the sources, so the repository gives a placeholder type that lives in the
		// unknown file.
		lib = (com.allenex.memoria.core.Class) repository.getUnknownType("Lib");
	}

	/**
	 * Each method gets a body carrying its cyclomatic number, which CYCLO reads. The values 1, 4
	 * and 2 give WOC 7.
	 */
	private static Method method(String name, int cyclo) {
		Method aMethod = new Method(name);
		FunctionBody body = new FunctionBody(aMethod);
		aMethod.setFunctionBody(body);
		body.setCyclomaticNumber(cyclo);
		return aMethod;
	}
}
