/*
 * Builds the HTML details page that explains why a module was flagged as a God Module, with the
 * same structure as the class page. It has a foreign-data section, a complexity section and a
 * cohesion section, each a messageInfo plus an attentionTable of links. An extra section follows
 * when the module is also a Schizophrenic or Blob Module. The foreign data group and the module's
 * function group, read once near the top, feed the usage links, the complexity ranking and the
 * cohesion helper. This page offers no Encapsulation or Internals view links.
 */
package com.allenex.infusion.plugins.godmodule;

import static com.allenex.metameta.utils.html.HTMLString.bold;

import com.allenex.infusion.Activator;
import com.allenex.infusion.plugins.details.core.AbstractContentProvider;
import com.allenex.infusion.plugins.util.CohesionUtil;
import com.allenex.infusion.plugins.util.UsagesUtil;
import com.allenex.memoria.core.Location;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.GroupEntity;
import com.allenex.metameta.abstractions.plugins.filters.FilteringRule;
import com.allenex.metameta.metamodel.MetaModel;
import com.allenex.metameta.utils.html.ColorFilter;
import com.allenex.metameta.utils.html.HTMLString;
import com.allenex.metameta.utils.links.ILinkVisitor;
import com.allenex.metameta.utils.links.LinkActionTypes;

import java.util.ArrayList;
import java.util.List;

public class DetailGodModule extends AbstractContentProvider {
    
