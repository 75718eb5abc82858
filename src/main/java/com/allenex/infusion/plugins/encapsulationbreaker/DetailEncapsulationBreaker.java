/*
 * Builds the HTML detail page that explains why a method or function is flagged as an
 * Encapsulation Breaker. generateHTMLContent writes a headline and an explanation. It then fills
 * an attention table with two actions: a source view of each site where the operation uses the
 * members it reaches through external data accesses and external calls, and a double-tree link
 * that shows those members next to the other operations using them. It ends with a rule and the
 * control for ignoring the flaw. The member set is rebuilt here with the same chain as
 * EncapsulationBreakerGroup, so both must change together or the page will describe a different
 * set than the filter counted.
 */
package com.allenex.infusion.plugins.encapsulationbreaker;

import com.allenex.infusion.plugins.details.core.AbstractContentProvider;
import com.allenex.infusion.plugins.util.UsagesUtil;
import com.allenex.memoria.core.Location;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.GroupEntity;
import com.allenex.metameta.utils.html.ColorFilter;
import com.allenex.metameta.utils.html.HTMLString;
import com.allenex.metameta.utils.links.ILinkVisitor;
import com.allenex.metameta.utils.links.LinkActionTypes;

import java.util.ArrayList;
import java.util.List;

public class DetailEncapsulationBreaker extends AbstractContentProvider {
	
	private static final long serialVersionUID = 6052556439752328127L;

	public DetailEncapsulationBreaker() {
		super("EncapsulationBreaker", new String[] { "method", "function" });
	}
	
	public HTMLString generateHTMLContent(AbstractEntityInterface anOperation,
			ILinkVisitor linkVisitor) {

		HTMLString result = new HTMLString(anOperation.getName()
				+ " is affected by ").msgError("Encapsulation Breaker").append(
				" because: ").newlines(2);

		result = result.messageInfo(new HTMLString("The "
				+ HTMLString.entityTypeName(anOperation)
				+ " breaks encapsulation by taking advantage of ").append(
				HTMLString.bold("private class members")).append(
				", using a friend declaration."));
		
		HTMLString attention=new HTMLString();
		// Union of external data accessed and external operations called, kept only where both the
		// "is model" and the "is private" filters pass; this becomes the right-hand tree and the
		// set of targets in the source view.
		GroupEntity accessedFriendMembers=anOperation.getGroup("external data accessed").union(anOperation.getGroup("external operations called")).applyFilter("is model").applyFilter("is private");
		List<Location> usages=null;
		// The kinds list selects which call and access sites UsagesUtil returns.
		// DetailFeatureEnvy.usedExternalData builds the same four kinds.
		ArrayList<Location.Kind> kinds= new ArrayList<Location.Kind>();
		kinds.add(Location.Kind.NO_RECEIVER);
		kinds.add(Location.Kind.VARIABLE_RECEIVER);
		kinds.add(Location.Kind.NORMAL);
		kinds.add(Location.Kind.UNKNOWN_RECEIVER);
		usages=UsagesUtil.getAllCallsAndAccesses(anOperation,accessedFriendMembers,kinds);
		attention = attention.showSourceCode(new HTMLString(
				"Analyze the usage of external "
						+ HTMLString.groupTypeName(accessedFriendMembers)
						+ " on the ").append(HTMLString.bold("Source Code")),
				anOperation,
				usages,"Used external "+HTMLString.groupTypeName(accessedFriendMembers),
				linkVisitor).append(
				" to see the usage patterns of the external private class members accessed.").newline();
		
		ColorFilter colorFilter=new ColorFilter();
		// Index 0 marks the operation itself, so it can be spotted among the other users in the
		// left tree, as the appended note says.
		colorFilter.addInfoEntity(anOperation,0);
		// Left-tree content: operations that call or access the same members, merged from two
		// groups and passed through distinct().
		GroupEntity externalOperationsUsingMemebers=accessedFriendMembers.getGroup("external caller operations")
						.union(accessedFriendMembers.getGroup("external operations accessing data")).distinct();
		String info="The tree to the left displays all operations that use the same members as "+anOperation.getName()+", the tree to the right displays the used external private class members.";
		attention=attention.link(new HTMLString("Inspect the ").append(HTMLString.bold("Used External Private Class Members ")),LinkActionTypes.OPEN_DOUBLE_MLT_LINK, linkVisitor,externalOperationsUsingMemebers,accessedFriendMembers,"encapsulation breaker group","incoming usage",colorFilter,info).append(
				" to better understand what private class members are used, and who else is using them. Note: the current "+HTMLString.entityTypeName(anOperation)+" is highlighted in the left tree, allowing you to easily spot it among client "+HTMLString.groupTypeName(externalOperationsUsingMemebers)+". ").newline();
		
		// Attention table, then a rule, then the ignore control for "Encapsulation Breaker", the
		// same closing order that DetailFeatureEnvy uses.
		result = result.attentionTable(attention);
		result = result.hline();
		result=result.ignoreDesignFlaw("Encapsulation Breaker", linkVisitor, anOperation);
		return result;
	}

	

}
