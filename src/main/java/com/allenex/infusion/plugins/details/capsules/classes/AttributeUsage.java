/*
 * Supplies the attribute usage section for classes by passing the class to an
 * AttributeUsageClusterer and returning that clusterer's HTML, rendered with the given link
 * visitor.
 */
package com.allenex.infusion.plugins.details.capsules.classes;

import com.allenex.infusion.plugins.clusters.AttributeUsageClusterer;
import com.allenex.infusion.plugins.details.core.AbstractContentProvider;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.utils.html.HTMLString;
import com.allenex.metameta.utils.links.ILinkVisitor;

public class AttributeUsage extends AbstractContentProvider
{

	private static final long serialVersionUID = 6097758380020508218L;

	public AttributeUsage() 
	{
		super("AttributeUsage", "class");
	}

	@Override
	public HTMLString generateHTMLContent(AbstractEntityInterface aClass, ILinkVisitor linkVisitor)
	{
		return new AttributeUsageClusterer(aClass).toHTML(linkVisitor);
	}

}
