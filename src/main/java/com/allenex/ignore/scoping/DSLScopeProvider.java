/*
 * Adds no scoping methods, so cross-references use the declarative provider's defaults.
 */
package com.allenex.ignore.scoping;

import org.eclipse.xtext.scoping.impl.AbstractDeclarativeScopeProvider;

public class DSLScopeProvider extends AbstractDeclarativeScopeProvider {
}
