package com.allenex.metameta.abstractions.plugins.tools;

import com.allenex.metameta.abstractions.plugins.AbstractPlugin;

public abstract class ImplementationEntityTool extends AbstractPlugin {
	private static final long serialVersionUID = 1L;
	public ImplementationEntityTool(String name, String description, String entityType) { super(name, description, entityType); }
}
