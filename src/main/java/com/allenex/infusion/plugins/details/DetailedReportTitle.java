/*
 * Builds the report title: "Design Flaw Report" in font size 6, then "of system" and the entity's
 * name in size 5, followed by three line breaks.
 */
package com.allenex.infusion.plugins.details;

import com.allenex.infusion.plugins.details.core.AbstractContentProvider;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.utils.html.HTMLString;
import com.allenex.metameta.utils.links.ILinkVisitor;

public class DetailedReportTitle extends AbstractContentProvider {

	private static final long serialVersionUID = 625531375347179939L;

	public DetailedReportTitle() {
		super("DetailedReportTitle");
	}

	public HTMLString generateHTMLContent(AbstractEntityInterface anEntity,
			ILinkVisitor linkVisitor) {
		HTMLString reportTitle = new HTMLString("Design Flaw Report").
			fontSize(6).append(" of system ").append(new HTMLString(anEntity.getName()).fontSize(5)).newlines(3);
		return reportTitle;
	}
}
