/*
 * Connects Xtext's ANTLR parsing to the generated internal parser: each parse builds an
 * InternalDSLParser over the token stream with the injected grammar access, starting at the Rules
 * rule.
 */
package com.allenex.ignore.parser.antlr;

import com.google.inject.Inject;
import com.allenex.ignore.parser.antlr.internal.InternalDSLParser;
import com.allenex.ignore.services.DSLGrammarAccess;

import org.eclipse.xtext.parser.antlr.AbstractAntlrParser;
import org.eclipse.xtext.parser.antlr.XtextTokenStream;

public class DSLParser extends AbstractAntlrParser {

	@Inject
	private DSLGrammarAccess grammarAccess;

	@Override
	protected void setInitialHiddenTokens(XtextTokenStream tokenStream) {
		// Whitespace and both comment kinds are hidden from the start, so rules never have to
		// mention them.
		tokenStream.setInitialHiddenTokens("RULE_WS", "RULE_ML_COMMENT", "RULE_SL_COMMENT");
	}
	

	@Override
	protected InternalDSLParser createParser(XtextTokenStream stream) {
		return new InternalDSLParser(stream, getGrammarAccess());
	}

	@Override 
	protected String getDefaultRuleName() {
		return "Rules";
	}

	public DSLGrammarAccess getGrammarAccess() {
		return this.grammarAccess;
	}

	public void setGrammarAccess(DSLGrammarAccess grammarAccess) {
		this.grammarAccess = grammarAccess;
	}
}
