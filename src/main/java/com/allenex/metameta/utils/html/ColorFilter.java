package com.allenex.metameta.utils.html;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.GroupEntity;

import java.util.HashMap;
import java.util.Map;

/**
 * Tells a view which entities to highlight and how: warnings (red), information (yellow) and
 * accessed entities (blue). Views that show several trees side by side number them from 0 (the
 * left one); entities added without a tree number are highlighted in every tree.
 */
public class ColorFilter {

	private static final String WARNING_COLOR = "#FF6666";
	private static final String INFO_COLOR = "#FFFF66";
	private static final String ACCESSED_COLOR = "#6699FF";

	/**
	 * Tree numbers start at 0, so -1 never clashes with a real tree.
	 */
	private static final int ALL_TREES = -1;

	/** Per tree number, the colour of each highlighted entity. */
	private final Map<Integer, Map<AbstractEntityInterface, String>> colors = new HashMap<Integer, Map<AbstractEntityInterface, String>>();

	public void addWarningEntities(GroupEntity entities) {
		addEntities(entities, ALL_TREES, WARNING_COLOR);
	}

	public void addWarningEntities(GroupEntity entities, int tree) {
		addEntities(entities, tree, WARNING_COLOR);
	}

	public void addInfoEntity(AbstractEntityInterface entity, int tree) {
		addEntity(entity, tree, INFO_COLOR);
	}

	public void addInfoEntities(GroupEntity entities, int tree) {
		addEntities(entities, tree, INFO_COLOR);
	}

	public void addAccessedBlueEntities(GroupEntity entities, int tree) {
		addEntities(entities, tree, ACCESSED_COLOR);
	}

	/**
	 * The colour of the entity in the given tree, or null when it is not highlighted there; a
	 * colour given for that tree wins over one given for every tree.
	 */
	public String getColor(AbstractEntityInterface entity, int tree) {
		// A colour set for the specific tree is looked up first, then one set for all trees.
		Map<AbstractEntityInterface, String> treeColors = colors.get(tree);
		if (treeColors != null && treeColors.containsKey(entity)) {
			return treeColors.get(entity);
		}
		Map<AbstractEntityInterface, String> commonColors = colors.get(ALL_TREES);
		// Asking for tree -1 reads only the colours given for every tree.
		return commonColors == null ? null : commonColors.get(entity);
	}

	private void addEntities(GroupEntity entities, int tree, String color) {
		// A missing group adds nothing. Null members are skipped one by one in addEntity.
		if (entities == null) {
			return;
		}
		for (int i = 0; i < entities.size(); i++) {
			addEntity(entities.getElementAt(i), tree, color);
		}
	}

	private void addEntity(AbstractEntityInterface entity, int tree, String color) {
		if (entity == null) {
			return;
		}
		Map<AbstractEntityInterface, String> treeColors = colors.get(tree);
		if (treeColors == null) {
			treeColors = new HashMap<AbstractEntityInterface, String>();
			colors.put(tree, treeColors);
		}
		// A later colour for the same entity and tree replaces the earlier one: a warning then an
		// info in tree 0 leaves yellow.
		treeColors.put(entity, color);
	}
}
