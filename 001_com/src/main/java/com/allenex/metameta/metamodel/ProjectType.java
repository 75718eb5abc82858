package com.allenex.metameta.metamodel;

public enum ProjectType {
	MEMORIA
}
