package com.allenex.infusion.plugins.details.core;

import com.allenex.infusion.Activator;
import com.allenex.infusion.plugins.details.HTMLSummaryConstants;
import com.allenex.memoria.core.File;
import com.allenex.memoria.core.Module;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.GroupEntity;
import com.allenex.metameta.abstractions.plugins.AbstractPlugin;
import com.allenex.metameta.metamodel.MetaModel;
import com.allenex.metameta.utils.html.HTMLString;
import com.allenex.metameta.utils.html.IHTMLContentProvider;
import com.allenex.metameta.utils.links.ILinkVisitor;

import java.text.DecimalFormat;
import java.text.NumberFormat;

/**
 * Base class for plugins that render HTML details for software model entities; subclasses supply
 * generateHTMLContent.
 */
public abstract class AbstractContentProvider extends AbstractPlugin implements IHTMLContentProvider, HTMLSummaryConstants {

    /**
     * Create a new provider that can provide HTML content for a given entity type.
     * 
     * @param name the name of the provider.
     * @param entity the entity name that the provider can provide HTML content for.
     */
    public AbstractContentProvider(String name, String entity) {
        // The empty second argument is passed to the plugin superclass unchanged by every
        // constructor.
        super(name, "", entity);
    }

    /**
     * Create a new provider that can provide HTML content for an array of entity types.
     * 
     * @param name the name of the provider.
     * @param entityTypes an array of alternative entity names that the provider can provide HTML content for.
     */
    public AbstractContentProvider(String name, String[] entityTypes) {
        super(name, "", entityTypes);
    }

    /**
     * Create a provider for all software model levels.
     * 
     * @param name the name of the provider.
     */
    public AbstractContentProvider(String name) {
        // Registers the provider for every model level from system down to parameter, so it is
        // offered for any entity type in this list.
        super(name, "", new String[] { "system", "subsystem", "package", "module", "file", "class", "method", "function", "variable", "attribute", "local variable", "parameter" });
    }

    /**
     * Format the given string to be rendered in bold.
     * 
     * @param aString the text to display in bold font
     * @return the original string in bold font
     */
    protected static HTMLString bold(HTMLString aString) {
        return HTMLString.bold(aString);
    }

    /**
     * Format the given string to be rendered in bold.
     * 
     * @param aString the text to display in bold font
     * @return the original string in bold font
     */
    protected static HTMLString bold(String aString) {
        return HTMLString.bold(aString);
    }

    /**
     * Given a software model element and a (metric) property, return HTML showing the value of the property.
     * 
     * @param entity the software model element whose property is being shown.
     * @param metric the name of the metric (property) being shown.
     * @param precision the print precision.
     * @return the HTML snippet for the metric.
     */
    public static String metric(AbstractEntityInterface entity, String metric, int precision) {
        return HTMLString.metric(entity, metric, precision);
    }

    /**
     * Generate a procedural coupling summary for the entity
     * 
     * @param label the label that is used for the summary header
     * @param theSystem the system view that is being summarised
     * @param linkVisitor the link visitor that is associated with the generated links
     * @return the procedural coupling summary
     */
    protected HTMLString summaryOfProceduralCoupling(String label, AbstractEntityInterface theSystem, ILinkVisitor linkVisitor) {
        // Reports the total calls made by the entity's functions and, where the groups are
        // non-empty, averages per function and per external module used.
        HTMLString summary = new HTMLString(label).section();
        NumberFormat formatter = new DecimalFormat("#.##");
        GroupEntity functionGroup = theSystem.getGroup("function group");
        GroupEntity fanoutCapsuleGroup = theSystem.getGroup("fanout capsules");
        // The aggregate is cast to Double, so the sum aggregation must yield a Double or this cast
        // fails at run time.
        double nooc = ((Double) functionGroup.getProperty("NOOC").aggregate("sum").getValue()).doubleValue();
        summary = summary.append(new HTMLString("Number of calls : " + (int) nooc)).newline();
        summary = summary.append(groupAsNumberWithLabels("Number of external modules used : ", "", fanoutCapsuleGroup, linkVisitor));
        if (functionGroup.size() > 0) { // avoid div by 0
            summary = summary.append("Average number of calls in function: " + formatter.format(nooc / functionGroup.size())).newline();
        }
        if (fanoutCapsuleGroup.size() > 0) { // avoid div by 0
            // This average divides the call count by the number of fanout modules, not the number
            // of functions. Example: 20 calls and 4 external modules give 5.
            summary = summary.append("Average number of external modules used :" + formatter.format(nooc / fanoutCapsuleGroup.size())).newlines(2);
        }

        return summary;
    }

