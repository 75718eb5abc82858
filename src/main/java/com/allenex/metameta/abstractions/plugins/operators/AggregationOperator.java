package com.allenex.metameta.abstractions.plugins.operators;

import com.allenex.metameta.abstractions.entities.ResultEntity;
import com.allenex.metameta.abstractions.plugins.AbstractPlugin;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Reduces a list of results to one ("avg", "percTrue", ...). Operators are plugins: the Loader
 * builds them and EntityTypeManager.attach registers them by name. "sum", "max" and "min" of
 * numerical results are always available.
 */
public abstract class AggregationOperator extends AbstractPlugin {

	/**
	 * The serial version is fixed at 1, so changing the class's fields breaks reading instances
	 * serialized before the change.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * One registry is shared by every caller, keyed by operator name.
	 */
	private static final HashMap<String, AggregationOperator> operators = new HashMap<String, AggregationOperator>();

	private final String resultType;

	public AggregationOperator(String name) {
		this(name, "numerical");
	}

	/**
	 * resultType is the kind of results the operator reads ("numerical", "boolean").
	 */
	public AggregationOperator(String name, String resultType) {
		// An operator has no description and is attached to no entity type; it is looked up only
		// by name.
		super(name, "", new String[0]);
		this.resultType = resultType;
	}

	public String getResultType() {
		return resultType;
	}

	@SuppressWarnings("rawtypes")
	public abstract ResultEntity aggregate(ArrayList resultGroup);

	public static void register(AggregationOperator anOperator) {
		// Registering a name again replaces the earlier operator. A registered "sum", "max" or
		// "min" shadows the built-in one, because aggregate looks at the registry first.
		operators.put(anOperator.getName(), anOperator);
	}

	public static boolean exists(String operatorName) {
		return operators.containsKey(operatorName) || "sum".equals(operatorName)
				|| "max".equals(operatorName) || "min".equals(operatorName);
	}

	/**
	 * Applies the operator of that name to a list of results; an empty list gives 0.
	 */
	@SuppressWarnings("rawtypes")
	public static ResultEntity aggregate(String operatorName, ArrayList resultGroup) {
		// Registered operators get the list as it is, empty lists included; only the built-ins
		// turn an empty list into 0.
		AggregationOperator anOperator = operators.get(operatorName);
		if (anOperator != null) {
			return anOperator.aggregate(resultGroup);
		}
		if (!exists(operatorName)) {
			throw new IllegalArgumentException("No aggregation operator named " + operatorName);
		}
		// Without this check, an empty list would give the starting value below, e.g. negative
		// infinity for "max".
		if (resultGroup.isEmpty()) {
			return new ResultEntity(0.0);
		}
		// Each starting value is the identity of its operation, so the first element always
		// replaces it.
		double result = "sum".equals(operatorName) ? 0
				: "max".equals(operatorName) ? Double.NEGATIVE_INFINITY : Double.POSITIVE_INFINITY;
		for (Object anElement : resultGroup) {
			// Every element must be a ResultEntity holding a Number; anything else throws
			// ClassCastException.
			double value = ((Number) ((ResultEntity) anElement).getValue()).doubleValue();
			if ("sum".equals(operatorName)) {
				result += value;
			} else if ("max".equals(operatorName)) {
				result = Math.max(result, value);
			} else {
				result = Math.min(result, value);
			}
		}
		return new ResultEntity(result);
	}
}
