package com.allenex.metameta.abstractions.plugins.operators;

import java.util.ArrayList;

import com.allenex.metameta.abstractions.entities.ResultEntity;
import com.allenex.metameta.abstractions.plugins.AbstractPlugin;

public abstract class AggregationOperator extends AbstractPlugin {
	private static final long serialVersionUID = 1L;
	public AggregationOperator(String name) { super(name, "", "numerical"); }
	public AggregationOperator(String name, String resultType) { super(name, "", resultType); }
	public abstract ResultEntity aggregate(ArrayList resultGroup);
}
