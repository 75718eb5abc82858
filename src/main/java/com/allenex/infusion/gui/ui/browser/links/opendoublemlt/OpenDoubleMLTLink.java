/*
 * A link action that, when executed, tells each registered listener to open a double view. The
 * view is for either a pair of group entities or a pair of name-keyed entity maps, and it also
 * carries two relation names, a color filter, a message and a list of parent names. The
 * constructor used decides which pair is filled: the entity constructors leave the maps null, and
 * the map constructor leaves the entities null. execute chooses the listener callback from that.
 * Visiting goes to IOpenDoubleMLTLinkVisitor when the visitor implements it.
 */
package com.allenex.infusion.gui.ui.browser.links.opendoublemlt;

import com.allenex.metameta.abstractions.entities.GroupEntity;
import com.allenex.metameta.utils.html.ColorFilter;
import com.allenex.metameta.utils.html.HTMLString;
import com.allenex.metameta.utils.links.ILinkAction;
import com.allenex.metameta.utils.links.ILinkExecutedListener;
import com.allenex.metameta.utils.links.ILinkVisitor;

import java.util.ArrayList;
import java.util.HashMap;

public class OpenDoubleMLTLink extends ILinkAction {

	private GroupEntity left;
	private GroupEntity right;
	private final String relLeftToRigt;
	private final String relrightToLeft;

	private final String message;

	private HashMap<String, GroupEntity> leftHashMap;

	private HashMap<String, GroupEntity> rightHashMap;
	private ArrayList<String> parents;

	private final ColorFilter colorFilter;

	public OpenDoubleMLTLink(GroupEntity left, GroupEntity right, String relLeftToRigt,String relrightToLeft, ColorFilter colorFilter,String message) {
		super();
		this.left = left;
		this.right = right;
		this.colorFilter = colorFilter;
		// Spaces in relation names become underscores, so "calls method" is passed on as
		// "calls_method". A null relation name makes replaceAll throw here.
		this.relLeftToRigt = relLeftToRigt.replaceAll(" ", "_");
		this.relrightToLeft = relrightToLeft.replaceAll(" ", "_");
		this.message = message;
		// Without explicit parents, the list defaults to "package" and "capsule". The
		// seven-argument entity constructor overwrites this default right after delegating.
		ArrayList<String> defaultParents = new ArrayList<String>();
		defaultParents.add("package");
		defaultParents.add("capsule");
		this.parents = defaultParents;
	}	

	public OpenDoubleMLTLink(GroupEntity left, GroupEntity right, String relLeftToRigt,String relrightToLeft, ColorFilter colorFilter,String message,ArrayList<String> parents) {
		this(left, right, relLeftToRigt,relrightToLeft, colorFilter,message);
		this.parents = parents;
		
	}
	

	/**
	 * Map-based form: left and right stay null, which sends execute down the openDoubleMLT path
	 * with the maps. parents is taken as given, with no default applied.
	 */
	public OpenDoubleMLTLink(HashMap<String,GroupEntity> left, HashMap<String,GroupEntity> right, String relLeftToRigt,String relrightToLeft, ColorFilter colorFilter,String message,ArrayList<String> parents) {
		super();
		this.leftHashMap = left;
		this.rightHashMap = right;
		this.colorFilter = colorFilter;
		this.parents = parents;
		this.relLeftToRigt = relLeftToRigt.replaceAll(" ", "_");
		this.relrightToLeft = relrightToLeft.replaceAll(" ", "_");
		this.message = message;
	}
	
	

	@Override
	public String descriptor() {
		// The empty-string prefix forces string concatenation, so the descriptor is the decimal
		// text of hashCode().
		return "" + this.hashCode();
	}

	@Override
	public void execute() {
		// Links built from hash maps have no single left/right entity
		if(left == null || right == null){
			for (ILinkExecutedListener listener : linkExecutedListeners) {
				listener.openDoubleMLT(leftHashMap, rightHashMap, relLeftToRigt, relrightToLeft, colorFilter,message,parents);
			}
		} else {
			for (ILinkExecutedListener listener : linkExecutedListeners) {
				listener.openDoubleMLTLinkExecuted(left, right, relLeftToRigt,relrightToLeft,colorFilter, message, parents);
			}
		}

	}
	
	/**
	 * Writes the hash code into the inherited instanceAddress field before returning it, so
	 * calling this also updates that field.
	 */
	protected Long getInstanceAddress(){
		instanceAddress = new Long(this.hashCode());
		return instanceAddress;
	}

	@Override
	protected HTMLString visitLink(ILinkVisitor linkVisitor) {

		// Visitors that don't know this link type fall back to the superclass handling.
		if (!(linkVisitor instanceof IOpenDoubleMLTLinkVisitor)) {
			return super.visitLink(linkVisitor);
		}

		return ((IOpenDoubleMLTLinkVisitor) linkVisitor).visit(this);
	}

}
