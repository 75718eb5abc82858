/*
 * Grades how badly a subsystem with Cyclic Dependencies is tangled. Among the other members of its
 * strongly connected component, it counts those whose IF exceeds its own and records the largest
 * such IF gap. It then blends the two grades from SeverityMap. Entities without the flag score
 * 0.0.
 */
package com.allenex.infusion.plugins.cyclicdependencies;

import com.allenex.infusion.plugins.util.SeverityMap;
import com.allenex.infusion.util.graph.AbstractNode;
import com.allenex.infusion.util.graph.Graph;
import com.allenex.infusion.util.graph.GraphUtil;
import com.allenex.infusion.util.graph.Node;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.ResultEntity;
import com.allenex.metameta.abstractions.plugins.properties.PropertyComputer;

import java.util.ArrayList;

/*
* SEVERITY OF CYCLES = over the cycle partners that offend SDP: 2/3 GAP + 1/3 NR
*/
public class SeverityCyclicDependencies extends PropertyComputer {
	private static final long serialVersionUID = -9045566653879380359L;

	public SeverityCyclicDependencies() {
		super("Severity Cyclic Dependencies", "Severity of Cyclic Dependencies [severity]", "subsystem", "numerical");
	}

	@Override
	public ResultEntity compute(AbstractEntityInterface anEntity) {
		if (!anEntity.getBooleanProperty("Cyclic Dependencies"))
		{
			return new ResultEntity(0.0);
		}
		
		double if_value = anEntity.getNumericalPropertyAsDouble("IF");
		Node theNode = new Node(anEntity);
		Graph graph = GraphUtil.buildGraph(anEntity, "system", "subsystem group", "fanout subsystems");
		ArrayList<AbstractNode> strongConnectedComponent = graph.findStrongConnectedComponents(theNode);
		// The entity's own node could not affect the result anyway, since its IF never exceeds
		// itself under the strict comparison below.
		strongConnectedComponent.remove(theNode);
		
		int count = 0;
		double maxGap = 0;
		for (AbstractNode abstractNode : strongConnectedComponent) {
			AbstractEntityInterface aPartnener = ((Node) abstractNode).getAbstractEntity();
			double partnerIF = aPartnener.getNumericalPropertyAsDouble("IF");
			
			if (partnerIF > if_value) {
				++count;
				double diff = partnerIF - if_value;
				if (diff > maxGap)
					maxGap = diff;
			}
		}
		
		// Grade the number of offending partners and the largest IF gap.
		int nrGrade = SeverityMap.getInstance().getGrade("SDP_NUMBER", count);
		int gapGrade = SeverityMap.getInstance().getGrade("SDP_GAP", maxGap);
		// Integer arithmetic weights the gap grade twice and truncates: gap grade 3 and count
		// grade 2 give (6+2)/3 = 2.
		int finalGrade = (2*gapGrade + nrGrade) /3;
		return new ResultEntity(finalGrade);
	}
	
}
