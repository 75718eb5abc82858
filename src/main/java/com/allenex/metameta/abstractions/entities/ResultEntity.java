package com.allenex.metameta.abstractions.entities;

import com.allenex.metameta.abstractions.plugins.operators.AggregationOperator;

import java.util.ArrayList;
import java.util.Collection;

/**
 * The value a property computer produced: a number (kept as a Double), a boolean, a string, an
 * entity, or a collection (e.g. the members' results of a group property).
 */
public class ResultEntity extends AbstractEntity {

	private static final long serialVersionUID = 1L;

	/**
	 * May be null; getName then gives "null".
	 */
	private final Object value;

	public ResultEntity() {
		this.value = null;
	}

	public ResultEntity(Object value) {
		this.value = value;
	}

	/**
	 * An int argument picks this constructor rather than the Object one, so new ResultEntity(3)
	 * holds 3.0.
	 */
	public ResultEntity(double value) {
		this.value = Double.valueOf(value);
	}

	public Object getValue() {
		return value;
	}

	public String getName() {
		if (value instanceof AbstractEntityInterface) {
			return ((AbstractEntityInterface) value).getName();
		}
		return String.valueOf(value);
	}

	public boolean isCollectionResult() {
		return value instanceof Collection;
	}

	/**
	 * Applies the aggregation operator of that name ("sum", "avg", "max", ...) to the results this
	 * result holds; a single value is aggregated as a list of one.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public ResultEntity aggregate(String operatorName) {
		ArrayList results = new ArrayList();
		if (value instanceof Collection) {
			for (Object anElement : (Collection) value) {
				// Raw values are wrapped, so the operator only ever sees ResultEntities.
				results.add(anElement instanceof ResultEntity ? anElement : new ResultEntity(anElement));
			}
		} else {
			// A single value is aggregated as a list holding this result.
			results.add(this);
		}
		return AggregationOperator.aggregate(operatorName, results);
	}
}
