/*
 * Gives typed, cached access to the elements of the ignore-rule grammar, so other code can refer
 * to a keyword, assignment or rule call through a method instead of searching the grammar tree.
 * Guice builds the outer class with a GrammarProvider and the shared terminals access. Each nested
 * Elements class is created lazily on the first call to its getXAccess method. It looks up one
 * parser rule by name in the provider's grammar and walks that rule's contents by fixed positions.
 * Its getters hand back those cached references, getXRule methods are shortcuts to the rule
 * itself, and terminal rules such as ID and STRING are forwarded to the terminals access.
 */
package com.allenex.ignore.services;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import org.eclipse.xtext.Alternatives;
import org.eclipse.xtext.Assignment;
import org.eclipse.xtext.Grammar;
import org.eclipse.xtext.GrammarUtil;
import org.eclipse.xtext.Group;
import org.eclipse.xtext.Keyword;
import org.eclipse.xtext.ParserRule;
import org.eclipse.xtext.RuleCall;
import org.eclipse.xtext.TerminalRule;
import org.eclipse.xtext.common.services.TerminalsGrammarAccess;
import org.eclipse.xtext.service.AbstractElementFinder;
import org.eclipse.xtext.service.GrammarProvider;

/**
 * Guice keeps one instance per injector, so the finders built lazily below are shared by every
 * user of that injector rather than rebuilt per caller.
 */
@Singleton
public class DSLGrammarAccess extends AbstractElementFinder.AbstractGrammarElementFinder {
	
	/**
	 * Finder for the top-level Rules rule, which reads one or more IgnoreRule entries followed by
	 * a single ';' that closes the whole list, not one per entry. For example, `a ignore "x" for
	 * class from "A" b ignore "y" for method named "m" ;` yields two entries in rules and exactly
	 * one semicolon.
	 */
	public class RulesElements extends AbstractElementFinder.AbstractParserRuleElementFinder {
		/**
		 * The rule is found by its name string, so renaming Rules in the grammar without changing
		 * this literal makes construction of this finder fail. The inner class reads the grammar
		 * through the enclosing instance, which is why finders are only made after the outer
		 * constructor has stored the provider.
		 */
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(DSLGrammarAccess.this.getGrammar(), "Rules");
		/**
		 * The rule's body is read from position 1 of its contained elements and cast to Group; if
		 * the rule's shape changes, for example to a choice, this cast throws when the finder is
		 * built.
		 */
		private final Group cGroup = (Group)rule.eContents().get(1);
		/**
		 * Field initializers run top to bottom and each one reads the field declared above it, so
		 * reordering these fields would make a later initializer dereference a still-null
		 * reference.
		 */
		private final Assignment cRulesAssignment_0 = (Assignment)cGroup.eContents().get(0);
		private final RuleCall cRulesIgnoreRuleParserRuleCall_0_0 = (RuleCall)cRulesAssignment_0.eContents().get(0);
		/**
		 * The semicolon is the group's second child, after the repeated assignment. Repetition is
		 * carried by the assignment's cardinality, not by extra children, so this index stays 1
		 * however many rules the input holds.
		 */
		private final Keyword cSemicolonKeyword_1 = (Keyword)cGroup.eContents().get(1);
		
		//Rules: rules+=IgnoreRule+ ';';
		public ParserRule getRule() { return rule; }

		//rules+=IgnoreRule+ ';'
		public Group getGroup() { return cGroup; }

		//rules+=IgnoreRule+
		public Assignment getRulesAssignment_0() { return cRulesAssignment_0; }

		//IgnoreRule
		public RuleCall getRulesIgnoreRuleParserRuleCall_0_0() { return cRulesIgnoreRuleParserRuleCall_0_0; }

		//';'
		public Keyword getSemicolonKeyword_1() { return cSemicolonKeyword_1; }
	}

	/**
	 * Finder for IgnoreRule, which has two branches. One is a named ignore entry, such as `r1
	 * ignore "msg" for classes being "tmp"`, giving id r1, a string, an entity and a filter. The
	 * other is a bare `duplication-ignore "msg"` that sets only string. Both branches write the
	 * same string feature, so code reading it needs no branch check, while id, entity and filter
	 * are assigned only by the first branch.
	 */
	public class IgnoreRuleElements extends AbstractElementFinder.AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(DSLGrammarAccess.this.getGrammar(), "IgnoreRule");
		/**
		 * The body is an Alternatives node whose children are the two branch groups in written
		 * order: index 0 for the named form and index 1 for duplication-ignore.
		 */
		private final Alternatives cAlternatives = (Alternatives)rule.eContents().get(1);
		private final Group cGroup_0 = (Group)cAlternatives.eContents().get(0);
		/**
		 * The first group's six children, indices 0 to 5, follow the written sequence id,
		 * "ignore", string, "for", entity, filter. Keywords take positions of their own, which is
		 * why the string assignment sits at 2 rather than 1.
		 */
		private final Assignment cIdAssignment_0_0 = (Assignment)cGroup_0.eContents().get(0);
		/**
		 * Inside each assignment, the called terminal or parser rule is read at position 0.
		 */
		private final RuleCall cIdIDTerminalRuleCall_0_0_0 = (RuleCall)cIdAssignment_0_0.eContents().get(0);
		private final Keyword cIgnoreKeyword_0_1 = (Keyword)cGroup_0.eContents().get(1);
		private final Assignment cStringAssignment_0_2 = (Assignment)cGroup_0.eContents().get(2);
		private final RuleCall cStringSTRINGTerminalRuleCall_0_2_0 = (RuleCall)cStringAssignment_0_2.eContents().get(0);
		private final Keyword cForKeyword_0_3 = (Keyword)cGroup_0.eContents().get(3);
		private final Assignment cEntityAssignment_0_4 = (Assignment)cGroup_0.eContents().get(4);
		/**
		 * The entity and filter assignments call the Entity and FilterExpression parser rules, so
		 * they hold sub-objects built by those rules rather than plain text.
		 */
		private final RuleCall cEntityEntityParserRuleCall_0_4_0 = (RuleCall)cEntityAssignment_0_4.eContents().get(0);
		private final Assignment cFilterAssignment_0_5 = (Assignment)cGroup_0.eContents().get(5);
		private final RuleCall cFilterFilterExpressionParserRuleCall_0_5_0 = (RuleCall)cFilterAssignment_0_5.eContents().get(0);
		/**
		 * The second branch is a two-element group: the "duplication-ignore" keyword at 0 and the
		 * string assignment at 1.
		 */
		private final Group cGroup_1 = (Group)cAlternatives.eContents().get(1);
		private final Keyword cDuplicationIgnoreKeyword_1_0 = (Keyword)cGroup_1.eContents().get(0);
		private final Assignment cStringAssignment_1_1 = (Assignment)cGroup_1.eContents().get(1);
		/**
		 * The same string feature as in the first branch is filled here; only the rule call object
		 * differs, which is why there are two separate STRING getters.
		 */
		private final RuleCall cStringSTRINGTerminalRuleCall_1_1_0 = (RuleCall)cStringAssignment_1_1.eContents().get(0);
		