    /**
     * Returns HTML for a group, shown as a number that links to the group.
     * 
     * @param largeLabel the label to show that is associated with the group
     * @param smallLabel small text to clarify the contents of the label
     * @param theGroup the group that is being represented
     * @param linkVisitor the link visitor that is associated with the link rendering
     * @return the HTML string that contains the representation of the group
     */
    protected HTMLString groupAsNumberWithLabels(String largeLabel, String smallLabel, GroupEntity theGroup, ILinkVisitor linkVisitor) {
        // Produces "label<small>:" followed by a tab and a link whose text is the group rendered
        // by the link call, then a line break.
        HTMLString groupString = new HTMLString(largeLabel).append(HTMLString.small(smallLabel)).append(":").tab();
        return groupString.link(theGroup, linkVisitor).newline();
    }

    /**
     * Generate a containment summary for a given software model element.
     * 
     * @param label the label that is used to show the summary
     * @param anEntity the entity that is going to be summarised
     * @param linkVisitor the link visitor that is associated with the generated HTML
     * @return the containment summary with links and a header label
     */
    protected HTMLString summaryOfContainedElements(String label, AbstractEntityInterface anEntity, ILinkVisitor linkVisitor) {
        // Lists counts of contained elements, and the choice of rows depends on whether the model
        // is procedural and whether it is Java.
        HTMLString summary = new HTMLString(label).section();
        double alpha = Activator.getDefault().getPreferenceStore().getDouble("qualityModelAlpha");
        boolean isProcedural = MetaModel.instance().isProcedural(alpha);
        boolean isJava = MetaModel.instance().isJava();
        // Functions and methods are merged, as are variables and attributes, so mixed models
        // report one operations count and one variables count; the "is model" filter restricts
        // them.
        GroupEntity functions = ((anEntity.getGroup("function group")).union(anEntity.getGroup("method group"))).applyFilter("is model");
        GroupEntity variables = ((anEntity.getGroup("variable group")).union(anEntity.getGroup("attribute group"))).applyFilter("is model");
        GroupEntity classes = (anEntity.getGroup("class group")).applyFilter("is model");
        // Files, modules and subsystems are taken from containment and made distinct so that each
        // is counted once.
        GroupEntity files = anEntity.contains("file group").distinct();
        GroupEntity modules = anEntity.contains("module group").distinct();
        GroupEntity subsystems = anEntity.contains("subsystem group").distinct();

        if (isProcedural) {
            NumberFormat formatter = new DecimalFormat("#.##");
            double loc = ((Double) functions.getProperty("LOC").aggregate("sum").getValue()).doubleValue();
            summary = summary.append("LOC : " + (int) loc).newline();
            summary = summary.append(groupAsNumberWithLabels("Operations", "", functions, linkVisitor));
            summary = summary.append(groupAsNumberWithLabels("Variables", "", variables, linkVisitor));
            summary = summary.append(groupAsNumberWithLabels("Structures", "", classes, linkVisitor));
            // Modules are listed only for systems and subsystems, and subsystems only for the
            // system.
            if (anEntity.getEntityType().getName().equals("system") || anEntity.getEntityType().getName().equals("subsystem"))
                summary = summary.append(groupAsNumberWithLabels("Modules", "", modules, linkVisitor));
            if (anEntity.getEntityType().getName().equals("system"))
                summary = summary.append(groupAsNumberWithLabels("Subsystems", "", subsystems, linkVisitor));
            // CYCLO is summed over contained functions, while LOC above comes from the unioned
            // function and method group, so the two can cover different sets.
            double cyclo = ((Double) (anEntity.contains("function group").getProperty("CYCLO")).aggregate("sum").getValue()).doubleValue();
            summary = summary.append("CYCLO : " + (int) cyclo).newline();
            // The guard avoids dividing by zero for entities with no lines of code. Example: CYCLO
            // 30 over LOC 600 prints 0.05.
            if (loc != 0)
                summary = summary.append("Average complexity per line of code : " + formatter.format(cyclo / loc)).newline();

            // TOTALLOC is shown only at system level and, as its label states, includes comments
            // and whitespace, unlike the LOC line above.
            if (anEntity.getEntityType().getName().equals("system"))
                summary = summary.append(HTMLString.bold("Total")).append(" number of lines of code in the system: " + (int) anEntity.getNumericalPropertyAsDouble("TOTALLOC")).append(" (including comments and whitespace)");
        } else {
            // Modules do not list classes, and for non-Java models, files are listed only for
            // entities that are neither modules nor files.
            if (!(anEntity instanceof Module))
                summary = summary.append(groupAsNumberWithLabels("Classes", "", classes, linkVisitor));

            summary = summary.append(groupAsNumberWithLabels("Operations", "", functions, linkVisitor));

            if (!isJava) {
                summary = summary.append(groupAsNumberWithLabels("Variables", "", variables, linkVisitor));
                if (!(anEntity instanceof Module) && !(anEntity instanceof File))
                    summary = summary.append(groupAsNumberWithLabels("Files", "", files, linkVisitor));
            }
        }

        return summary;
    }

}
