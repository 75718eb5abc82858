package com.allenex.infusion.metamodel;

import com.allenex.infusion.gui.icons.IconRepository;
import com.allenex.infusion.util.DefaultModelRepository;
import com.allenex.metameta.utils.IProgressIncrement;

/**
 * Base of the builders that fill the source model: buildModel() loads the model through the
 * subclass, then the system is available from getCurrentSystem().
 */
public abstract class MemoriaModelBuilder {

	/**
	 * Null until something assigns it, so getCurrentSystem() returns null before then.
	 */
	protected com.allenex.memoria.core.System currentSystem;

	protected String path;

	protected String cachePath;

	protected IProgressIncrement progressObserver;

	public MemoriaModelBuilder(String path, String cachePath, IProgressIncrement progressObserver) {
		this.path = path;
		this.cachePath = cachePath;
		this.progressObserver = progressObserver;
	}

	/**
	 * Only delegates to loadModel(); any exception from it reaches the caller unchanged.
	 */
	public void buildModel() throws Exception {
		loadModel();
	}

	public abstract void loadModel() throws Exception;

	public com.allenex.memoria.core.System getCurrentSystem() {
		return currentSystem;
	}

	/**
	 * Makes the icon dictionary of the model repository the current one, so that pages and
	 * views find the icons of the built or loaded elements.
	 */
	public void registerDictionaries() {
		DefaultModelRepository repository = DefaultModelRepository.getModelRepository();
		// Without an icon dictionary, the current one in IconRepository stays as it was and is not
		// cleared.
		if (repository.iconRepository != null) {
			IconRepository.getInstance().repository = repository.iconRepository;
		}
	}
}
