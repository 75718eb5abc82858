/*
 * Turns a link type plus an untyped argument array into an ILinkAction for the browser UI, then
 * deduplicates the result through ResourceManager. Callers use either the string overload, which
 * maps the name to a LinkActionTypes constant and delegates, or the enum overload, which picks a
 * private builder by type. Each builder checks the argument count, casts positional arguments to
 * the expected types and chooses a constructor by count, and most return a NoLink when given too
 * few arguments. The enum overload then looks up the built action's address in ResourceManager and
 * returns the link found there, registering the new one only when none exists.
 */
package com.allenex.infusion.gui.ui.browser.links;

import com.allenex.infusion.gui.ui.browser.links.actionlink.ActionLink;
import com.allenex.infusion.gui.ui.browser.links.comparatorlink.ComparatorLink;
import com.allenex.infusion.gui.ui.browser.links.duplicationlink.DuplicationLink;
import com.allenex.infusion.gui.ui.browser.links.gotopagelink.GotoPageLink;
import com.allenex.infusion.gui.ui.browser.links.graphviewlink.GraphLink;
import com.allenex.infusion.gui.ui.browser.links.groupWithSeveritylink.GroupWithSeverityLink;
import com.allenex.infusion.gui.ui.browser.links.grouplink.GroupLink;
import com.allenex.infusion.gui.ui.browser.links.groupsWithStrings.GroupsWithStrings;
import com.allenex.infusion.gui.ui.browser.links.helplink.HelpLink;
import com.allenex.infusion.gui.ui.browser.links.ignoreDesignFlaw.DesignFlawIgnoreLink;
import com.allenex.infusion.gui.ui.browser.links.imagemaplink.ImageMapLink;
import com.allenex.infusion.gui.ui.browser.links.multiplelink.MultipleLink;
import com.allenex.infusion.gui.ui.browser.links.opendoublemlt.OpenDoubleMLTLink;
import com.allenex.infusion.gui.ui.browser.links.openviewlink.OpenViewLink;
import com.allenex.infusion.gui.ui.browser.links.selfduplicationcomparatorlink.SelfDuplicationComparatorLink;
import com.allenex.infusion.gui.ui.browser.links.sourcelink.SourceLink;
import com.allenex.infusion.gui.ui.browser.links.visualizationlink.VisualizationLink;
import com.allenex.infusion.plugins.clusters.Clusterer;
import com.allenex.memoria.core.Location;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.GroupEntity;
import com.allenex.metameta.abstractions.managers.ResourceManager;
import com.allenex.metameta.utils.html.ColorFilter;
import com.allenex.metameta.utils.html.HTMLString;
import com.allenex.metameta.utils.links.ILinkAction;
import com.allenex.metameta.utils.links.ILinkActionFactory;
import com.allenex.metameta.utils.links.LinkActionTypes;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no state of its own; all sharing between calls goes through ResourceManager's registry.
 */
public class InfusionLinkActionFactory implements ILinkActionFactory {
    /**
     * The two arguments are cast to String and passed to HelpLink in order, and any extra
     * arguments are ignored.
     */
    @SuppressWarnings("unchecked")
    private ILinkAction createHelpLinkAction(Object ... parameters) {
        if (parameters.length < 2) return new NoLink(); 
        return new HelpLink((String) parameters[0], (String) parameters[1]);
    }

    /**
     * Index 2, when present, must be a List; with exactly two arguments a new empty ArrayList is
     * passed in its place.
     */
    @SuppressWarnings("unchecked")
    private ILinkAction createOpenViewLink(Object ... parameters) {
        if (parameters.length < 2) return new NoLink(); 
        if (parameters.length >= 3) return new OpenViewLink((AbstractEntityInterface) parameters[0],(String) parameters[1],(List<Object>) parameters[2]);
        return new OpenViewLink((AbstractEntityInterface) parameters[0],(String) parameters[1], new ArrayList<Object>());
    }
    
