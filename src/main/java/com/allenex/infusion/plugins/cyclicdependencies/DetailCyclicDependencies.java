/*
 * Builds the HTML detail page that explains why a subsystem has Cyclic Dependencies.
 * generateHTMLContent writes a fixed explanation and a link to the graph view, then appends the
 * output of weakestDependencies. It adds an Unstable Dependencies section only when that property
 * is set and ends with the ignore-flaw control. weakestDependencies rebuilds the subsystem
 * dependency graph, walks the subsystem's strongly connected component and collects, pair by pair,
 * the thin capsule-level dependencies that are candidate cut points.
 */
package com.allenex.infusion.plugins.cyclicdependencies;

import com.allenex.infusion.plugins.details.core.AbstractContentProvider;
import com.allenex.infusion.plugins.filters.Threshold;
import com.allenex.infusion.util.graph.AbstractNode;
import com.allenex.infusion.util.graph.Graph;
import com.allenex.infusion.util.graph.GraphUtil;
import com.allenex.infusion.util.graph.Node;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.GroupEntity;
import com.allenex.metameta.utils.html.HTMLString;
import com.allenex.metameta.utils.links.ILinkVisitor;
import com.allenex.metameta.utils.links.LinkActionTypes;

import java.util.ArrayList;

public class DetailCyclicDependencies extends AbstractContentProvider {
	private static final long serialVersionUID = -2957666540014189624L;

	public DetailCyclicDependencies() {
		super("CyclicDependencies", "subsystem");
	}

	@Override
	public HTMLString generateHTMLContent(AbstractEntityInterface aSubsystem, ILinkVisitor linkVisitor) {
        HTMLString result = new HTMLString(aSubsystem.getName()+" is affected by ").msgError("Cyclic Dependencies").append(" because: ").newlines(2);

		result = result.messageInfo(new HTMLString("The subsystem is involved in ").append(HTMLString.bold("cyclic dependencies with other subsystems")).append(". ")
				.append("This has a negative impact on your ability to develop and maintain subsystems independently."))
				.newline();

		HTMLString attention = new HTMLString();
		attention = attention.link(new HTMLString("Explore the ").append(HTMLString.bold("Cyclic Dependencies Graph")), LinkActionTypes.GRAPH_VIEW, linkVisitor, aSubsystem);
		attention = attention
				.append(" to see the individual cycles that contain this subsystem. Note: in the view, you can further inspect what exactly causes a dependency, by selecting the numbers on the edges that connect subsystems.")
				.newline();
		// weakestDependencies returns its freshly created empty HTMLString when no pair qualifies,
		// so the attention table then holds only the graph link.
		attention = attention.append(weakestDependencies(aSubsystem, linkVisitor));
		result = result.attentionTable(attention).hline();
		
		// Reads a boolean property computed elsewhere; the second attention table appears only
		// when it is true.
		if (aSubsystem.getBooleanProperty("Unstable Dependencies")) {
			
			result = result.messageInfo(new HTMLString("The subsystem is also affected by ").append("Unstable Dependencies").append(". ")
					.append("This indicates this subsystem's dependencies need to be redesigned."));

			HTMLString udAttention = new HTMLString();
			udAttention = udAttention.link(new HTMLString("Inspect the ").append(HTMLString.bold("Unstable Dependencies")), LinkActionTypes.PAGE, linkVisitor, aSubsystem,
					"UnstableDependencies");
			udAttention = udAttention
					.append(" of this subsystem, i.e. dependencies on other subsystems that are less stable than this subsystem. These ");
					udAttention = udAttention.append(HTMLString.bold("dependencies should be removed with priority"))
					.append(", both because they make the subsystem and its many clients fragile to changes, and because they contribute to the presence of cyclic dependencies.");
			result = result.attentionTable(udAttention);
			result = result.hline();
		}
		        
        // Added last so the ignore control sits below every section, whichever sections were
        // emitted.
        result = result.ignoreDesignFlaw("Cyclic Dependencies", linkVisitor, aSubsystem);
		return result;
	}
	
	private HTMLString weakestDependencies(AbstractEntityInterface aSubsystem, ILinkVisitor linkVisitor) {
		HTMLString result = new HTMLString();
		
		Node theNode = new Node(aSubsystem);
		// Uses the subsystem graph parameters regardless of entity type; this provider is
		// constructed for the subsystem type.
		Graph graph = GraphUtil.buildGraph(aSubsystem, "system", "subsystem group", "fanout subsystems");
		ArrayList<AbstractNode> strongConnectedComponent = graph.findStrongConnectedComponents(theNode);
		graph.getConnectedTo(theNode, strongConnectedComponent);
		
		GroupEntity leftTree = new GroupEntity(new ArrayList<AbstractEntityInterface>());
		GroupEntity rightTree = new GroupEntity(new ArrayList<AbstractEntityInterface>());
		
		AbstractEntityInterface src = theNode.getAbstractEntity();
		for (AbstractNode abstractNode : strongConnectedComponent) {
			AbstractEntityInterface dst = ((Node) abstractNode).getAbstractEntity();
			
			// The component contains the subsystem itself, and pairing it with itself would only
			// look at its own internal dependencies.
			if (dst.equals(src))
			{
				continue;
			}
			
			// fanout keeps the entries of src's fanout capsules group that are dst's classes or
			// modules, and fanout2 the reverse; fanin and fanin2 do the same with the fanin
			// capsules groups, so after the merge each set spans both directions of the pair.
			GroupEntity fanout = src.getGroup("fanout capsules").distinct();
			fanout = fanout.intersect(dst.getGroup("class group").union(dst.getGroup("module group")));

			GroupEntity fanin = dst.getGroup("fanin capsules").distinct();
			fanin = fanin.intersect(src.getGroup("class group").union(src.getGroup("module group")));
			
			GroupEntity fanout2 = dst.getGroup("fanout capsules").distinct();
			fanout2 = fanout2.intersect(src.getGroup("class group").union(src.getGroup("module group")));

			GroupEntity fanin2 = src.getGroup("fanin capsules").distinct();
			fanin2 = fanin2.intersect(dst.getGroup("class group").union(dst.getGroup("module group")));
			
			fanin.addAll(fanin2);
			fanout.addAll(fanout2);
			
			// A pair with an empty merged set has no capsule-level link and adds nothing to the
			// trees.
			if (fanout.size() == 0 || fanin.size() == 0)
			{
				continue;
			}
			
			// A pair is kept when either side is below Threshold.SMemCap; if that threshold were
			// 3, sizes 2 and 10 qualify while 3 and 10 do not. Its fanin entries go to the left
			// tree and fanout entries to the right.
			if (fanout.size() < Threshold.SMemCap 
					  || fanin.size() < Threshold.SMemCap)
			{
				leftTree.addAll(fanin);
				rightTree.addAll(fanout);
			}
		}
		
		// Both trees are filled together from non-empty sets, so checking the left one is enough.
		if (leftTree.size() > 0)
		{
			final String info = "The displayed subsystems are the weakest dependencies in the cycle. Click on any entity in the left tree to filter its incoming dependencies.";
			result = new HTMLString().link(new HTMLString("Inspect the ").append(HTMLString.bold("Weakest Dependencies ")),
					LinkActionTypes.OPEN_DOUBLE_MLT_LINK, linkVisitor, leftTree, rightTree, "fanout capsules", "fanin capsules", null, info);
			result = result.append(" of this subsystem, as they represent good places to break the cycle.");
		}
		
		return result;
	}

}
