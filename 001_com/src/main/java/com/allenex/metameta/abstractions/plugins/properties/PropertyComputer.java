package com.allenex.metameta.abstractions.plugins.properties;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.ResultEntity;
import com.allenex.metameta.abstractions.plugins.AbstractPlugin;

public abstract class PropertyComputer extends AbstractPlugin {
	private static final long serialVersionUID = 1L;
	public PropertyComputer(String name, String description, String entityType, String resultType) { super(name, description, entityType); }
	public PropertyComputer(String name, String description, String[] entityTypes, String resultType) { super(name, description, entityTypes); }
	public abstract ResultEntity compute(AbstractEntityInterface anEntity);
}
