/*
 * Produces a system-level table of the design flaws found recursively under an entity, with one
 * row per distinct pair of rule and element type. Rows are ordered by problem impact, highest
 * first. Each row gives the rule, a severity link to the flawed entities with their count, and the
 * impact to one decimal place. When no flaw groups exist at all, a positive heading is shown
 * instead.
 */
package com.allenex.infusion.plugins.details;

import com.allenex.infusion.plugins.details.core.AbstractContentProvider;
import com.allenex.infusion.plugins.qdi.QDIGroup;
import com.allenex.infusion.plugins.qdi.QDIUtil;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.EntityType;
import com.allenex.metameta.utils.html.HTMLString;
import com.allenex.metameta.utils.links.ILinkVisitor;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class DesignProblemsSummary extends AbstractContentProvider {

	private static final long serialVersionUID = -4713499949699027877L;

	public DesignProblemsSummary() {
		super("DesignProblemsSummary", new String[] { "system" });
	}

	public HTMLString generateHTMLContent(AbstractEntityInterface anEntity,
			ILinkVisitor linkVisitor) {
		
		Collection<QDIGroup> designFlaws = QDIUtil.getAllFlawsForEntityRecursively(anEntity);
		HashMap<String, QDIGroup> aggregatedFlaws = new HashMap<String, QDIGroup>();
		// If every group is empty, this branch still returns a table with only the header row
		// rather than the positive message.
		if (designFlaws.size() > 0) {
			List<List<HTMLString>> theList = new ArrayList<List<HTMLString>>();
			for (QDIGroup qdiGroup : designFlaws) {
				// Skipping empty groups also guarantees that getElementAt(0) below has an element
				// to return.
				if (qdiGroup.getGroup().size() > 0) {
					// The key joins the rule text to the element type's string form. Only the
					// first group seen for each key is kept, and later groups with the same key
					// are dropped, not merged.
					String key = qdiGroup.getRule()
							+ qdiGroup.getGroup().getEntityTypeOfElements();
					if (!aggregatedFlaws.containsKey(key)) {
						aggregatedFlaws.put(key, qdiGroup);
					}
				}
			}
			
			List<QDIGroup> values = new ArrayList<QDIGroup>(aggregatedFlaws.values());
			Collections.sort(values, new Comparator<QDIGroup>() {
				@Override
				public int compare(QDIGroup o1, QDIGroup o2) {
					double impact1 = QDIUtil.getProblemImpact(o1.getRule(), o1.getGroup().getEntityTypeOfElements().getName());
					double impact2 = QDIUtil.getProblemImpact(o2.getRule(), o2.getGroup().getEntityTypeOfElements().getName());
					// Comparing impact2 with impact1 sorts the list in descending order. Impacts
					// of 3.0 and 5.5 put the 5.5 row first.
					return Double.compare(impact2, impact1);
				}
			});

			for (QDIGroup uniqueQDIGroup : values) {
				List<HTMLString> inList = new ArrayList<HTMLString>();
				EntityType entityType = uniqueQDIGroup.getGroup().getElementAt(0)
						.getEntityType();
				inList.add(new HTMLString(uniqueQDIGroup.getRule()).space()
						.append("(").linkWithSeverity(uniqueQDIGroup.getGroup(), uniqueQDIGroup.getRule(), linkVisitor, null).space().append(
								HTMLString.match(uniqueQDIGroup.getGroup().size(), entityType.getName())).append(")"));
				// "#.#" shows at most one decimal place, so 4.0 prints as "4" and 3.14 prints as
				// "3.1".
				DecimalFormat formatter = new DecimalFormat("#.#");
				inList.add(new HTMLString(formatter.format(QDIUtil.getProblemImpact(uniqueQDIGroup.getRule(), uniqueQDIGroup.getGroup().getEntityTypeOfElements().getName()))));
				theList.add(inList);
			}
			List<HTMLString> header = new ArrayList<HTMLString>();
			header.add(new HTMLString("Design Flaw"));
			header.add(new HTMLString("Single Instance Impact"));
			// 400 is the table width handed to stringsToTable, with the header as its first row.
			return new HTMLString().stringsToTable(400, theList, header);
		}
		
		return new HTMLString().msgPositive("No design problems!").heading2();
	}

}
