/*
 * Turns an EMF model of this DSL back into text by walking its grammar backwards, with one nested
 * token class for each keyword, assignment, group or alternatives element. Starting from the root
 * token, the framework asks each token for followers by index and lets each candidate try to
 * consume values from an IEObjectConsumer; a null result from createFollower or tryConsume marks a
 * path that does not fit the model. Followers run from a group's last element to its first, and a
 * rule ends when its first element hands control to lastRuleCallOrigin.createFollowerAfterReturn.
 * Assignments that call a parser rule move the walk to a consumer for the child object and later
 * resume the parent through a saved consumer copy. Every token reads its grammar elements through
 * the injected grammarAccess.
 */
package com.allenex.ignore.parseTreeConstruction;

import com.google.inject.Inject;
import com.allenex.ignore.services.DSLGrammarAccess;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.xtext.Alternatives;
import org.eclipse.xtext.Assignment;
import org.eclipse.xtext.Group;
import org.eclipse.xtext.Keyword;
import org.eclipse.xtext.parsetree.reconstr.IEObjectConsumer;
import org.eclipse.xtext.parsetree.reconstr.impl.AbstractParseTreeConstructor;

/**
 * Parse tree constructor for the DSL. Each nested class maps to exactly one accessor of its rule,
 * for example EntityNames_RightCurlyBracketKeyword_1_2 returns getRightCurlyBracketKeyword_1_2 of
 * the EntityNames access. The nested classes are inner, not static, so they can reach
 * grammarAccess and the keywordSerializer and valueSerializer inherited from
 * AbstractParseTreeConstructor.
 */
@SuppressWarnings("all")
public class DSLParsetreeConstructor extends AbstractParseTreeConstructor {

	/**
	 * Injected by Guice after construction. Every getGrammarElement and tryConsume below
	 * dereferences it, so tokens must not be used before injection has run. All rule, keyword and
	 * rule-call objects that the tokens compare against or record come from here.
	 */
	@Inject
	private DSLGrammarAccess grammarAccess;
	
	/**
	 * First element of the Being rule. It consumes no feature value, and reaching it means the
	 * Being rule has been matched all the way back to its start.
	 */
	protected class Being_BeingKeyword_0 extends KeywordToken {
		
		public Being_BeingKeyword_0(AbstractToken lastRuleCallOrigin, AbstractToken next, int transitionIndex, IEObjectConsumer eObjectConsumer) {
			super(lastRuleCallOrigin, next, transitionIndex, eObjectConsumer);
		}
		
		public Keyword getGrammarElement() {
			return grammarAccess.getBeingAccess().getBeingKeyword_0();
		}
		
		/**
		 * No element comes before this keyword, so control returns to the token that called Being.
		 * actIndex is passed both as the follower index and as the return index, so the caller can
		 * number its own continuations from there.
		 */
		public AbstractToken createFollower(int actIndex, IEObjectConsumer eObjectConsumer) {
			return lastRuleCallOrigin.createFollowerAfterReturn(this, actIndex, actIndex, eObjectConsumer);
		}
	}
	
	/**
	 * The STRING value of filterString, the last element of Being and so the first one the
	 * backward walk meets after Being_Group.
	 */
	protected class Being_FilterStringAssignment_1 extends AssignmentToken {
		
		public Being_FilterStringAssignment_1(AbstractToken lastRuleCallOrigin, AbstractToken next, int transitionIndex, IEObjectConsumer eObjectConsumer) {
			super(lastRuleCallOrigin, next, transitionIndex, eObjectConsumer);
		}
		
		public Assignment getGrammarElement() {
			return grammarAccess.getBeingAccess().getFilterStringAssignment_1();
		}
		
		/**
		 * The only follower is the Being keyword that comes before the string. Any other actIndex
		 * returns null, which tells the framework that this token has no more candidates.
		 */
		public AbstractToken createFollower(int actIndex, IEObjectConsumer eObjectConsumer) {
			switch (actIndex) {
				case 0:
					return new Being_BeingKeyword_0(lastRuleCallOrigin, this, 0, eObjectConsumer);
			}
			return null;
		}
		
		/**
		 * Succeeds only when filterString holds a value that the value serializer accepts for the
		 * STRING terminal call. On success it returns a consumer copy with that value marked as
		 * used, so later tokens see the feature as spent.
		 */
		public IEObjectConsumer tryConsume() {
			// getConsumable gives null when filterString has nothing left to hand out, so an unset
			// feature ends this path before any copy is made.
			if ((value = this.eObjectConsumer.getConsumable("filterString", true)) == null) {
				return null;
			}
			// The copy is made before validation so the consumer held by this token stays
			// unchanged when the value fails the check and null is returned.
			IEObjectConsumer consumed = this.eObjectConsumer.cloneAndConsume("filterString");
			if (valueSerializer.isValid(consumed.getEObject(), grammarAccess.getBeingAccess().getFilterStringSTRINGTerminalRuleCall_1_0(), value, null)) {
				// type and element record that this text comes from the STRING terminal call, as
				// opposed to a keyword or a rule call, for when the framework later writes the
				// value.
				type = AssignmentType.TERMINAL_RULE_CALL;
				this.element = grammarAccess.getBeingAccess().getFilterStringSTRINGTerminalRuleCall_1_0();
				return consumed;
			}
			return null;
		}
	}
	
	/**
	 * Top element of the Being rule, reached from the root or from
	 * FilterExpression_PreStringAssignment_1. Its tryConsume is the type gate for the rule.
	 */
	protected class Being_Group extends GroupToken {
		
		public Being_Group(AbstractToken lastRuleCallOrigin, AbstractToken next, int transitionIndex, IEObjectConsumer eObjectConsumer) {
			super(lastRuleCallOrigin, next, transitionIndex, eObjectConsumer);
		}
		
		public Group getGrammarElement() {
			return grammarAccess.getBeingAccess().getGroup();
		}
		
		/**
		 * Groups are walked from their last element, so the single follower is the filterString
		 * assignment, and the keyword comes after it in this walk.
		 */
		public AbstractToken createFollower(int actIndex, IEObjectConsumer eObjectConsumer) {
			switch (actIndex) {
				case 0:
					return new Being_FilterStringAssignment_1(lastRuleCallOrigin, this, 0, eObjectConsumer);
			}
			return null;
		}
		
		public IEObjectConsumer tryConsume() {
			// The EClass is compared by identity with the rule's return type, so only an object
			// whose EClass is exactly Being's type passes. A group consumes nothing itself, so on
			// success the consumer is returned unchanged for its member tokens.
			if (getEObject().eClass() != grammarAccess.getBeingRule().getType().getClassifier()) {
				return null;
			}
			return this.eObjectConsumer;
		}
	}
	
	/**
	 * Top element of the Cap rule, a choice between two keyword assignments to the feature e.
	 * Indexes 0 and 1 select the two alternatives, and each is created with this token as next.
	 */
	protected class Cap_Alternatives extends AlternativesToken {
		
		public Cap_Alternatives(AbstractToken lastRuleCallOrigin, AbstractToken next, int transitionIndex, IEObjectConsumer eObjectConsumer) {
			super(lastRuleCallOrigin, next, transitionIndex, eObjectConsumer);
		}
		
		public Alternatives getGrammarElement() {
			return grammarAccess.getCapAccess().getAlternatives();
		}
		
		public AbstractToken createFollower(int actIndex, IEObjectConsumer eObjectConsumer) {
			switch (actIndex) {
				case 0:
					return new Cap_EAssignment_0(lastRuleCallOrigin, this, 0, eObjectConsumer);
				case 1:
					return new Cap_EAssignment_1(lastRuleCallOrigin, this, 1, eObjectConsumer);
			}
			return null;
		}
		
		/**
		 * Same exact-EClass gate as the other rule-level tokens: any object whose EClass is not
		 * the Cap rule's type is rejected.
		 */
		public IEObjectConsumer tryConsume() {
			if (getEObject().eClass() != grammarAccess.getCapRule().getType().getClassifier()) {
				return null;
			}
			return this.eObjectConsumer;
		}
	}
	
	/**
	 * First Cap alternative: e must be a value that the keyword serializer accepts as
	 * getECapsuleKeyword_0_0. Cap_EAssignment_1 reads the same feature and differs only in its
	 * keyword, so the stored value decides which alternative fits.
	 */
	protected class Cap_EAssignment_0 extends AssignmentToken {
		
		public Cap_EAssignment_0(AbstractToken lastRuleCallOrigin, AbstractToken next, int transitionIndex, IEObjectConsumer eObjectConsumer) {
			super(lastRuleCallOrigin, next, transitionIndex, eObjectConsumer);
		}
		
		public Assignment getGrammarElement() {
			return grammarAccess.getCapAccess().getEAssignment_0();
		}
		
		/**
		 * This assignment makes up the whole alternative, so it is both the first and the last
		 * element of the rule and returns straight to the caller.
		 */
		public AbstractToken createFollower(int actIndex, IEObjectConsumer eObjectConsumer) {
			return lastRuleCallOrigin.createFollowerAfterReturn(this, actIndex, actIndex, eObjectConsumer);
		}
		
		/**
		 * Returns the copy with e consumed when the value matches this keyword. A value that
		 * matches only the other alternative's keyword gives null here, leaving Cap_EAssignment_1
		 * as the one that can succeed.
		 */
		public IEObjectConsumer tryConsume() {
			if ((value = this.eObjectConsumer.getConsumable("e", true)) == null) {
				return null;
			}
			IEObjectConsumer consumed = this.eObjectConsumer.cloneAndConsume("e");
			// keywordSerializer is used here, not valueSerializer, because the assigned value is
			// printed as a keyword; the check compares the value against that keyword element.
			if (keywordSerializer.isValid(consumed.getEObject(), grammarAccess.getCapAccess().getECapsuleKeyword_0_0(), value, null)) {
				type = AssignmentType.KEYWORD;
				this.element = grammarAccess.getCapAccess().getECapsuleKeyword_0_0();
				return consumed;
			}
			return null;
		}
	}
	
	/**
	 * Second Cap alternative. It accepts e only when the value matches getECapsulesKeyword_1_0,
	 * and otherwise mirrors Cap_EAssignment_0.
	 */
	protected class Cap_EAssignment_1 extends AssignmentToken {
		
		public Cap_EAssignment_1(AbstractToken lastRuleCallOrigin, AbstractToken next, int transitionIndex, IEObjectConsumer eObjectConsumer) {
			super(lastRuleCallOrigin, next, transitionIndex, eObjectConsumer);
		}
		
		public Assignment getGrammarElement() {
			return grammarAccess.getCapAccess().getEAssignment_1();
		}
		
		public AbstractToken createFollower(int actIndex, IEObjectConsumer eObjectConsumer) {
			return lastRuleCallOrigin.createFollowerAfterReturn(this, actIndex, actIndex, eObjectConsumer);
		}
		
		public IEObjectConsumer tryConsume() {
			if ((value = this.eObjectConsumer.getConsumable("e", true)) == null) {
				return null;
			}
			IEObjectConsumer consumed = this.eObjectConsumer.cloneAndConsume("e");
			if (keywordSerializer.isValid(consumed.getEObject(), grammarAccess.getCapAccess().getECapsulesKeyword_1_0(), value, null)) {
				type = AssignmentType.KEYWORD;
				this.element = grammarAccess.getCapAccess().getECapsulesKeyword_1_0();
				return consumed;
			}
			return null;
		}
	}
	
	/**
	 * Top element of the Cls rule, built like Cap_Alternatives: an exact-EClass check, then two
	 * keyword assignments to e at follower indexes 0 and 1.
	 */
	protected class Cls_Alternatives extends AlternativesToken {
		
		public Cls_Alternatives(AbstractToken lastRuleCallOrigin, AbstractToken next, int transitionIndex, IEObjectConsumer eObjectConsumer) {
			super(lastRuleCallOrigin, next, transitionIndex, eObjectConsumer);
		}
		
		public Alternatives getGrammarElement() {
			return grammarAccess.getClsAccess().getAlternatives();
		}
		
		public AbstractToken createFollower(int actIndex, IEObjectConsumer eObjectConsumer) {
			switch (actIndex) {
				case 0:
					return new Cls_EAssignment_0(lastRuleCallOrigin, this, 0, eObjectConsumer);
				case 1:
					return new Cls_EAssignment_1(lastRuleCallOrigin, this, 1, eObjectConsumer);
			}
			return null;
		}
		
		public IEObjectConsumer tryConsume() {
			if (getEObject().eClass() != grammarAccess.getClsRule().getType().getClassifier()) {
				return null;
			}
			return this.eObjectConsumer;
		}
	}
	
	/**
	 * Cls alternative 0. It accepts e when the keyword serializer matches the value to
	 * getEClassKeyword_0_0, and returns to the rule's caller at once because it is the only
	 * element of its alternative.
	 */
	protected class Cls_EAssignment_0 extends AssignmentToken {
		
		public Cls_EAssignment_0(AbstractToken lastRuleCallOrigin, AbstractToken next, int transitionIndex, IEObjectConsumer eObjectConsumer) {
			super(lastRuleCallOrigin, next, transitionIndex, eObjectConsumer);
		}
		
		public Assignment getGrammarElement() {
			return grammarAccess.getClsAccess().getEAssignment_0();
		}
		
		public AbstractToken createFollower(int actIndex, IEObjectConsumer eObjectConsumer) {
			return lastRuleCallOrigin.createFollowerAfterReturn(this, actIndex, actIndex, eObjectConsumer);
		}
		
		public IEObjectConsumer tryConsume() {
			if ((value = this.eObjectConsumer.getConsumable("e", true)) == null) {
				return null;
			}
			IEObjectConsumer consumed = this.eObjectConsumer.cloneAndConsume("e");
			if (keywordSerializer.isValid(consumed.getEObject(), grammarAccess.getClsAccess().getEClassKeyword_0_0(), value, null)) {
				type = AssignmentType.KEYWORD;
				this.element = grammarAccess.getClsAccess().getEClassKeyword_0_0();
				return consumed;
			}
			return null;
		}
	}
	
	/**
	 * Cls alternative 1. It matches e against getEClassesKeyword_1_0, so a Cls object whose e fits
	 * neither keyword cannot be printed through either alternative.
	 */
	protected class Cls_EAssignment_1 extends AssignmentToken {
		
		public Cls_EAssignment_1(AbstractToken lastRuleCallOrigin, AbstractToken next, int transitionIndex, IEObjectConsumer eObjectConsumer) {
			super(lastRuleCallOrigin, next, transitionIndex, eObjectConsumer);
		}
		
