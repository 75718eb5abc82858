package com.allenex.metameta.abstractions.plugins;

import java.io.Serializable;

public abstract class AbstractPlugin implements Serializable {
	private static final long serialVersionUID = 1L;
	public AbstractPlugin(String name, String description, String entityType) {}
	public AbstractPlugin(String name, String description, String[] entityTypes) {}
	public AbstractPlugin(Descriptor descriptor) {}
}
