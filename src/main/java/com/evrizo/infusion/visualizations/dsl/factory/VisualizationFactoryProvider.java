/*
 * Lazily picks the IVisualizationFactory contributed to the extension point with the highest
 * "rank" attribute, instantiates its "class", and caches it in a static field for later calls.
 */
package com.evrizo.infusion.visualizations.dsl.factory;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;

/**
 * Factory provider that needs to override 'com.allenex.infusion.visualizations' extension point.
 * 
 */
public class VisualizationFactoryProvider {

	private static final String EXTENSION_ID = "com.allenex.infusion.visualizations";
	private static IVisualizationFactory factory;

	public static IVisualizationFactory factory() {
		
		if(factory != null)
			return factory;

		IConfigurationElement[] config = Platform.getExtensionRegistry().getConfigurationElementsFor(EXTENSION_ID);
		IConfigurationElement extension = null;
		int rank = 0;
		// The comparison is strict and rank starts at 0, so ranks of 0 or less never win and ties
		// keep the first: ranks 2, 5, 5 select the first 5.
		for (IConfigurationElement e : config) {
			// A missing or non-numeric rank makes parseInt throw NumberFormatException.
			int aux = Integer.parseInt(e.getAttribute("rank"));
			if (aux > rank) {
				rank = aux;
				extension = e;
			}
		}
		if (extension != null)		
			try {
				factory = ((IVisualizationFactory) extension.createExecutableExtension("class"));
				return factory;
			} catch (CoreException e) {
				e.printStackTrace();
				throw new RuntimeException(e);
			}
		// Failure is not cached, so each call searches the registry again.
		throw new RuntimeException("No extension found for the extension point " + EXTENSION_ID);
	}
}