		public Assignment getGrammarElement() {
			return grammarAccess.getClsAccess().getEAssignment_1();
		}
		
		public AbstractToken createFollower(int actIndex, IEObjectConsumer eObjectConsumer) {
			return lastRuleCallOrigin.createFollowerAfterReturn(this, actIndex, actIndex, eObjectConsumer);
		}
		
		public IEObjectConsumer tryConsume() {
			if ((value = this.eObjectConsumer.getConsumable("e", true)) == null) {
				return null;
			}
			IEObjectConsumer consumed = this.eObjectConsumer.cloneAndConsume("e");
			if (keywordSerializer.isValid(consumed.getEObject(), grammarAccess.getClsAccess().getEClassesKeyword_1_0(), value, null)) {
				type = AssignmentType.KEYWORD;
				this.element = grammarAccess.getClsAccess().getEClassesKeyword_1_0();
				return consumed;
			}
			return null;
		}
	}
	
	/**
	 * Top element of EntityNames. The rule either assigns a single entityName or wraps a list of
	 * entityNames in curly brackets. Index 0 starts the single-name form at its only element, and
	 * index 1 starts the bracketed form at Group_1.
	 */
	protected class EntityNames_Alternatives extends AlternativesToken {
		
		public EntityNames_Alternatives(AbstractToken lastRuleCallOrigin, AbstractToken next, int transitionIndex, IEObjectConsumer eObjectConsumer) {
			super(lastRuleCallOrigin, next, transitionIndex, eObjectConsumer);
		}
		
		public Alternatives getGrammarElement() {
			return grammarAccess.getEntityNamesAccess().getAlternatives();
		}
		
		public AbstractToken createFollower(int actIndex, IEObjectConsumer eObjectConsumer) {
			switch (actIndex) {
				case 0:
					return new EntityNames_EntityNameAssignment_0(lastRuleCallOrigin, this, 0, eObjectConsumer);
				case 1:
					return new EntityNames_Group_1(lastRuleCallOrigin, this, 1, eObjectConsumer);
			}
			return null;
		}
		
		public IEObjectConsumer tryConsume() {
			// Exact-EClass gate for EntityNames, reached from the root or through the entityNames
			// assignments of From and Named.
			if (getEObject().eClass() != grammarAccess.getEntityNamesRule().getType().getClassifier()) {
				return null;
			}
			return this.eObjectConsumer;
		}
	}
	
	/**
	 * Single-name form of EntityNames. entityName is a datatype rule call to EntityName, so the
	 * value is text checked by the value serializer, not a child object with a consumer of its
	 * own.
	 */
	protected class EntityNames_EntityNameAssignment_0 extends AssignmentToken {
		
		public EntityNames_EntityNameAssignment_0(AbstractToken lastRuleCallOrigin, AbstractToken next, int transitionIndex, IEObjectConsumer eObjectConsumer) {
			super(lastRuleCallOrigin, next, transitionIndex, eObjectConsumer);
		}
		
		public Assignment getGrammarElement() {
			return grammarAccess.getEntityNamesAccess().getEntityNameAssignment_0();
		}
		
		public AbstractToken createFollower(int actIndex, IEObjectConsumer eObjectConsumer) {
			return lastRuleCallOrigin.createFollowerAfterReturn(this, actIndex, actIndex, eObjectConsumer);
		}
		
		public IEObjectConsumer tryConsume() {
			if ((value = this.eObjectConsumer.getConsumable("entityName", true)) == null) {
				return null;
			}
			IEObjectConsumer consumed = this.eObjectConsumer.cloneAndConsume("entityName");
			if (valueSerializer.isValid(consumed.getEObject(), grammarAccess.getEntityNamesAccess().getEntityNameEntityNameParserRuleCall_0_0(), value, null)) {
				// DATATYPE_RULE_CALL marks the value as the output of the EntityName rule call,
				// not as a terminal or a keyword.
				type = AssignmentType.DATATYPE_RULE_CALL;
				this.element = grammarAccess.getEntityNamesAccess().getEntityNameEntityNameParserRuleCall_0_0();
				return consumed;
			}
			return null;
		}
	}
	
	/**
	 * One entry of the bracketed entityNames list. It is reached from the closing bracket and may
	 * be followed by another copy of itself, so the backward walk takes one list value per token
	 * until it reaches the opening bracket.
	 */
	protected class EntityNames_EntityNamesAssignment_1_1 extends AssignmentToken {
		
		public EntityNames_EntityNamesAssignment_1_1(AbstractToken lastRuleCallOrigin, AbstractToken next, int transitionIndex, IEObjectConsumer eObjectConsumer) {
			super(lastRuleCallOrigin, next, transitionIndex, eObjectConsumer);
		}
		
		public Assignment getGrammarElement() {
			return grammarAccess.getEntityNamesAccess().getEntityNamesAssignment_1_1();
		}
		
		/**
		 * Case 0 repeats this assignment for a further entry, and case 1 ends the list at the
		 * opening bracket. Example: with two stored names the walk goes closing bracket, entry,
		 * entry, opening bracket; a third repeat finds nothing to consume and fails. The only ways
		 * in are from the closing bracket or from this token itself, so at least one entry comes
		 * before the opening bracket.
		 */
		public AbstractToken createFollower(int actIndex, IEObjectConsumer eObjectConsumer) {
			switch (actIndex) {
				case 0:
					return new EntityNames_EntityNamesAssignment_1_1(lastRuleCallOrigin, this, 0, eObjectConsumer);
				case 1:
					return new EntityNames_LeftCurlyBracketKeyword_1_0(lastRuleCallOrigin, this, 1, eObjectConsumer);
			}
			return null;
		}
		
		/**
		 * Each call hands out one value of the multi-valued entityNames feature, and the clone
		 * marks it as used, so each repetition of this token prints a different entry.
		 */
		public IEObjectConsumer tryConsume() {
			if ((value = this.eObjectConsumer.getConsumable("entityNames", true)) == null) {
				return null;
			}
			IEObjectConsumer consumed = this.eObjectConsumer.cloneAndConsume("entityNames");
			if (valueSerializer.isValid(consumed.getEObject(), grammarAccess.getEntityNamesAccess().getEntityNamesEntityNameParserRuleCall_1_1_0(), value, null)) {
				type = AssignmentType.DATATYPE_RULE_CALL;
				this.element = grammarAccess.getEntityNamesAccess().getEntityNamesEntityNameParserRuleCall_1_1_0();
				return consumed;
			}
			return null;
		}
	}
	
	/**
	 * Bracketed form of EntityNames. It does not override tryConsume, so it runs no EClass check
	 * of its own; EntityNames_Alternatives, which creates it, has already checked the type.
	 */
	protected class EntityNames_Group_1 extends GroupToken {
		
		public EntityNames_Group_1(AbstractToken lastRuleCallOrigin, AbstractToken next, int transitionIndex, IEObjectConsumer eObjectConsumer) {
			super(lastRuleCallOrigin, next, transitionIndex, eObjectConsumer);
		}
		
		public Group getGrammarElement() {
			return grammarAccess.getEntityNamesAccess().getGroup_1();
		}
		
		/**
		 * The group is walked from its end, so the closing bracket is its only follower.
		 */
		public AbstractToken createFollower(int actIndex, IEObjectConsumer eObjectConsumer) {
			switch (actIndex) {
				case 0:
					return new EntityNames_RightCurlyBracketKeyword_1_2(lastRuleCallOrigin, this, 0, eObjectConsumer);
			}
			return null;
		}
	}
	
	/**
	 * Opening bracket, the first element of the bracketed form. The backward walk reaches it after
	 * the last list entry, and after it the rule is complete.
	 */
	protected class EntityNames_LeftCurlyBracketKeyword_1_0 extends KeywordToken {
		
		public EntityNames_LeftCurlyBracketKeyword_1_0(AbstractToken lastRuleCallOrigin, AbstractToken next, int transitionIndex, IEObjectConsumer eObjectConsumer) {
			super(lastRuleCallOrigin, next, transitionIndex, eObjectConsumer);
		}
		
		public Keyword getGrammarElement() {
			return grammarAccess.getEntityNamesAccess().getLeftCurlyBracketKeyword_1_0();
		}
		
		/**
		 * Returns to the caller of EntityNames with actIndex as the return index, which ends the
		 * rule on this path.
		 */
		public AbstractToken createFollower(int actIndex, IEObjectConsumer eObjectConsumer) {
			return lastRuleCallOrigin.createFollowerAfterReturn(this, actIndex, actIndex, eObjectConsumer);
		}
	}
	
	/**
	 * Closing bracket, the first token the bracketed form produces in the backward walk. It
	 * consumes nothing and leads only to a list entry.
	 */
	protected class EntityNames_RightCurlyBracketKeyword_1_2 extends KeywordToken {
		
		public EntityNames_RightCurlyBracketKeyword_1_2(AbstractToken lastRuleCallOrigin, AbstractToken next, int transitionIndex, IEObjectConsumer eObjectConsumer) {
			super(lastRuleCallOrigin, next, transitionIndex, eObjectConsumer);
		}
		
		public Keyword getGrammarElement() {
			return grammarAccess.getEntityNamesAccess().getRightCurlyBracketKeyword_1_2();
		}
		
		public AbstractToken createFollower(int actIndex, IEObjectConsumer eObjectConsumer) {
			switch (actIndex) {
				case 0:
					return new EntityNames_EntityNamesAssignment_1_1(lastRuleCallOrigin, this, 0, eObjectConsumer);
			}
			return null;
		}
	}
	
	/**
	 * Top element of Entity, which assigns ent from one of seven rule calls: Pack, Cls, Cap, Mod,
	 * Oper, Func and Meth at indexes 0 to 6. Only the assignment whose rule type matches the child
	 * object can succeed.
	 */
	protected class Entity_Alternatives extends AlternativesToken {
		
		public Entity_Alternatives(AbstractToken lastRuleCallOrigin, AbstractToken next, int transitionIndex, IEObjectConsumer eObjectConsumer) {
			super(lastRuleCallOrigin, next, transitionIndex, eObjectConsumer);
		}
		
		public Alternatives getGrammarElement() {
			return grammarAccess.getEntityAccess().getAlternatives();
		}
		
		public AbstractToken createFollower(int actIndex, IEObjectConsumer eObjectConsumer) {
			switch (actIndex) {
				case 0:
					return new Entity_EntAssignment_0(lastRuleCallOrigin, this, 0, eObjectConsumer);
				case 1:
					return new Entity_EntAssignment_1(lastRuleCallOrigin, this, 1, eObjectConsumer);
				case 2:
					return new Entity_EntAssignment_2(lastRuleCallOrigin, this, 2, eObjectConsumer);
				case 3:
					return new Entity_EntAssignment_3(lastRuleCallOrigin, this, 3, eObjectConsumer);
				case 4:
					return new Entity_EntAssignment_4(lastRuleCallOrigin, this, 4, eObjectConsumer);
				case 5:
					return new Entity_EntAssignment_5(lastRuleCallOrigin, this, 5, eObjectConsumer);
				case 6:
					return new Entity_EntAssignment_6(lastRuleCallOrigin, this, 6, eObjectConsumer);
			}
			return null;
		}
		
		public IEObjectConsumer tryConsume() {
			if (getEObject().eClass() != grammarAccess.getEntityRule().getType().getClassifier()) {
				return null;
			}
			return this.eObjectConsumer;
		}
	}
	
	/**
	 * ent assigned by calling the Pack rule. Unlike the keyword assignments, the value is a child
	 * EObject, so this token prints it by moving into Pack with a consumer for the child and
	 * resuming Entity once Pack has finished.
	 */
	protected class Entity_EntAssignment_0 extends AssignmentToken {
		
		public Entity_EntAssignment_0(AbstractToken lastRuleCallOrigin, AbstractToken next, int transitionIndex, IEObjectConsumer eObjectConsumer) {
			super(lastRuleCallOrigin, next, transitionIndex, eObjectConsumer);
		}
		
		public Assignment getGrammarElement() {
			return grammarAccess.getEntityAccess().getEntAssignment_0();
		}
		
		/**
		 * Pack_Alternatives gets this token as its lastRuleCallOrigin, so when Pack's first
		 * element is matched, control comes back to createFollowerAfterReturn below instead of
		 * leaving Entity.
		 */
		public AbstractToken createFollower(int actIndex, IEObjectConsumer eObjectConsumer) {
			switch (actIndex) {
				case 0:
					return new Pack_Alternatives(this, this, 0, eObjectConsumer);
			}
			return null;
		}
		
		/**
		 * On success it returns the child's consumer, not the parent's, so the following tokens
		 * read features of the Pack object; the Entity consumer after taking ent is kept in
		 * this.consumed until the child returns.
		 */
		public IEObjectConsumer tryConsume() {
			if ((value = this.eObjectConsumer.getConsumable("ent", true)) == null) {
				return null;
			}
			IEObjectConsumer consumed = this.eObjectConsumer.cloneAndConsume("ent");
			// A value that is not an EObject cannot be the result of a rule call, so this path
			// fails.
			if (value instanceof EObject) {
				IEObjectConsumer consumer = createEObjectConsumer((EObject) value);
				// isInstanceOf tests the child against the Pack rule's type; Pack_Alternatives
				// then also demands an exact EClass match.
				if (consumer.isInstanceOf(grammarAccess.getPackRule().getType().getClassifier())) {
					type = AssignmentType.PARSER_RULE_CALL;
					this.element = grammarAccess.getEntityAccess().getEntPackParserRuleCall_0_0();
					// Kept here because the return value is the child's consumer;
					// createFollowerAfterReturn needs this copy to continue in Entity with ent
					// marked as used.
					this.consumed = consumed;
					return consumer;
				}
			}
			return null;
		}
		
		/**
		 * Called when the Pack rule has been walked back to its first element. If the returning
		 * consumer still holds the child just assigned and reports it as not fully consumed, part
		 * of that object would be missing from the output, so the return is refused.
		 */
		public AbstractToken createFollowerAfterReturn(AbstractToken lastRuleCall, int actIndex, int index, IEObjectConsumer eObjectConsumer) {
			if (value == eObjectConsumer.getEObject() && !eObjectConsumer.isConsumed()) {
				return null;
			}
			// ent is the whole alternative, so nothing in Entity comes before it. The incoming
			// child consumer is dropped for this.consumed, which moves the walk back to the Entity
			// object, and the index is forwarded unchanged.
			return lastRuleCallOrigin.createFollowerAfterReturn(lastRuleCall, actIndex, index, this.consumed);
		}
	}
	
