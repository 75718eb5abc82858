package com.allenex.metameta.metamodel;

/**
 * The kind of model the metamodel holds; MEMORIA is the source model of com.allenex.memoria.
 */
public enum ProjectType {
	/**
	 * The only kind, so setProjectType can take no other value.
	 */
	MEMORIA
}