		//IgnoreRule: 
		//	id=ID "ignore" string=STRING "for" entity=Entity filter=FilterExpression
		//	| "duplication-ignore" string=STRING;
		public ParserRule getRule() { return rule; }

		//	id=ID "ignore" string=STRING "for" entity=Entity filter=FilterExpression
		//	| "duplication-ignore" string=STRING
		public Alternatives getAlternatives() { return cAlternatives; }

		//id=ID "ignore" string=STRING "for" entity=Entity filter=FilterExpression
		public Group getGroup_0() { return cGroup_0; }

		//id=ID
		public Assignment getIdAssignment_0_0() { return cIdAssignment_0_0; }

		//ID
		public RuleCall getIdIDTerminalRuleCall_0_0_0() { return cIdIDTerminalRuleCall_0_0_0; }

		//"ignore"
		public Keyword getIgnoreKeyword_0_1() { return cIgnoreKeyword_0_1; }

		//string=STRING
		public Assignment getStringAssignment_0_2() { return cStringAssignment_0_2; }

		//STRING
		public RuleCall getStringSTRINGTerminalRuleCall_0_2_0() { return cStringSTRINGTerminalRuleCall_0_2_0; }

		//"for"
		public Keyword getForKeyword_0_3() { return cForKeyword_0_3; }

		//entity=Entity
		public Assignment getEntityAssignment_0_4() { return cEntityAssignment_0_4; }

		//Entity
		public RuleCall getEntityEntityParserRuleCall_0_4_0() { return cEntityEntityParserRuleCall_0_4_0; }

		//filter=FilterExpression
		public Assignment getFilterAssignment_0_5() { return cFilterAssignment_0_5; }

		//FilterExpression
		public RuleCall getFilterFilterExpressionParserRuleCall_0_5_0() { return cFilterFilterExpressionParserRuleCall_0_5_0; }

		//"duplication-ignore" string=STRING
		public Group getGroup_1() { return cGroup_1; }

		//"duplication-ignore"
		public Keyword getDuplicationIgnoreKeyword_1_0() { return cDuplicationIgnoreKeyword_1_0; }

		//string=STRING
		public Assignment getStringAssignment_1_1() { return cStringAssignment_1_1; }

