package com.allenex.metameta.metamodel;

import com.allenex.metameta.abstractions.plugins.AbstractPlugin;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Finds the compiled classes under a class folder (the bundle's "bin" folder) and builds the
 * plugins among them: the concrete subclasses of AbstractPlugin that have a public constructor
 * without arguments.
 */
public class Loader {

	/**
	 * The kind of application the plugins are loaded into; every plugin is built for each kind.
	 */
	public enum ApplicationType {
		UI_APPLICATION
	}

	/**
	 * Names are matched with this suffix case-sensitively, so "X.CLASS" is never a class file.
	 */
	private static final String CLASS_SUFFIX = ".class";

	private final File classFolder;

	public Loader(String classFolder) {
		this.classFolder = new File(classFolder);
	}

	/**
	 * The paths of all class files under the folder, relative to it and with "/" as separator
	 * (e.g. "com/allenex/infusion/plugins/godclass/GodClass.class"), sorted; empty when the
	 * folder does not exist.
	 */
	public ArrayList<String> getNames() {
		ArrayList<String> names = new ArrayList<String>();
		collectClassFiles(classFolder, "", names);
		// Sorting makes the load order independent of the order the file system lists entries in.
		Collections.sort(names);
		return names;
	}

	private void collectClassFiles(File folder, String relativePath, ArrayList<String> names) {
		File[] children = folder.listFiles();
		// listFiles gives null when the folder is missing or unreadable, so such a folder
		// contributes no names.
		if (children == null) {
			return;
		}
		for (File child : children) {
			String childPath = relativePath + child.getName();
			if (child.isDirectory()) {
				// "/" is used on every platform. buildFrom turns it, and any "\\", into package
				// dots.
				collectClassFiles(child, childPath + "/", names);
			} else if (childPath.endsWith(CLASS_SUFFIX)) {
				names.add(childPath);
			}
		}
	}

	public AbstractPlugin buildFrom(String name, String packageName) throws Exception {
		return buildFrom(name, packageName, ApplicationType.UI_APPLICATION);
	}

	/**
	 * Builds the plugin stored in the class file of that name if the class lies in a package
	 * named packageName (at any depth, e.g. "plugins" for com.allenex.infusion.plugins.godclass)
	 * and is a plugin; returns null for any other class. Nested and anonymous classes are not
	 * plugins. The class is initialized only when it is a plugin.
	 */
	public AbstractPlugin buildFrom(String name, String packageName, ApplicationType applicationType) throws Exception {
		String path = name.replace('\\', '/');
		// '$' marks the class files of nested and anonymous classes.
		if (!path.endsWith(CLASS_SUFFIX) || path.indexOf('$') >= 0) {
			return null;
		}
		String className = path.substring(0, path.length() - CLASS_SUFFIX.length()).replace('/', '.');
		// "a/plugins/x/Y.class" gives ".a.plugins.x.", so "plugins" matches only a whole segment
		// and "myplugins" does not. A class in the default package gives "..".
		String packagePath = "." + className.substring(0, Math.max(className.lastIndexOf('.'), 0)) + ".";
		if (!packagePath.contains("." + packageName + ".")) {
			return null;
		}
		// Passing false leaves static initializers unrun until the instance is created, so classes
		// that are not plugins are never initialized.
		Class<?> theClass = Class.forName(className, false, Loader.class.getClassLoader());
		if (!AbstractPlugin.class.isAssignableFrom(theClass) || Modifier.isAbstract(theClass.getModifiers())
				|| theClass.isInterface()) {
			return null;
		}
		Constructor<?> constructor;
		try {
			// Only a public constructor without arguments qualifies; otherwise the class is
			// skipped, not reported.
			constructor = theClass.getConstructor();
		} catch (NoSuchMethodException e) {
			return null;
		}
		// Without this, the public constructor of a class that is not itself public could not be
		// called from here.
		constructor.setAccessible(true);
		// An exception thrown by the plugin's constructor reaches the caller wrapped in an
		// InvocationTargetException.
		return (AbstractPlugin) constructor.newInstance();
	}
}
