package com.allenex.metameta.metamodel;

public class Loader {
	public enum ApplicationType { UI_APPLICATION }
	public Loader(String binFolder) {}
}
