/*
 * Supplies Xtext with the ANTLR token file, loaded from the classpath through this class's loader;
 * null comes back when it is absent.
 */
package com.allenex.ignore.parser.antlr;

import java.io.InputStream;

import org.eclipse.xtext.parser.antlr.IAntlrTokenFileProvider;

public class DSLAntlrTokenFileProvider implements IAntlrTokenFileProvider {

    public InputStream getAntlrTokenFile() {
        ClassLoader classLoader = getClass().getClassLoader();
        return classLoader.getResourceAsStream("com/allenex/ignore/parser/antlr/internal/InternalDSL.tokens");
    }
}
