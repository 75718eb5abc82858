package com.allenex.metameta.abstractions.plugins;

import java.io.Serializable;

/**
 * A plugin found by the Loader and attached by EntityTypeManager to the entity types its
 * descriptor names.
 */
public abstract class AbstractPlugin implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Fixed at construction: the name and entity types under which the plugin was attached do not
	 * change.
	 */
	private final Descriptor descriptor;

	public AbstractPlugin(Descriptor descriptor) {
		this.descriptor = descriptor;
	}

	public AbstractPlugin(String name, String description, String entityTypeName) {
		this(new Descriptor(name, description, entityTypeName));
	}

	public AbstractPlugin(String name, String description, String[] entityTypeNames) {
		this(new Descriptor(name, description, entityTypeNames));
	}

	public Descriptor getDescriptor() {
		return descriptor;
	}

	/**
	 * The key under which EntityType stores this plugin, and so the name callers look it up by.
	 */
	public String getName() {
		return descriptor.getName();
	}
}
