package com.allenex.ignore;

/**
 * Sets up the ignore-rules language without the Equinox extension registry: registers the DSL
 * package and the resource factory for "ign" files and returns the language's injector.
 */
public class DSLStandaloneSetup extends DSLStandaloneSetupGenerated {

	/**
	 * Each call builds a new injector and repeats the registration, then discards the injector.
	 */
	public static void doSetup() {
		new DSLStandaloneSetup().createInjectorAndDoEMFRegistration();
	}
}