    @SuppressWarnings("unchecked")
    private ILinkAction createOpenDoubleMLTLink(Object[] parameters) {
        // The HashMap branch reads index 6, so it needs a seventh argument and otherwise yields
        // a NoLink.
        if (parameters.length < 6) return new NoLink(); 
      
        // Index 1 being a HashMap selects the map-based constructor, and index 0 is then cast to
        // HashMap too. Otherwise both are cast to GroupEntity: exactly seven arguments add the
        // string list, while six or eight and more use the six-argument form and ignore anything
        // past index 5.
        if( parameters[1] instanceof HashMap) {
            if (parameters.length < 7) return new NoLink();
            return new OpenDoubleMLTLink( (HashMap)parameters[0], (HashMap)parameters[1], (String)parameters[2], (String)parameters[3], (ColorFilter)parameters[4],(String)parameters[5],(ArrayList<String>)parameters[6]);
        } else if( parameters.length==7) {
            return new OpenDoubleMLTLink( (GroupEntity)parameters[0], (GroupEntity)parameters[1], (String)parameters[2], (String)parameters[3], (ColorFilter)parameters[4],(String)parameters[5],(ArrayList<String>)parameters[6]);
        } else {
            return new OpenDoubleMLTLink( (GroupEntity)parameters[0], (GroupEntity)parameters[1], (String)parameters[2], (String)parameters[3], (ColorFilter)parameters[4],(String)parameters[5]);
        }
    }
    /**
     * The argument count picks the constructor: one gives the entity alone, two add a string with
     * the last two slots null, and four give an entity, two strings and a second entity.
     */
    @SuppressWarnings("unchecked")
    private ILinkAction createVisualizationLinkAction(Object ... parameters) {
        if (parameters.length < 1) return new NoLink(); 
        if (parameters.length ==1) return new VisualizationLink((AbstractEntityInterface) parameters[0] );
        if (parameters.length ==2) return new VisualizationLink((AbstractEntityInterface) parameters[0],(String)parameters[1], null, null );
        if (parameters.length ==4) return new VisualizationLink((AbstractEntityInterface) parameters[0],(String)parameters[1],(String)parameters[2], (AbstractEntityInterface)parameters[3]);
        // Three arguments yield a NoLink; five or more reach here and read index 4.
        if (parameters.length < 5) return new NoLink();
        return new VisualizationLink((AbstractEntityInterface) parameters[0],(String)parameters[1],(String)parameters[2], (AbstractEntityInterface)parameters[3],(String)parameters[4]);
    }
    /**
     * The first two arguments are compared in the order given, and further arguments are ignored.
     */
    @SuppressWarnings("unchecked")
    private  ILinkAction createComparatorLink(Object[] parameters) {
        if (parameters.length < 2) return new NoLink(); 
        return new ComparatorLink( (AbstractEntityInterface) parameters[0], (AbstractEntityInterface) parameters[1]);
    }
    /**
     * Indices 1 to 4 must be Long objects; an Integer there fails the cast with ClassCastException
     * rather than being widened.
     */
    @SuppressWarnings("unchecked")
    private ILinkAction createSelfDuplicationComparatorLink(Object[] parameters) {
        if (parameters.length < 5) return new NoLink(); 
        return new SelfDuplicationComparatorLink( (AbstractEntityInterface) parameters[0], (Long) parameters[1], (Long) parameters[2], (Long) parameters[3], (Long) parameters[4]);
    }  
    /**
     * One argument gives an entity-only graph, two arguments give a NoLink, and three or more pass
     * an entity, a group and a string.
     */
    @SuppressWarnings("unchecked")
    private ILinkAction createGraphViewLinkAction(Object... parameters) {
        if (parameters.length < 1) return new NoLink(); 
        if( parameters.length==1) {
            return new GraphLink((AbstractEntityInterface) parameters[0]);
        } else {
            if (parameters.length < 3) return new NoLink();
            return new GraphLink((AbstractEntityInterface) parameters[0], (GroupEntity) parameters[1], (String) parameters[2]); 
        }
    }
    /**
     * The cast to ArrayList checks only the raw type, so the element types of the list are not
     * verified here.
     */
    @SuppressWarnings("unchecked")
    private ILinkAction createImageMapLinkAction(Object... parameters) {
        if (parameters.length < 2) return new NoLink(); 
        return new ImageMapLink((AbstractEntityInterface) parameters[0], (ArrayList<Integer>) parameters[1]);
    }
    @SuppressWarnings("unchecked")
    private ILinkAction createDesignFlawIgnoreLinkAction(Object... parameters) {
        if (parameters.length < 2) return new NoLink(); 
        return new DesignFlawIgnoreLink((AbstractEntityInterface) parameters[0], (String) parameters[1]);
    }
    /**
     * Index 1 is taken as a list of link actions; its elements are not type-checked at this cast.
     */
    @SuppressWarnings("unchecked")
    private ILinkAction createMultipleLink(Object[] parameters) {
        if (parameters.length < 2) return new NoLink(); 
        return new MultipleLink( (AbstractEntityInterface) parameters[0], (List<ILinkAction>) parameters[1]);
    }
    /**
     * Trailing arguments are optional and fall back to defaults: an empty detail name, a false
     * follow flag, and null for the colour filter, status text and clusterer.
     */
    @SuppressWarnings("unchecked")
    private ILinkAction createPageLinkAction(Object ... parameters)
    {
        if (parameters.length < 1) return new NoLink(); 
        AbstractEntityInterface anEntity = (AbstractEntityInterface) parameters[0];
        String detailName =  "";    if( parameters.length >1) detailName = (String) parameters[1];
        boolean followGroupLinks = false; 
        // Index 2 must be a non-null Boolean, because unboxing null throws NullPointerException.
        if( parameters.length >2) followGroupLinks = (Boolean)parameters[2];
        ColorFilter colorFilter = null; if( parameters.length > 3) colorFilter = (ColorFilter)parameters[3];
        String statusText = null; if( parameters.length > 4) statusText = (String)parameters[4];
        Clusterer clusterer = null; if( parameters.length > 5) clusterer = (Clusterer)parameters[5];
        // Six or more arguments always produce a GroupLink, so index 0 must then be a GroupEntity
        // whatever the follow flag says.
        if( parameters.length > 5) {
            return new GroupLink((GroupEntity) anEntity, detailName, colorFilter, statusText, clusterer);
        } else {
            // With the follow flag set, even a group gets a GotoPageLink, which drops the colour
            // filter and status text. For example, (group, "Classes", true) gives a GotoPageLink,
            // while (group, "Classes") gives a GroupLink.
            if( followGroupLinks) {
                return new GotoPageLink(anEntity, detailName);
            } else { 
                // With the flag false, the entity's runtime type decides: a group gets a GroupLink
                // carrying indices 3 and 4 or their null defaults, and any other entity gets a
                // GotoPageLink.
                return (anEntity instanceof GroupEntity) ? new GroupLink( (GroupEntity) anEntity, detailName, colorFilter, statusText, clusterer) :new GotoPageLink(anEntity, detailName);
            }
        }
    }
    /**
     * The arguments are read by position as group, filtering rule and message, and are passed on
     * unchanged.
     */
    @SuppressWarnings("unchecked")
    private ILinkAction createGroupWithSeverity(Object... parameters) {
        if (parameters.length < 3) return new NoLink(); 
        GroupEntity group=(GroupEntity) parameters[0];
        String filteringRule=(String) parameters[1];
        String message=(String) parameters[2];
        return new GroupWithSeverityLink(group, filteringRule, message);
    }
    /**
     * Index 2 must be an HTMLString.DuplicationType, and the four values reach DuplicationLink in
     * the order they arrive.
     */
    @SuppressWarnings("unchecked")
    private ILinkAction createDuplicationLinkAction(Object[] parameters) {
        if (parameters.length < 4) return new NoLink(); 
        GroupEntity group = (GroupEntity) parameters[0];
        AbstractEntityInterface referenceEntity = (AbstractEntityInterface) parameters[1];
        HTMLString.DuplicationType duplicationType = (HTMLString.DuplicationType) parameters[2];
        String message = (String) parameters[3];
        return new DuplicationLink( group, referenceEntity, duplicationType, message);
    }
    /**
     * Matches the name against each constant's toString using compareTo, so only an exact,
     * case-sensitive match counts, and then delegates to the enum overload, which also registers
     * the result. When there are no arguments, or the name matches nothing, a fresh NoLink is
     * returned that is not registered. GROUP_WITH_STRINGS_AT_ROOT has no branch here, so its name
     * also gives a NoLink, and a null name throws NullPointerException.
     */
    @Override
    public ILinkAction createLinkAction(String actionType, Object ... params) {
        if (params.length < 1) return new NoLink(); 
        if (actionType.compareTo(LinkActionTypes.PAGE.toString())==0)  {
            return createLinkAction(LinkActionTypes.PAGE, params);
        } else if (actionType.compareTo(LinkActionTypes.VISUALISATION.toString())==0) {
            return createLinkAction(LinkActionTypes.VISUALISATION, params);
        } else if (actionType.compareTo(LinkActionTypes.HELP.toString())==0) {
            return createLinkAction(LinkActionTypes.HELP, params);
        } else if (actionType.compareTo(LinkActionTypes.GRAPH_VIEW.toString())==0) {
            return createLinkAction(LinkActionTypes.GRAPH_VIEW, params);
        } else if (actionType.compareTo(LinkActionTypes.IMAGEMAP_LINK.toString())==0) {
            return createLinkAction(LinkActionTypes.IMAGEMAP_LINK, params);
        } else if (actionType.compareTo(LinkActionTypes.IGNORE_DESIGN_FLAW.toString())==0) {
            return createLinkAction(LinkActionTypes.IGNORE_DESIGN_FLAW, params);
        } else if (actionType.compareTo(LinkActionTypes.MULTIPLE_LINK.toString())==0) {
            return createLinkAction(LinkActionTypes.MULTIPLE_LINK, params);
        } else if (actionType.compareTo(LinkActionTypes.COMPARATOR_LINK.toString())==0) {
            return createLinkAction(LinkActionTypes.COMPARATOR_LINK, params);
        } else if (actionType.compareTo(LinkActionTypes.SELF_DUPLICATION_COMPARATOR_LINK.toString())==0) {
            return createLinkAction(LinkActionTypes.SELF_DUPLICATION_COMPARATOR_LINK, params);
        } else if (actionType.compareTo(LinkActionTypes.GROUP_WITH_SEVERITY_LINK.toString())==0) {
            return createLinkAction(LinkActionTypes.GROUP_WITH_SEVERITY_LINK, params);
        } else if (actionType.compareTo(LinkActionTypes.OPEN_VIEW_LINK.toString())==0) {
            return createLinkAction(LinkActionTypes.OPEN_VIEW_LINK, params);
        } else if (actionType.compareTo(LinkActionTypes.OPEN_DOUBLE_MLT_LINK.toString())==0) {
            return createLinkAction(LinkActionTypes.OPEN_DOUBLE_MLT_LINK, params);
        }  else if (actionType.compareTo(LinkActionTypes.DUPLICATION_LINK.toString())==0) {
            return createLinkAction(LinkActionTypes.DUPLICATION_LINK, params);
        } else if (actionType.compareTo(LinkActionTypes.SOURCE_LINK.toString())==0) {
            return createLinkAction(LinkActionTypes.SOURCE_LINK, params);
        }else if (actionType.compareTo(LinkActionTypes.ACTION_LINK.toString())==0) {
            return createLinkAction(LinkActionTypes.ACTION_LINK, params);
        } else {
            return new NoLink();
        }
    }
    /**
     * Dispatches to one builder per type; a type without a branch gets a NoLink, which then goes
     * through the same lookup and registration below.
     */
    public  ILinkAction createLinkAction(LinkActionTypes actionType, Object ... params) {
        if (params.length < 1) { 
            new NoLink();
        }
                  
        ILinkAction theAction;
        if (actionType == LinkActionTypes.PAGE)  {
            theAction = createPageLinkAction(params);
        } else if (actionType == LinkActionTypes.VISUALISATION) {
            theAction = createVisualizationLinkAction(params);
        } else if (actionType == LinkActionTypes.HELP) {
            theAction = createHelpLinkAction(params);
        } else if (actionType == LinkActionTypes.GRAPH_VIEW) {
            theAction = createGraphViewLinkAction(params);
        } else if (actionType == LinkActionTypes.IMAGEMAP_LINK) {
            theAction = createImageMapLinkAction(params);
        } else if (actionType == LinkActionTypes.IGNORE_DESIGN_FLAW) {
            theAction = createDesignFlawIgnoreLinkAction(params);
        } else if (actionType == LinkActionTypes.MULTIPLE_LINK) {
            theAction = createMultipleLink(params);
        } else if (actionType == LinkActionTypes.COMPARATOR_LINK) {
            theAction = createComparatorLink(params);
        } else if (actionType == LinkActionTypes.SELF_DUPLICATION_COMPARATOR_LINK) {
            theAction = createSelfDuplicationComparatorLink(params);
        } else if (actionType == LinkActionTypes.GROUP_WITH_SEVERITY_LINK) {
            theAction = createGroupWithSeverity(params);
        } else if (actionType == LinkActionTypes.OPEN_VIEW_LINK) {
            theAction = createOpenViewLink(params);
        } else if (actionType == LinkActionTypes.OPEN_DOUBLE_MLT_LINK) {
            theAction = createOpenDoubleMLTLink(params);
        } else if (actionType == LinkActionTypes.GROUP_WITH_STRINGS_AT_ROOT) {
            theAction = createGroupWithStrings(params);
        } else if (actionType == LinkActionTypes.SOURCE_LINK) { 
            theAction = createSourceLinkAction(params);
        } else if (actionType == LinkActionTypes.DUPLICATION_LINK) {
            theAction = createDuplicationLinkAction(params);
        } else if (actionType == LinkActionTypes.ACTION_LINK) {
            theAction = createActionLinkAction(params);
        }  else {
            theAction = new NoLink();
        }
        
        // If ResourceManager returns a link for this address, that link is returned in place of
        // the newly built one, which is then dropped. Only when the lookup gives null is the new
        // action registered and returned, so callers building the same address get whatever is
        // already registered.
        ILinkAction candidate = ResourceManager.getLinkForAddress(theAction.getAddress().toString());
        if( candidate ==null) {
            ResourceManager.registerLink(theAction);
            candidate = theAction;
        }
        return candidate;
    }
    /**
     * Exactly two arguments, an entity and a string, give an ActionLink; any other count,
     * including one, gives a NoLink.
     */
    private ILinkAction createActionLinkAction(Object[] parameters) {
        if( parameters.length < 1) return new NoLink(); 
        AbstractEntityInterface anEntity = (AbstractEntityInterface)parameters[0];
        return (parameters.length==2) ? new ActionLink(anEntity, (String) parameters[1]) : new NoLink();
    }
    /**
     * Exactly three arguments add a Location list and a string; every other count, including two,
     * builds a SourceLink from the entity alone and ignores the rest.
     */
    @SuppressWarnings("unchecked")
    private ILinkAction createSourceLinkAction(Object[] parameters) {
        if( parameters.length < 1) return new NoLink(); 
        AbstractEntityInterface anEntity = (AbstractEntityInterface)parameters[0];
        return ((parameters.length==3))? new SourceLink(anEntity, (List<Location>)parameters[1], (String)parameters[2]) : new SourceLink((anEntity)); 
    }
    /**
     * Needs at least three arguments, because indices 0 to 2 are read without a length test, and
     * index 0 must be a map from strings to groups. Exactly four arguments add a string list; any
     * other count uses only the first three.
     */
    @SuppressWarnings("unchecked")
    private ILinkAction createGroupWithStrings(Object[] parameters) {
        if( parameters.length == 4)
            return new GroupsWithStrings((HashMap<String,GroupEntity>)  parameters[0], (ColorFilter) parameters[1], (String) parameters[2], (ArrayList<String>) parameters[3]);
        else
            return new GroupsWithStrings( (HashMap<String,GroupEntity>)  parameters[0], (ColorFilter) parameters[1], (String) parameters[2]);
    }
}
