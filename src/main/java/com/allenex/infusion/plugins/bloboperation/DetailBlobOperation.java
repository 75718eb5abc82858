/*
 * Builds the HTML explanation page for a function or method flagged as a Blob Operation.
 * generateHTMLContent states the flaw, appends a size-and-complexity section with links to views
 * and source, then a section on related flaws found on the same operation, and finally the
 * ignore-flaw control. Every link is created through the ILinkVisitor given to
 * generateHTMLContent, which is passed unchanged into each helper.
 */
package com.allenex.infusion.plugins.bloboperation;

import com.allenex.infusion.plugins.details.core.AbstractContentProvider;
import com.allenex.infusion.plugins.util.FastQualityModelUtil;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.metamodel.MetaModel;
import com.allenex.metameta.utils.html.HTMLString;
import com.allenex.metameta.utils.links.ILinkVisitor;
import com.allenex.metameta.utils.links.LinkActionTypes;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

public class DetailBlobOperation extends AbstractContentProvider {
	private static final long serialVersionUID = -8366087010175181255L;
	public DetailBlobOperation() {
	    // Registers the provider under the name BlobOperation for the entity types function and
	    // method.
	    super("BlobOperation",new String[] {"function", "method"});
	}
	
	/**
	 * Each HTMLString call returns a value that is reassigned to result, so the page shows the
	 * pieces in exactly the order they are appended here.
	 */
	public HTMLString generateHTMLContent(AbstractEntityInterface aMethod, ILinkVisitor linkVisitor) {
        HTMLString result = new HTMLString(aMethod.getName()+" is affected by ")
                            .msgError("Blob Operation") 
                            .append(" because: ").newlines(2);
	    
        // The horizontal line separates the complexity section from the related-problems section
        // that follows, even when that section turns out empty.
        result = result.append(excessivlyLargeAndComplex(aMethod,linkVisitor))
                       .hline();
        
        
        result = result.append(otherDesignProblems(aMethod,linkVisitor));
        // The ignore control is appended last, after both sections.
        result = result.ignoreDesignFlaw("Blob Operation",linkVisitor,aMethod);
        
	    
	    
	    return result;
	}
	
    /**
     * Returns an empty HTMLString unless the operation has at least one of Significant
     * Duplication, Data Clumps or Feature Envy. Otherwise it returns a message plus an attention
     * table with one entry per flaw present, closed by a horizontal line.
     */
    private HTMLString otherDesignProblems(AbstractEntityInterface anOperation, ILinkVisitor linkVisitor) {
        HTMLString result = new HTMLString();
        Collection<String> designProblemsDescriptors = FastQualityModelUtil.getDesignFlawNamesForEntity(anOperation.getEntityType().getName());
        ArrayList<String> dpList =  new ArrayList<String>(designProblemsDescriptors);
        String myType = HTMLString.entityTypeName(anOperation);
        // The suggested extraction target is called a class for a Java model and a capsule
        // otherwise.
        String otherContainer = MetaModel.instance().isJava() ? "class" : "capsule";
        Collections.sort(dpList);
        if (anOperation.getBooleanProperty("Significant Duplication") || 
            anOperation.getBooleanProperty("Data Clumps") ||
            anOperation.getBooleanProperty("Feature Envy"))
        {
            result = result.messageInfo(new HTMLString("The "+myType+" ").append(HTMLString.bold("has other design problems").append(", that are particularly relevant in the context of this problem. For an optimal redesign of the "+myType+", please take these additional aspects into account.")))
                           .newline();
            HTMLString attention = new HTMLString(); 
            // The duplication entry is plain text, while the Data Clumps and Feature Envy entries
            // are PAGE links carrying the operation and the name of the page to open.
            if(anOperation.getBooleanProperty("Significant Duplication")){
            	attention = attention.append(new HTMLString("Check why the "+myType+" has duplication. Complexity of this "+myType+" can be reduced by removing duplication."))
                        .newline();
            }
            if(anOperation.getBooleanProperty("Data Clumps")){
                attention = attention.link(new HTMLString("Check why the "+myType+" has ").append(HTMLString.bold("Data Clumps")),LinkActionTypes.PAGE,linkVisitor,new Object[]{anOperation,"DataClumps"})
                        .append(". Check other operations that share the same clump of parameters and try to extract a part of the functionality into a new "+otherContainer+".")
                        .newline();
            }
            if(anOperation.getBooleanProperty("Feature Envy")){
                attention = attention.link(new HTMLString("Check why the "+myType+" has ").append(HTMLString.bold("Feature Envy")),LinkActionTypes.PAGE,linkVisitor,new Object[]{anOperation,"FeatureEnvy"})
                        .append(". This is a sign that the fragment of the "+myType+" that is using external data could be extracted to a separate "+myType+", which can be moved closer to the acccessed data.")
                        .newline();
            }
            // This runs only when the outer condition held, and each inner test repeats one of its
            // properties, so attention always has at least one entry here.
            result = result.attentionTable(attention);
            result = result.hline();
        }
	    return result;
	}
    
    /**
     * Always produces the info message and an attention table. The source-code entry is added for
     * every operation, while the Internals and Coupling view links are added only for entities of
     * type method.
     */
    private HTMLString excessivlyLargeAndComplex(AbstractEntityInterface anOperation, ILinkVisitor linkVisitor) {
        HTMLString result = new HTMLString();
        String myType = HTMLString.entityTypeName(anOperation);
        
        result = result.messageInfo(new HTMLString("The "+myType+" is ").append(HTMLString.bold("excessively large and complex"))
                                    .append(", having a high cyclomatic complexity and nesting level."))
                       .newline();
        
        HTMLString attention = new HTMLString(); 
        
        // Both visualisation links open the CapsuleMap of the operation's container under
        // different view names, with the operation itself passed as the final argument.
        if (anOperation.hasEntityType("method")){
            attention = attention.link(new HTMLString("Explore the ").append(HTMLString.bold("Internals View")),LinkActionTypes.VISUALISATION,linkVisitor,
                                             new Object[]{anOperation.container(), "CapsuleMap", "MemberCohesionInternal", anOperation})
                        .append(" to spot the most complex "+HTMLString.plural(myType)+".")
                        .newline();
            attention = attention.link(new HTMLString("Explore the ").append(HTMLString.bold("Coupling View")),LinkActionTypes.VISUALISATION,linkVisitor,
                                             new Object[]{anOperation.container(), "CapsuleMap", "MemberCouplingInternalOperation", anOperation})
                        .append(" to see the "+myType+"'s interactions.")
                        .newline();
        }
        
        attention = attention.showSourceCode(new HTMLString("Analyze the ").append(HTMLString.bold("Source Code")),anOperation,linkVisitor)
                             .append(" to see what makes this "+myType+" so complex.");
        
        result  = result.attentionTable(attention);
        
        return result;
    }
	
}