		//STRING
		public RuleCall getStringSTRINGTerminalRuleCall_1_1_0() { return cStringSTRINGTerminalRuleCall_1_1_0; }
	}

	/**
	 * Finder for Entity, a choice among seven kinds, each stored into the same ent feature by its
	 * own rule. For the input `functions`, the Func branch at index 5 matches, and ent holds an
	 * object whose e is "functions".
	 */
	public class EntityElements extends AbstractElementFinder.AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(DSLGrammarAccess.this.getGrammar(), "Entity");
		/**
		 * Branch order here is Pack, Cls, Cap, Mod, Oper, Func, Meth, matching the written
		 * alternatives rather than the order in which the nested finder classes are declared. The
		 * index in each getter name mirrors this position.
		 */
		private final Alternatives cAlternatives = (Alternatives)rule.eContents().get(1);
		private final Assignment cEntAssignment_0 = (Assignment)cAlternatives.eContents().get(0);
		private final RuleCall cEntPackParserRuleCall_0_0 = (RuleCall)cEntAssignment_0.eContents().get(0);
		private final Assignment cEntAssignment_1 = (Assignment)cAlternatives.eContents().get(1);
		private final RuleCall cEntClsParserRuleCall_1_0 = (RuleCall)cEntAssignment_1.eContents().get(0);
		private final Assignment cEntAssignment_2 = (Assignment)cAlternatives.eContents().get(2);
		private final RuleCall cEntCapParserRuleCall_2_0 = (RuleCall)cEntAssignment_2.eContents().get(0);
		private final Assignment cEntAssignment_3 = (Assignment)cAlternatives.eContents().get(3);
		private final RuleCall cEntModParserRuleCall_3_0 = (RuleCall)cEntAssignment_3.eContents().get(0);
		private final Assignment cEntAssignment_4 = (Assignment)cAlternatives.eContents().get(4);
		private final RuleCall cEntOperParserRuleCall_4_0 = (RuleCall)cEntAssignment_4.eContents().get(0);
		private final Assignment cEntAssignment_5 = (Assignment)cAlternatives.eContents().get(5);
		private final RuleCall cEntFuncParserRuleCall_5_0 = (RuleCall)cEntAssignment_5.eContents().get(0);
		private final Assignment cEntAssignment_6 = (Assignment)cAlternatives.eContents().get(6);
		/**
		 * Meth is the last branch, at index 6. A branch inserted anywhere earlier would shift the
		 * index of each later branch read here.
		 */
		private final RuleCall cEntMethParserRuleCall_6_0 = (RuleCall)cEntAssignment_6.eContents().get(0);
		
		//// Entities
		//	
		//Entity: ent=Pack | ent=Cls | ent=Cap | ent=Mod | ent=Oper | ent=Func | ent=Meth;
		public ParserRule getRule() { return rule; }

		//ent=Pack | ent=Cls | ent=Cap | ent=Mod | ent=Oper | ent=Func | ent=Meth
		public Alternatives getAlternatives() { return cAlternatives; }

		//ent=Pack
		public Assignment getEntAssignment_0() { return cEntAssignment_0; }

		//Pack
		public RuleCall getEntPackParserRuleCall_0_0() { return cEntPackParserRuleCall_0_0; }

		//ent=Cls
		public Assignment getEntAssignment_1() { return cEntAssignment_1; }

		//Cls
		public RuleCall getEntClsParserRuleCall_1_0() { return cEntClsParserRuleCall_1_0; }

		//ent=Cap
		public Assignment getEntAssignment_2() { return cEntAssignment_2; }

		//Cap
		public RuleCall getEntCapParserRuleCall_2_0() { return cEntCapParserRuleCall_2_0; }

		//ent=Mod
		public Assignment getEntAssignment_3() { return cEntAssignment_3; }

		//Mod
		public RuleCall getEntModParserRuleCall_3_0() { return cEntModParserRuleCall_3_0; }

		//ent=Oper
		public Assignment getEntAssignment_4() { return cEntAssignment_4; }

		//Oper
		public RuleCall getEntOperParserRuleCall_4_0() { return cEntOperParserRuleCall_4_0; }

		//ent=Func
		public Assignment getEntAssignment_5() { return cEntAssignment_5; }

		//Func
		public RuleCall getEntFuncParserRuleCall_5_0() { return cEntFuncParserRuleCall_5_0; }

		//ent=Meth
		public Assignment getEntAssignment_6() { return cEntAssignment_6; }

		//Meth
		public RuleCall getEntMethParserRuleCall_6_0() { return cEntMethParserRuleCall_6_0; }
	}

	/**
	 * Finder for Pack, which accepts either the plural or the singular keyword and stores the
	 * matched word itself in e, so `package` and `packages` are told apart only by that string
	 * value.
	 */
	public class PackElements extends AbstractElementFinder.AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(DSLGrammarAccess.this.getGrammar(), "Pack");
		/**
		 * Each branch is an assignment wrapping a keyword, so the keyword is read at position 0 of
		 * the assignment rather than directly from the alternatives.
		 */
		private final Alternatives cAlternatives = (Alternatives)rule.eContents().get(1);
		private final Assignment cEAssignment_0 = (Assignment)cAlternatives.eContents().get(0);
		private final Keyword cEPackagesKeyword_0_0 = (Keyword)cEAssignment_0.eContents().get(0);
		private final Assignment cEAssignment_1 = (Assignment)cAlternatives.eContents().get(1);
		private final Keyword cEPackageKeyword_1_0 = (Keyword)cEAssignment_1.eContents().get(0);
		
		//Pack: e="packages"| e="package";
		public ParserRule getRule() { return rule; }

		//e="packages"| e="package"
		public Alternatives getAlternatives() { return cAlternatives; }

		//e="packages"
		public Assignment getEAssignment_0() { return cEAssignment_0; }

		//"packages"
		public Keyword getEPackagesKeyword_0_0() { return cEPackagesKeyword_0_0; }

		//e="package"
		public Assignment getEAssignment_1() { return cEAssignment_1; }

		//"package"
		public Keyword getEPackageKeyword_1_0() { return cEPackageKeyword_1_0; }
	}

	/**
	 * Finder for Cap. Unlike Pack, the singular form comes first: index 0 is "capsule" and index 1
	 * is "capsules". Code that reads these by index must not assume one order across entity kinds.
	 */
	public class CapElements extends AbstractElementFinder.AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(DSLGrammarAccess.this.getGrammar(), "Cap");
		private final Alternatives cAlternatives = (Alternatives)rule.eContents().get(1);
		private final Assignment cEAssignment_0 = (Assignment)cAlternatives.eContents().get(0);
		private final Keyword cECapsuleKeyword_0_0 = (Keyword)cEAssignment_0.eContents().get(0);
		private final Assignment cEAssignment_1 = (Assignment)cAlternatives.eContents().get(1);
		private final Keyword cECapsulesKeyword_1_0 = (Keyword)cEAssignment_1.eContents().get(0);
		
		//Cap: e="capsule"| e="capsules";
		public ParserRule getRule() { return rule; }

		//e="capsule"| e="capsules"
		public Alternatives getAlternatives() { return cAlternatives; }

		//e="capsule"
		public Assignment getEAssignment_0() { return cEAssignment_0; }

		//"capsule"
		public Keyword getECapsuleKeyword_0_0() { return cECapsuleKeyword_0_0; }

		//e="capsules"
		public Assignment getEAssignment_1() { return cEAssignment_1; }

		//"capsules"
		public Keyword getECapsulesKeyword_1_0() { return cECapsulesKeyword_1_0; }
	}

	/**
	 * Finder for Cls, with singular "class" at index 0 and "classes" at 1, each recorded verbatim
	 * in e.
	 */
	public class ClsElements extends AbstractElementFinder.AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(DSLGrammarAccess.this.getGrammar(), "Cls");
		private final Alternatives cAlternatives = (Alternatives)rule.eContents().get(1);
		private final Assignment cEAssignment_0 = (Assignment)cAlternatives.eContents().get(0);
		private final Keyword cEClassKeyword_0_0 = (Keyword)cEAssignment_0.eContents().get(0);
		private final Assignment cEAssignment_1 = (Assignment)cAlternatives.eContents().get(1);
		private final Keyword cEClassesKeyword_1_0 = (Keyword)cEAssignment_1.eContents().get(0);
		
		//Cls: e="class"| e="classes";
		public ParserRule getRule() { return rule; }

		//e="class"| e="classes"
		public Alternatives getAlternatives() { return cAlternatives; }

		//e="class"
		public Assignment getEAssignment_0() { return cEAssignment_0; }

		//"class"
		public Keyword getEClassKeyword_0_0() { return cEClassKeyword_0_0; }

		//e="classes"
		public Assignment getEAssignment_1() { return cEAssignment_1; }

		//"classes"
		public Keyword getEClassesKeyword_1_0() { return cEClassesKeyword_1_0; }
	}

	/**
	 * Finder for Mod, with "module" at index 0 and "modules" at 1; the value of e tells which
	 * spelling the input used.
	 */
	public class ModElements extends AbstractElementFinder.AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(DSLGrammarAccess.this.getGrammar(), "Mod");
		private final Alternatives cAlternatives = (Alternatives)rule.eContents().get(1);
		private final Assignment cEAssignment_0 = (Assignment)cAlternatives.eContents().get(0);
		private final Keyword cEModuleKeyword_0_0 = (Keyword)cEAssignment_0.eContents().get(0);
		private final Assignment cEAssignment_1 = (Assignment)cAlternatives.eContents().get(1);
		private final Keyword cEModulesKeyword_1_0 = (Keyword)cEAssignment_1.eContents().get(0);
		
		//Mod:	e="module"	| e="modules";
		public ParserRule getRule() { return rule; }

		//e="module"	| e="modules"
		public Alternatives getAlternatives() { return cAlternatives; }

		//e="module"
		public Assignment getEAssignment_0() { return cEAssignment_0; }

		//"module"
		public Keyword getEModuleKeyword_0_0() { return cEModuleKeyword_0_0; }

		//e="modules"
		public Assignment getEAssignment_1() { return cEAssignment_1; }

		//"modules"
		public Keyword getEModulesKeyword_1_0() { return cEModulesKeyword_1_0; }
	}

	/**
	 * Finder for Oper, with "operation" at index 0 and "operations" at 1, recorded in e like the
	 * other entity kinds.
	 */
	public class OperElements extends AbstractElementFinder.AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(DSLGrammarAccess.this.getGrammar(), "Oper");
		private final Alternatives cAlternatives = (Alternatives)rule.eContents().get(1);
		private final Assignment cEAssignment_0 = (Assignment)cAlternatives.eContents().get(0);
		private final Keyword cEOperationKeyword_0_0 = (Keyword)cEAssignment_0.eContents().get(0);
		private final Assignment cEAssignment_1 = (Assignment)cAlternatives.eContents().get(1);
		private final Keyword cEOperationsKeyword_1_0 = (Keyword)cEAssignment_1.eContents().get(0);
		
		//Oper: e="operation"| e="operations";
		public ParserRule getRule() { return rule; }

		//e="operation"| e="operations"
		public Alternatives getAlternatives() { return cAlternatives; }

		//e="operation"
		public Assignment getEAssignment_0() { return cEAssignment_0; }

		//"operation"
		public Keyword getEOperationKeyword_0_0() { return cEOperationKeyword_0_0; }

		//e="operations"
		public Assignment getEAssignment_1() { return cEAssignment_1; }

		//"operations"
		public Keyword getEOperationsKeyword_1_0() { return cEOperationsKeyword_1_0; }
	}

	/**
	 * Finder for Meth. Like Pack, it lists the plural first, so index 0 is "methods" and index 1
	 * is "method".
	 */
	public class MethElements extends AbstractElementFinder.AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(DSLGrammarAccess.this.getGrammar(), "Meth");
		private final Alternatives cAlternatives = (Alternatives)rule.eContents().get(1);
		private final Assignment cEAssignment_0 = (Assignment)cAlternatives.eContents().get(0);
		private final Keyword cEMethodsKeyword_0_0 = (Keyword)cEAssignment_0.eContents().get(0);
		private final Assignment cEAssignment_1 = (Assignment)cAlternatives.eContents().get(1);
		private final Keyword cEMethodKeyword_1_0 = (Keyword)cEAssignment_1.eContents().get(0);
		
		//Meth: e="methods"| e="method";
		public ParserRule getRule() { return rule; }

		//e="methods"| e="method"
		public Alternatives getAlternatives() { return cAlternatives; }

		//e="methods"
		public Assignment getEAssignment_0() { return cEAssignment_0; }

		//"methods"
		public Keyword getEMethodsKeyword_0_0() { return cEMethodsKeyword_0_0; }

		//e="method"
		public Assignment getEAssignment_1() { return cEAssignment_1; }

		//"method"
		public Keyword getEMethodKeyword_1_0() { return cEMethodKeyword_1_0; }
	}

	/**
	 * Finder for Func, with "function" at index 0 and "functions" at 1.
	 */
	public class FuncElements extends AbstractElementFinder.AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(DSLGrammarAccess.this.getGrammar(), "Func");
		private final Alternatives cAlternatives = (Alternatives)rule.eContents().get(1);
		private final Assignment cEAssignment_0 = (Assignment)cAlternatives.eContents().get(0);
		private final Keyword cEFunctionKeyword_0_0 = (Keyword)cEAssignment_0.eContents().get(0);
		private final Assignment cEAssignment_1 = (Assignment)cAlternatives.eContents().get(1);
		private final Keyword cEFunctionsKeyword_1_0 = (Keyword)cEAssignment_1.eContents().get(0);
		
		//Func: e="function"| e="functions";
		public ParserRule getRule() { return rule; }

		//e="function"| e="functions"
		public Alternatives getAlternatives() { return cAlternatives; }

		//e="function"
		public Assignment getEAssignment_0() { return cEAssignment_0; }

		//"function"
		public Keyword getEFunctionKeyword_0_0() { return cEFunctionKeyword_0_0; }

		//e="functions"
		public Assignment getEAssignment_1() { return cEAssignment_1; }

		//"functions"
		public Keyword getEFunctionsKeyword_1_0() { return cEFunctionsKeyword_1_0; }
	}

	/**
	 * Finder for From, a two-element group: the "from" keyword at 0 and an EntityNames call at 1.
	 * Both `from "A"` and `from {"A"}` fit; they differ in which EntityNames feature gets set.
	 */
	public class FromElements extends AbstractElementFinder.AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(DSLGrammarAccess.this.getGrammar(), "From");
		private final Group cGroup = (Group)rule.eContents().get(1);
		private final Keyword cFromKeyword_0 = (Keyword)cGroup.eContents().get(0);
		private final Assignment cEntityNamesAssignment_1 = (Assignment)cGroup.eContents().get(1);
		/**
		 * The EntityNames call is held inside the entityNames assignment, so From keeps one
		 * EntityNames object and not the names themselves.
		 */
		private final RuleCall cEntityNamesEntityNamesParserRuleCall_1_0 = (RuleCall)cEntityNamesAssignment_1.eContents().get(0);
		
		//From: "from" entityNames=EntityNames;
		public ParserRule getRule() { return rule; }

		//"from" entityNames=EntityNames
		public Group getGroup() { return cGroup; }

		//"from"
		public Keyword getFromKeyword_0() { return cFromKeyword_0; }

		//entityNames=EntityNames
		public Assignment getEntityNamesAssignment_1() { return cEntityNamesAssignment_1; }

		//EntityNames
		public RuleCall getEntityNamesEntityNamesParserRuleCall_1_0() { return cEntityNamesEntityNamesParserRuleCall_1_0; }
	}

	/**
	 * Finder for Being, the only filter form that takes a STRING terminal directly instead of
	 * going through EntityNames. So `being "tmp"` stores the string's value in filterString with
	 * no wrapping object.
	 */
	public class BeingElements extends AbstractElementFinder.AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(DSLGrammarAccess.this.getGrammar(), "Being");
		private final Group cGroup = (Group)rule.eContents().get(1);
		private final Keyword cBeingKeyword_0 = (Keyword)cGroup.eContents().get(0);
		private final Assignment cFilterStringAssignment_1 = (Assignment)cGroup.eContents().get(1);
		private final RuleCall cFilterStringSTRINGTerminalRuleCall_1_0 = (RuleCall)cFilterStringAssignment_1.eContents().get(0);
		
		//Being: "being" filterString=STRING;
		public ParserRule getRule() { return rule; }

		//"being" filterString=STRING
		public Group getGroup() { return cGroup; }

		//"being"
		public Keyword getBeingKeyword_0() { return cBeingKeyword_0; }

		//filterString=STRING
		public Assignment getFilterStringAssignment_1() { return cFilterStringAssignment_1; }

		//STRING
		public RuleCall getFilterStringSTRINGTerminalRuleCall_1_0() { return cFilterStringSTRINGTerminalRuleCall_1_0; }
	}

	/**
	 * Finder for Named, which has the same shape as From with "named" in place of "from". Both
	 * share the EntityNames rule and the same child positions.
	 */
	public class NamedElements extends AbstractElementFinder.AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(DSLGrammarAccess.this.getGrammar(), "Named");
		private final Group cGroup = (Group)rule.eContents().get(1);
		private final Keyword cNamedKeyword_0 = (Keyword)cGroup.eContents().get(0);
		private final Assignment cEntityNamesAssignment_1 = (Assignment)cGroup.eContents().get(1);
		private final RuleCall cEntityNamesEntityNamesParserRuleCall_1_0 = (RuleCall)cEntityNamesAssignment_1.eContents().get(0);
		
		//Named: "named" entityNames=EntityNames;
		public ParserRule getRule() { return rule; }

		//"named" entityNames=EntityNames
		public Group getGroup() { return cGroup; }

		//"named"
		public Keyword getNamedKeyword_0() { return cNamedKeyword_0; }

		//entityNames=EntityNames
		public Assignment getEntityNamesAssignment_1() { return cEntityNamesAssignment_1; }

		//EntityNames
		public RuleCall getEntityNamesEntityNamesParserRuleCall_1_0() { return cEntityNamesEntityNamesParserRuleCall_1_0; }
	}

	/**
	 * Finder for LeftParan, the only recursive filter form: it calls FilterExpression on both
	 * sides of an Op. So `( from "A" and ( being "x" or named "y" ) )` nests one LeftParan inside
	 * another's rightOp. Each pair of parentheses holds exactly one operator with two operands, so
	 * no precedence between and and or ever has to be decided.
	 */
	public class LeftParanElements extends AbstractElementFinder.AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(DSLGrammarAccess.this.getGrammar(), "LeftParan");
		private final Group cGroup = (Group)rule.eContents().get(1);
		/**
		 * The group has five children in written order: '(' at 0, leftOp at 1, op at 2, rightOp at
		 * 3 and ')' at 4.
		 */
		private final Keyword cLeftParenthesisKeyword_0 = (Keyword)cGroup.eContents().get(0);
		private final Assignment cLeftOpAssignment_1 = (Assignment)cGroup.eContents().get(1);
		private final RuleCall cLeftOpFilterExpressionParserRuleCall_1_0 = (RuleCall)cLeftOpAssignment_1.eContents().get(0);
		private final Assignment cOpAssignment_2 = (Assignment)cGroup.eContents().get(2);
		/**
		 * op calls the Op parser rule, so the operator word sits one level down, in the Op
		 * object's own op feature.
		 */
		private final RuleCall cOpOpParserRuleCall_2_0 = (RuleCall)cOpAssignment_2.eContents().get(0);
		private final Assignment cRightOpAssignment_3 = (Assignment)cGroup.eContents().get(3);
		private final RuleCall cRightOpFilterExpressionParserRuleCall_3_0 = (RuleCall)cRightOpAssignment_3.eContents().get(0);
		private final Keyword cRightParenthesisKeyword_4 = (Keyword)cGroup.eContents().get(4);
		
		//LeftParan: '(' leftOp=FilterExpression op=Op rightOp=FilterExpression ')';
		public ParserRule getRule() { return rule; }

		//'(' leftOp=FilterExpression op=Op rightOp=FilterExpression ')'
		public Group getGroup() { return cGroup; }

		//'('
		public Keyword getLeftParenthesisKeyword_0() { return cLeftParenthesisKeyword_0; }

		//leftOp=FilterExpression
		public Assignment getLeftOpAssignment_1() { return cLeftOpAssignment_1; }

		//FilterExpression
		public RuleCall getLeftOpFilterExpressionParserRuleCall_1_0() { return cLeftOpFilterExpressionParserRuleCall_1_0; }

		//op=Op
		public Assignment getOpAssignment_2() { return cOpAssignment_2; }

		//Op
		public RuleCall getOpOpParserRuleCall_2_0() { return cOpOpParserRuleCall_2_0; }

		//rightOp=FilterExpression
		public Assignment getRightOpAssignment_3() { return cRightOpAssignment_3; }

		//FilterExpression
		public RuleCall getRightOpFilterExpressionParserRuleCall_3_0() { return cRightOpFilterExpressionParserRuleCall_3_0; }

		//')'
		public Keyword getRightParenthesisKeyword_4() { return cRightParenthesisKeyword_4; }
	}

	/**
	 * Finder for FilterExpression, which stores whichever of the four filter forms matched in the
	 * single preString feature. For `being "x"`, the Being branch at index 1 fills it, and the
	 * other three branches contribute nothing.
	 */
	public class FilterExpressionElements extends AbstractElementFinder.AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(DSLGrammarAccess.this.getGrammar(), "FilterExpression");
		private final Alternatives cAlternatives = (Alternatives)rule.eContents().get(1);
		/**
		 * Branches are From, Being, Named and LeftParan at indices 0 to 3, each an assignment
		 * wrapping one parser rule call.
		 */
		private final Assignment cPreStringAssignment_0 = (Assignment)cAlternatives.eContents().get(0);
		private final RuleCall cPreStringFromParserRuleCall_0_0 = (RuleCall)cPreStringAssignment_0.eContents().get(0);
		private final Assignment cPreStringAssignment_1 = (Assignment)cAlternatives.eContents().get(1);
		private final RuleCall cPreStringBeingParserRuleCall_1_0 = (RuleCall)cPreStringAssignment_1.eContents().get(0);
		private final Assignment cPreStringAssignment_2 = (Assignment)cAlternatives.eContents().get(2);
		private final RuleCall cPreStringNamedParserRuleCall_2_0 = (RuleCall)cPreStringAssignment_2.eContents().get(0);
		private final Assignment cPreStringAssignment_3 = (Assignment)cAlternatives.eContents().get(3);
		private final RuleCall cPreStringLeftParanParserRuleCall_3_0 = (RuleCall)cPreStringAssignment_3.eContents().get(0);
		
		//FilterExpression:
		//	preString=From| preString=Being | preString=Named | preString=LeftParan;
		public ParserRule getRule() { return rule; }

		//preString=From| preString=Being | preString=Named | preString=LeftParan
		public Alternatives getAlternatives() { return cAlternatives; }

		//preString=From
		public Assignment getPreStringAssignment_0() { return cPreStringAssignment_0; }

		//From
		public RuleCall getPreStringFromParserRuleCall_0_0() { return cPreStringFromParserRuleCall_0_0; }

		//preString=Being
		public Assignment getPreStringAssignment_1() { return cPreStringAssignment_1; }

		//Being
		public RuleCall getPreStringBeingParserRuleCall_1_0() { return cPreStringBeingParserRuleCall_1_0; }

		//preString=Named
		public Assignment getPreStringAssignment_2() { return cPreStringAssignment_2; }

		//Named
		public RuleCall getPreStringNamedParserRuleCall_2_0() { return cPreStringNamedParserRuleCall_2_0; }

		//preString=LeftParan
		public Assignment getPreStringAssignment_3() { return cPreStringAssignment_3; }

		//LeftParan
		public RuleCall getPreStringLeftParanParserRuleCall_3_0() { return cPreStringLeftParanParserRuleCall_3_0; }
	}

	/**
	 * Finder for Op, which records the matched keyword, "and" or "or", as text in op, so the
	 * chosen operator is known only from that string.
	 */
	public class OpElements extends AbstractElementFinder.AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(DSLGrammarAccess.this.getGrammar(), "Op");
		private final Alternatives cAlternatives = (Alternatives)rule.eContents().get(1);
		private final Assignment cOpAssignment_0 = (Assignment)cAlternatives.eContents().get(0);
		private final Keyword cOpAndKeyword_0_0 = (Keyword)cOpAssignment_0.eContents().get(0);
		private final Assignment cOpAssignment_1 = (Assignment)cAlternatives.eContents().get(1);
		private final Keyword cOpOrKeyword_1_0 = (Keyword)cOpAssignment_1.eContents().get(0);
		
		//Op:	op="and"| op="or";
		public ParserRule getRule() { return rule; }

		//op="and"| op="or"
		public Alternatives getAlternatives() { return cAlternatives; }

		//op="and"
		public Assignment getOpAssignment_0() { return cOpAssignment_0; }

		//"and"
		public Keyword getOpAndKeyword_0_0() { return cOpAndKeyword_0_0; }

		//op="or"
		public Assignment getOpAssignment_1() { return cOpAssignment_1; }

		//"or"
		public Keyword getOpOrKeyword_1_0() { return cOpOrKeyword_1_0; }
	}

	/**
	 * Finder for EntityNames. A bare name such as `"A"` goes into the single-valued entityName,
	 * while the braced form `{"A"}` goes into the list feature entityNames, so readers must check
	 * both features. As the grammar text reads, the braces enclose one EntityName.
	 */
	public class EntityNamesElements extends AbstractElementFinder.AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(DSLGrammarAccess.this.getGrammar(), "EntityNames");
		private final Alternatives cAlternatives = (Alternatives)rule.eContents().get(1);
		private final Assignment cEntityNameAssignment_0 = (Assignment)cAlternatives.eContents().get(0);
		private final RuleCall cEntityNameEntityNameParserRuleCall_0_0 = (RuleCall)cEntityNameAssignment_0.eContents().get(0);
		/**
		 * The braced form is a three-element group: '{' at 0, the list assignment at 1 and '}' at
		 * 2.
		 */
		private final Group cGroup_1 = (Group)cAlternatives.eContents().get(1);
		private final Keyword cLeftCurlyBracketKeyword_1_0 = (Keyword)cGroup_1.eContents().get(0);
		private final Assignment cEntityNamesAssignment_1_1 = (Assignment)cGroup_1.eContents().get(1);
		private final RuleCall cEntityNamesEntityNameParserRuleCall_1_1_0 = (RuleCall)cEntityNamesAssignment_1_1.eContents().get(0);
		private final Keyword cRightCurlyBracketKeyword_1_2 = (Keyword)cGroup_1.eContents().get(2);
		
		//EntityNames: entityName=EntityName | '{' entityNames+=EntityName '}';
		public ParserRule getRule() { return rule; }

		//entityName=EntityName | '{' entityNames+=EntityName '}'
		public Alternatives getAlternatives() { return cAlternatives; }

		//entityName=EntityName
		public Assignment getEntityNameAssignment_0() { return cEntityNameAssignment_0; }

		//EntityName
		public RuleCall getEntityNameEntityNameParserRuleCall_0_0() { return cEntityNameEntityNameParserRuleCall_0_0; }

		//'{' entityNames+=EntityName '}'
		public Group getGroup_1() { return cGroup_1; }

		//'{'
		public Keyword getLeftCurlyBracketKeyword_1_0() { return cLeftCurlyBracketKeyword_1_0; }

		//entityNames+=EntityName
		public Assignment getEntityNamesAssignment_1_1() { return cEntityNamesAssignment_1_1; }

		//EntityName
		public RuleCall getEntityNamesEntityNameParserRuleCall_1_1_0() { return cEntityNamesEntityNameParserRuleCall_1_1_0; }

		//'}'
		public Keyword getRightCurlyBracketKeyword_1_2() { return cRightCurlyBracketKeyword_1_2; }
	}

	/**
	 * Finder for EntityName, whose whole body is a single STRING call with no assignment, so the
	 * rule yields the string value itself rather than an object with features.
	 */
	public class EntityNameElements extends AbstractElementFinder.AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(DSLGrammarAccess.this.getGrammar(), "EntityName");
		/**
		 * Because the body is just the rule call, it is read straight from position 1 of the
		 * rule's contents, with no Alternatives or Group level in between.
		 */
		private final RuleCall cSTRINGTerminalRuleCall = (RuleCall)rule.eContents().get(1);
		
		//EntityName: STRING;
		public ParserRule getRule() { return rule; }

		//STRING
		public RuleCall getSTRINGTerminalRuleCall() { return cSTRINGTerminalRuleCall; }
	}
	
	
	/**
	 * Supplies the grammar model; each finder depends on it through getGrammar when its fields are
	 * initialized.
	 */
	private final GrammarProvider grammarProvider;
	
	/**
	 * Access to the shared terminal rules, used by the getters at the end of the class for ID,
	 * STRING, comments and whitespace.
	 */
	private TerminalsGrammarAccess gaTerminals;

	/**
	 * Guice injects both collaborators. No finder is built here, because each one reads the
	 * grammar through this instance when it is first requested.
	 */
	@Inject
	public DSLGrammarAccess(GrammarProvider grammarProvider,
		TerminalsGrammarAccess gaTerminals) {
		this.grammarProvider = grammarProvider;
		this.gaTerminals = gaTerminals;
	}
	
	/**
	 * Asks the provider for the grammar belonging to this access object. The finders call this
	 * from their field initializers, so it must work as soon as the constructor has returned.
	 */
	public Grammar getGrammar() {
		return grammarProvider.getGrammar(this);
	}
	
	

	/**
	 * Exposes the injected terminals access so callers can reach terminal rules beyond those
	 * forwarded below.
	 */
	public TerminalsGrammarAccess getTerminalsGrammarAccess() {
		return gaTerminals;
	}

	
	//Rules: rules+=IgnoreRule+ ';';
	public RulesElements getRulesAccess() {
		// Returns the cached finder, creating it on first use. The assignment inside the
		// conditional both stores and returns the new instance, so later calls get the same
		// object.
		return (pRules != null) ? pRules : (pRules = new RulesElements());
	}
	
	public ParserRule getRulesRule() {
		// Going through getRulesAccess means this shortcut also builds the finder if it does not
		// exist yet.
		return getRulesAccess().getRule();
	}

	/**
	 * Cache for the Rules finder; it stays null until getRulesAccess first runs.
	 */
	private RulesElements pRules;
	
	//IgnoreRule: 
	//	id=ID "ignore" string=STRING "for" entity=Entity filter=FilterExpression
	//	| "duplication-ignore" string=STRING;
	public IgnoreRuleElements getIgnoreRuleAccess() {
		// Same lazy pattern, so no IgnoreRule lookup happens until this getter or
		// getIgnoreRuleRule is first called.
		return (pIgnoreRule != null) ? pIgnoreRule : (pIgnoreRule = new IgnoreRuleElements());
	}
	
	public ParserRule getIgnoreRuleRule() {
		return getIgnoreRuleAccess().getRule();
	}

	private IgnoreRuleElements pIgnoreRule;
	
	//// Entities
	//	
	//Entity: ent=Pack | ent=Cls | ent=Cap | ent=Mod | ent=Oper | ent=Func | ent=Meth;
	public EntityElements getEntityAccess() {
		// Building the Entity finder does not build the Pack, Cls or other entity finders, because
		// each finder resolves its own rule by name and only walks that rule's subtree.
		return (pEntity != null) ? pEntity : (pEntity = new EntityElements());
	}
	
	public ParserRule getEntityRule() {
		return getEntityAccess().getRule();
	}

	private EntityElements pEntity;
	
	//Pack: e="packages"| e="package";
	public PackElements getPackAccess() {
		// Pack's finder is cached in pPack after the first call, like the others.
		return (pPack != null) ? pPack : (pPack = new PackElements());
	}
	
	public ParserRule getPackRule() {
		return getPackAccess().getRule();
	}

	private PackElements pPack;
	
	//Cap: e="capsule"| e="capsules";
	public CapElements getCapAccess() {
		return (pCap != null) ? pCap : (pCap = new CapElements());
	}
	
	public ParserRule getCapRule() {
		return getCapAccess().getRule();
	}

	private CapElements pCap;
	
	//Cls: e="class"| e="classes";
	public ClsElements getClsAccess() {
		return (pCls != null) ? pCls : (pCls = new ClsElements());
	}
	
	public ParserRule getClsRule() {
		return getClsAccess().getRule();
	}

	private ClsElements pCls;
	
	//Mod:	e="module"	| e="modules";
	public ModElements getModAccess() {
		return (pMod != null) ? pMod : (pMod = new ModElements());
	}
	
	public ParserRule getModRule() {
		return getModAccess().getRule();
	}

	private ModElements pMod;
	
	//Oper: e="operation"| e="operations";
	public OperElements getOperAccess() {
		return (pOper != null) ? pOper : (pOper = new OperElements());
	}
	
	public ParserRule getOperRule() {
		return getOperAccess().getRule();
	}

	private OperElements pOper;
	
	//Meth: e="methods"| e="method";
	public MethElements getMethAccess() {
		return (pMeth != null) ? pMeth : (pMeth = new MethElements());
	}
	
	public ParserRule getMethRule() {
		return getMethAccess().getRule();
	}

	private MethElements pMeth;
	
	//Func: e="function"| e="functions";
	public FuncElements getFuncAccess() {
		return (pFunc != null) ? pFunc : (pFunc = new FuncElements());
	}
	
	public ParserRule getFuncRule() {
		return getFuncAccess().getRule();
	}

	private FuncElements pFunc;
	
	//// FROM
	//	
	//From: "from" entityNames=EntityNames;
	public FromElements getFromAccess() {
		// From's finder refers to the EntityNames rule only through a rule call element, so
		// getting it does not create pEntityNames.
		return (pFrom != null) ? pFrom : (pFrom = new FromElements());
	}
	
	public ParserRule getFromRule() {
		return getFromAccess().getRule();
	}

	private FromElements pFrom;
	
	//Being: "being" filterString=STRING;
	public BeingElements getBeingAccess() {
		return (pBeing != null) ? pBeing : (pBeing = new BeingElements());
	}
	
	public ParserRule getBeingRule() {
		return getBeingAccess().getRule();
	}

	private BeingElements pBeing;
	
	//Named: "named" entityNames=EntityNames;
	public NamedElements getNamedAccess() {
		return (pNamed != null) ? pNamed : (pNamed = new NamedElements());
	}
	
	public ParserRule getNamedRule() {
		return getNamedAccess().getRule();
	}

	private NamedElements pNamed;
	
	//LeftParan: '(' leftOp=FilterExpression op=Op rightOp=FilterExpression ')';
	public LeftParanElements getLeftParanAccess() {
		// LeftParan's elements call back into FilterExpression, but building this finder walks
		// only LeftParan's own subtree, so the recursion causes no loop at construction.
		return (pLeftParan != null) ? pLeftParan : (pLeftParan = new LeftParanElements());
	}
	
	public ParserRule getLeftParanRule() {
		return getLeftParanAccess().getRule();
	}

	private LeftParanElements pLeftParan;
	
	//FilterExpression:
	//	preString=From| preString=Being | preString=Named | preString=LeftParan;
	public FilterExpressionElements getFilterExpressionAccess() {
		// After the first call, the same FilterExpression finder is returned for as long as this
		// instance lives.
		return (pFilterExpression != null) ? pFilterExpression : (pFilterExpression = new FilterExpressionElements());
	}
	
	public ParserRule getFilterExpressionRule() {
		return getFilterExpressionAccess().getRule();
	}

	private FilterExpressionElements pFilterExpression;
	
	//Op:	op="and"| op="or";
	public OpElements getOpAccess() {
		return (pOp != null) ? pOp : (pOp = new OpElements());
	}
	
	public ParserRule getOpRule() {
		return getOpAccess().getRule();
	}

	private OpElements pOp;
	
	//EntityNames: entityName=EntityName | '{' entityNames+=EntityName '}';
	public EntityNamesElements getEntityNamesAccess() {
		// EntityNames is reached from both From and Named, yet a single cached finder serves both.
		return (pEntityNames != null) ? pEntityNames : (pEntityNames = new EntityNamesElements());
	}
	
	public ParserRule getEntityNamesRule() {
		return getEntityNamesAccess().getRule();
	}

	private EntityNamesElements pEntityNames;
	
	//EntityName: STRING;
	public EntityNameElements getEntityNameAccess() {
		// EntityName's finder holds only the rule and its single STRING call.
		return (pEntityName != null) ? pEntityName : (pEntityName = new EntityNameElements());
	}
	
	public ParserRule getEntityNameRule() {
		return getEntityNameAccess().getRule();
	}

	private EntityNameElements pEntityName;
	
	//ID     :   ('^')? ('a'..'z'|'A'..'Z'|'_') ('a'..'z'|'A'..'Z'|'_'|'0'..'9')*;
	public TerminalRule getIDRule() {
		// ID is forwarded to the terminals access rather than defined here. Per the rule text
		// above, a leading ^ is allowed, so an id such as `^for` can reuse a keyword, while a
		// digit cannot start one, so `1r` is not an ID.
		return gaTerminals.getIDRule();
	} 

	//INT returns ecore::EInt: '0'..'9'+;
	public TerminalRule getINTRule() {
		// INT is forwarded like the other terminals, but none of the parser rules found through
		// this class call it.
		return gaTerminals.getINTRule();
	} 

	//STRING: '"' ('\\' ('b'|'t'|'n'|'f'|'r'|'"'|"'"|'\\')|!('\\'|'"'))* '"' |  "'" ('\\' ('b'|'t'|'n'|'f'|'r'|'"'|"'"|'\\')|!('\\'|"'"))* "'";
	public TerminalRule getSTRINGRule() {
		// STRING accepts either quote style with backslash escapes, so `'a\"b'` and `"a\"b"` are
		// each one token. Entity names, ignore messages and Being filters all go through it.
		return gaTerminals.getSTRINGRule();
	} 

	//ML_COMMENT: '/*' -> '*/';
	public TerminalRule getML_COMMENTRule() {
		return gaTerminals.getML_COMMENTRule();
	} 

	//SL_COMMENT: '//' !('\n'|'\r')* ('\r'? '\n')?;
	public TerminalRule getSL_COMMENTRule() {
		// The closing line break is optional, so a line comment on the last line of input without
		// a newline still matches.
		return gaTerminals.getSL_COMMENTRule();
	} 

	//WS: (' '|'\t'|'\r'|'\n')+;
	public TerminalRule getWSRule() {
		return gaTerminals.getWSRule();
	} 

	//ANY_OTHER: .;
	public TerminalRule getANY_OTHERRule() {
		// ANY_OTHER matches any single character, so stray input becomes a token that the parser
		// then rejects, rather than an error inside the lexer.
		return gaTerminals.getANY_OTHERRule();
	} 
}