	/**
	 * ent assigned through the Cls rule. It uses the same move-into-child-and-return pattern as
	 * Entity_EntAssignment_0, with the child checked against the Cls rule's type and handed to
	 * Cls_Alternatives.
	 */
	protected class Entity_EntAssignment_1 extends AssignmentToken {
		
		public Entity_EntAssignment_1(AbstractToken lastRuleCallOrigin, AbstractToken next, int transitionIndex, IEObjectConsumer eObjectConsumer) {
			super(lastRuleCallOrigin, next, transitionIndex, eObjectConsumer);
		}
		
		public Assignment getGrammarElement() {
			return grammarAccess.getEntityAccess().getEntAssignment_1();
		}
		
		public AbstractToken createFollower(int actIndex, IEObjectConsumer eObjectConsumer) {
			switch (actIndex) {
				case 0:
					return new Cls_Alternatives(this, this, 0, eObjectConsumer);
			}
			return null;
		}
		
		public IEObjectConsumer tryConsume() {
			if ((value = this.eObjectConsumer.getConsumable("ent", true)) == null) {
				return null;
			}
			IEObjectConsumer consumed = this.eObjectConsumer.cloneAndConsume("ent");
			if (value instanceof EObject) {
				IEObjectConsumer consumer = createEObjectConsumer((EObject) value);
				if (consumer.isInstanceOf(grammarAccess.getClsRule().getType().getClassifier())) {
					type = AssignmentType.PARSER_RULE_CALL;
					this.element = grammarAccess.getEntityAccess().getEntClsParserRuleCall_1_0();
					this.consumed = consumed;
					return consumer;
				}
			}
			return null;
		}
		
		public AbstractToken createFollowerAfterReturn(AbstractToken lastRuleCall, int actIndex, int index, IEObjectConsumer eObjectConsumer) {
			// Same guard as for Pack: a Cls child that comes back not fully consumed refuses the
			// return, and otherwise Entity continues with the consumer saved in tryConsume.
			if (value == eObjectConsumer.getEObject() && !eObjectConsumer.isConsumed()) {
				return null;
			}
			return lastRuleCallOrigin.createFollowerAfterReturn(lastRuleCall, actIndex, index, this.consumed);
		}
	}
	
	/**
	 * ent assigned through the Cap rule. The child must be an instance of Cap's type and is walked
	 * by Cap_Alternatives, which comes back here when it is done.
	 */
	protected class Entity_EntAssignment_2 extends AssignmentToken {
		
		public Entity_EntAssignment_2(AbstractToken lastRuleCallOrigin, AbstractToken next, int transitionIndex, IEObjectConsumer eObjectConsumer) {
			super(lastRuleCallOrigin, next, transitionIndex, eObjectConsumer);
		}
		
		public Assignment getGrammarElement() {
			return grammarAccess.getEntityAccess().getEntAssignment_2();
		}
		
		public AbstractToken createFollower(int actIndex, IEObjectConsumer eObjectConsumer) {
			switch (actIndex) {
				case 0:
					return new Cap_Alternatives(this, this, 0, eObjectConsumer);
			}
			return null;
		}
		
		public IEObjectConsumer tryConsume() {
			if ((value = this.eObjectConsumer.getConsumable("ent", true)) == null) {
				return null;
			}
			IEObjectConsumer consumed = this.eObjectConsumer.cloneAndConsume("ent");
			if (value instanceof EObject) {
				IEObjectConsumer consumer = createEObjectConsumer((EObject) value);
				if (consumer.isInstanceOf(grammarAccess.getCapRule().getType().getClassifier())) {
					type = AssignmentType.PARSER_RULE_CALL;
					this.element = grammarAccess.getEntityAccess().getEntCapParserRuleCall_2_0();
					this.consumed = consumed;
					return consumer;
				}
			}
			return null;
		}
		
		public AbstractToken createFollowerAfterReturn(AbstractToken lastRuleCall, int actIndex, int index, IEObjectConsumer eObjectConsumer) {
			if (value == eObjectConsumer.getEObject() && !eObjectConsumer.isConsumed()) {
				return null;
			}
			return lastRuleCallOrigin.createFollowerAfterReturn(lastRuleCall, actIndex, index, this.consumed);
		}
	}
	
	/**
	 * ent assigned through the Mod rule, following the same pattern. The saved parent consumer
	 * lets Entity resume after Mod_Alternatives has printed the child.
	 */
	protected class Entity_EntAssignment_3 extends AssignmentToken {
		
		public Entity_EntAssignment_3(AbstractToken lastRuleCallOrigin, AbstractToken next, int transitionIndex, IEObjectConsumer eObjectConsumer) {
			super(lastRuleCallOrigin, next, transitionIndex, eObjectConsumer);
		}
		
		public Assignment getGrammarElement() {
			return grammarAccess.getEntityAccess().getEntAssignment_3();
		}
		
		public AbstractToken createFollower(int actIndex, IEObjectConsumer eObjectConsumer) {
			switch (actIndex) {
				case 0:
					return new Mod_Alternatives(this, this, 0, eObjectConsumer);
			}
			return null;
		}
		
		public IEObjectConsumer tryConsume() {
			if ((value = this.eObjectConsumer.getConsumable("ent", true)) == null) {
				return null;
			}
			IEObjectConsumer consumed = this.eObjectConsumer.cloneAndConsume("ent");
			if (value instanceof EObject) {
				IEObjectConsumer consumer = createEObjectConsumer((EObject) value);
				if (consumer.isInstanceOf(grammarAccess.getModRule().getType().getClassifier())) {
					type = AssignmentType.PARSER_RULE_CALL;
					this.element = grammarAccess.getEntityAccess().getEntModParserRuleCall_3_0();
					this.consumed = consumed;
					return consumer;
				}
			}
			return null;
		}
		
		public AbstractToken createFollowerAfterReturn(AbstractToken lastRuleCall, int actIndex, int index, IEObjectConsumer eObjectConsumer) {
			if (value == eObjectConsumer.getEObject() && !eObjectConsumer.isConsumed()) {
				return null;
			}
			return lastRuleCallOrigin.createFollowerAfterReturn(lastRuleCall, actIndex, index, this.consumed);
		}
	}
	
	/**
	 * ent assigned through the Oper rule. The child object is checked against Oper's type before
	 * Oper_Alternatives walks it with its own consumer.
	 */
	protected class Entity_EntAssignment_4 extends AssignmentToken {
		
		public Entity_EntAssignment_4(AbstractToken lastRuleCallOrigin, AbstractToken next, int transitionIndex, IEObjectConsumer eObjectConsumer) {
			super(lastRuleCallOrigin, next, transitionIndex, eObjectConsumer);
		}
		
		public Assignment getGrammarElement() {
			return grammarAccess.getEntityAccess().getEntAssignment_4();
		}
		
		public AbstractToken createFollower(int actIndex, IEObjectConsumer eObjectConsumer) {
			switch (actIndex) {
				case 0:
					return new Oper_Alternatives(this, this, 0, eObjectConsumer);
			}
			return null;
		}
		
		public IEObjectConsumer tryConsume() {
			if ((value = this.eObjectConsumer.getConsumable("ent", true)) == null) {
				return null;
			}
			IEObjectConsumer consumed = this.eObjectConsumer.cloneAndConsume("ent");
			if (value instanceof EObject) {
				IEObjectConsumer consumer = createEObjectConsumer((EObject) value);
				if (consumer.isInstanceOf(grammarAccess.getOperRule().getType().getClassifier())) {
					type = AssignmentType.PARSER_RULE_CALL;
					this.element = grammarAccess.getEntityAccess().getEntOperParserRuleCall_4_0();
					this.consumed = consumed;
					return consumer;
				}
			}
			return null;
		}
		
		public AbstractToken createFollowerAfterReturn(AbstractToken lastRuleCall, int actIndex, int index, IEObjectConsumer eObjectConsumer) {
			if (value == eObjectConsumer.getEObject() && !eObjectConsumer.isConsumed()) {
				return null;
			}
			return lastRuleCallOrigin.createFollowerAfterReturn(lastRuleCall, actIndex, index, this.consumed);
		}
	}
	
	/**
	 * ent assigned through the Func rule. Like the other Entity alternatives, it is the only
	 * element of its branch, so after the child returns it forwards straight to Entity's caller.
	 */
	protected class Entity_EntAssignment_5 extends AssignmentToken {
		
		public Entity_EntAssignment_5(AbstractToken lastRuleCallOrigin, AbstractToken next, int transitionIndex, IEObjectConsumer eObjectConsumer) {
			super(lastRuleCallOrigin, next, transitionIndex, eObjectConsumer);
		}
		
		public Assignment getGrammarElement() {
			return grammarAccess.getEntityAccess().getEntAssignment_5();
		}
		
		public AbstractToken createFollower(int actIndex, IEObjectConsumer eObjectConsumer) {
			switch (actIndex) {
				case 0:
					return new Func_Alternatives(this, this, 0, eObjectConsumer);
			}
			return null;
		}
		
		public IEObjectConsumer tryConsume() {
			if ((value = this.eObjectConsumer.getConsumable("ent", true)) == null) {
				return null;
			}
			IEObjectConsumer consumed = this.eObjectConsumer.cloneAndConsume("ent");
			if (value instanceof EObject) {
				IEObjectConsumer consumer = createEObjectConsumer((EObject) value);
				if (consumer.isInstanceOf(grammarAccess.getFuncRule().getType().getClassifier())) {
					type = AssignmentType.PARSER_RULE_CALL;
					this.element = grammarAccess.getEntityAccess().getEntFuncParserRuleCall_5_0();
					this.consumed = consumed;
					return consumer;
				}
			}
			return null;
		}
		
		public AbstractToken createFollowerAfterReturn(AbstractToken lastRuleCall, int actIndex, int index, IEObjectConsumer eObjectConsumer) {
			if (value == eObjectConsumer.getEObject() && !eObjectConsumer.isConsumed()) {
				return null;
			}
			return lastRuleCallOrigin.createFollowerAfterReturn(lastRuleCall, actIndex, index, this.consumed);
		}
	}
	
	/**
	 * ent assigned through the Meth rule, the last of the seven Entity alternatives, at index 6 of
	 * Entity_Alternatives.
	 */
	protected class Entity_EntAssignment_6 extends AssignmentToken {
		
		public Entity_EntAssignment_6(AbstractToken lastRuleCallOrigin, AbstractToken next, int transitionIndex, IEObjectConsumer eObjectConsumer) {
			super(lastRuleCallOrigin, next, transitionIndex, eObjectConsumer);
		}
		
		public Assignment getGrammarElement() {
			return grammarAccess.getEntityAccess().getEntAssignment_6();
		}
		
		public AbstractToken createFollower(int actIndex, IEObjectConsumer eObjectConsumer) {
			switch (actIndex) {
				case 0:
					return new Meth_Alternatives(this, this, 0, eObjectConsumer);
			}
			return null;
		}
		
		public IEObjectConsumer tryConsume() {
			if ((value = this.eObjectConsumer.getConsumable("ent", true)) == null) {
				return null;
			}
			IEObjectConsumer consumed = this.eObjectConsumer.cloneAndConsume("ent");
			if (value instanceof EObject) {
				IEObjectConsumer consumer = createEObjectConsumer((EObject) value);
				if (consumer.isInstanceOf(grammarAccess.getMethRule().getType().getClassifier())) {
					type = AssignmentType.PARSER_RULE_CALL;
					this.element = grammarAccess.getEntityAccess().getEntMethParserRuleCall_6_0();
					this.consumed = consumed;
					return consumer;
				}
			}
			return null;
		}
		
		public AbstractToken createFollowerAfterReturn(AbstractToken lastRuleCall, int actIndex, int index, IEObjectConsumer eObjectConsumer) {
			if (value == eObjectConsumer.getEObject() && !eObjectConsumer.isConsumed()) {
				return null;
			}
			return lastRuleCallOrigin.createFollowerAfterReturn(lastRuleCall, actIndex, index, this.consumed);
		}
	}
	
	/**
	 * Top element of FilterExpression, a choice of four parser-rule assignments to preString:
	 * From, Being, Named and LeftParan at indexes 0 to 3. LeftParan contains FilterExpression
	 * calls itself, so this token is reached again for nested expressions.
	 */
	protected class FilterExpression_Alternatives extends AlternativesToken {
		
		public FilterExpression_Alternatives(AbstractToken lastRuleCallOrigin, AbstractToken next, int transitionIndex, IEObjectConsumer eObjectConsumer) {
			super(lastRuleCallOrigin, next, transitionIndex, eObjectConsumer);
		}
		
		public Alternatives getGrammarElement() {
			return grammarAccess.getFilterExpressionAccess().getAlternatives();
		}
		
		public AbstractToken createFollower(int actIndex, IEObjectConsumer eObjectConsumer) {
			switch (actIndex) {
				case 0:
					return new FilterExpression_PreStringAssignment_0(lastRuleCallOrigin, this, 0, eObjectConsumer);
				case 1:
					return new FilterExpression_PreStringAssignment_1(lastRuleCallOrigin, this, 1, eObjectConsumer);
				case 2:
					return new FilterExpression_PreStringAssignment_2(lastRuleCallOrigin, this, 2, eObjectConsumer);
				case 3:
					return new FilterExpression_PreStringAssignment_3(lastRuleCallOrigin, this, 3, eObjectConsumer);
			}
			return null;
		}
		
		public IEObjectConsumer tryConsume() {
			if (getEObject().eClass() != grammarAccess.getFilterExpressionRule().getType().getClassifier()) {
				return null;
			}
			return this.eObjectConsumer;
		}
	}
	
	/**
	 * preString filled through the From rule. The child must be an instance of From's type and is
	 * printed through From_Group before FilterExpression resumes.
	 */
	protected class FilterExpression_PreStringAssignment_0 extends AssignmentToken {
		
		public FilterExpression_PreStringAssignment_0(AbstractToken lastRuleCallOrigin, AbstractToken next, int transitionIndex, IEObjectConsumer eObjectConsumer) {
			super(lastRuleCallOrigin, next, transitionIndex, eObjectConsumer);
		}
		
		public Assignment getGrammarElement() {
			return grammarAccess.getFilterExpressionAccess().getPreStringAssignment_0();
		}
		
