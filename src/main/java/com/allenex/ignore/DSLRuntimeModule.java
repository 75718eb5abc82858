package com.allenex.ignore;

import com.allenex.ignore.formatting.DSLFormatter;
import com.allenex.ignore.generator.DSLGenerator;
import com.allenex.ignore.parseTreeConstruction.DSLParsetreeConstructor;
import com.allenex.ignore.scoping.DSLScopeProvider;
import com.allenex.ignore.validation.DSLJavaValidator;
import com.google.inject.Binder;
import com.google.inject.name.Names;

import org.eclipse.xtext.formatting.IFormatter;
import org.eclipse.xtext.generator.IGenerator;
import org.eclipse.xtext.parsetree.reconstr.IParseTreeConstructor;
import org.eclipse.xtext.scoping.IGlobalScopeProvider;
import org.eclipse.xtext.scoping.IScopeProvider;
import org.eclipse.xtext.scoping.impl.AbstractDeclarativeScopeProvider;
import org.eclipse.xtext.scoping.impl.ImportUriGlobalScopeProvider;
import org.eclipse.xtext.scoping.impl.SimpleLocalScopeProvider;
import org.eclipse.xtext.service.SingletonBinding;

/**
 * Binds the hand-kept parts of the ignore-rules language (scoping, validation, formatting,
 * generator, parse-tree constructor) on top of the generated module.
 */
public class DSLRuntimeModule extends AbstractDSLRuntimeModule {

	public Class<? extends IScopeProvider> bindIScopeProvider() {
		return DSLScopeProvider.class;
	}

	/**
	 * DSLScopeProvider is declarative and falls back to the delegate named here; the injector
	 * cannot create it without this binding.
	 */
	public void configureIScopeProviderDelegate(Binder binder) {
		// Handles names the declarative provider has no scope method for, looking inside the
		// current resource before falling back to the global scope.
		binder.bind(IScopeProvider.class).annotatedWith(Names.named(AbstractDeclarativeScopeProvider.NAMED_DELEGATE))
				.to(SimpleLocalScopeProvider.class);
	}

	/**
	 * Cross-file references resolve only against resources named by import URIs, so elements of
	 * unimported files stay out of scope.
	 */
	public Class<? extends IGlobalScopeProvider> bindIGlobalScopeProvider() {
		return ImportUriGlobalScopeProvider.class;
	}

	/**
	 * Created with the injector, so the validator registers itself for the DSL package before the
	 * first resource is validated.
	 */
	@SingletonBinding(eager = true)
	public Class<? extends DSLJavaValidator> bindDSLJavaValidator() {
		return DSLJavaValidator.class;
	}

	/**
	 * The only binding here that replaces one declared in the generated module.
	 */
	@Override
	public Class<? extends IFormatter> bindIFormatter() {
		return DSLFormatter.class;
	}

	public Class<? extends IGenerator> bindIGenerator() {
		return DSLGenerator.class;
	}

	public Class<? extends IParseTreeConstructor> bindIParseTreeConstructor() {
		return DSLParsetreeConstructor.class;
	}
}
