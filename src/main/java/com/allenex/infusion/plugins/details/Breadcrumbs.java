/*
 * Renders one breadcrumb line of icon-plus-link items that leads from an element's enclosing
 * class, file and subsystem out to its system. Containers that are absent are skipped. A system
 * element shows only itself.
 */
package com.allenex.infusion.plugins.details;

import com.allenex.infusion.plugins.details.core.AbstractContentProvider;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.utils.html.HTMLString;
import com.allenex.metameta.utils.links.ILinkVisitor;

public class Breadcrumbs extends AbstractContentProvider {

	private static final long serialVersionUID = -7140340607548765097L;

	public Breadcrumbs() {
		super("Breadcrumbs");
	}

	public HTMLString generateHTMLContent(AbstractEntityInterface anElement,
			ILinkVisitor linkVisitor) {
		
		HTMLString definitonBreadcrumbs = new HTMLString();
		// Set in both branches before it is used. It may still be null if belongsTo finds no
		// system.
		AbstractEntityInterface theContainerSystem;
		
		// a system is its own container
		if (anElement.hasEntityType("system")) {
			// The cast to the concrete System type will fail at run time if an entity reports the
			// "system" type but is another class.
			theContainerSystem = (com.allenex.memoria.core.System) anElement;
		} else {			
			theContainerSystem = anElement.belongsTo("system");
			
			// check to see what entities we have
			AbstractEntityInterface theContainerFile = anElement.belongsTo("file");
			AbstractEntityInterface theContainerSubsystem = anElement.belongsTo("subsystem");
			AbstractEntityInterface theContainerClass = anElement.belongsTo("class");
			
			// add them to be displayed
			if (theContainerClass != null) {
				definitonBreadcrumbs = definitonBreadcrumbs.image(theContainerClass).link(theContainerClass, linkVisitor).append("  ::  ");
			}
			if (theContainerFile != null) {
				definitonBreadcrumbs = definitonBreadcrumbs.image(theContainerFile).link(theContainerFile, linkVisitor).append("  ::  ");
			}
			if (theContainerSubsystem != null) {
				definitonBreadcrumbs = definitonBreadcrumbs.image(theContainerSubsystem).link(theContainerSubsystem, linkVisitor).append("  ::  ");
			}
		}
		
		// add the system to be displayed
		if (theContainerSystem != null) {
			definitonBreadcrumbs = definitonBreadcrumbs.image(theContainerSystem).link(theContainerSystem, linkVisitor);
		}

		return definitonBreadcrumbs.newline();
	}
	
	

}
