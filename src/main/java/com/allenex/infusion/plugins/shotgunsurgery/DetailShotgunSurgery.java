/*
 * Builds the detail page for a method flagged with Shotgun Surgery. It adds a headline, then a
 * section on the external operations calling the method, then a section on the external operations
 * the method calls, and ends with the ignore control. Each private helper builds the content of
 * one attention table. generateHTMLContent wraps each helper's content in a table and follows it
 * with a horizontal rule. The outgoing section links to the "external operations called" group and
 * also opens a source view that highlights those call sites.
 */
package com.allenex.infusion.plugins.shotgunsurgery;

import static com.allenex.metameta.utils.html.HTMLString.bold;

import com.allenex.infusion.plugins.details.core.AbstractContentProvider;
import com.allenex.infusion.plugins.util.UsagesUtil;
import com.allenex.memoria.core.Location;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.utils.html.HTMLString;
import com.allenex.metameta.utils.links.ILinkVisitor;

import java.util.ArrayList;
import java.util.List;

/** Detail Provider for Shotgun Surgery design flaw of Operations.
 * 
 */
public class DetailShotgunSurgery extends AbstractContentProvider {

  private static final long serialVersionUID = 8864190463162795092L;


  public DetailShotgunSurgery() {
    super("ShotgunSurgery", "method");
  }


  @Override
  public HTMLString generateHTMLContent(AbstractEntityInterface aMethod, ILinkVisitor linkVisitor) {
    HTMLString result = new HTMLString(aMethod.getName() + " is affected by ").msgError("Shotgun Surgery").append(" because: ").newlines(2);
    result =
        result.messageInfo(new HTMLString("The method has a ").append(bold("large number of external operations calling it")).append(", and these operations are ")
            .append(bold("spread over a significant number of different classes")).append(
                ". As a result, the impact of a change in this method will be large and widespread."))
            .newline();
    // The incoming-callers table comes before the outgoing one, matching the order of the two
    // explanatory messages.
    result = result.attentionTable(externalIncomingCallerOperations(aMethod, linkVisitor)).hline();
    result =
        result.messageInfo(
            new HTMLString("At the same time, the method is ").append(bold("calling a large number of external operations")).append(
                ". This means that the method itself is prone to change, which in turn will impact its many clients.")).newline();
    result = result.attentionTable(externalOperationsCalled(aMethod, linkVisitor)).hline();

    result = result.ignoreDesignFlaw("Shotgun Surgery", linkVisitor, aMethod);
    return result;
  }


  private HTMLString externalOperationsCalled(final AbstractEntityInterface aMethod, ILinkVisitor linkVisitor) {
    // External operations called + link to the source code of the calls
    HTMLString result = new HTMLString();
    result = result.link(new HTMLString("Inspect ").append(bold("External Operations Called")), aMethod.getGroup("external operations called"), null,
        "External operations called by " + aMethod.getName(), linkVisitor);
    result =
        result.append(" to see the set of operations called by the method and how these calls are spread over the system.").newline();
    // Only call locations of these four kinds are requested from UsagesUtil, so the highlighted
    // source shows only those kinds of call sites.
    final ArrayList<Location.Kind> kinds = new ArrayList<Location.Kind>();
    kinds.add(Location.Kind.NO_RECEIVER);
    kinds.add(Location.Kind.VARIABLE_RECEIVER);
    kinds.add(Location.Kind.NORMAL);
    kinds.add(Location.Kind.UNKNOWN_RECEIVER);
    // The group passed here is the same one linked above, so the highlighted calls match the
    // linked set of operations.
    List<Location> calls = UsagesUtil.getAllCallsAndAccesses(aMethod, aMethod.getGroup("external operations called"), kinds);

    // Because the located calls are passed in, the source view is labelled "Called external
    // operations" and highlights those places rather than showing the method alone.
    result =
        result.showSourceCode(new HTMLString("Analyze the ").append(bold("Source Code")), aMethod, calls, "Called external operations", linkVisitor)
            .append(" to understand the exact context in which calls to methods from other classes occur.");

    return result;
  }


  /**
   * Unlike externalOperationsCalled, this helper adds no source link and no trailing newline. It
   * relies on the caller's horizontal rule to end the section.
   */
  private HTMLString externalIncomingCallerOperations(final AbstractEntityInterface aMethod, ILinkVisitor linkVisitor) {
    // External incoming caller operations link
    HTMLString result = new HTMLString();
    result =
        result.link(new HTMLString("Inspect ").append(bold("External Incoming Caller Operations")), aMethod.getGroup("external caller operations"), null,
            "External incoming caller operations of " + aMethod.getName(), linkVisitor);
    result =
        result
            .append(" to see which operations are calling this method and how these callers are spread over the system.");
    return result;
  }
}
