package com.allenex.metameta.abstractions.plugins.filters;

import com.allenex.memoria.core.ModelElement;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.AbstractPlugin;
import com.allenex.metameta.abstractions.plugins.Descriptor;

/**
 * A condition on an entity. Subclasses override applyFilterImpl; a rule built from a property
 * name, a comparison operator and a value compares that numerical property of the entity,
 * e.g. new FilteringRule("NOPAR", ">=", "method", 4).
 */
public class FilteringRule extends AbstractPlugin {

	private static final long serialVersionUID = 1L;

	private final String propertyName;

	private final String comparator;

	private final double threshold;

	public FilteringRule(Descriptor descriptor) {
		super(descriptor);
		this.propertyName = null;
		this.comparator = null;
		// With no property, applyFilterImpl returns false, so a subclass must override it for the
		// rule to ever hold.
		this.threshold = 0;
	}

	public FilteringRule(String propertyName, String comparator, String entityTypeName, double threshold) {
		// The name is built from the parts: ("NOPAR", ">=", "method", 4) gives "NOPAR >= 4.0".
		super(new Descriptor(propertyName + " " + comparator + " " + threshold, entityTypeName));
		// Checked after super, which must come first; an unknown operator is rejected here, never
		// at filtering time.
		if (!isComparator(comparator)) {
			throw new IllegalArgumentException("Unknown comparison operator: " + comparator);
		}
		this.propertyName = propertyName;
		this.comparator = comparator;
		this.threshold = threshold;
	}

	/**
	 * Whether the rule holds for the entity. A design flaw that the user or a rules file ignores
	 * on a model element does not hold there.
	 */
	public boolean applyFilter(AbstractEntityInterface anEntity) {
		// Checked by name before applyFilterImpl, so the exclusion also applies to subclasses and
		// composed rules.
		if (anEntity instanceof ModelElement && ((ModelElement) anEntity).getExcludedDesignFlaws().contains(getName())) {
			return false;
		}
		return applyFilterImpl(anEntity);
	}

	/**
	 * The comparison of the property with the value; false when the property is not a number.
	 */
	protected boolean applyFilterImpl(AbstractEntityInterface anEntity) {
		if (propertyName == null) {
			return false;
		}
		// A missing property gives NaN, for which every comparison below is false.
		double value = anEntity.getNumericalPropertyAsDouble(propertyName);
		switch (comparator) {
		case ">":
			return value > threshold;
		case ">=":
			return value >= threshold;
		case "<":
			return value < threshold;
		case "<=":
			return value <= threshold;
		case "==":
			return value == threshold;
		// Reached only by "!=" because the constructor rejects other operators. NaN is excluded
		// explicitly, since NaN != x is true.
		default:
			return value != threshold && !Double.isNaN(value);
		}
	}

	private static boolean isComparator(String comparator) {
		return ">".equals(comparator) || ">=".equals(comparator) || "<".equals(comparator)
				|| "<=".equals(comparator) || "==".equals(comparator) || "!=".equals(comparator);
	}
}
