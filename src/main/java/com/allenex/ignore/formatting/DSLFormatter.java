/*
 * Declarative Xtext formatter whose configureFormatting registers no rules on the given
 * FormattingConfig, so it adds no formatting.
 */
package com.allenex.ignore.formatting;

import org.eclipse.xtext.formatting.impl.AbstractDeclarativeFormatter;
import org.eclipse.xtext.formatting.impl.FormattingConfig;

public class DSLFormatter extends AbstractDeclarativeFormatter {

    @Override
    protected void configureFormatting(FormattingConfig c) {
    }
}
