/*
 * Evaluates a rule's filter expression into the group of entities it selects, for one entity type
 * fixed at construction. FilterExpression dispatches to its pre-string node; From selects by
 * enclosing package or capsule name, Named by the entity's own name, Being by a filter string over
 * the whole type group, and LeftParan combines two subexpressions recursively. From and Named
 * names are quoted regexes looked up through EntitySearchEngine in the repository's system.
 */
package com.allenex.ignore.visitors;

import com.allenex.ignore.dSL.Being;
import com.allenex.ignore.dSL.FilterExpression;
import com.allenex.ignore.dSL.From;
import com.allenex.ignore.dSL.LeftParan;
import com.allenex.ignore.dSL.Named;
import com.allenex.ignore.dSL.util.DSLSwitch;
import com.allenex.infusion.util.DefaultModelRepository;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.GroupEntity;

import java.util.ArrayList;

import org.eclipse.emf.common.util.EList;

public class FilteredGroupBuilderVisitor extends DSLSwitch<GroupEntity> {
	/**
	 * Holds the group key, e.g. 'class' becomes 'class group', while entityType keeps the bare
	 * type for name searches.
	 */
	private final String group;

	private String entityType;

	public FilteredGroupBuilderVisitor(String group) {
		this.entityType = group;
		this.group = group + " group";
	}

	@Override
	public GroupEntity caseFilterExpression(FilterExpression object) {
		return doSwitch(object.getPreString());
	}

	@Override
	public GroupEntity caseFrom(From object) {
		GroupEntity group = new GroupEntity(new ArrayList<AbstractEntityInterface>());

		// Without entity names, or with neither a single name nor a list, the switch's default
		// result is returned.
		if (object.getEntityNames() != null) {
			com.allenex.memoria.core.System javaProject = DefaultModelRepository.getModelRepository()
					.getSystem();
			if (object.getEntityNames().getEntityName() != null) {
				String searchedPackage = object.getEntityNames()
						.getEntityName();
				return addToGroupUsingSearchEngine(group, javaProject,
						searchedPackage);

			} else if (object.getEntityNames().getEntityNames() != null) {
				EList<String> typeNames = object.getEntityNames()
						.getEntityNames();
				// Each name is searched on its own (packages first, then capsules); the members
				// found for all names are joined.
				for (String name : typeNames) {
					group = group.union(addToGroupUsingSearchEngine(
							new GroupEntity(new ArrayList<AbstractEntityInterface>()), javaProject, name));
				}
				return group;
			}
		}
		return super.caseFrom(object);
	}

	private GroupEntity addToGroupUsingSearchEngine(GroupEntity group,
			AbstractEntityInterface iJavaProject, String name) {
		// removing the surrounding quotes
		name = name.substring(1, name.length() - 1);
		// Packages are searched first; capsules are tried only when no package matches, so a name
		// matching both picks packages.
		EntitySearchEngine engine = new EntitySearchEngine(iJavaProject,
				"package");
		group.addAll(engine.search(name));
		if (group.size() == 0) {
			engine = new EntitySearchEngine(iJavaProject, "capsule");
			group.addAll(engine.search(name));
		}
		// Returns not the matched containers but getGroup with the '<type> group' key, taken from
		// what was collected.
		GroupEntity desiredGroup = group.getGroup(this.group);
		return desiredGroup;
	}

	@Override
	public GroupEntity caseNamed(Named object) {
		GroupEntity group = new GroupEntity(new ArrayList<AbstractEntityInterface>());
		com.allenex.memoria.core.System iJavaProject = DefaultModelRepository.getModelRepository()
				.getSystem();
		// Unlike From, names here are matched against entities of the rule's own type, e.g. 'Foo'
		// on a class rule selects every class whose name contains Foo.
		if (object.getEntityNames().getEntityName() != null) {
			String typeName = object.getEntityNames().getEntityName();
			addTypeNameToGroup(group, iJavaProject, typeName);
		} else if (object.getEntityNames().getEntityNames() != null) {
			EList<String> typeNames = object.getEntityNames().getEntityNames();
			for (String name : typeNames) {
				addTypeNameToGroup(group, iJavaProject, name);
			}
			return group;
		}
		return group;

	}

	@Override
	public GroupEntity caseLeftParan(LeftParan object) {
		GroupEntity bigGroup = new GroupEntity(new ArrayList<AbstractEntityInterface>());
		GroupEntity leftGroup = doSwitch(object.getLeftOp());
		GroupEntity rightGroup = doSwitch(object.getRightOp());
		// The operator text 'and' selects intersect; any other operator text takes union.
		if (object.getOp().getOp().equals("and")) {
			bigGroup = leftGroup.intersect(rightGroup);

		} else {
			bigGroup = leftGroup.union(rightGroup);
		}
		return bigGroup;
	}

	private void addTypeNameToGroup(GroupEntity group,
			AbstractEntityInterface iJavaProject, String typeName) {
		// removing the quotes ''
		typeName = typeName.substring(1, typeName.length() - 1);
		EntitySearchEngine engine = new EntitySearchEngine(iJavaProject,
				entityType);
		// Matches accumulate into the caller's group, so a name list adds the matches of every
		// name.
		group.addAll(engine.search(typeName));
	}

	@Override
	public GroupEntity caseBeing(Being object) {

		com.allenex.memoria.core.System iJavaProject = DefaultModelRepository.getModelRepository()
				.getSystem();
		com.allenex.memoria.core.System javaGroup = iJavaProject;

		String filter = object.getFilterString();
		System.out.println("filter::" + filter);

		// The filter string is handed unchanged to applyFilter on the system's full type group,
		// ignoring any names.
		return (javaGroup.getGroup(group)).applyFilter(filter);

	}

}
