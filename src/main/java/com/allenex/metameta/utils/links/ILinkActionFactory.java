package com.allenex.metameta.utils.links;

/**
 * Builds the link action for a link request: the type of link and the positional arguments that
 * kind of link is built from.
 */
public interface ILinkActionFactory {

	/**
	 * @param actionType the name of a LinkActionTypes value
	 */
	ILinkAction createLinkAction(String actionType, Object... params);

	/**
	 * The type is given as the enum value itself; params are positional as in the String form.
	 */
	ILinkAction createLinkAction(LinkActionTypes actionType, Object... params);
}
