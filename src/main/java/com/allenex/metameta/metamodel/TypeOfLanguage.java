package com.allenex.metameta.metamodel;

/**
 * The paradigm a quality model is written for.
 */
public enum TypeOfLanguage {
	/**
	 * ordinal() and values() follow this declaration order.
	 */
	OBJECT_ORIENTED,
	PROCEDURAL
}