		/**
		 * From_Group gets this token as both lastRuleCallOrigin and next, so the From rule hands
		 * control back here once From_FromKeyword_0 is reached.
		 */
		public AbstractToken createFollower(int actIndex, IEObjectConsumer eObjectConsumer) {
			switch (actIndex) {
				case 0:
					return new From_Group(this, this, 0, eObjectConsumer);
			}
			return null;
		}
		
		public IEObjectConsumer tryConsume() {
			if ((value = this.eObjectConsumer.getConsumable("preString", true)) == null) {
				return null;
			}
			IEObjectConsumer consumed = this.eObjectConsumer.cloneAndConsume("preString");
			if (value instanceof EObject) {
				IEObjectConsumer consumer = createEObjectConsumer((EObject) value);
				if (consumer.isInstanceOf(grammarAccess.getFromRule().getType().getClassifier())) {
					type = AssignmentType.PARSER_RULE_CALL;
					this.element = grammarAccess.getFilterExpressionAccess().getPreStringFromParserRuleCall_0_0();
					this.consumed = consumed;
					return consumer;
				}
			}
			return null;
		}
		
		/**
		 * Refuses the return while the From child is still not fully consumed; otherwise it
		 * resumes with the FilterExpression consumer whose preString has been taken.
		 */
		public AbstractToken createFollowerAfterReturn(AbstractToken lastRuleCall, int actIndex, int index, IEObjectConsumer eObjectConsumer) {
			if (value == eObjectConsumer.getEObject() && !eObjectConsumer.isConsumed()) {
				return null;
			}
			return lastRuleCallOrigin.createFollowerAfterReturn(lastRuleCall, actIndex, index, this.consumed);
		}
	}
	
	/**
	 * preString filled through the Being rule. The child object is walked by Being_Group, which
	 * checks that its EClass is exactly Being's type.
	 */
	protected class FilterExpression_PreStringAssignment_1 extends AssignmentToken {
		
		public FilterExpression_PreStringAssignment_1(AbstractToken lastRuleCallOrigin, AbstractToken next, int transitionIndex, IEObjectConsumer eObjectConsumer) {
			super(lastRuleCallOrigin, next, transitionIndex, eObjectConsumer);
		}
		
		public Assignment getGrammarElement() {
			return grammarAccess.getFilterExpressionAccess().getPreStringAssignment_1();
		}
		
		public AbstractToken createFollower(int actIndex, IEObjectConsumer eObjectConsumer) {
			switch (actIndex) {
				case 0:
					return new Being_Group(this, this, 0, eObjectConsumer);
			}
			return null;
		}
		
		public IEObjectConsumer tryConsume() {
			if ((value = this.eObjectConsumer.getConsumable("preString", true)) == null) {
				return null;
			}
			IEObjectConsumer consumed = this.eObjectConsumer.cloneAndConsume("preString");
			if (value instanceof EObject) {
				IEObjectConsumer consumer = createEObjectConsumer((EObject) value);
				if (consumer.isInstanceOf(grammarAccess.getBeingRule().getType().getClassifier())) {
					type = AssignmentType.PARSER_RULE_CALL;
					this.element = grammarAccess.getFilterExpressionAccess().getPreStringBeingParserRuleCall_1_0();
					this.consumed = consumed;
					return consumer;
				}
			}
			return null;
		}
		
		public AbstractToken createFollowerAfterReturn(AbstractToken lastRuleCall, int actIndex, int index, IEObjectConsumer eObjectConsumer) {
			if (value == eObjectConsumer.getEObject() && !eObjectConsumer.isConsumed()) {
				return null;
			}
			return lastRuleCallOrigin.createFollowerAfterReturn(lastRuleCall, actIndex, index, this.consumed);
		}
	}
	
	/**
	 * preString filled through the Named rule. The child goes to Named_Group, and the walk comes
	 * back here after the named keyword.
	 */
	protected class FilterExpression_PreStringAssignment_2 extends AssignmentToken {
		
		public FilterExpression_PreStringAssignment_2(AbstractToken lastRuleCallOrigin, AbstractToken next, int transitionIndex, IEObjectConsumer eObjectConsumer) {
			super(lastRuleCallOrigin, next, transitionIndex, eObjectConsumer);
		}
		
		public Assignment getGrammarElement() {
			return grammarAccess.getFilterExpressionAccess().getPreStringAssignment_2();
		}
		
		public AbstractToken createFollower(int actIndex, IEObjectConsumer eObjectConsumer) {
			switch (actIndex) {
				case 0:
					return new Named_Group(this, this, 0, eObjectConsumer);
			}
			return null;
		}
		
		public IEObjectConsumer tryConsume() {
			if ((value = this.eObjectConsumer.getConsumable("preString", true)) == null) {
				return null;
			}
			IEObjectConsumer consumed = this.eObjectConsumer.cloneAndConsume("preString");
			if (value instanceof EObject) {
				IEObjectConsumer consumer = createEObjectConsumer((EObject) value);
				if (consumer.isInstanceOf(grammarAccess.getNamedRule().getType().getClassifier())) {
					type = AssignmentType.PARSER_RULE_CALL;
					this.element = grammarAccess.getFilterExpressionAccess().getPreStringNamedParserRuleCall_2_0();
					this.consumed = consumed;
					return consumer;
				}
			}
			return null;
		}
		
		public AbstractToken createFollowerAfterReturn(AbstractToken lastRuleCall, int actIndex, int index, IEObjectConsumer eObjectConsumer) {
			if (value == eObjectConsumer.getEObject() && !eObjectConsumer.isConsumed()) {
				return null;
			}
			return lastRuleCallOrigin.createFollowerAfterReturn(lastRuleCall, actIndex, index, this.consumed);
		}
	}
	
	/**
	 * preString filled through the LeftParan rule, the recursive case: the child's leftOp and
	 * rightOp are FilterExpressions, so this token can sit inside another expression's walk.
	 */
	protected class FilterExpression_PreStringAssignment_3 extends AssignmentToken {
		
		public FilterExpression_PreStringAssignment_3(AbstractToken lastRuleCallOrigin, AbstractToken next, int transitionIndex, IEObjectConsumer eObjectConsumer) {
			super(lastRuleCallOrigin, next, transitionIndex, eObjectConsumer);
		}
		
		public Assignment getGrammarElement() {
			return grammarAccess.getFilterExpressionAccess().getPreStringAssignment_3();
		}
		
		public AbstractToken createFollower(int actIndex, IEObjectConsumer eObjectConsumer) {
			switch (actIndex) {
				case 0:
					return new LeftParan_Group(this, this, 0, eObjectConsumer);
			}
			return null;
		}
		
		public IEObjectConsumer tryConsume() {
			if ((value = this.eObjectConsumer.getConsumable("preString", true)) == null) {
				return null;
			}
			IEObjectConsumer consumed = this.eObjectConsumer.cloneAndConsume("preString");
			if (value instanceof EObject) {
				IEObjectConsumer consumer = createEObjectConsumer((EObject) value);
				if (consumer.isInstanceOf(grammarAccess.getLeftParanRule().getType().getClassifier())) {
					type = AssignmentType.PARSER_RULE_CALL;
					this.element = grammarAccess.getFilterExpressionAccess().getPreStringLeftParanParserRuleCall_3_0();
					this.consumed = consumed;
					return consumer;
				}
			}
			return null;
		}
		
		public AbstractToken createFollowerAfterReturn(AbstractToken lastRuleCall, int actIndex, int index, IEObjectConsumer eObjectConsumer) {
			if (value == eObjectConsumer.getEObject() && !eObjectConsumer.isConsumed()) {
				return null;
			}
			return lastRuleCallOrigin.createFollowerAfterReturn(lastRuleCall, actIndex, index, this.consumed);
		}
	}
	
	/**
	 * entityNames of a From object, filled by calling EntityNames. It is the second element of
	 * From, so once the EntityNames child is done createFollowerAfterReturn supplies the From
	 * keyword that comes before it.
	 */
	protected class From_EntityNamesAssignment_1 extends AssignmentToken {
		
		public From_EntityNamesAssignment_1(AbstractToken lastRuleCallOrigin, AbstractToken next, int transitionIndex, IEObjectConsumer eObjectConsumer) {
			super(lastRuleCallOrigin, next, transitionIndex, eObjectConsumer);
		}
		
		public Assignment getGrammarElement() {
			return grammarAccess.getFromAccess().getEntityNamesAssignment_1();
		}
		
		public AbstractToken createFollower(int actIndex, IEObjectConsumer eObjectConsumer) {
			switch (actIndex) {
				case 0:
					return new EntityNames_Alternatives(this, this, 0, eObjectConsumer);
			}
			return null;
		}
		
		public IEObjectConsumer tryConsume() {
			if ((value = this.eObjectConsumer.getConsumable("entityNames", true)) == null) {
				return null;
			}
			IEObjectConsumer consumed = this.eObjectConsumer.cloneAndConsume("entityNames");
			if (value instanceof EObject) {
				IEObjectConsumer consumer = createEObjectConsumer((EObject) value);
				if (consumer.isInstanceOf(grammarAccess.getEntityNamesRule().getType().getClassifier())) {
					type = AssignmentType.PARSER_RULE_CALL;
					this.element = grammarAccess.getFromAccess().getEntityNamesEntityNamesParserRuleCall_1_0();
					this.consumed = consumed;
					return consumer;
				}
			}
			return null;
		}
		
		public AbstractToken createFollowerAfterReturn(AbstractToken lastRuleCall, int actIndex, int index, IEObjectConsumer eObjectConsumer) {
			if (value == eObjectConsumer.getEObject() && !eObjectConsumer.isConsumed()) {
				return null;
			}
			// Only return index 0 has a path: it builds the From keyword on the parent consumer
			// saved in this.consumed, with lastRuleCall, the child token that ended EntityNames,
			// as the keyword's next. Any other index returns null.
			switch (index) {
				case 0:
					return new From_FromKeyword_0(lastRuleCallOrigin, lastRuleCall, actIndex, this.consumed);
				default:
					return null;
			}
		}
	}
	
	/**
	 * First element of From. It is created only by From_EntityNamesAssignment_1 after its child
	 * returns, and it ends the From rule by returning to From's caller.
	 */
	protected class From_FromKeyword_0 extends KeywordToken {
		
		public From_FromKeyword_0(AbstractToken lastRuleCallOrigin, AbstractToken next, int transitionIndex, IEObjectConsumer eObjectConsumer) {
			super(lastRuleCallOrigin, next, transitionIndex, eObjectConsumer);
		}
		
		public Keyword getGrammarElement() {
			return grammarAccess.getFromAccess().getFromKeyword_0();
		}
		
		public AbstractToken createFollower(int actIndex, IEObjectConsumer eObjectConsumer) {
			return lastRuleCallOrigin.createFollowerAfterReturn(this, actIndex, actIndex, eObjectConsumer);
		}
	}
	
	/**
	 * Top element of From. After the exact-EClass check it starts the backward walk at the
	 * entityNames assignment, the rule's last element.
	 */
	protected class From_Group extends GroupToken {
		
		public From_Group(AbstractToken lastRuleCallOrigin, AbstractToken next, int transitionIndex, IEObjectConsumer eObjectConsumer) {
			super(lastRuleCallOrigin, next, transitionIndex, eObjectConsumer);
		}
		
		public Group getGrammarElement() {
			return grammarAccess.getFromAccess().getGroup();
		}
		
		public AbstractToken createFollower(int actIndex, IEObjectConsumer eObjectConsumer) {
			switch (actIndex) {
				case 0:
					return new From_EntityNamesAssignment_1(lastRuleCallOrigin, this, 0, eObjectConsumer);
			}
			return null;
		}
		
		public IEObjectConsumer tryConsume() {
			if (getEObject().eClass() != grammarAccess.getFromRule().getType().getClassifier()) {
				return null;
			}
			return this.eObjectConsumer;
		}
	}
	
	/**
	 * Top element of Func: the exact-EClass gate, then two keyword assignments to e at indexes 0
	 * and 1.
	 */
	protected class Func_Alternatives extends AlternativesToken {
		
		public Func_Alternatives(AbstractToken lastRuleCallOrigin, AbstractToken next, int transitionIndex, IEObjectConsumer eObjectConsumer) {
			super(lastRuleCallOrigin, next, transitionIndex, eObjectConsumer);
		}
		
		public Alternatives getGrammarElement() {
			return grammarAccess.getFuncAccess().getAlternatives();
		}
		
		public AbstractToken createFollower(int actIndex, IEObjectConsumer eObjectConsumer) {
			switch (actIndex) {
				case 0:
					return new Func_EAssignment_0(lastRuleCallOrigin, this, 0, eObjectConsumer);
				case 1:
					return new Func_EAssignment_1(lastRuleCallOrigin, this, 1, eObjectConsumer);
			}
			return null;
		}
		
		public IEObjectConsumer tryConsume() {
			if (getEObject().eClass() != grammarAccess.getFuncRule().getType().getClassifier()) {
				return null;
			}
			return this.eObjectConsumer;
		}
	}
	
	/**
	 * Func alternative 0. e must match getEFunctionKeyword_0_0 in the keyword serializer, and the
	 * token then returns to Func's caller directly.
	 */
	protected class Func_EAssignment_0 extends AssignmentToken {
		
		public Func_EAssignment_0(AbstractToken lastRuleCallOrigin, AbstractToken next, int transitionIndex, IEObjectConsumer eObjectConsumer) {
			super(lastRuleCallOrigin, next, transitionIndex, eObjectConsumer);
		}
		
		public Assignment getGrammarElement() {
			return grammarAccess.getFuncAccess().getEAssignment_0();
		}
		
		public AbstractToken createFollower(int actIndex, IEObjectConsumer eObjectConsumer) {
			return lastRuleCallOrigin.createFollowerAfterReturn(this, actIndex, actIndex, eObjectConsumer);
		}
		
		public IEObjectConsumer tryConsume() {
			if ((value = this.eObjectConsumer.getConsumable("e", true)) == null) {
				return null;
			}
			IEObjectConsumer consumed = this.eObjectConsumer.cloneAndConsume("e");
			if (keywordSerializer.isValid(consumed.getEObject(), grammarAccess.getFuncAccess().getEFunctionKeyword_0_0(), value, null)) {
				type = AssignmentType.KEYWORD;
				this.element = grammarAccess.getFuncAccess().getEFunctionKeyword_0_0();
				return consumed;
			}
			return null;
		}
	}
	
	/**
	 * Func alternative 1. e must match getEFunctionsKeyword_1_0 instead; a Func object with
	 * another value in e fails both alternatives.
	 */
	protected class Func_EAssignment_1 extends AssignmentToken {
		
