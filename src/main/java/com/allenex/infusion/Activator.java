/*
 * Eclipse plug-in activator that loads accepted plug-in names from the classpath resource
 * ".accepted_oo" when it is constructed. On the first start it publishes itself as the shared
 * instance, loads a preference store from the working directory and runs the preference
 * initializer. Names ending in "_cpp" are kept in both sets with that text removed.
 * acceptedPlugins leaves them out while the metamodel reports C.
 */
package com.allenex.infusion;

import com.allenex.infusion.preferences.PreferenceInitializer;
import com.allenex.metameta.metamodel.MetaModel;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashSet;

import org.eclipse.core.runtime.Plugin;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferenceStore;
import org.osgi.framework.BundleContext;

/**
 * The activator class controls the plug-in life cycle
 */
public class Activator extends Plugin {

	// The plug-in ID
	public static final String PLUGIN_ID = "inFusionLoader";

	// The shared instance
	private static Activator plugin;

	/**
	 * Example: resource lines "a" and "b_cpp" give acceptedPlugins {a, b} and acceptedCPPPlugins
	 * {b}, so a C model yields a copy holding {a}. In every other case, including a
	 * NullPointerException from the metamodel, the live set itself is returned and not a copy.
	 */
	public HashSet<String> acceptedPlugins() {
		try {
			if (MetaModel.instance().isC()) {
				HashSet<String> acc = new HashSet<String>(
						this.acceptedPlugins);
				acc.removeAll(this.acceptedCPPPlugins);
				return acc;
			}
		} catch (NullPointerException e) {
			e.printStackTrace();
		}
		return this.acceptedPlugins;
	}

	/**
	 * Field initializers run before the constructor body, so both sets exist when
	 * loadNamesOfAcceptedPlugins fills them, even though they are declared below the method that
	 * reads them.
	 */
	private HashSet<String> acceptedPlugins = new HashSet<String>();
	private HashSet<String> acceptedCPPPlugins = new HashSet<String>();

	/**
	 * The constructor
	 */
	public Activator() {
		loadNamesOfAcceptedPlugins();

	}

	private void loadNamesOfAcceptedPlugins() {
		try {
			ClassLoader classLoader = Activator.class.getClassLoader();
			InputStream url = classLoader.getResourceAsStream(".accepted_oo");
			BufferedReader input = new BufferedReader(new InputStreamReader(url));
			String pluginName;
			while ((pluginName = input.readLine()) != null) {
				if (pluginName.endsWith("_cpp")) {
					// replaceAll removes every occurrence of "_cpp", not only the suffix, so
					// "x_cpp_cpp" becomes "x".
					pluginName = pluginName.replaceAll("_cpp", "");
					acceptedCPPPlugins.add(pluginName);
				}
				acceptedPlugins.add(pluginName);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private PreferenceStore preferenceStore;

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.core.runtime.Plugin#start(org.osgi.framework.BundleContext)
	 */
	public void start(BundleContext context) throws Exception {
		super.start(context);
		// Only the first instance to start sets up the store. Another instance started while
		// plugin is non-null keeps a null preferenceStore.
		if (plugin == null) {
			plugin = this;
			preferenceStore = new PreferenceStore("preference.store");			
			// values saved in the working directory's preference.store override the defaults
			if (new java.io.File("preference.store").exists()) {
				preferenceStore.load();
			}
			PreferenceInitializer preferenceInitializer = new PreferenceInitializer();
			// Runs after the file load, so whatever the initializer writes is applied on top of
			// the loaded store.
			preferenceInitializer.initializeDefaultPreferences();
		}
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.core.runtime.Plugin#stop(org.osgi.framework.BundleContext)
	 */
	public void stop(BundleContext context) throws Exception {
		plugin = null;
		super.stop(context);
	}

	/**
	 * Returns the shared instance
	 * 
	 * @return the shared instance
	 */
	public static Activator getDefault() {
		return plugin;
	}

	public IPreferenceStore getPreferenceStore() {
		return preferenceStore;
	}
}
