/*
 * Finds entities of one type whose names match a regular expression, looking inside the '<type>
 * group' of a given root entity and collecting the matches into a new GroupEntity.
 */
package com.allenex.ignore.visitors;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.GroupEntity;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EntitySearchEngine {
	private AbstractEntityInterface iJavaProject;
	private String entityTypeToSearchFor;

	public EntitySearchEngine(AbstractEntityInterface javaProject,
			String entityType) {
		this.iJavaProject = javaProject;
		this.entityTypeToSearchFor = entityType;

	}

	public GroupEntity search(String searchedPackage) {
		GroupEntity result = new GroupEntity(new ArrayList<AbstractEntityInterface>());
		GroupEntity group = iJavaProject.getGroup(entityTypeToSearchFor
				+ " group");

		// The argument is a regex and find() accepts a match anywhere, so 'util' matches
		// 'com.app.util.io'; a malformed pattern throws PatternSyntaxException.
		Pattern compile = Pattern.compile(searchedPackage);
		for (Object object : group.getElements()) {
			// Non-entity elements are skipped.
			if (object instanceof AbstractEntityInterface) {
				AbstractEntityInterface abstractEntityInterface = (AbstractEntityInterface) object;
				Matcher matcher = compile.matcher(abstractEntityInterface
						.getName());
				if (matcher.find()) {
					result.add((AbstractEntityInterface) abstractEntityInterface);
				}
			}

		}
		return result;
	}

}
