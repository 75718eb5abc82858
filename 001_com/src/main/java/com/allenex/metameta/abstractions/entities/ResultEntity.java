package com.allenex.metameta.abstractions.entities;

/**
 * The value a PropertyComputer computes.
 */
public class ResultEntity extends AbstractEntity {

	private static final long serialVersionUID = 1L;

	private Object value;

	public ResultEntity(Object value) {
		this.value = value;
	}

	public ResultEntity(double value) {
		this.value = Double.valueOf(value);
	}

	public Object getValue() {
		return value;
	}

	public String getName() {
		return String.valueOf(value);
	}
}
