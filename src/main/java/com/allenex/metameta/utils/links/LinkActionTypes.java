package com.allenex.metameta.utils.links;

/**
 * The kinds of link an HTML page can hold; a link request names one of them together with the
 * arguments its link action is built from (see ILinkActionFactory).
 */
public enum LinkActionTypes {
	/**
	 * A link request may name a type by its string (see ILinkActionFactory), so renaming a
	 * constant breaks requests that use the old name.
	 */
	PAGE,
	VISUALISATION,
	HELP,
	GRAPH_VIEW,
	IMAGEMAP_LINK,
	IGNORE_DESIGN_FLAW,
	MULTIPLE_LINK,
	COMPARATOR_LINK,
	SELF_DUPLICATION_COMPARATOR_LINK,
	GROUP_WITH_SEVERITY_LINK,
	OPEN_VIEW_LINK,
	OPEN_DOUBLE_MLT_LINK,
	GROUP_WITH_STRINGS_AT_ROOT,
	SOURCE_LINK,
	DUPLICATION_LINK,
	ACTION_LINK
}