		public Func_EAssignment_1(AbstractToken lastRuleCallOrigin, AbstractToken next, int transitionIndex, IEObjectConsumer eObjectConsumer) {
			super(lastRuleCallOrigin, next, transitionIndex, eObjectConsumer);
		}
		
		public Assignment getGrammarElement() {
			return grammarAccess.getFuncAccess().getEAssignment_1();
		}
		
		public AbstractToken createFollower(int actIndex, IEObjectConsumer eObjectConsumer) {
			return lastRuleCallOrigin.createFollowerAfterReturn(this, actIndex, actIndex, eObjectConsumer);
		}
		
		public IEObjectConsumer tryConsume() {
			if ((value = this.eObjectConsumer.getConsumable("e", true)) == null) {
				return null;
			}
			IEObjectConsumer consumed = this.eObjectConsumer.cloneAndConsume("e");
			if (keywordSerializer.isValid(consumed.getEObject(), grammarAccess.getFuncAccess().getEFunctionsKeyword_1_0(), value, null)) {
				type = AssignmentType.KEYWORD;
				this.element = grammarAccess.getFuncAccess().getEFunctionsKeyword_1_0();
				return consumed;
			}
			return null;
		}
	}
	
	/**
	 * Top element of IgnoreRule, with two forms. Group_0 at index 0 holds an optional id, the
	 * ignore keyword, a string, the for keyword, an entity and an optional filter; Group_1 at
	 * index 1 holds the DuplicationIgnore keyword and a string.
	 */
	protected class IgnoreRule_Alternatives extends AlternativesToken {
		
		public IgnoreRule_Alternatives(AbstractToken lastRuleCallOrigin, AbstractToken next, int transitionIndex, IEObjectConsumer eObjectConsumer) {
			super(lastRuleCallOrigin, next, transitionIndex, eObjectConsumer);
		}
		
		public Alternatives getGrammarElement() {
			return grammarAccess.getIgnoreRuleAccess().getAlternatives();
		}
		
		public AbstractToken createFollower(int actIndex, IEObjectConsumer eObjectConsumer) {
			switch (actIndex) {
				case 0:
					return new IgnoreRule_Group_0(lastRuleCallOrigin, this, 0, eObjectConsumer);
				case 1:
					return new IgnoreRule_Group_1(lastRuleCallOrigin, this, 1, eObjectConsumer);
			}
			return null;
		}
		
		public IEObjectConsumer tryConsume() {
			if (getEObject().eClass() != grammarAccess.getIgnoreRuleRule().getType().getClassifier()) {
				return null;
			}
			return this.eObjectConsumer;
		}
	}
	
	/**
	 * First element of Group_1. It is reached after the string and returns to IgnoreRule's caller.
	 */
	protected class IgnoreRule_DuplicationIgnoreKeyword_1_0 extends KeywordToken {
		
		public IgnoreRule_DuplicationIgnoreKeyword_1_0(AbstractToken lastRuleCallOrigin, AbstractToken next, int transitionIndex, IEObjectConsumer eObjectConsumer) {
			super(lastRuleCallOrigin, next, transitionIndex, eObjectConsumer);
		}
		
		public Keyword getGrammarElement() {
			return grammarAccess.getIgnoreRuleAccess().getDuplicationIgnoreKeyword_1_0();
		}
		
		public AbstractToken createFollower(int actIndex, IEObjectConsumer eObjectConsumer) {
			return lastRuleCallOrigin.createFollowerAfterReturn(this, actIndex, actIndex, eObjectConsumer);
		}
	}
	
	/**
	 * entity of an IgnoreRule, printed through the Entity rule. It is the last element of Group_0
	 * when there is no filter, and otherwise comes right after the filter in the backward walk.
	 */
	protected class IgnoreRule_EntityAssignment_0_4 extends AssignmentToken {
		
		public IgnoreRule_EntityAssignment_0_4(AbstractToken lastRuleCallOrigin, AbstractToken next, int transitionIndex, IEObjectConsumer eObjectConsumer) {
			super(lastRuleCallOrigin, next, transitionIndex, eObjectConsumer);
		}
		
		public Assignment getGrammarElement() {
			return grammarAccess.getIgnoreRuleAccess().getEntityAssignment_0_4();
		}
		
		public AbstractToken createFollower(int actIndex, IEObjectConsumer eObjectConsumer) {
			switch (actIndex) {
				case 0:
					return new Entity_Alternatives(this, this, 0, eObjectConsumer);
			}
			return null;
		}
		
		public IEObjectConsumer tryConsume() {
			if ((value = this.eObjectConsumer.getConsumable("entity", true)) == null) {
				return null;
			}
			IEObjectConsumer consumed = this.eObjectConsumer.cloneAndConsume("entity");
			if (value instanceof EObject) {
				IEObjectConsumer consumer = createEObjectConsumer((EObject) value);
				if (consumer.isInstanceOf(grammarAccess.getEntityRule().getType().getClassifier())) {
					type = AssignmentType.PARSER_RULE_CALL;
					this.element = grammarAccess.getIgnoreRuleAccess().getEntityEntityParserRuleCall_0_4_0();
					this.consumed = consumed;
					return consumer;
				}
			}
			return null;
		}
		
		public AbstractToken createFollowerAfterReturn(AbstractToken lastRuleCall, int actIndex, int index, IEObjectConsumer eObjectConsumer) {
			if (value == eObjectConsumer.getEObject() && !eObjectConsumer.isConsumed()) {
				return null;
			}
			// After Entity finishes, return index 0 leads to the for keyword that comes before
			// entity, on the IgnoreRule consumer saved in this.consumed. Other indexes have no
			// path.
			switch (index) {
				case 0:
					return new IgnoreRule_ForKeyword_0_3(lastRuleCallOrigin, lastRuleCall, actIndex, this.consumed);
				default:
					return null;
			}
		}
	}
	
	/**
	 * Optional filter of an IgnoreRule, printed through FilterExpression. Group_0 offers it at
	 * index 0, and at index 1 goes straight to the entity assignment, which is the path that fits
	 * when no filter is set.
	 */
	protected class IgnoreRule_FilterAssignment_0_5 extends AssignmentToken {
		
		public IgnoreRule_FilterAssignment_0_5(AbstractToken lastRuleCallOrigin, AbstractToken next, int transitionIndex, IEObjectConsumer eObjectConsumer) {
			super(lastRuleCallOrigin, next, transitionIndex, eObjectConsumer);
		}
		
		public Assignment getGrammarElement() {
			return grammarAccess.getIgnoreRuleAccess().getFilterAssignment_0_5();
		}
		
		public AbstractToken createFollower(int actIndex, IEObjectConsumer eObjectConsumer) {
			switch (actIndex) {
				case 0:
					return new FilterExpression_Alternatives(this, this, 0, eObjectConsumer);
			}
			return null;
		}
		
		public IEObjectConsumer tryConsume() {
			// Unlike the mandatory features in this class, filter is read with false as the second
			// argument, as are the optional id and the repeated rules. An IgnoreRule with no
			// filter can then be printed only by the Group_0 path that skips this token.
			if ((value = this.eObjectConsumer.getConsumable("filter", false)) == null) {
				return null;
			}
			IEObjectConsumer consumed = this.eObjectConsumer.cloneAndConsume("filter");
			if (value instanceof EObject) {
				IEObjectConsumer consumer = createEObjectConsumer((EObject) value);
				if (consumer.isInstanceOf(grammarAccess.getFilterExpressionRule().getType().getClassifier())) {
					type = AssignmentType.PARSER_RULE_CALL;
					this.element = grammarAccess.getIgnoreRuleAccess().getFilterFilterExpressionParserRuleCall_0_5_0();
					this.consumed = consumed;
					return consumer;
				}
			}
			return null;
		}
		
		public AbstractToken createFollowerAfterReturn(AbstractToken lastRuleCall, int actIndex, int index, IEObjectConsumer eObjectConsumer) {
			if (value == eObjectConsumer.getEObject() && !eObjectConsumer.isConsumed()) {
				return null;
			}
			// Return index 0 goes on to the entity assignment, the element just before filter.
			switch (index) {
				case 0:
					return new IgnoreRule_EntityAssignment_0_4(lastRuleCallOrigin, lastRuleCall, actIndex, this.consumed);
				default:
					return null;
			}
		}
	}
	
	/**
	 * The for keyword between string and entity. It is created only from the entity assignment's
	 * return and is followed by the string assignment.
	 */
	protected class IgnoreRule_ForKeyword_0_3 extends KeywordToken {
		
		public IgnoreRule_ForKeyword_0_3(AbstractToken lastRuleCallOrigin, AbstractToken next, int transitionIndex, IEObjectConsumer eObjectConsumer) {
			super(lastRuleCallOrigin, next, transitionIndex, eObjectConsumer);
		}
		
		public Keyword getGrammarElement() {
			return grammarAccess.getIgnoreRuleAccess().getForKeyword_0_3();
		}
		
		public AbstractToken createFollower(int actIndex, IEObjectConsumer eObjectConsumer) {
			switch (actIndex) {
				case 0:
					return new IgnoreRule_StringAssignment_0_2(lastRuleCallOrigin, this, 0, eObjectConsumer);
			}
			return null;
		}
	}
	
	/**
	 * First IgnoreRule form, walked from its end. Follower 0 assumes a filter is present and
	 * starts there, and follower 1 starts at entity; after that both share the chain entity, for,
	 * string, ignore, optional id.
	 */
	protected class IgnoreRule_Group_0 extends GroupToken {
		
		public IgnoreRule_Group_0(AbstractToken lastRuleCallOrigin, AbstractToken next, int transitionIndex, IEObjectConsumer eObjectConsumer) {
			super(lastRuleCallOrigin, next, transitionIndex, eObjectConsumer);
		}
		
		public Group getGrammarElement() {
			return grammarAccess.getIgnoreRuleAccess().getGroup_0();
		}
		
		public AbstractToken createFollower(int actIndex, IEObjectConsumer eObjectConsumer) {
			switch (actIndex) {
				case 0:
					return new IgnoreRule_FilterAssignment_0_5(lastRuleCallOrigin, this, 0, eObjectConsumer);
				case 1:
					return new IgnoreRule_EntityAssignment_0_4(lastRuleCallOrigin, this, 1, eObjectConsumer);
			}
			return null;
		}
	}
	
	/**
	 * Second IgnoreRule form. No override of tryConsume here either; the walk goes from the string
	 * assignment back to the DuplicationIgnore keyword.
	 */
	protected class IgnoreRule_Group_1 extends GroupToken {
		
		public IgnoreRule_Group_1(AbstractToken lastRuleCallOrigin, AbstractToken next, int transitionIndex, IEObjectConsumer eObjectConsumer) {
			super(lastRuleCallOrigin, next, transitionIndex, eObjectConsumer);
		}
		
		public Group getGrammarElement() {
			return grammarAccess.getIgnoreRuleAccess().getGroup_1();
		}
		
		public AbstractToken createFollower(int actIndex, IEObjectConsumer eObjectConsumer) {
			switch (actIndex) {
				case 0:
					return new IgnoreRule_StringAssignment_1_1(lastRuleCallOrigin, this, 0, eObjectConsumer);
			}
			return null;
		}
	}
	
	/**
	 * Optional ID terminal at the start of Group_0. When it is present it is the first element, so
	 * after it the rule returns to its caller.
	 */
	protected class IgnoreRule_IdAssignment_0_0 extends AssignmentToken {
		
		public IgnoreRule_IdAssignment_0_0(AbstractToken lastRuleCallOrigin, AbstractToken next, int transitionIndex, IEObjectConsumer eObjectConsumer) {
			super(lastRuleCallOrigin, next, transitionIndex, eObjectConsumer);
		}
		
		public Assignment getGrammarElement() {
			return grammarAccess.getIgnoreRuleAccess().getIdAssignment_0_0();
		}
		
		public AbstractToken createFollower(int actIndex, IEObjectConsumer eObjectConsumer) {
			return lastRuleCallOrigin.createFollowerAfterReturn(this, actIndex, actIndex, eObjectConsumer);
		}
		
		public IEObjectConsumer tryConsume() {
			if ((value = this.eObjectConsumer.getConsumable("id", false)) == null) {
				return null;
			}
			IEObjectConsumer consumed = this.eObjectConsumer.cloneAndConsume("id");
			// The value serializer must accept the value as ID text. If it does not, this path
			// fails and the keyword's own return to the caller, the variant without id, is left.
			if (valueSerializer.isValid(consumed.getEObject(), grammarAccess.getIgnoreRuleAccess().getIdIDTerminalRuleCall_0_0_0(), value, null)) {
				type = AssignmentType.TERMINAL_RULE_CALL;
				this.element = grammarAccess.getIgnoreRuleAccess().getIdIDTerminalRuleCall_0_0_0();
				return consumed;
			}
			return null;
		}
	}
	
	/**
	 * The ignore keyword of Group_0, with only the optional id before it.
	 */
	protected class IgnoreRule_IgnoreKeyword_0_1 extends KeywordToken {
		
		public IgnoreRule_IgnoreKeyword_0_1(AbstractToken lastRuleCallOrigin, AbstractToken next, int transitionIndex, IEObjectConsumer eObjectConsumer) {
			super(lastRuleCallOrigin, next, transitionIndex, eObjectConsumer);
		}
		
		public Keyword getGrammarElement() {
			return grammarAccess.getIgnoreRuleAccess().getIgnoreKeyword_0_1();
		}
		
		/**
		 * Index 0 tries a preceding id. Any other index treats the keyword as the rule's first
		 * element and returns with actIndex - 1: actIndex 1 becomes return index 0, so the caller
		 * sees the same numbering it would see if the id option did not exist.
		 */
		public AbstractToken createFollower(int actIndex, IEObjectConsumer eObjectConsumer) {
			switch (actIndex) {
				case 0:
					return new IgnoreRule_IdAssignment_0_0(lastRuleCallOrigin, this, 0, eObjectConsumer);
			}
			return lastRuleCallOrigin.createFollowerAfterReturn(this, actIndex, actIndex - 1, eObjectConsumer);
		}
	}
	
	/**
	 * STRING that follows the ignore keyword; its only follower is that keyword, the element just
	 * before it.
	 */
	protected class IgnoreRule_StringAssignment_0_2 extends AssignmentToken {
		
