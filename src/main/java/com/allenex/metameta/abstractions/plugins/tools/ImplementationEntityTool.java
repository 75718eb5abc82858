package com.allenex.metameta.abstractions.plugins.tools;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;

/**
 * A tool run on an entity of the model, e.g. an exporter of the whole system.
 */
public interface ImplementationEntityTool {

	/**
	 * What args holds is agreed between the caller and each tool.
	 */
	void runEntityTool(AbstractEntityInterface anEntity, Object args);
}
