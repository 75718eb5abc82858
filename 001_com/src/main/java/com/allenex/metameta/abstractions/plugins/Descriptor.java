package com.allenex.metameta.abstractions.plugins;

import java.io.Serializable;

public class Descriptor implements Serializable {
	private static final long serialVersionUID = 1L;
	public Descriptor(String name, String entityType) {}
	public Descriptor(String name, String description, String entityType) {}
	public Descriptor(String name, String[] entityTypes) {}
	public Descriptor(String name, String description, String[] entityTypes) {}
}
