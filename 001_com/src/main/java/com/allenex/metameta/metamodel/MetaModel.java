package com.allenex.metameta.metamodel;

public class MetaModel {
	private static MetaModel instance = new MetaModel();
	public static MetaModel instance() { return instance; }
}