		public IgnoreRule_StringAssignment_0_2(AbstractToken lastRuleCallOrigin, AbstractToken next, int transitionIndex, IEObjectConsumer eObjectConsumer) {
			super(lastRuleCallOrigin, next, transitionIndex, eObjectConsumer);
		}
		
		public Assignment getGrammarElement() {
			return grammarAccess.getIgnoreRuleAccess().getStringAssignment_0_2();
		}
		
		/**
		 * Only index 0 gives a follower, so the ignore keyword must follow in the walk and cannot
		 * be skipped.
		 */
		public AbstractToken createFollower(int actIndex, IEObjectConsumer eObjectConsumer) {
			switch (actIndex) {
				case 0:
					return new IgnoreRule_IgnoreKeyword_0_1(lastRuleCallOrigin, this, 0, eObjectConsumer);
			}
			return null;
		}
		
		public IEObjectConsumer tryConsume() {
			if ((value = this.eObjectConsumer.getConsumable("string", true)) == null) {
				return null;
			}
			IEObjectConsumer consumed = this.eObjectConsumer.cloneAndConsume("string");
			if (valueSerializer.isValid(consumed.getEObject(), grammarAccess.getIgnoreRuleAccess().getStringSTRINGTerminalRuleCall_0_2_0(), value, null)) {
				type = AssignmentType.TERMINAL_RULE_CALL;
				this.element = grammarAccess.getIgnoreRuleAccess().getStringSTRINGTerminalRuleCall_0_2_0();
				return consumed;
			}
			return null;
		}
	}
	
	/**
	 * STRING of the second IgnoreRule form. It is reached first in that form's backward walk and
	 * is followed by the DuplicationIgnore keyword.
	 */
	protected class IgnoreRule_StringAssignment_1_1 extends AssignmentToken {
		
		public IgnoreRule_StringAssignment_1_1(AbstractToken lastRuleCallOrigin, AbstractToken next, int transitionIndex, IEObjectConsumer eObjectConsumer) {
			super(lastRuleCallOrigin, next, transitionIndex, eObjectConsumer);
		}
		
		public Assignment getGrammarElement() {
			return grammarAccess.getIgnoreRuleAccess().getStringAssignment_1_1();
		}
		
		public AbstractToken createFollower(int actIndex, IEObjectConsumer eObjectConsumer) {
			switch (actIndex) {
				case 0:
					return new IgnoreRule_DuplicationIgnoreKeyword_1_0(lastRuleCallOrigin, this, 0, eObjectConsumer);
			}
			return null;
		}
		
		public IEObjectConsumer tryConsume() {
			if ((value = this.eObjectConsumer.getConsumable("string", true)) == null) {
				return null;
			}
			IEObjectConsumer consumed = this.eObjectConsumer.cloneAndConsume("string");
			if (valueSerializer.isValid(consumed.getEObject(), grammarAccess.getIgnoreRuleAccess().getStringSTRINGTerminalRuleCall_1_1_0(), value, null)) {
				type = AssignmentType.TERMINAL_RULE_CALL;
				this.element = grammarAccess.getIgnoreRuleAccess().getStringSTRINGTerminalRuleCall_1_1_0();
				return consumed;
			}
			return null;
		}
	}
	
	/**
	 * Top element of LeftParan, the parenthesised form: opening parenthesis, leftOp, op, rightOp,
	 * closing parenthesis. After the exact-EClass check the backward walk starts at the closing
	 * parenthesis.
	 */
	protected class LeftParan_Group extends GroupToken {
		
		public LeftParan_Group(AbstractToken lastRuleCallOrigin, AbstractToken next, int transitionIndex, IEObjectConsumer eObjectConsumer) {
			super(lastRuleCallOrigin, next, transitionIndex, eObjectConsumer);
		}
		
		public Group getGrammarElement() {
			return grammarAccess.getLeftParanAccess().getGroup();
		}
		
		public AbstractToken createFollower(int actIndex, IEObjectConsumer eObjectConsumer) {
			switch (actIndex) {
				case 0:
					return new LeftParan_RightParenthesisKeyword_4(lastRuleCallOrigin, this, 0, eObjectConsumer);
			}
			return null;
		}
		
		public IEObjectConsumer tryConsume() {
			if (getEObject().eClass() != grammarAccess.getLeftParanRule().getType().getClassifier()) {
				return null;
			}
			return this.eObjectConsumer;
		}
	}
	
	/**
	 * leftOp, a nested FilterExpression. This is where expressions recurse: the child is walked by
	 * FilterExpression_Alternatives and may itself be another LeftParan.
	 */
	protected class LeftParan_LeftOpAssignment_1 extends AssignmentToken {
		
		public LeftParan_LeftOpAssignment_1(AbstractToken lastRuleCallOrigin, AbstractToken next, int transitionIndex, IEObjectConsumer eObjectConsumer) {
			super(lastRuleCallOrigin, next, transitionIndex, eObjectConsumer);
		}
		
		public Assignment getGrammarElement() {
			return grammarAccess.getLeftParanAccess().getLeftOpAssignment_1();
		}
		
		public AbstractToken createFollower(int actIndex, IEObjectConsumer eObjectConsumer) {
			switch (actIndex) {
				case 0:
					return new FilterExpression_Alternatives(this, this, 0, eObjectConsumer);
			}
			return null;
		}
		
		public IEObjectConsumer tryConsume() {
			if ((value = this.eObjectConsumer.getConsumable("leftOp", true)) == null) {
				return null;
			}
			IEObjectConsumer consumed = this.eObjectConsumer.cloneAndConsume("leftOp");
			if (value instanceof EObject) {
				IEObjectConsumer consumer = createEObjectConsumer((EObject) value);
				if (consumer.isInstanceOf(grammarAccess.getFilterExpressionRule().getType().getClassifier())) {
					type = AssignmentType.PARSER_RULE_CALL;
					this.element = grammarAccess.getLeftParanAccess().getLeftOpFilterExpressionParserRuleCall_1_0();
					this.consumed = consumed;
					return consumer;
				}
			}
			return null;
		}
		
		public AbstractToken createFollowerAfterReturn(AbstractToken lastRuleCall, int actIndex, int index, IEObjectConsumer eObjectConsumer) {
			if (value == eObjectConsumer.getEObject() && !eObjectConsumer.isConsumed()) {
				return null;
			}
			// Once the nested expression returns, index 0 goes on to the opening parenthesis, the
			// first element of LeftParan. Other indexes have no path.
			switch (index) {
				case 0:
					return new LeftParan_LeftParenthesisKeyword_0(lastRuleCallOrigin, lastRuleCall, actIndex, this.consumed);
				default:
					return null;
			}
		}
	}
	
	/**
	 * Opening parenthesis, created only after leftOp returns. It ends LeftParan by handing control
	 * back to LeftParan's caller.
	 */
	protected class LeftParan_LeftParenthesisKeyword_0 extends KeywordToken {
		
		public LeftParan_LeftParenthesisKeyword_0(AbstractToken lastRuleCallOrigin, AbstractToken next, int transitionIndex, IEObjectConsumer eObjectConsumer) {
			super(lastRuleCallOrigin, next, transitionIndex, eObjectConsumer);
		}
		
		public Keyword getGrammarElement() {
			return grammarAccess.getLeftParanAccess().getLeftParenthesisKeyword_0();
		}
		
		public AbstractToken createFollower(int actIndex, IEObjectConsumer eObjectConsumer) {
			return lastRuleCallOrigin.createFollowerAfterReturn(this, actIndex, actIndex, eObjectConsumer);
		}
	}
	
	/**
	 * op between the two operands, printed through the Op rule. The Op value is a separate child
	 * object with its own consumer, even though that object carries only a keyword-valued feature.
	 */
	protected class LeftParan_OpAssignment_2 extends AssignmentToken {
		
		public LeftParan_OpAssignment_2(AbstractToken lastRuleCallOrigin, AbstractToken next, int transitionIndex, IEObjectConsumer eObjectConsumer) {
			super(lastRuleCallOrigin, next, transitionIndex, eObjectConsumer);
		}
		
		public Assignment getGrammarElement() {
			return grammarAccess.getLeftParanAccess().getOpAssignment_2();
		}
		
		public AbstractToken createFollower(int actIndex, IEObjectConsumer eObjectConsumer) {
			switch (actIndex) {
				case 0:
					return new Op_Alternatives(this, this, 0, eObjectConsumer);
			}
			return null;
		}
		
		public IEObjectConsumer tryConsume() {
			if ((value = this.eObjectConsumer.getConsumable("op", true)) == null) {
				return null;
			}
			IEObjectConsumer consumed = this.eObjectConsumer.cloneAndConsume("op");
			if (value instanceof EObject) {
				IEObjectConsumer consumer = createEObjectConsumer((EObject) value);
				if (consumer.isInstanceOf(grammarAccess.getOpRule().getType().getClassifier())) {
					type = AssignmentType.PARSER_RULE_CALL;
					this.element = grammarAccess.getLeftParanAccess().getOpOpParserRuleCall_2_0();
					this.consumed = consumed;
					return consumer;
				}
			}
			return null;
		}
		
		public AbstractToken createFollowerAfterReturn(AbstractToken lastRuleCall, int actIndex, int index, IEObjectConsumer eObjectConsumer) {
			if (value == eObjectConsumer.getEObject() && !eObjectConsumer.isConsumed()) {
				return null;
			}
			// After Op returns, index 0 goes on to leftOp, still on the LeftParan consumer saved
			// before moving into the child.
			switch (index) {
				case 0:
					return new LeftParan_LeftOpAssignment_1(lastRuleCallOrigin, lastRuleCall, actIndex, this.consumed);
				default:
					return null;
			}
		}
	}
	
	/**
	 * rightOp, the second nested FilterExpression, reached right after the closing parenthesis.
	 */
	protected class LeftParan_RightOpAssignment_3 extends AssignmentToken {
		
		public LeftParan_RightOpAssignment_3(AbstractToken lastRuleCallOrigin, AbstractToken next, int transitionIndex, IEObjectConsumer eObjectConsumer) {
			super(lastRuleCallOrigin, next, transitionIndex, eObjectConsumer);
		}
		
		public Assignment getGrammarElement() {
			return grammarAccess.getLeftParanAccess().getRightOpAssignment_3();
		}
		
		public AbstractToken createFollower(int actIndex, IEObjectConsumer eObjectConsumer) {
			switch (actIndex) {
				case 0:
					return new FilterExpression_Alternatives(this, this, 0, eObjectConsumer);
			}
			return null;
		}
		
		public IEObjectConsumer tryConsume() {
			if ((value = this.eObjectConsumer.getConsumable("rightOp", true)) == null) {
				return null;
			}
			IEObjectConsumer consumed = this.eObjectConsumer.cloneAndConsume("rightOp");
			if (value instanceof EObject) {
				IEObjectConsumer consumer = createEObjectConsumer((EObject) value);
				if (consumer.isInstanceOf(grammarAccess.getFilterExpressionRule().getType().getClassifier())) {
					type = AssignmentType.PARSER_RULE_CALL;
					this.element = grammarAccess.getLeftParanAccess().getRightOpFilterExpressionParserRuleCall_3_0();
					this.consumed = consumed;
					return consumer;
				}
			}
			return null;
		}
		
		public AbstractToken createFollowerAfterReturn(AbstractToken lastRuleCall, int actIndex, int index, IEObjectConsumer eObjectConsumer) {
			if (value == eObjectConsumer.getEObject() && !eObjectConsumer.isConsumed()) {
				return null;
			}
			// After the nested expression returns, index 0 goes on to op. Example: for an
			// expression written as opening parenthesis, A, operator, B, closing parenthesis, the
			// walk meets the closing parenthesis, B, the operator, A and the opening parenthesis
			// in that order.
			switch (index) {
				case 0:
					return new LeftParan_OpAssignment_2(lastRuleCallOrigin, lastRuleCall, actIndex, this.consumed);
				default:
					return null;
			}
		}
	}
	
	/**
	 * Closing parenthesis, the first LeftParan token created. Its only follower is rightOp.
	 */
	protected class LeftParan_RightParenthesisKeyword_4 extends KeywordToken {
		
		public LeftParan_RightParenthesisKeyword_4(AbstractToken lastRuleCallOrigin, AbstractToken next, int transitionIndex, IEObjectConsumer eObjectConsumer) {
			super(lastRuleCallOrigin, next, transitionIndex, eObjectConsumer);
		}
		
		public Keyword getGrammarElement() {
			return grammarAccess.getLeftParanAccess().getRightParenthesisKeyword_4();
		}
		
		public AbstractToken createFollower(int actIndex, IEObjectConsumer eObjectConsumer) {
			switch (actIndex) {
				case 0:
					return new LeftParan_RightOpAssignment_3(lastRuleCallOrigin, this, 0, eObjectConsumer);
			}
			return null;
		}
	}
	
	/**
	 * Top element of Meth: the exact-EClass gate, then keyword assignments to e at indexes 0 and
	 * 1.
	 */
	protected class Meth_Alternatives extends AlternativesToken {
		
		public Meth_Alternatives(AbstractToken lastRuleCallOrigin, AbstractToken next, int transitionIndex, IEObjectConsumer eObjectConsumer) {
			super(lastRuleCallOrigin, next, transitionIndex, eObjectConsumer);
		}
		
		public Alternatives getGrammarElement() {
			return grammarAccess.getMethAccess().getAlternatives();
		}
		
		public AbstractToken createFollower(int actIndex, IEObjectConsumer eObjectConsumer) {
			switch (actIndex) {
				case 0:
					return new Meth_EAssignment_0(lastRuleCallOrigin, this, 0, eObjectConsumer);
				case 1:
					return new Meth_EAssignment_1(lastRuleCallOrigin, this, 1, eObjectConsumer);
			}
			return null;
		}
		
		public IEObjectConsumer tryConsume() {
			if (getEObject().eClass() != grammarAccess.getMethRule().getType().getClassifier()) {
				return null;
			}
			return this.eObjectConsumer;
		}
	}
	
	/**
	 * Meth alternative 0. It accepts e when the value matches getEMethodsKeyword_0_0, then returns
	 * to Meth's caller.
	 */
	protected class Meth_EAssignment_0 extends AssignmentToken {
		
		public Meth_EAssignment_0(AbstractToken lastRuleCallOrigin, AbstractToken next, int transitionIndex, IEObjectConsumer eObjectConsumer) {
			super(lastRuleCallOrigin, next, transitionIndex, eObjectConsumer);
		}
		
		public Assignment getGrammarElement() {
			return grammarAccess.getMethAccess().getEAssignment_0();
		}
		
