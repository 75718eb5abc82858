package com.allenex.metameta.metamodel;

public enum TypeOfLanguage {
	OBJECT_ORIENTED, PROCEDURAL
}
