/*
 * Builds a shared HTML section that points out other design flaws on the same operation. It looks
 * for Data Clumps, Blob Operation and Intensive Coupling, each read as a boolean property. When
 * none is set it returns an empty HTMLString, so callers can append the result unconditionally.
 */
package com.allenex.infusion.plugins.duplication;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.utils.html.HTMLString;
import com.allenex.metameta.utils.links.ILinkVisitor;
import com.allenex.metameta.utils.links.LinkActionTypes;

public class SignificantDuplicationUtil {

	public static HTMLString otherDesignProblems(String duplicationName, AbstractEntityInterface anOperation, ILinkVisitor linkVisitor) {
		HTMLString result = new HTMLString();
		// The whole section, including the introduction and the closing rule, is produced only if
		// at least one of the three flags is set.
		if (anOperation.getBooleanProperty("Data Clumps") ||
			anOperation.getBooleanProperty("Blob Operation") || 
			anOperation.getBooleanProperty("Intensive Coupling")) {
			result = result.messageInfo(new HTMLString("The method ").append(HTMLString.bold("has other design problems").append(", that are particularly relevant in the context of this problem. In order to properly redesign the method you also need to understand these aspects.")));
			HTMLString attention = new HTMLString();
			// Records whether any link was appended, so that the attention table is added only
			// when it has content.
			boolean needsAttention = false;

			if (anOperation.getBooleanProperty("Data Clumps")) {
				needsAttention = true;
				// Each link opens a page action with the operation and the target page name as its
				// arguments.
				attention = attention.link(new HTMLString("Check why the method also has ").append(HTMLString.bold("Data Clumps")), LinkActionTypes.PAGE, 
							linkVisitor, new Object[] {anOperation, "DataClumps"});
				attention = attention.append(". Check the other operations that share the same subgroup of parameters and try to extract a part of the functionality to a new class.").newline();
			}
			if (anOperation.getBooleanProperty("Blob Operation")) {
				needsAttention = true;
				attention = attention.link(new HTMLString("Check why the method also has ").append(HTMLString.bold("Blob Operation")), LinkActionTypes.PAGE, 
							linkVisitor, new Object[] {anOperation, "BlobOperation"});
				attention = attention.append(". Removing the duplication will also reduce the complexity of this operation.").newline();
			}
			if (anOperation.getBooleanProperty("Intensive Coupling")) {
				needsAttention = true;
				attention = attention.link(new HTMLString("Check why the operation has also ").append(HTMLString.bold("Intensive Coupling")), LinkActionTypes.PAGE, 
							linkVisitor, new Object[] {anOperation, "IntensiveCoupling"});
				// This is the last possible entry, so unlike the two above it adds no trailing
				// newline.
				attention = attention.append(". This is highly relevant especially if the duplicated fragment involves the part of the method where the intensive coupling occurs. " +
						"If this is the case, this is an additional indication that factoring out a higher-level service is a highly recommended.");
			}
			
			if (needsAttention) {
				result = result.newline();
				result = result.attentionTable(attention);
			}
			// A horizontal rule closes the section whenever it was produced, separating it from
			// the content that follows.
			result = result.hline();
		}
		return result;
	}
}
