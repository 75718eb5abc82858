/*
 * Applies one ignore rule. For a rule with an entity, dispatching on that entity sets entityType,
 * the rule's filter (or, with none, the type's whole group) yields the subject group, and every
 * ModelElement in it gets the rule's string recorded as a design flaw from the rules file. A rule
 * without an entity is returned as its string for the caller to collect.
 */
package com.allenex.ignore.visitors;

import com.allenex.ignore.dSL.Cap;
import com.allenex.ignore.dSL.Cls;
import com.allenex.ignore.dSL.Entity;
import com.allenex.ignore.dSL.Func;
import com.allenex.ignore.dSL.IgnoreRule;
import com.allenex.ignore.dSL.Meth;
import com.allenex.ignore.dSL.Mod;
import com.allenex.ignore.dSL.Oper;
import com.allenex.ignore.dSL.Pack;
import com.allenex.ignore.dSL.util.DSLSwitch;
import com.allenex.infusion.util.DefaultModelRepository;
import com.allenex.memoria.core.ModelElement;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.GroupEntity;

public class RuleVisitor extends DSLSwitch<String> {

	private String entityType;
	private GroupEntity subjectGroup = null;

	@Override
	public String caseIgnoreRule(IgnoreRule r) {

		// a rule with an entity marks design flaws; otherwise it names an ignored code duplication
		if (r.getEntity() != null) {
			doSwitch(r.getEntity());
			// Must follow the doSwitch above, because the builder copies entityType in its
			// constructor and would otherwise get null.
			final FilteredGroupBuilderVisitor builderVisitor = new FilteredGroupBuilderVisitor(
					entityType);

			if (r.getFilter() == null) {
				com.allenex.memoria.core.System project = DefaultModelRepository
						.getModelRepository().getSystem();
				GroupEntity group = project.getGroup(entityType + " group");
				subjectGroup = group;
			} else {
				GroupEntity group = builderVisitor.doSwitch(r.getFilter());
				subjectGroup = group;
			}

			String ignoredDesignFlaw = r.getString();

			for (int i = 0; i < subjectGroup.getElements().size(); i++) {
				AbstractEntityInterface elementAt = (AbstractEntityInterface) subjectGroup
						.getElementAt(i);
				// Only ModelElement members can store the flaw; other members of the group are
				// skipped.
				if (elementAt instanceof ModelElement) {
					ModelElement modelElement = (ModelElement) elementAt;
					modelElement.addDesignFlawByRulesFile(ignoredDesignFlaw);
				}
			}

			// Null tells RulesListVisitor not to collect this rule as a duplication chain.
			return null;
		} else {
			String ignoredCodeDuplication = r.getString();
			return ignoredCodeDuplication;
		}
	}

	@Override
	public String caseEntity(Entity entity) {
		doSwitch(entity.getEnt());
		return null;
	}

	@Override
	public String caseCap(Cap object) {
		// Each keyword case only records the type name; e.g. a capsule rule then works on the
		// 'capsule group'.
		entityType = "capsule";
		return null;
	}

	@Override
	public String caseMod(Mod object) {
		entityType = "module";
		return null;
	}

	@Override
	public String caseCls(Cls entity) {
		entityType = "class";
		return null;
	}

	@Override
	public String caseOper(Oper object) {
		entityType = "operation";
		return null;
	}

	@Override
	public String caseFunc(Func object) {
		entityType = "function";
		return null;
	}

	@Override
	public String caseMeth(Meth entity) {
		entityType = "method";
		return null;
	}

	@Override
	public String casePack(Pack entity) {
		entityType = "package";
		return null;
	}

}
