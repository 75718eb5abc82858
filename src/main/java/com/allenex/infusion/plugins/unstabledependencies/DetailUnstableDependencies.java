/*
 * Builds the HTML detail page for a subsystem flagged with Unstable Dependencies. The page opens
 * with a headline and the subsystem's formatted IF value. An attention table then lists the less
 * stable subsystems it depends on, with a link to a dependency graph. When the subsystem is also
 * flagged with Cyclic Dependencies, a further note and link follow. The page ends with the control
 * for ignoring the problem. The list of offending subsystems comes from UnstableDependenciesUtil,
 * the same source the filter uses.
 */
package com.allenex.infusion.plugins.unstabledependencies;

import com.allenex.infusion.plugins.details.core.AbstractContentProvider;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.GroupEntity;
import com.allenex.metameta.utils.html.HTMLString;
import com.allenex.metameta.utils.links.ILinkVisitor;
import com.allenex.metameta.utils.links.LinkActionTypes;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class DetailUnstableDependencies extends AbstractContentProvider
{

	private static final long serialVersionUID = 8864190463162795092L;

	public DetailUnstableDependencies()
	{
		super("UnstableDependencies", "subsystem");
	}

	@Override
	public HTMLString generateHTMLContent(AbstractEntityInterface aSubsystem,
			ILinkVisitor linkVisitor) {
		HTMLString result = new HTMLString(aSubsystem.getName() + " is affected by ")
		 .msgError("Unstable Dependencies").
		 append(" because: ").newlines( 2);
		
		// The "#.##" pattern prints at most two decimals and drops trailing zeros, so 0.3333
		// prints as "0.33" and 0.5 as "0.5".
		DecimalFormat formatter = new DecimalFormat("#.##");
		HTMLString append = new HTMLString("The subsystem ")
		.append(HTMLString.bold("depends on subsystem(s) that are significantly less stable than itself "));
				
		append = append.append("(the Instability Factor of " + aSubsystem.getName() + " is " + 
				formatter.format(aSubsystem.getNumericalPropertyAsDouble("IF")));
		append = append.append("). This means that if any of these subsystems change, both the subsystem itself and its many clients will be affected.").newline();

		result = result.messageInfo(append);

		// When no dependency breaks the rule, unstableDependencies returns an empty HTMLString,
		// which is still handed to attentionTable and followed by a rule.
		result = result.attentionTable(unstableDependencies(aSubsystem, linkVisitor)).hline();
		// cyclicDependencies contributes nothing unless the Cyclic Dependencies flag is set.
		result = result.append(cyclicDependencies(aSubsystem, linkVisitor));
				
		result = result.ignoreDesignFlaw("Unstable Dependencies", linkVisitor, aSubsystem);
		
		return result;
	}

	private HTMLString cyclicDependencies(AbstractEntityInterface aSubsystem,
			ILinkVisitor linkVisitor)
	{
		HTMLString result = new HTMLString();
		
		// This is the same boolean property the severity computation weights, so the note appears
		// on exactly the subsystems whose grade gets the cyclic boost.
		if (aSubsystem.getBooleanProperty("Cyclic Dependencies"))
		{
			result = result.messageInfo(new HTMLString("The subsystem is also involved in ")
				.append(HTMLString.bold("Cyclic Dependencies"))
				.append(". This is an additional indicator that dependencies in which this subsystem is involved" +
						" need to be redesigned."));
				
			
			
			
			HTMLString attention = new HTMLString();
			
			attention = attention.link(new HTMLString("Explore the ")
			.append(HTMLString.bold("Cyclic Dependencies Problem")) , LinkActionTypes.PAGE , linkVisitor,
				new Object[] {aSubsystem, "CyclicDependencies"});
			
			attention = attention.append(" to see the various cycles " +
					"that include this subsystem.").newline();
			
			result = result.attentionTable(attention).hline();
		}
		
		return result;
	}

	private HTMLString unstableDependencies(AbstractEntityInterface aSubsystem, 
			ILinkVisitor linkVisitor)
	{
		HTMLString result = new HTMLString();
		
		// The list is recomputed here rather than read from a stored property, so it matches the
		// filter's condition at the time the page is generated.
		ArrayList<AbstractEntityInterface> listOfSubsystemsCausingSDPBreak 
			= UnstableDependenciesUtil.subsystemsBreakingSDP(aSubsystem);
		
		HTMLString attention = new HTMLString();
		
		GroupEntity subsystems = new GroupEntity(listOfSubsystemsCausingSDPBreak);
		
		// The text and graph link appear only when at least one fan-out subsystem is markedly less
		// stable; otherwise the method returns an empty HTMLString.
		if (subsystems.size() > 0){
			result = result
				.append(new HTMLString("The subsystem is ").append(HTMLString.bold("heavily depends on"))
				.append(" other subsystems, but most of its service providers " )
				.append(HTMLString.bold("are concrete classes")).append(
						". This increases the risk of client code breaking " +
						"as a result of changes due to the subsystem's evolution.")).newline();
			
			// The graph view receives the subsystem, the group of offending subsystems and the
			// "fanout subsystems" label, so it shows only the dependencies that broke the rule.
			attention = attention.link(new HTMLString("Explore the ")
			.append(HTMLString.bold("Dependencies Graph")) , LinkActionTypes.GRAPH_VIEW , linkVisitor,
				new Object[] {aSubsystem, subsystems, "fanout subsystems"});
			
			attention = attention.append(" to see the various dependencies which include this subsystem. " +
					"Note: in the view, you can further inspect what exactly causes a dependency, by selecting " +
					"the numbers on the edges that connect subsystems.").newline();
			
			result = result.append(attention);
		}
		
		return result;
	}

}
