/*
 * Plug-in activator for "jdtHeadless". start creates a preference store bound to
 * "preference.store" and publishes the instance, and stop clears both. getDefault and
 * getPreferenceStore therefore return null outside a start–stop span.
 */
package com.allenex.infusion.activator;

import org.eclipse.core.runtime.Plugin;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferenceStore;
import org.osgi.framework.BundleContext;

public class Activator extends Plugin {
    // The plug-in ID
    public static final String PLUGIN_ID = "jdtHeadless";

    // The shared instance
    private static Activator plugin;

    private PreferenceStore preferenceStore;

    public void start(BundleContext context) throws Exception {
        super.start(context);
        // The file is never loaded here, so the store holds only values set after start.
        preferenceStore = new PreferenceStore("preference.store");
        plugin = this;
    }

    public void stop(BundleContext context) throws Exception {
        plugin = null;
        preferenceStore = null;
        super.stop(context);
    }

    public static Activator getDefault() {
        return plugin;
    }

    public IPreferenceStore getPreferenceStore() {
        return preferenceStore;
    }
}
