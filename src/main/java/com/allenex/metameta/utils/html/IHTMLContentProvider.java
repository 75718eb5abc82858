package com.allenex.metameta.utils.html;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.utils.links.ILinkVisitor;

/**
 * A plugin that renders one part of an entity's page (see HTMLPage); its plugin name is the name
 * of that part, e.g. "Breadcrumbs" or "GodClass".
 */
public interface IHTMLContentProvider {

	/**
	 * Returns the HTML of this part of the entity's page, rendering its links through linkVisitor.
	 */
	HTMLString generateHTMLContent(AbstractEntityInterface anEntity, ILinkVisitor linkVisitor);
}
