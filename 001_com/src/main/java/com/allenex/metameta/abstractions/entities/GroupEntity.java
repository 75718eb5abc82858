package com.allenex.metameta.abstractions.entities;

import java.util.ArrayList;
import java.util.Collection;

/**
 * A named group of entities.
 */
public class GroupEntity extends AbstractEntity {

	private static final long serialVersionUID = 1L;

	private String name;
	private ArrayList<AbstractEntityInterface> elements;

	public GroupEntity(String name, Collection elements) {
		this.name = name;
		this.elements = new ArrayList<AbstractEntityInterface>(elements);
	}

	public String getName() {
		return name;
	}

	public ArrayList<AbstractEntityInterface> getElements() {
		return elements;
	}

	public int size() {
		return elements.size();
	}
}
