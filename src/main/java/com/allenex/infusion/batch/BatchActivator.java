/*
 * Keeps the bundle context and the running activator in static fields once the framework starts
 * the bundle. On construction it loads accepted plugin names from a classpath resource, one name
 * per line. Names that end in "_cpp" go into both sets with the suffix removed. acceptedPlugins()
 * then serves the full set, or for C models the set without the C++-flagged names.
 */
package com.allenex.infusion.batch;

import com.allenex.metameta.metamodel.MetaModel;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashSet;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;

public class BatchActivator implements BundleActivator {
	private static BundleContext context;
	public static final String PLUGIN_ID="inFusionBatch";
	
	public BatchActivator() {
		loadNamesOfAcceptedPlugins();
	}
	
	/**
	 * For C models it returns a new filtered copy, so the stored set is never changed. Otherwise,
	 * or when the metamodel lookup throws NullPointerException, it returns the stored set itself.
	 * Example: lines "a" and "b_cpp" give {a, b} normally and {a} for a C model.
	 */
	public HashSet<String> acceptedPlugins(){
		//For C models the plugins marked as C++ plugins are left out.
		try {
			if((MetaModel.instance()).isC()) {
				HashSet<String> acc = new HashSet<String>(acceptedPlugins);
				acc.removeAll(acceptedCPPPlugins);
				return acc;
			}
		} catch (NullPointerException e) {e.printStackTrace();}
		return acceptedPlugins;
	}
	
	private HashSet<String> acceptedPlugins=new HashSet<String>();
	private HashSet<String> acceptedCPPPlugins=new HashSet<String>();
	
	private void loadNamesOfAcceptedPlugins() {
		try {
	    	ClassLoader classLoader = BatchActivator.class.getClassLoader();
	    	// Any failure, including a missing resource, is printed, and the sets keep only the
	    	// names read before the failure.
	    	InputStream inputStream = classLoader.getResourceAsStream(".accepted_oo");
	    	BufferedReader reader = new BufferedReader (new InputStreamReader(inputStream));
	    	String pluginName;
	    	while ((pluginName = reader.readLine()) != null) {
	    		//names ending in "_cpp" mark C++ plugins; they are stored without the suffix
	    		if (pluginName.endsWith("_cpp")) {
	    			pluginName = pluginName.replaceAll("_cpp", "");
	    			acceptedCPPPlugins.add(pluginName);
		    	}
	    		acceptedPlugins.add(pluginName);
	    	} 
		} catch ( Exception e) {
			e.printStackTrace();
		}
	}
		
	static BundleContext getContext() {
		return context;
	}
	
	private static BatchActivator plugin;

	/* (non-Javadoc)
	 * @see org.osgi.framework.BundleActivator#start(org.osgi.framework.BundleContext)
	 */
	public void start(BundleContext bundleContext) throws Exception {
		context = bundleContext;
		plugin = this;
	}

	/* (non-Javadoc)
	 * @see org.osgi.framework.BundleActivator#stop(org.osgi.framework.BundleContext)
	 */
	public void stop(BundleContext bundleContext) throws Exception {
		context = null;
	}

	public static BatchActivator getDefault() {
		return plugin;
	}
}
