package com.allenex.metameta.utils.links;

import com.allenex.infusion.plugins.clusters.Clusterer;
import com.allenex.memoria.core.Location;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.GroupEntity;
import com.allenex.metameta.utils.html.ColorFilter;
import com.allenex.metameta.utils.html.HTMLString;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Told when a link runs (ILinkAction.execute); each kind of link calls the method that carries its
 * arguments. A front end implements the calls it can serve; the others do nothing.
 */
public interface ILinkExecutedListener {

	/** A page link or an ignore link: show the page pageName of the entity at this address. */
	default void executed(Long address, AbstractEntityInterface entity, String pageName) {
	}

	/** A group link: show the group, coloured by the filter, with the status text. */
	default void executed(GroupEntity group, ColorFilter colorFilter, String statusText, Clusterer clusterer) {
	}

	/** A link to groups named by strings, shown under the given parent entity types. */
	default void executed(HashMap<String, GroupEntity> groups, ColorFilter colorFilter, String statusText,
			ArrayList<String> parents) {
	}

	/** A group link that shows the severity of the given rule for each member. */
	default void executed(GroupEntity group, String rule, String message) {
	}

	/** A help link: show the named help file. */
	default void executed(String helpFileName) {
	}

	/**
	 * Carries the entity and the id of the action to run on it.
	 */
	default void actionLinkExecuted(AbstractEntityInterface entity, String actionId) {
	}

	default void comparatorLinkExecuted(AbstractEntityInterface entity, AbstractEntityInterface duplicated) {
	}

	/**
	 * Two ranges within the one entity, each given by its start and end.
	 */
	default void selfDuplicationComparatorLinkExecuted(AbstractEntityInterface entity, Long firstStart,
			Long firstEnd, Long secondStart, Long secondEnd) {
	}

	/**
	 * The group is shown against referenceEntity, with the kind of duplication and a message.
	 */
	default void duplicationLinkExecuted(GroupEntity group, AbstractEntityInterface referenceEntity,
			HTMLString.DuplicationType typeOfDuplication, String message) {
	}

	default void cyclesOnGraphLinkExecuted(AbstractEntityInterface entity) {
	}

	/**
	 * The entity is shown in a graph with the group, along the named relation.
	 */
	default void graphViewLinkExecuted(AbstractEntityInterface entity, GroupEntity entities, String relation) {
	}

	/**
	 * The view is named by viewID; arguments are passed on in their order.
	 */
	default void openViewLinkExecuted(AbstractEntityInterface entity, String viewID, List<Object> arguments) {
	}

	/**
	 * Two groups shown against each other, with the relation names in each direction.
	 */
	default void openDoubleMLTLinkExecuted(GroupEntity left, GroupEntity right, String relLeftToRight,
			String relRightToLeft, ColorFilter colorFilter, String message, ArrayList<String> parents) {
	}

	/**
	 * As openDoubleMLTLinkExecuted, with each side given as groups named by strings.
	 */
	default void openDoubleMLT(HashMap<String, GroupEntity> left, HashMap<String, GroupEntity> right,
			String relLeftToRight, String relRightToLeft, ColorFilter colorFilter, String message,
			ArrayList<String> parents) {
	}

	default void showSourceCodeLinkExecuted(AbstractEntityInterface entity) {
	}

	/**
	 * The locations are highlighted, with highlightMessage shown alongside.
	 */
	default void showSourceCodeLinkExecuted(AbstractEntityInterface entity, List<Location> locationsToHighlight,
			String highlightMessage) {
	}
}
