/*
 * An entity-bound link that opens the generic "visualization" view through the listeners'
 * open-view callback. It packs the visualization name, skin name, skin entity and filter into the
 * argument list. The descriptor is built from the name, skin and filter. Visitors implementing
 * IVisualizationLinkVisitor get a typed visit.
 */
package com.allenex.infusion.gui.ui.browser.links.visualizationlink;

import com.allenex.infusion.gui.ui.browser.links.LinkWithEntity;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.utils.html.HTMLString;
import com.allenex.metameta.utils.links.ILinkExecutedListener;
import com.allenex.metameta.utils.links.ILinkVisitor;

import java.util.ArrayList;
import java.util.List;

public class VisualizationLink extends LinkWithEntity {

	private final String visualizationName;

	private String skinName;

	private AbstractEntityInterface entityForSkin;

	private String filter;

	/**
	 * Only the name is set, to "default"; the skin, skin entity and filter stay null.
	 */
	public VisualizationLink(AbstractEntityInterface referedEntity) {
		super(referedEntity);
		this.visualizationName = "default";
	}

	public VisualizationLink(AbstractEntityInterface referedEntity, String visualizationName, String skinName, AbstractEntityInterface entityForSkin) {
		super(referedEntity);
		this.visualizationName = visualizationName;
		this.skinName = skinName;
		this.entityForSkin = entityForSkin;
	}

	public VisualizationLink(AbstractEntityInterface referedEntity, String visualizationName, String skinName, AbstractEntityInterface entityForSkin, String filter) {
		super(referedEntity);
		this.visualizationName = visualizationName;
		this.skinName = skinName;
		this.entityForSkin = entityForSkin;
		this.filter = filter;
	}

	@Override
	protected String descriptor() {
		// Example: name "tree", skin "size" and filter "big classes" give "treesizebigclasses".
		// Null parts add nothing. The skin entity is left out, so links that differ only in that
		// entity share a descriptor.
		return visualizationName + (skinName != null ? skinName : "") + (filter != null ? filter.replace(" ", "") : "");
	}

	@Override
	public void execute() {
		for (ILinkExecutedListener listener : linkExecutedListeners) {
			// A fresh list is built for each listener, always in the order name, skin, skin
			// entity, filter. Nulls are kept in place, so positions stay fixed.
			List<Object> arguments = new ArrayList<Object>();
			arguments.add(visualizationName);
			arguments.add(skinName);
			arguments.add(entityForSkin);
			arguments.add(filter);
			listener.openViewLinkExecuted(referedEntity, "visualization", arguments);
		}
	}

	@Override
	protected HTMLString visitLink(ILinkVisitor linkVisitor) {
		if (!(linkVisitor instanceof IVisualizationLinkVisitor)) {
			return super.visitLink(linkVisitor);
		}

		return ((IVisualizationLinkVisitor) linkVisitor).visit(this);
	}

}
