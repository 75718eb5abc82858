/*
 * Writes a plain report of every flaw group found recursively under an entity. Each group gets a
 * bold gray rule heading with its severity, followed by one line for each flawed entity's
 * qualified name, and a rule after the group. Names are built by getFullName from the entity's
 * subsystem, class and module ancestors.
 */
package com.allenex.infusion.plugins.details;

import com.allenex.infusion.plugins.details.core.AbstractContentProvider;
import com.allenex.infusion.plugins.qdi.QDIGroup;
import com.allenex.infusion.plugins.qdi.QDIUtil;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.GroupEntity;
import com.allenex.metameta.utils.html.HTMLString;
import com.allenex.metameta.utils.links.ILinkVisitor;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class DetailedReport extends AbstractContentProvider {

	private static final long serialVersionUID = 625531375347179939L;

	public DetailedReport() {
		super("DetailedReport");
	}

	public HTMLString generateHTMLContent(AbstractEntityInterface anEntity,
			ILinkVisitor linkVisitor) {
		HTMLString reportContent = new HTMLString();
		Collection<QDIGroup> allFlaws = QDIUtil.getAllFlawsForEntityRecursively(anEntity);
		// "#.##" keeps at most two decimal places, so a severity of 3.456 shows as "3.46" and 2.0
		// shows as "2".
		DecimalFormat df = new DecimalFormat("#.##");
		for (QDIGroup qdiGroup : allFlaws) {
			reportContent = reportContent.append(HTMLString.bold(new HTMLString(qdiGroup.getRule()).fontSize(4)
					.fontColor("#5C5858")).append(" (Severity = " + df.format(qdiGroup.getSeverity()) 
							+ ")")).newline();
			GroupEntity entities = qdiGroup.getGroup();
			for (int i = 0; i < entities.size(); i++) {
				AbstractEntityInterface aFlawedEntity = entities.getElementAt(i);
				reportContent = reportContent.append(getFullName(aFlawedEntity)).newline();
			}
			reportContent = reportContent.hline();
		}
		return reportContent;
	}

	/**
	 * Prefixes the entity's name with the names of any subsystem, class or module containers, from
	 * innermost to outermost, joined by the » entity. A method m in class C in subsystem S gives
	 * "S » C » m".
	 */
	private String getFullName(AbstractEntityInterface anEntity) {
		List<String> parents = new ArrayList<String>();
		parents.add("subsystem");
		parents.add("class");
		parents.add("module");
		String fullName = anEntity.getStringProperty("name");
		AbstractEntityInterface container = anEntity.container();
		// The walk stops at the first system container or when no container remains, so the system
		// name is never included.
		while (container != null && !container.hasEntityType("system")) {
			// Containers of other types, such as a file, add nothing to the name, but the walk
			// still climbs through them.
			if(parents.contains(container.getEntityType().getName()))
				fullName = container.getStringProperty("name") + " &#187; " + fullName;
			container = container.container();
		}
		return fullName;
	}

}
