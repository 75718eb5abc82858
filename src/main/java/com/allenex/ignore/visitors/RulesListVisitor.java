/*
 * Collects the ignored code-duplication strings from a parsed rules file, handing each rule to a
 * fresh RuleVisitor so type state never carries between rules.
 */
package com.allenex.ignore.visitors;

import com.allenex.ignore.dSL.IgnoreRule;
import com.allenex.ignore.dSL.Rules;
import com.allenex.ignore.dSL.util.DSLSwitch;

import java.util.ArrayList;

import org.eclipse.emf.common.util.EList;

public class RulesListVisitor extends DSLSwitch<String> {

	private ArrayList<String> ruls;

	@Override
	public String caseRules(Rules object) {
		EList<IgnoreRule> rules = object.getRules();
		// A new list per call; getRules returns null until caseRules has run.
		ruls = new ArrayList<String>();
		for (IgnoreRule inRule : rules) {
			String r = doSwitch(inRule);
			if (r != null) {
				ruls.add(r);
			}
		}
		return super.caseRules(object);
	}

	@Override
	public String caseIgnoreRule(IgnoreRule object) {
		RuleVisitor checker = new RuleVisitor();
		return checker.doSwitch(object);
	}

	public ArrayList<String> getRules() {
		return ruls;
	}

}
