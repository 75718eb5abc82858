/*
 * Base validator that ties declarative checks to the DSL's EPackage and, through ComposedChecks,
 * also runs the import URI and unique names validators.
 */
package com.allenex.ignore.validation;

import com.allenex.ignore.dSL.DSLPackage;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EPackage;
import org.eclipse.xtext.validation.AbstractDeclarativeValidator;
import org.eclipse.xtext.validation.ComposedChecks;
import org.eclipse.xtext.validation.ImportUriValidator;
import org.eclipse.xtext.validation.NamesAreUniqueValidator;

@ComposedChecks(validators = { ImportUriValidator.class, NamesAreUniqueValidator.class })
public class AbstractDSLJavaValidator extends AbstractDeclarativeValidator {
	protected List<EPackage> getEPackages() {
		// Only objects of DSLPackage are offered to this validator's check methods.
		List<EPackage> result = new ArrayList<EPackage>();
		result.add(DSLPackage.eINSTANCE);
		return result;
	}
}
