/*
 * Produces a navigation bar for an entity: a Summary link, then one red link for each design flaw
 * the entity has, separated by pipe characters. The candidate flaw names come from the quality
 * model for the entity's type. Each name is kept only when the entity's boolean property of that
 * name is true.
 */
package com.allenex.infusion.plugins.details;

import com.allenex.infusion.plugins.details.core.AbstractContentProvider;
import com.allenex.infusion.plugins.util.FastQualityModelUtil;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.utils.html.HTMLString;
import com.allenex.metameta.utils.links.ILinkVisitor;
import com.allenex.metameta.utils.links.LinkActionTypes;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public class EntityOverview extends AbstractContentProvider {

	private static final long	serialVersionUID	= -4713499949699027877L;

	public EntityOverview() {
		super("EntityOverview", new String[] { "system", "subsystem", "package", "file", "method", "function" });
	}

	private HTMLString designProblems(AbstractEntityInterface anEntity, ILinkVisitor linkVisitor) {
		HTMLString overview = new HTMLString();
		List<HTMLString> designProblems = new ArrayList<HTMLString>();

		Collection<String> designProblemsDescriptors = FastQualityModelUtil.getDesignFlawNamesForEntity(anEntity
				.getEntityType().getName());
		ArrayList<String> dpList = new ArrayList<String>(designProblemsDescriptors);
		// Sorting lists the flaws alphabetically, so the bar's order does not depend on the
		// collection the model returns.
		Collections.sort(dpList);
		for (String aDesignProblem : dpList) {
			if (anEntity.getBooleanProperty(aDesignProblem)) {
				// Each link targets the entity with the flaw name as argument. With flaws "Data
				// Class" true and "God Class" false, the bar reads "| Summary | Data Class |".
				designProblems.add(overview.link(HTMLString.problemLabel(aDesignProblem).fontColor("#CC0000"),
						anEntity, aDesignProblem, linkVisitor));
			}
		}
		// &#124; is the HTML character reference for the pipe and encloses the Summary cell. Each
		// flaw appended below adds its own trailing separator.
		overview = new HTMLString("&#124;", true)
			.space()
			.link(new HTMLString("Summary"),
				LinkActionTypes.PAGE,
				linkVisitor,
				new Object[] { anEntity , "" })
			.space()
			.append(new HTMLString("&#124;", true))
			.space();

		if (designProblems.size() > 0) {
			for (int i = 0; i < designProblems.size(); i++) {
				overview = overview.append(designProblems.get(i));
				overview = overview.space().append(new HTMLString("&#124;", true)).space();

			}
			return overview;
		}
		return overview;
	}

	@Override
	public HTMLString generateHTMLContent(AbstractEntityInterface anEntity, ILinkVisitor linkVisitor) {
		HTMLString ownProblems = designProblems(anEntity, linkVisitor);
		return ownProblems;
	}

}
