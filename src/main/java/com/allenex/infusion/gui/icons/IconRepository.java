package com.allenex.infusion.gui.icons;

/**
 * Holds the icon repository of the current model; the one registered under
 * com.allenex.infusion.icons is put here when a model is built or loaded.
 */
public class IconRepository {

	private static final IconRepository instance = new IconRepository();

	/**
	 * Null until a repository is assigned; callers read and replace this field directly.
	 */
	public IIconRepository repository;

	private IconRepository() {
	}

	public static IconRepository getInstance() {
		return instance;
	}
}
