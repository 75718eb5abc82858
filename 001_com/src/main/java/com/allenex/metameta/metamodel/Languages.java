package com.allenex.metameta.metamodel;

public enum Languages {
	TYPE_JAVA, TYPE_C, TYPE_CPP, TYPE_RESULT
}
