package com.allenex.infusion.gui.icons;

/**
 * Keeps the icons of the model's elements; an element stores the index its icon got.
 */
public interface IIconRepository {

	/**
	 * Stores the icon of the given element (a Java or C element) and returns its index, or -1
	 * when the element has no icon here.
	 */
	int putIcon(Object element);

	/**
	 * Looks up an icon by an index that putIcon returned.
	 */
	Object getIcon(int index);

	void clear();
}
