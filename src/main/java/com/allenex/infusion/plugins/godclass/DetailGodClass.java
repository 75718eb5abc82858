/*
 * Builds the HTML details page that explains why a class was flagged as a God Class, returned as
 * one HTMLString from generateHTMLContent. The page has three fixed sections: use of foreign data,
 * size and complexity, and low cohesion. Each section is a messageInfo statement followed by an
 * attentionTable of links. A fourth section is added only when the class is also flagged as a
 * Schizophrenic or Blob Class. The foreign data group and the class's method group, read near the
 * top, feed the first two sections' links and the cohesion helper, and the page ends with a link
 * to ignore the flaw.
 */
package com.allenex.infusion.plugins.godclass;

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

/**
 * The God Class details page.
 */

public class DetailGodClass extends AbstractContentProvider {

	private static final long serialVersionUID = 6970928183369447310L;

	public DetailGodClass() {

		super("GodClass", "class");
	}

	
	/**
	 * Every HTMLString call's return value is reassigned to result or attention, so the page grows
	 * only through those returned values. attention restarts as a new HTMLString for each section
	 * and is handed to result through attentionTable.
	 */
	public HTMLString generateHTMLContent(AbstractEntityInterface aClass,ILinkVisitor linkVisitor) {

		HTMLString result =
			new HTMLString(aClass.getName() + " is affected by ")
				.msgError("God Class")
				.append(" because: ")
				.newlines(2);

		// Java models speak of classes, others of capsules; the word is pluralised in the first
		// heading and reused in the note about data providers.
		String others = MetaModel.instance().isJava() ? "class" : "capsule";
		String how = "";
		
		// The qualityModelAlpha preference decides whether the model counts as object-oriented or
		// mixed. Only then does the heading mention accessor methods; otherwise how stays empty
		// and the sentence gets no closing punctuation.
		double alpha = Activator.getDefault().getPreferenceStore().getDouble("qualityModelAlpha");
		if (MetaModel.instance().isObjectOrientedOrMixed (alpha)) {
			how = ", directly or via accessor methods.";
		}
			
		// The class uses attributes from the other classes (directly or via accessors)
		result =
			result.messageInfo(
				new HTMLString("The class ")
					.append(
						bold("uses many attributes from external " + HTMLString.plural(others))).append(how));

		// The external data accessed across the class's method group, passed through distinct so
		// each item is listed once.
		GroupEntity foreignData =
			aClass.getGroup("method group").getGroup("external data accessed").distinct();
		
		
		
		GroupEntity methodGroup = aClass.getGroup("method group");
		// Filled from each foreign item's "external operations accessing data" group; per the
		// caption below, these are the class's methods shown on the left of the double list.
		GroupEntity accessors = new GroupEntity ( new ArrayList<AbstractEntityInterface> ());

		// Get all the accessors that access external data
		for (int i = 0; i < foreignData.size(); i++) {

			if (foreignData.getElementAt(i).getGroup("external operations accessing data").size() > 0) {
				accessors.addAll(
					foreignData.getElementAt(i).
						getGroup("external operations accessing data"));
			}
		}

		// A method that touches several foreign items is collected once per item, hence distinct.
		accessors = accessors.distinct ();
		
		result = result.newline();
		// Take the containers of the accessed data that are tagged as 'Data Class' or 'Data Module' -> they are seen as data holders
		GroupEntity dataClasses = 
				foreignData.getPropertyAsGroup("container", true).applyFilter("Data Class").
				union(foreignData.getPropertyAsGroup("container", true).applyFilter("Data Module"));

		HTMLString attention = new HTMLString();
		
		// Data holders get warning level 1 and the inspected class gets info level 0, so both are
		// coloured in the double list.
		ColorFilter colorFilter = new ColorFilter ();
		colorFilter.addWarningEntities(dataClasses, 1);
		colorFilter.addInfoEntity(aClass, 0);


		// The link's arguments give the left group, the right group, the two group names that
		// relate them, the colour filter and the caption.
		attention = attention.append(
			new HTMLString("")
				.link(
					new HTMLString ("Inspect the ").
					append(bold("Usage of External " + HTMLString.capitalize(HTMLString.groupTypeName(foreignData)))),			
					LinkActionTypes.OPEN_DOUBLE_MLT_LINK, 
					linkVisitor,
					new Object[] {
						accessors,
						foreignData,
						"external data accessed",
						"external operations accessing data",
						colorFilter,
						"Left: methods of current class that access external data | Right: external data accessed by methods of the current class" }
					)
				.append(" to better understand what data is used, and which methods use it. Note: if a data provider "+others+" is a Data "+HTMLString.capitalize(others) +", it will be highlighted, as this is a strong indication that")
			.append(bold (" data and methods need to be reorganized.")))
		.newline();


		attention = attention.link(new HTMLString("Explore the ").append(bold("Encapsulation View")),
				LinkActionTypes.VISUALISATION, 
				linkVisitor,
				new Object[] { aClass, "CapsuleMap", "EncapsulationSkin",aClass})
		.append(" to spot the methods and attributes of the class that are the cause of low encapsulation.").newline();
		
		// Used accessed external data
		List<Location> usages = new ArrayList<Location> ();
		
		// These four location kinds decide which calls and accesses count as usages; the list is
		// built once and reused for every method.
		ArrayList<Location.Kind> kinds = new ArrayList<Location.Kind> ();
		kinds.add (Location.Kind.NO_RECEIVER);
		kinds.add (Location.Kind.VARIABLE_RECEIVER);
		kinds.add (Location.Kind.NORMAL);
		kinds.add (Location.Kind.UNKNOWN_RECEIVER);
		
		// Collect the usages of the foreign data by all the methods of the aClass entity
		for (AbstractEntityInterface aMethod : methodGroup  ){
			
			// Each method adds its own calls and accesses that reach foreignData, so usages can
			// mix entries from many methods of the class.
			usages.addAll(UsagesUtil.getAllCallsAndAccesses(aMethod, foreignData, kinds));			
		}

		attention = attention.showSourceCode(
				new HTMLString("Analyze the usage of external attributes in the ").append(bold("Source Code")), 
				aClass,
				usages,
				"Used external data",
				linkVisitor)
				.append(" to see the usage patterns of the external data accessed.").newline();


		result = result.attentionTable(attention);
		result = result.hline();
		
		// The class is big and complex
		result =
			result.messageInfo(
				new HTMLString("The class ")
					.append(bold("is excessively large and complex, "))
					.append(
						"  due to its methods having a high cyclomatic complexity and nesting level."))
			.newline();

		attention = new HTMLString();

		GroupEntity topComplexMethods = new GroupEntity ( new ArrayList<AbstractEntityInterface> ());
		
		// count is the CYCLO cutoff: the loop tries 5, then 4, then 3, and stops once at least two
		// methods meet it. Example: with methods of CYCLO 6 and 4, cutoff 5 finds one and cutoff 4
		// finds both, so the loop ends with count at 3.
		int count = 5;
		
		// Lower the CYCLO threshold until at least two methods are found
		while (topComplexMethods.size() < 2 && count > 2 ) {
			FilteringRule complex = new FilteringRule ("CYCLO",">=","method", count);
			topComplexMethods = methodGroup.applyFilter(complex);
			count --;
		}

		// If even cutoff 3 finds fewer than two, the whole method group is listed instead, which
		// also covers classes with zero or one method.
		if (topComplexMethods.size()<2) {
			topComplexMethods = methodGroup;
		}
		
		attention =
			attention
				.append(
					new HTMLString("")
					.linkWithSeverity(
					    new HTMLString ("Inspect the ").append(bold("Top Most Complex Methods")),
						topComplexMethods,
						"CYCLO",
						linkVisitor,
						null)
						.append(" of this class."))
					.newline();
		
		attention =
			attention
				.link(
					new HTMLString("Explore the ").append(bold("Internals View")),
					LinkActionTypes.VISUALISATION,
					linkVisitor,
					new Object[] { aClass, "CapsuleMap", "CohesionSkin", aClass})
				.append(" to gain an understanding of the most complex methods.")
						.newline();

		// Unlike the first section's source link, this one passes no usage locations or caption.
		attention =
			attention.showSourceCode(
				new HTMLString("Analyze the ").append(bold("Source Code")), 
				aClass,
				linkVisitor)
				.append(" to see what makes this class so complex.");
		
		attention = attention.newline();
		
		result = result.attentionTable(attention);
		result = result.hline();
		
		// The class is Non-Cohesive
		result =
			result.messageInfo(
					new HTMLString("This class ")
						.append(bold("is very non-cohesive, "))
							.append(
								" in terms of how class attributes are used by its methods."))
						.newline();
		
		attention = new HTMLString();
		// CohesionUtil adds its attribute-cohesion content to the fresh attention, using the same
		// method group, and its returned value is kept.
		attention = CohesionUtil.attributeCohesion(aClass, linkVisitor, attention, methodGroup);
		
		attention =
			attention
				.link(
					new HTMLString("Explore the ").append(bold("Internals View")),
					LinkActionTypes.VISUALISATION,
					linkVisitor,
					new Object[] { aClass, "CapsuleMap", "CohesionSkin", aClass})
				.append(" to get an overview of the internal dependencies between methods and attributes.");
		
		// No rule is drawn here: the conditional block draws its own before the extra section, and
		// a final rule always follows.
		result = result.attentionTable(attention);
		
		// The God Class is also schizophrenic or blob
		if (aClass.getBooleanProperty("Schizophrenic Class") ||
				aClass.getBooleanProperty("Blob Class")) {
			
			result = result.hline();
			
			result =
					result.messageInfo(
						new HTMLString("The Class ")
							.append(
								bold ("has other design problems")).append(", that are particularly relevant in the context of this problem. For an optimal redesign of the class, please take these additional aspects into account."));
	
			result = result.newline();
	
			// Either flag or both may be set, so each adds its own PAGE link, naming the other
			// details page, to the same table.
			attention = new HTMLString ();
			if (aClass.getBooleanProperty("Schizophrenic Class")) {
				attention =
						attention.link(
							new HTMLString("Check why the class is also a ").append(bold ("Schizophrenic Class")),
							LinkActionTypes.PAGE,
							linkVisitor,
							new Object[] { aClass, "SchizophrenicClass"})
						.append(".")
							.newline();
			}
			
			if (aClass.getBooleanProperty("Blob Class")) {
				attention =
								attention.link(
									new HTMLString("Check why the class is also a ").append(bold ("Blob Class")),
									LinkActionTypes.PAGE,
									linkVisitor,
									new Object[] { aClass, "BlobClass"})
								.append(".")
									.newline();
			}
		
			result = result.attentionTable(attention);
		}
		
		
		result = result.hline();

		result = result.ignoreDesignFlaw("God Class", linkVisitor, aClass);
		return result;
	}


}
