/*
 * Builds the navigation strip for a class or module: a Summary link, then links to each design
 * flaw the entity itself has, then on a second line links to each flaw found among its methods or
 * functions, with a count. Flaw names come from the quality model, once for the entity's own type
 * and once for the operation type. Each entity flaw is tested as a boolean property of the entity,
 * and each operation flaw as a filter over the operation group. Everything is joined into one
 * HTMLString, with "&#124;" (a vertical bar) between items.
 */
package com.allenex.infusion.plugins.details.capsules;

import com.allenex.infusion.plugins.details.core.AbstractContentProvider;
import com.allenex.infusion.plugins.util.FastQualityModelUtil;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.GroupEntity;
import com.allenex.metameta.abstractions.managers.EntityTypeManager;
import com.allenex.metameta.utils.html.HTMLString;
import com.allenex.metameta.utils.links.ILinkVisitor;
import com.allenex.metameta.utils.links.LinkActionTypes;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class EntityOverview extends AbstractContentProvider
{

	private static final long serialVersionUID = -4713499949699027877L;

	public EntityOverview() {
		super("EntityOverview", new String[] {"class","module"});
	}

	private HTMLString designProblems(AbstractEntityInterface anEntity, ILinkVisitor linkVisitor) {
		HTMLString overview = new HTMLString();
		List<HTMLString> designProblems = new ArrayList<HTMLString>();
		Collection<String> designProblemsDescriptors = FastQualityModelUtil.getDesignFlawNamesForEntity(anEntity.getEntityType().getName());
		Collection<String> methodsDesignProblemsDescriptors = null;
		List<HTMLString> methoddesignProblems = new ArrayList<HTMLString>();
		GroupEntity operations = null;

		// Any entity whose type is not "class" is treated as a function container, so a module's
		// operation flaws are looked up under the "function" type and its "function group".
		if (anEntity.hasEntityType("class")) {
			methodsDesignProblemsDescriptors = FastQualityModelUtil.getDesignFlawNamesForEntity(EntityTypeManager.getEntityTypeForName("method").getName());
			operations = anEntity.getGroup("method group");
		} else {
			methodsDesignProblemsDescriptors = FastQualityModelUtil.getDesignFlawNamesForEntity(EntityTypeManager.getEntityTypeForName("function").getName());
			operations = anEntity.getGroup("function group");
		}

		// The collections are copied into lists so that the entity's own flaw names can be sorted
		// alphabetically; the operation flaw names keep the order the quality model returns.
		ArrayList<String> dpList = new ArrayList<String>(designProblemsDescriptors);
		ArrayList<String> operationsdpList = new ArrayList<String>(methodsDesignProblemsDescriptors);
		Collections.sort(dpList);
		for (String aDesignProblem : dpList) {
			// A flaw applies to the entity itself when the boolean property with the same name is
			// true.
			if (anEntity.getBooleanProperty(aDesignProblem)) {
				designProblems.add(overview.link(HTMLString.problemLabel(aDesignProblem).fontColor("#CC0000"), anEntity, aDesignProblem, linkVisitor));
			}
		}
		
		for (String string : operationsdpList) {
			// Filtering the operation group by the flaw name keeps only the operations that have
			// that flaw, and its size becomes the count in the label; for example, three matching
			// methods give "name(3)".
			GroupEntity applyFilter = operations.applyFilter(string);
			if(applyFilter.size() > 0){
				methoddesignProblems.add(overview.linkWithSeverity(HTMLString.problemLabel(string+"("+applyFilter.size()+")").fontColor("#CC0000"), applyFilter, string, linkVisitor, null));
			}
		}

		// The strip is rebuilt from scratch here. With two entity flaws and one method flaw it
		// reads "| Summary | A | B | ", then two line breaks, then "| M(2) | ". When no operation
		// matches, the second line stays empty.
		overview = new HTMLString("&#124;", true).space().link(new HTMLString("Summary"), LinkActionTypes.PAGE, linkVisitor, new Object[] {anEntity, ""}).space().append(new HTMLString("&#124;", true)).space();
		if (designProblems.size() > 0) {
			for (int i = 0; i < designProblems.size(); i++){
				overview = overview.append(designProblems.get(i));
				overview = overview.space().append(new HTMLString("&#124;", true)).space();
			}
			
		} 
		overview = overview.newline();
		overview = overview.newline();
		if (methoddesignProblems.size() > 0) {
			overview = overview.append(new HTMLString("&#124;", true)).space();
			for (int i = 0; i < methoddesignProblems.size(); i++){
				overview = overview.append(methoddesignProblems.get(i));
				overview = overview.space().append(new HTMLString("&#124;", true)).space();
			}
			return overview;
		} 
		return overview;
		
	}

	@Override
	public HTMLString generateHTMLContent(AbstractEntityInterface anEntity, ILinkVisitor linkVisitor)
	{
		HTMLString ownProblems = designProblems(anEntity, linkVisitor);
		
		return ownProblems;
	}
}