	private static final long serialVersionUID = 6970928183369447310L;
	public DetailGodModule() {

		super("GodModule", "module");
		
	}
	
	
	/**
	 * The result of every HTMLString call is reassigned, and attention is restarted as a new
	 * HTMLString before each section's table.
	 */
	public HTMLString generateHTMLContent(AbstractEntityInterface aModule,ILinkVisitor linkVisitor) {
		
		HTMLString result =
			new HTMLString(aModule.getName() + " is affected by ")
				.msgError("God Module")
				.append(" because: ")
				.newlines(2);
		
		// Here how defaults to a full stop, so the heading always ends in punctuation.
		// Object-oriented or mixed models, judged with the qualityModelAlpha preference, mention
		// accessor methods instead.
		String how = ".";
		
		double alpha = Activator.getDefault().getPreferenceStore().getDouble("qualityModelAlpha");
		if (MetaModel.instance().isObjectOrientedOrMixed (alpha)) {
			how = ", directly or via accessor methods.";
		}
			
		// The module uses data from the other capsules (directly or via accessors)
		result =
			result.messageInfo(
				new HTMLString("The module ")
					.append(
						bold("uses a lot of data from external capsules")).append(how));
		
		// The external data accessed across the function group, with repeats removed by distinct.
		GroupEntity foreignData =
				aModule.getGroup("function group").getGroup("external data accessed").distinct();
			
		GroupEntity functionGroup = aModule.getGroup("function group");
		// Collects each foreign item's accessing operations; a function that reaches several items
		// is gathered once per item until the distinct call.
		GroupEntity accessors = new GroupEntity ( new ArrayList<AbstractEntityInterface> ());
	
		// Get all the accessors that access external data
		for (int i = 0; i < foreignData.size(); i++) {
	
			if (foreignData.getElementAt(i).getGroup("external operations accessing data").size() > 0) {
				accessors.addAll(
					foreignData.getElementAt(i).
						getGroup("external operations accessing data"));
			}
		}
	
		accessors = accessors.distinct ();
			
		result = result.newline();
		// Take the containers of the accessed data that are tagged as 'Data Class' or 'Data Module' -> they are seen as data holders
		GroupEntity dataCapsules = 
			foreignData.getPropertyAsGroup("container", true).applyFilter("Data Module").
				union(foreignData.getPropertyAsGroup("container", true).applyFilter("Data Class"));
	
		HTMLString attention = new HTMLString();
			
		// Containers tagged Data Module or Data Class get warning level 1 and the module itself
		// gets info level 0 in the double list.
		ColorFilter colorFilter = new ColorFilter ();
		colorFilter.addWarningEntities(dataCapsules, 1);
		colorFilter.addInfoEntity(aModule, 0);
	
	
		// The caption names the function group's type via groupTypeName, so its wording follows
		// the model rather than a fixed word.
		attention = attention.append(
			new HTMLString("")
				.link(
					new HTMLString ("Inspect the ").
					append(bold("Usage of External Data")),
					LinkActionTypes.OPEN_DOUBLE_MLT_LINK,
					linkVisitor,
					new Object[] {
						accessors,
						foreignData,
						"external data accessed",
						"external operations accessing data",
						colorFilter,
						"Left: " + HTMLString.groupTypeName(functionGroup)+" of current module that access external data | Right: external data accessed by "+HTMLString.groupTypeName(functionGroup)+" of the current module"
						}
					)
				.append(" to better understand what data is used, and which operations use it. Note: if a capsule that provides data is also a Data Capsule, it will be highlighted, "
						+ "as this is a strong indication that")
			.append(bold (" data and operations need to be reorganized.")))
		.newline();
		
		
		// Used accessed external data
		List<Location> usages = new ArrayList<Location> ();
			
		// The same four location kinds as the class page choose which calls and accesses count as
		// usages of the foreign data.
		ArrayList<Location.Kind> kinds = new ArrayList<Location.Kind> ();
		kinds.add (Location.Kind.NO_RECEIVER);
		kinds.add (Location.Kind.VARIABLE_RECEIVER);
		kinds.add (Location.Kind.NORMAL);
		kinds.add (Location.Kind.UNKNOWN_RECEIVER);
			
		// Collect the usages of the foreign data by all the functions of the aModule entity
		for (AbstractEntityInterface aFunction : functionGroup  ){
				
			// usages accumulates over every function, so the source view gets all of the module's
			// external accesses together.
			usages.addAll(UsagesUtil.getAllCallsAndAccesses(aFunction, foreignData, kinds));			
		}
	
		attention = attention.showSourceCode(
				new HTMLString("Analyze the usage of external data on the ").append(bold("Source Code")), 
				aModule,
				usages,
				"Used external data",
				linkVisitor)
				.append(" to see the usage patterns of the external data accessed.").newline();
	
	
		result = result.attentionTable(attention);
		result = result.hline();
			
		// The module is big and complex
		result =
			result.messageInfo(
				new HTMLString("The module ")
					.append(bold("is excessively large and complex, "))
					.append(
						"  due to its functions having a high cyclomatic complexity and nesting level."))
			.newline();
	
		attention = new HTMLString();
	
		GroupEntity topComplexFunctions = new GroupEntity ( new ArrayList<AbstractEntityInterface> ());
			
		// Cutoffs 5, 4 and 3 are tried in turn on the functions' CYCLO, stopping once two or more
		// qualify. For example, functions at CYCLO 7, 5 and 2 give two at cutoff 5, and the loop
		// stops there.
		int count = 5;
			
		// Lower the CYCLO threshold until at least two functions are found
		while (topComplexFunctions.size() < 2 && count > 2 ) {
			FilteringRule complex = new FilteringRule ("CYCLO",">=","function",count);
			topComplexFunctions = functionGroup.applyFilter(complex);
			count --;
		}
	
		// With fewer than two at cutoff 3, every function is listed, even when the module has none
		// or one.
		if (topComplexFunctions.size()<2) {
			topComplexFunctions = functionGroup;
		}

		
		attention =
			attention
				.append(
					new HTMLString("")
					.linkWithSeverity(
					    new HTMLString ("Inspect the ").append(bold("Top Most Complex Functions")),
					    topComplexFunctions,
						"CYCLO",
						linkVisitor,
						null).append(" of this module."))
					.newline();
	
		// No usage locations are passed here, unlike the source link of the first section.
		attention =
			attention.showSourceCode(
				new HTMLString("Analyze the ").append(bold("Source Code")), 
				aModule,
				linkVisitor)
				.append(" to see what makes this module so complex.");
	
		attention = attention.newline();
			
		result = result.attentionTable(attention);
		result = result.hline();
			
		// The module is Non-Cohesive
		result =
			result.messageInfo(
					new HTMLString("This module ")
						.append(bold("is very non-cohesive, "))
							.append(
								" in terms of how module variables are used by its functions."))
						.newline();
			
		attention = new HTMLString();	
		// CohesionUtil adds the module's attribute-cohesion content for the same function group;
		// its returned value replaces attention.
		attention = CohesionUtil.attributeCohesion(aModule, linkVisitor, attention, functionGroup);
		
		// The cohesion table closes without a rule: the optional section draws its own, and a
		// final rule is always added before the ignore link.
		result = result.attentionTable(attention);
		
		// The God Module is also schizophrenic or blob
		if (aModule.getBooleanProperty("Schizophrenic Module") ||
				aModule.getBooleanProperty("Blob Module") ) {
				
				result = result.hline();
		
				result =
					result.messageInfo(
							new HTMLString("The Module ")
							.append(
								bold ("has other design problems")).append(", that are particularly relevant in the context of this problem. For an optimal redesign of the module, please take these additional aspects into account."));
				
				result = result.newline();
					
				attention = new HTMLString ();
				// Each of the two flags independently adds a PAGE link to its own details page, so
				// both links appear when both flags are set.
				if (aModule.getBooleanProperty("Schizophrenic Module")) {
					attention =
						attention.link(
							new HTMLString("Check why the module is also a ").append(bold ("Schizophrenic Module")),
							LinkActionTypes.PAGE,
							linkVisitor,
							new Object[] { aModule, "SchizophrenicModule"})
								.append(".")
								.newline();
				}
					
				if (aModule.getBooleanProperty("Blob Module")) {
						attention =
							attention.link(
								new HTMLString("Check why the module is also a ").append(bold ("Blob Module")),
								LinkActionTypes.PAGE,
								linkVisitor,
								new Object[] { aModule, "BlobModule"})
								.append(".")
								.newline();
				}
				
				result = result.attentionTable(attention);
		}

		result = result.hline();
		
		result = result.ignoreDesignFlaw("God Module", linkVisitor, aModule);
		
		return result;

	}

}
