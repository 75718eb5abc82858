/*
 * Finds the root directory of the "inFusion" bundle on disk, builds a Loader over its "bin"
 * folder, and asks the loader to build a plugin from each name it lists, attaching every non-null
 * plugin to EntityTypeManager. The public method turns the bundle URL into a plain path, and the
 * private overload walks the names. The static counter links the two: the scan resets it and the
 * caller prints it.
 */
package com.allenex.infusion.util;

import com.allenex.metameta.abstractions.managers.EntityTypeManager;
import com.allenex.metameta.abstractions.plugins.AbstractPlugin;
import com.allenex.metameta.metamodel.Loader;

import java.net.URL;
import java.util.Iterator;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.Platform;

public class PluginLoader {
	private static String additionalClassPath = "";
	/**
	 * Number of plugins built by the latest scan; set to 0 before each walk over the names.
	 */
	private static int counter;

	public static String getAdditioanClassPath() {
		return additionalClassPath;
	}

	public static void loadPlugins(Loader.ApplicationType applicationType) {
		try {
		    // Platform.getBundle returns null when no bundle has this name; the
		    // NullPointerException that follows is caught below and only its message is printed.
		    URL location = Platform.getBundle("inFusion").getEntry("/");
		    location = FileLocator.resolve(location);
		    String fileName = location.getPath();
		    
		    // Example: the path "file:/x/inFusion.jar!/" loses ".jar!" here and "file:" next,
		    // giving "/x/inFusion/", so the loader reads "/x/inFusion/bin". replaceFirst takes a
		    // regex, so "." matches any character.
		    if (fileName.contains(".jar!")) {
		    	fileName = fileName.replaceFirst(".jar!", "");
		    }
		    fileName = fileName.replaceFirst("file:","");
		    loadPlugins(fileName, applicationType);
		    System.out.println(counter + " plugins successfully loaded!\n");
		} catch (NullPointerException e1){
			System.out.println(e1.getMessage());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private static void loadPlugins(String fileName, Loader.ApplicationType applicationType) {
		// "bin" is appended with no separator, so fileName must end in "/", as the resolved root
		// entry does.
		Loader loader = new Loader(fileName + "bin");
		
		@SuppressWarnings("unchecked")
		Iterator<String> names = loader.getNames().iterator();

		System.out.println("Loading plugins from " + fileName + "bin");

		try {
			counter = 0;
			while (names.hasNext()) {
				String name = names.next();
				try {

					if (name.startsWith("bin/")) {
						name = name.replaceFirst("bin/", "");
					}
					AbstractPlugin plugin = loader
							.buildFrom(name, "plugins",applicationType);
					// A null plugin is neither counted nor attached.
					if (plugin != null) {
						counter++;
						EntityTypeManager.attach(plugin);
					}
				} catch (Throwable t) {
					t.printStackTrace();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