		public AbstractToken createFollower(int actIndex, IEObjectConsumer eObjectConsumer) {
			return lastRuleCallOrigin.createFollowerAfterReturn(this, actIndex, actIndex, eObjectConsumer);
		}
		
		public IEObjectConsumer tryConsume() {
			if ((value = this.eObjectConsumer.getConsumable("e", true)) == null) {
				return null;
			}
			IEObjectConsumer consumed = this.eObjectConsumer.cloneAndConsume("e");
			if (keywordSerializer.isValid(consumed.getEObject(), grammarAccess.getMethAccess().getEMethodsKeyword_0_0(), value, null)) {
				type = AssignmentType.KEYWORD;
				this.element = grammarAccess.getMethAccess().getEMethodsKeyword_0_0();
				return consumed;
			}
			return null;
		}
	}
	
	/**
	 * Meth alternative 1. It accepts e only for getEMethodKeyword_1_0 and is otherwise the same as
	 * Meth_EAssignment_0.
	 */
	protected class Meth_EAssignment_1 extends AssignmentToken {
		
		public Meth_EAssignment_1(AbstractToken lastRuleCallOrigin, AbstractToken next, int transitionIndex, IEObjectConsumer eObjectConsumer) {
			super(lastRuleCallOrigin, next, transitionIndex, eObjectConsumer);
		}
		
		public Assignment getGrammarElement() {
			return grammarAccess.getMethAccess().getEAssignment_1();
		}
		
		public AbstractToken createFollower(int actIndex, IEObjectConsumer eObjectConsumer) {
			return lastRuleCallOrigin.createFollowerAfterReturn(this, actIndex, actIndex, eObjectConsumer);
		}
		
		public IEObjectConsumer tryConsume() {
			if ((value = this.eObjectConsumer.getConsumable("e", true)) == null) {
				return null;
			}
			IEObjectConsumer consumed = this.eObjectConsumer.cloneAndConsume("e");
			if (keywordSerializer.isValid(consumed.getEObject(), grammarAccess.getMethAccess().getEMethodKeyword_1_0(), value, null)) {
				type = AssignmentType.KEYWORD;
				this.element = grammarAccess.getMethAccess().getEMethodKeyword_1_0();
				return consumed;
			}
			return null;
		}
	}
	
	/**
	 * Top element of Mod. After the exact-EClass check, the value of e decides which of the two
	 * keyword assignments succeeds.
	 */
	protected class Mod_Alternatives extends AlternativesToken {
		
		public Mod_Alternatives(AbstractToken lastRuleCallOrigin, AbstractToken next, int transitionIndex, IEObjectConsumer eObjectConsumer) {
			super(lastRuleCallOrigin, next, transitionIndex, eObjectConsumer);
		}
		
		public Alternatives getGrammarElement() {
			return grammarAccess.getModAccess().getAlternatives();
		}
		
		public AbstractToken createFollower(int actIndex, IEObjectConsumer eObjectConsumer) {
			switch (actIndex) {
				case 0:
					return new Mod_EAssignment_0(lastRuleCallOrigin, this, 0, eObjectConsumer);
				case 1:
					return new Mod_EAssignment_1(lastRuleCallOrigin, this, 1, eObjectConsumer);
			}
			return null;
		}
		
		public IEObjectConsumer tryConsume() {
			if (getEObject().eClass() != grammarAccess.getModRule().getType().getClassifier()) {
				return null;
			}
			return this.eObjectConsumer;
		}
	}
	
	/**
	 * Mod alternative 0. e must match getEModuleKeyword_0_0, and the token returns to the caller
	 * as the sole element of its branch.
	 */
	protected class Mod_EAssignment_0 extends AssignmentToken {
		
		public Mod_EAssignment_0(AbstractToken lastRuleCallOrigin, AbstractToken next, int transitionIndex, IEObjectConsumer eObjectConsumer) {
			super(lastRuleCallOrigin, next, transitionIndex, eObjectConsumer);
		}
		
		public Assignment getGrammarElement() {
			return grammarAccess.getModAccess().getEAssignment_0();
		}
		
		public AbstractToken createFollower(int actIndex, IEObjectConsumer eObjectConsumer) {
			return lastRuleCallOrigin.createFollowerAfterReturn(this, actIndex, actIndex, eObjectConsumer);
		}
		
		public IEObjectConsumer tryConsume() {
			if ((value = this.eObjectConsumer.getConsumable("e", true)) == null) {
				return null;
			}
			IEObjectConsumer consumed = this.eObjectConsumer.cloneAndConsume("e");
			if (keywordSerializer.isValid(consumed.getEObject(), grammarAccess.getModAccess().getEModuleKeyword_0_0(), value, null)) {
				type = AssignmentType.KEYWORD;
				this.element = grammarAccess.getModAccess().getEModuleKeyword_0_0();
				return consumed;
			}
			return null;
		}
	}
	
	/**
	 * Mod alternative 1. e must match getEModulesKeyword_1_0.
	 */
	protected class Mod_EAssignment_1 extends AssignmentToken {
		
		public Mod_EAssignment_1(AbstractToken lastRuleCallOrigin, AbstractToken next, int transitionIndex, IEObjectConsumer eObjectConsumer) {
			super(lastRuleCallOrigin, next, transitionIndex, eObjectConsumer);
		}
		
		public Assignment getGrammarElement() {
			return grammarAccess.getModAccess().getEAssignment_1();
		}
		
		public AbstractToken createFollower(int actIndex, IEObjectConsumer eObjectConsumer) {
			return lastRuleCallOrigin.createFollowerAfterReturn(this, actIndex, actIndex, eObjectConsumer);
		}
		
		public IEObjectConsumer tryConsume() {
			if ((value = this.eObjectConsumer.getConsumable("e", true)) == null) {
				return null;
			}
			IEObjectConsumer consumed = this.eObjectConsumer.cloneAndConsume("e");
			if (keywordSerializer.isValid(consumed.getEObject(), grammarAccess.getModAccess().getEModulesKeyword_1_0(), value, null)) {
				type = AssignmentType.KEYWORD;
				this.element = grammarAccess.getModAccess().getEModulesKeyword_1_0();
				return consumed;
			}
			return null;
		}
	}
	
	/**
	 * entityNames of a Named object. It is built like From_EntityNamesAssignment_1, but after the
	 * EntityNames child returns it continues to Named_NamedKeyword_0.
	 */
	protected class Named_EntityNamesAssignment_1 extends AssignmentToken {
		
		public Named_EntityNamesAssignment_1(AbstractToken lastRuleCallOrigin, AbstractToken next, int transitionIndex, IEObjectConsumer eObjectConsumer) {
			super(lastRuleCallOrigin, next, transitionIndex, eObjectConsumer);
		}
		
		public Assignment getGrammarElement() {
			return grammarAccess.getNamedAccess().getEntityNamesAssignment_1();
		}
		
		public AbstractToken createFollower(int actIndex, IEObjectConsumer eObjectConsumer) {
			switch (actIndex) {
				case 0:
					return new EntityNames_Alternatives(this, this, 0, eObjectConsumer);
			}
			return null;
		}
		
		public IEObjectConsumer tryConsume() {
			if ((value = this.eObjectConsumer.getConsumable("entityNames", true)) == null) {
				return null;
			}
			IEObjectConsumer consumed = this.eObjectConsumer.cloneAndConsume("entityNames");
			if (value instanceof EObject) {
				IEObjectConsumer consumer = createEObjectConsumer((EObject) value);
				if (consumer.isInstanceOf(grammarAccess.getEntityNamesRule().getType().getClassifier())) {
					type = AssignmentType.PARSER_RULE_CALL;
					this.element = grammarAccess.getNamedAccess().getEntityNamesEntityNamesParserRuleCall_1_0();
					this.consumed = consumed;
					return consumer;
				}
			}
			return null;
		}
		
		public AbstractToken createFollowerAfterReturn(AbstractToken lastRuleCall, int actIndex, int index, IEObjectConsumer eObjectConsumer) {
			if (value == eObjectConsumer.getEObject() && !eObjectConsumer.isConsumed()) {
				return null;
			}
			// Return index 0 builds the named keyword on the saved Named consumer; any other index
			// has no path and gives null.
			switch (index) {
				case 0:
					return new Named_NamedKeyword_0(lastRuleCallOrigin, lastRuleCall, actIndex, this.consumed);
				default:
					return null;
			}
		}
	}
	
	/**
	 * Top element of Named. After the exact-EClass check the walk starts at entityNames, the last
	 * element.
	 */
	protected class Named_Group extends GroupToken {
		
		public Named_Group(AbstractToken lastRuleCallOrigin, AbstractToken next, int transitionIndex, IEObjectConsumer eObjectConsumer) {
			super(lastRuleCallOrigin, next, transitionIndex, eObjectConsumer);
		}
		
		public Group getGrammarElement() {
			return grammarAccess.getNamedAccess().getGroup();
		}
		
		public AbstractToken createFollower(int actIndex, IEObjectConsumer eObjectConsumer) {
			switch (actIndex) {
				case 0:
					return new Named_EntityNamesAssignment_1(lastRuleCallOrigin, this, 0, eObjectConsumer);
			}
			return null;
		}
		
		public IEObjectConsumer tryConsume() {
			if (getEObject().eClass() != grammarAccess.getNamedRule().getType().getClassifier()) {
				return null;
			}
			return this.eObjectConsumer;
		}
	}
	
	/**
	 * First element of Named, created only after entityNames has returned. It closes the rule by
	 * returning to Named's caller.
	 */
	protected class Named_NamedKeyword_0 extends KeywordToken {
		
		public Named_NamedKeyword_0(AbstractToken lastRuleCallOrigin, AbstractToken next, int transitionIndex, IEObjectConsumer eObjectConsumer) {
			super(lastRuleCallOrigin, next, transitionIndex, eObjectConsumer);
		}
		
		public Keyword getGrammarElement() {
			return grammarAccess.getNamedAccess().getNamedKeyword_0();
		}
		
		public AbstractToken createFollower(int actIndex, IEObjectConsumer eObjectConsumer) {
			return lastRuleCallOrigin.createFollowerAfterReturn(this, actIndex, actIndex, eObjectConsumer);
		}
	}
	
	/**
	 * Top element of Op: two keyword assignments to Op's own op feature, checked against
	 * getOpAndKeyword_0_0 at index 0 and getOpOrKeyword_1_0 at index 1. This op feature is
	 * separate from LeftParan's op, which holds the Op object itself.
	 */
	protected class Op_Alternatives extends AlternativesToken {
		
		public Op_Alternatives(AbstractToken lastRuleCallOrigin, AbstractToken next, int transitionIndex, IEObjectConsumer eObjectConsumer) {
			super(lastRuleCallOrigin, next, transitionIndex, eObjectConsumer);
		}
		
		public Alternatives getGrammarElement() {
			return grammarAccess.getOpAccess().getAlternatives();
		}
		
		public AbstractToken createFollower(int actIndex, IEObjectConsumer eObjectConsumer) {
			switch (actIndex) {
				case 0:
					return new Op_OpAssignment_0(lastRuleCallOrigin, this, 0, eObjectConsumer);
				case 1:
					return new Op_OpAssignment_1(lastRuleCallOrigin, this, 1, eObjectConsumer);
			}
			return null;
		}
		
		public IEObjectConsumer tryConsume() {
			if (getEObject().eClass() != grammarAccess.getOpRule().getType().getClassifier()) {
				return null;
			}
			return this.eObjectConsumer;
		}
	}
	
	/**
	 * Op alternative 0. The keyword serializer must accept the value of op as getOpAndKeyword_0_0.
	 */
	protected class Op_OpAssignment_0 extends AssignmentToken {
		
		public Op_OpAssignment_0(AbstractToken lastRuleCallOrigin, AbstractToken next, int transitionIndex, IEObjectConsumer eObjectConsumer) {
			super(lastRuleCallOrigin, next, transitionIndex, eObjectConsumer);
		}
		
		public Assignment getGrammarElement() {
			return grammarAccess.getOpAccess().getOpAssignment_0();
		}
		
		public AbstractToken createFollower(int actIndex, IEObjectConsumer eObjectConsumer) {
			return lastRuleCallOrigin.createFollowerAfterReturn(this, actIndex, actIndex, eObjectConsumer);
		}
		
		public IEObjectConsumer tryConsume() {
			if ((value = this.eObjectConsumer.getConsumable("op", true)) == null) {
				return null;
			}
			IEObjectConsumer consumed = this.eObjectConsumer.cloneAndConsume("op");
			if (keywordSerializer.isValid(consumed.getEObject(), grammarAccess.getOpAccess().getOpAndKeyword_0_0(), value, null)) {
				type = AssignmentType.KEYWORD;
				this.element = grammarAccess.getOpAccess().getOpAndKeyword_0_0();
				return consumed;
			}
			return null;
		}
	}
	
	/**
	 * Op alternative 1. The value of op must match getOpOrKeyword_1_0; an Op object whose op fits
	 * neither alternative cannot be printed.
	 */
	protected class Op_OpAssignment_1 extends AssignmentToken {
		
		public Op_OpAssignment_1(AbstractToken lastRuleCallOrigin, AbstractToken next, int transitionIndex, IEObjectConsumer eObjectConsumer) {
			super(lastRuleCallOrigin, next, transitionIndex, eObjectConsumer);
		}
		
		public Assignment getGrammarElement() {
			return grammarAccess.getOpAccess().getOpAssignment_1();
		}
		
		public AbstractToken createFollower(int actIndex, IEObjectConsumer eObjectConsumer) {
			return lastRuleCallOrigin.createFollowerAfterReturn(this, actIndex, actIndex, eObjectConsumer);
		}
		
		public IEObjectConsumer tryConsume() {
			if ((value = this.eObjectConsumer.getConsumable("op", true)) == null) {
				return null;
			}
			IEObjectConsumer consumed = this.eObjectConsumer.cloneAndConsume("op");
			if (keywordSerializer.isValid(consumed.getEObject(), grammarAccess.getOpAccess().getOpOrKeyword_1_0(), value, null)) {
				type = AssignmentType.KEYWORD;
				this.element = grammarAccess.getOpAccess().getOpOrKeyword_1_0();
				return consumed;
			}
			return null;
		}
	}
	
	/**
	 * Top element of Oper, with the same exact-EClass gate and two keyword alternatives on e.
	 */
	protected class Oper_Alternatives extends AlternativesToken {
		
