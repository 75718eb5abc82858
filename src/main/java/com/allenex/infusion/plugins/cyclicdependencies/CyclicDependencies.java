/*
 * Flags a package or subsystem when it lies on a dependency cycle: applyFilterImpl builds a graph
 * through getGraph and asks whether the node wrapping the entity belongs to a cycle. getGraph is
 * public and static, so other code can build the same graph without a rule instance.
 */
package com.allenex.infusion.plugins.cyclicdependencies;

import com.allenex.infusion.util.graph.Graph;
import com.allenex.infusion.util.graph.GraphUtil;
import com.allenex.infusion.util.graph.Node;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.Descriptor;
import com.allenex.metameta.abstractions.plugins.filters.FilteringRule;

/**
 * Cyclic Dependencies for Subsystem and Package
 */
public class CyclicDependencies extends FilteringRule {
	private static final long serialVersionUID = -7580148232157120786L;

	public CyclicDependencies() {
		super(new Descriptor("Cyclic Dependencies", "Subsystem that is involved in one or more cyclic dependencies with other subsystems", new String[] {"package", "subsystem"}));
	}

	@Override
	protected boolean applyFilterImpl(AbstractEntityInterface aPackageOrSubsystem) {
		return getGraph(aPackageOrSubsystem).belongstoCycle(new Node(aPackageOrSubsystem));
	}

	/**
	 * Builds the Graph on which to check Cyclic Dependencites/Tangles.
	 */
	public static Graph getGraph(AbstractEntityInterface aPackageOrSubsystem) {
		Graph depGraph;
		// Any entity without the subsystem type, packages included, takes the package branch; the
		// two branches differ only in the group and fanout names handed to buildGraph.
		if (aPackageOrSubsystem.hasEntityType("subsystem"))
			depGraph = GraphUtil.buildGraph(aPackageOrSubsystem, "system", "subsystem group", "fanout subsystems");
		else
			depGraph = GraphUtil.buildGraph(aPackageOrSubsystem, "system", "package group", "fanout packages");
		return depGraph;
	}

}
