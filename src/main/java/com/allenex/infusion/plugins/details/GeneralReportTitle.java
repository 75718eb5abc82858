/*
 * Renders the report title for a system entity: "Quality Report of system ", then the entity's
 * name in a smaller font, then three line breaks.
 */
package com.allenex.infusion.plugins.details;

import com.allenex.infusion.plugins.details.core.AbstractContentProvider;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.utils.html.HTMLString;
import com.allenex.metameta.utils.links.ILinkVisitor;

@SuppressWarnings("unchecked")
public class GeneralReportTitle extends AbstractContentProvider {

	private static final long	serialVersionUID	= 625531375347179939L;

	public GeneralReportTitle() {
		super("GeneralReportTitle");
	}

	@Override
	public HTMLString generateHTMLContent(AbstractEntityInterface anEntity, ILinkVisitor linkVisitor) {
		HTMLString reportTitle = new HTMLString("Quality Report").fontSize(6)
											 .append(" of system ")
											 .append(new HTMLString(anEntity.getName()).fontSize(5))
											 .newlines(3);
		return reportTitle;
	}
}