		public Oper_Alternatives(AbstractToken lastRuleCallOrigin, AbstractToken next, int transitionIndex, IEObjectConsumer eObjectConsumer) {
			super(lastRuleCallOrigin, next, transitionIndex, eObjectConsumer);
		}
		
		public Alternatives getGrammarElement() {
			return grammarAccess.getOperAccess().getAlternatives();
		}
		
		public AbstractToken createFollower(int actIndex, IEObjectConsumer eObjectConsumer) {
			switch (actIndex) {
				case 0:
					return new Oper_EAssignment_0(lastRuleCallOrigin, this, 0, eObjectConsumer);
				case 1:
					return new Oper_EAssignment_1(lastRuleCallOrigin, this, 1, eObjectConsumer);
			}
			return null;
		}
		
		public IEObjectConsumer tryConsume() {
			if (getEObject().eClass() != grammarAccess.getOperRule().getType().getClassifier()) {
				return null;
			}
			return this.eObjectConsumer;
		}
	}
	
	/**
	 * Oper alternative 0. e must match getEOperationKeyword_0_0.
	 */
	protected class Oper_EAssignment_0 extends AssignmentToken {
		
		public Oper_EAssignment_0(AbstractToken lastRuleCallOrigin, AbstractToken next, int transitionIndex, IEObjectConsumer eObjectConsumer) {
			super(lastRuleCallOrigin, next, transitionIndex, eObjectConsumer);
		}
		
		public Assignment getGrammarElement() {
			return grammarAccess.getOperAccess().getEAssignment_0();
		}
		
		public AbstractToken createFollower(int actIndex, IEObjectConsumer eObjectConsumer) {
			return lastRuleCallOrigin.createFollowerAfterReturn(this, actIndex, actIndex, eObjectConsumer);
		}
		
		public IEObjectConsumer tryConsume() {
			if ((value = this.eObjectConsumer.getConsumable("e", true)) == null) {
				return null;
			}
			IEObjectConsumer consumed = this.eObjectConsumer.cloneAndConsume("e");
			if (keywordSerializer.isValid(consumed.getEObject(), grammarAccess.getOperAccess().getEOperationKeyword_0_0(), value, null)) {
				type = AssignmentType.KEYWORD;
				this.element = grammarAccess.getOperAccess().getEOperationKeyword_0_0();
				return consumed;
			}
			return null;
		}
	}
	
	/**
	 * Oper alternative 1. e must match getEOperationsKeyword_1_0, and the token then returns to
	 * Oper's caller.
	 */
	protected class Oper_EAssignment_1 extends AssignmentToken {
		
		public Oper_EAssignment_1(AbstractToken lastRuleCallOrigin, AbstractToken next, int transitionIndex, IEObjectConsumer eObjectConsumer) {
			super(lastRuleCallOrigin, next, transitionIndex, eObjectConsumer);
		}
		
		public Assignment getGrammarElement() {
			return grammarAccess.getOperAccess().getEAssignment_1();
		}
		
		public AbstractToken createFollower(int actIndex, IEObjectConsumer eObjectConsumer) {
			return lastRuleCallOrigin.createFollowerAfterReturn(this, actIndex, actIndex, eObjectConsumer);
		}
		
		public IEObjectConsumer tryConsume() {
			if ((value = this.eObjectConsumer.getConsumable("e", true)) == null) {
				return null;
			}
			IEObjectConsumer consumed = this.eObjectConsumer.cloneAndConsume("e");
			if (keywordSerializer.isValid(consumed.getEObject(), grammarAccess.getOperAccess().getEOperationsKeyword_1_0(), value, null)) {
				type = AssignmentType.KEYWORD;
				this.element = grammarAccess.getOperAccess().getEOperationsKeyword_1_0();
				return consumed;
			}
			return null;
		}
	}
	
	/**
	 * Top element of Pack. It is reached from the root or through Entity_EntAssignment_0, whose
	 * return check runs once either alternative here completes.
	 */
	protected class Pack_Alternatives extends AlternativesToken {
		
		public Pack_Alternatives(AbstractToken lastRuleCallOrigin, AbstractToken next, int transitionIndex, IEObjectConsumer eObjectConsumer) {
			super(lastRuleCallOrigin, next, transitionIndex, eObjectConsumer);
		}
		
		public Alternatives getGrammarElement() {
			return grammarAccess.getPackAccess().getAlternatives();
		}
		
		public AbstractToken createFollower(int actIndex, IEObjectConsumer eObjectConsumer) {
			switch (actIndex) {
				case 0:
					return new Pack_EAssignment_0(lastRuleCallOrigin, this, 0, eObjectConsumer);
				case 1:
					return new Pack_EAssignment_1(lastRuleCallOrigin, this, 1, eObjectConsumer);
			}
			return null;
		}
		
		public IEObjectConsumer tryConsume() {
			if (getEObject().eClass() != grammarAccess.getPackRule().getType().getClassifier()) {
				return null;
			}
			return this.eObjectConsumer;
		}
	}
	
	/**
	 * Pack alternative 0. e must match getEPackagesKeyword_0_0.
	 */
	protected class Pack_EAssignment_0 extends AssignmentToken {
		
		public Pack_EAssignment_0(AbstractToken lastRuleCallOrigin, AbstractToken next, int transitionIndex, IEObjectConsumer eObjectConsumer) {
			super(lastRuleCallOrigin, next, transitionIndex, eObjectConsumer);
		}
		
		public Assignment getGrammarElement() {
			return grammarAccess.getPackAccess().getEAssignment_0();
		}
		
		public AbstractToken createFollower(int actIndex, IEObjectConsumer eObjectConsumer) {
			return lastRuleCallOrigin.createFollowerAfterReturn(this, actIndex, actIndex, eObjectConsumer);
		}
		
		public IEObjectConsumer tryConsume() {
			if ((value = this.eObjectConsumer.getConsumable("e", true)) == null) {
				return null;
			}
			IEObjectConsumer consumed = this.eObjectConsumer.cloneAndConsume("e");
			if (keywordSerializer.isValid(consumed.getEObject(), grammarAccess.getPackAccess().getEPackagesKeyword_0_0(), value, null)) {
				type = AssignmentType.KEYWORD;
				this.element = grammarAccess.getPackAccess().getEPackagesKeyword_0_0();
				return consumed;
			}
			return null;
		}
	}
	
	/**
	 * Pack alternative 1. e must match getEPackageKeyword_1_0.
	 */
	protected class Pack_EAssignment_1 extends AssignmentToken {
		
		public Pack_EAssignment_1(AbstractToken lastRuleCallOrigin, AbstractToken next, int transitionIndex, IEObjectConsumer eObjectConsumer) {
			super(lastRuleCallOrigin, next, transitionIndex, eObjectConsumer);
		}
		
		public Assignment getGrammarElement() {
			return grammarAccess.getPackAccess().getEAssignment_1();
		}
		
		public AbstractToken createFollower(int actIndex, IEObjectConsumer eObjectConsumer) {
			return lastRuleCallOrigin.createFollowerAfterReturn(this, actIndex, actIndex, eObjectConsumer);
		}
		
		public IEObjectConsumer tryConsume() {
			if ((value = this.eObjectConsumer.getConsumable("e", true)) == null) {
				return null;
			}
			IEObjectConsumer consumed = this.eObjectConsumer.cloneAndConsume("e");
			if (keywordSerializer.isValid(consumed.getEObject(), grammarAccess.getPackAccess().getEPackageKeyword_1_0(), value, null)) {
				type = AssignmentType.KEYWORD;
				this.element = grammarAccess.getPackAccess().getEPackageKeyword_1_0();
				return consumed;
			}
			return null;
		}
	}
	
	/**
	 * One rules entry followed by a semicolon. The group does not override tryConsume, and
	 * Rules_RulesAssignment_0 creates it again for each further entry.
	 */
	protected class Rules_Group extends GroupToken {
		
		public Rules_Group(AbstractToken lastRuleCallOrigin, AbstractToken next, int transitionIndex, IEObjectConsumer eObjectConsumer) {
			super(lastRuleCallOrigin, next, transitionIndex, eObjectConsumer);
		}
		
		public Group getGrammarElement() {
			return grammarAccess.getRulesAccess().getGroup();
		}
		
		/**
		 * The only follower is the semicolon, the last element of the group.
		 */
		public AbstractToken createFollower(int actIndex, IEObjectConsumer eObjectConsumer) {
			switch (actIndex) {
				case 0:
					return new Rules_SemicolonKeyword_1(lastRuleCallOrigin, this, 0, eObjectConsumer);
			}
			return null;
		}
	}
	
	/**
	 * One element of the multi-valued rules feature, printed through IgnoreRule. Its return logic
	 * makes the group repeat: index 0 starts another entry-and-semicolon group, and any other
	 * index leaves the rule.
	 */
	protected class Rules_RulesAssignment_0 extends AssignmentToken {
		
		public Rules_RulesAssignment_0(AbstractToken lastRuleCallOrigin, AbstractToken next, int transitionIndex, IEObjectConsumer eObjectConsumer) {
			super(lastRuleCallOrigin, next, transitionIndex, eObjectConsumer);
		}
		
		public Assignment getGrammarElement() {
			return grammarAccess.getRulesAccess().getRulesAssignment_0();
		}
		
		public AbstractToken createFollower(int actIndex, IEObjectConsumer eObjectConsumer) {
			switch (actIndex) {
				case 0:
					return new IgnoreRule_Alternatives(this, this, 0, eObjectConsumer);
			}
			return null;
		}
		
		public IEObjectConsumer tryConsume() {
			// rules is read with false as the second argument, like the optional id and filter.
			// Each call takes the next list element, so each group repetition prints a different
			// IgnoreRule.
			if ((value = this.eObjectConsumer.getConsumable("rules", false)) == null) {
				return null;
			}
			IEObjectConsumer consumed = this.eObjectConsumer.cloneAndConsume("rules");
			if (value instanceof EObject) {
				IEObjectConsumer consumer = createEObjectConsumer((EObject) value);
				if (consumer.isInstanceOf(grammarAccess.getIgnoreRuleRule().getType().getClassifier())) {
					type = AssignmentType.PARSER_RULE_CALL;
					this.element = grammarAccess.getRulesAccess().getRulesIgnoreRuleParserRuleCall_0_0();
					this.consumed = consumed;
					return consumer;
				}
			}
			return null;
		}
		
		public AbstractToken createFollowerAfterReturn(AbstractToken lastRuleCall, int actIndex, int index, IEObjectConsumer eObjectConsumer) {
			if (value == eObjectConsumer.getEObject() && !eObjectConsumer.isConsumed()) {
				return null;
			}
			// Example: return index 0 opens another Rules_Group for the entry before this one;
			// return index 1 forwards index 0 to the caller, so the caller's numbering starts at 0
			// again once the loop option is removed. When no rules are left, the repeated group's
			// assignment finds nothing to consume, so only the default branch can finish the walk.
			switch (index) {
				case 0:
					return new Rules_Group(lastRuleCallOrigin, lastRuleCall, actIndex, this.consumed);
				default:
					return lastRuleCallOrigin.createFollowerAfterReturn(lastRuleCall, actIndex, index - 1, this.consumed);
			}
		}
	}
	
	/**
	 * Semicolon that closes each rules entry. It is reached first in the group's backward walk and
	 * is followed by the entry itself.
	 */
	protected class Rules_SemicolonKeyword_1 extends KeywordToken {
		
		public Rules_SemicolonKeyword_1(AbstractToken lastRuleCallOrigin, AbstractToken next, int transitionIndex, IEObjectConsumer eObjectConsumer) {
			super(lastRuleCallOrigin, next, transitionIndex, eObjectConsumer);
		}
		
		public Keyword getGrammarElement() {
			return grammarAccess.getRulesAccess().getSemicolonKeyword_1();
		}
		
		public AbstractToken createFollower(int actIndex, IEObjectConsumer eObjectConsumer) {
			switch (actIndex) {
				case 0:
					return new Rules_RulesAssignment_0(lastRuleCallOrigin, this, 0, eObjectConsumer);
			}
			return null;
		}
	}
	
	/**
	 * Entry point for the framework: a new ThisRootNode wraps the consumer of the object to be
	 * printed.
	 */
	protected AbstractToken getRootToken(IEObjectConsumer eObjectConsumer) {
		return new ThisRootNode(eObjectConsumer);
	}
	
	/**
	 * Offers the top token of every rule as a possible start, because the object to be printed may
	 * belong to any rule.
	 */
	protected class ThisRootNode extends RootToken {
		
		public ThisRootNode(IEObjectConsumer eObjectConsumer) {
			super(eObjectConsumer);
		}
		
		public AbstractToken createFollower(int actIndex, IEObjectConsumer eObjectConsumer) {
			// Seventeen entries at indexes 0 to 16, one per rule. Sixteen of them check the exact
			// EClass in tryConsume; Rules_Group has no such check of its own. Each token gets the
			// root as lastRuleCallOrigin, so a rule that completes returns to the root.
			switch (actIndex) {
				case 0:
					return new Rules_Group(this, this, 0, eObjectConsumer);
				case 1:
					return new IgnoreRule_Alternatives(this, this, 1, eObjectConsumer);
				case 2:
					return new Entity_Alternatives(this, this, 2, eObjectConsumer);
				case 3:
					return new Pack_Alternatives(this, this, 3, eObjectConsumer);
				case 4:
					return new Cap_Alternatives(this, this, 4, eObjectConsumer);
				case 5:
					return new Cls_Alternatives(this, this, 5, eObjectConsumer);
				case 6:
					return new Mod_Alternatives(this, this, 6, eObjectConsumer);
				case 7:
					return new Oper_Alternatives(this, this, 7, eObjectConsumer);
				case 8:
					return new Meth_Alternatives(this, this, 8, eObjectConsumer);
				case 9:
					return new Func_Alternatives(this, this, 9, eObjectConsumer);
				case 10:
					return new From_Group(this, this, 10, eObjectConsumer);
				case 11:
					return new Being_Group(this, this, 11, eObjectConsumer);
				case 12:
					return new Named_Group(this, this, 12, eObjectConsumer);
				case 13:
					return new LeftParan_Group(this, this, 13, eObjectConsumer);
				case 14:
					return new FilterExpression_Alternatives(this, this, 14, eObjectConsumer);
				case 15:
					return new Op_Alternatives(this, this, 15, eObjectConsumer);
				case 16:
					return new EntityNames_Alternatives(this, this, 16, eObjectConsumer);
			}
			return null;
		}
	}
	
}
