/*
 * Builds the HTML explanation page for a module flagged as Blob Module. generateHTMLContent writes
 * a header, then appends the size-and-complexity, cohesion and God Module sections in that order,
 * each followed by a horizontal line, and ends with an offer to ignore the flaw. Each private
 * helper starts from an empty HTMLString and returns one attention table of links built through
 * the given link visitor. The cohesion helper sorts the module's variables and functions into
 * unused, single-user and data-independent groups, which become link targets.
 */
package com.allenex.infusion.plugins.blobmodule;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;

public class DetailBlobModule extends com.allenex.infusion.plugins.details.core.AbstractContentProvider {

  private static final long serialVersionUID = 814828336394930850L;

  public DetailBlobModule() {
    super("BlobModule", "module");
  } // DetailBlobModule


  public com.allenex.metameta.utils.html.HTMLString generateHTMLContent(com.allenex.metameta.abstractions.entities.AbstractEntityInterface aModule,
                                                                          com.allenex.metameta.utils.links.ILinkVisitor linkVisitor) {
    com.allenex.metameta.utils.html.HTMLString result;

    result = new com.allenex.metameta.utils.html.HTMLString(aModule.getName() + " is affected by ").msgError("Blob Module").
        append(" because: ").newlines(2);

    //EXCESSIVELY LARGE AND COMPLEX
    result = result.append(excessivlyLargeAndComplex(aModule, linkVisitor)).hline();

    //NON-COHESIVE
    result = result.append(nonCohesive(aModule, linkVisitor)).hline();

    //OTHER DESIGN PROBLEMS
    result = result.append(otherDesignProblems(aModule, linkVisitor)).hline();

    //Offer to ignore this problem.
    result = result.ignoreDesignFlaw("Blob Module", linkVisitor, aModule);

    // A horizontal line always follows the God Module section, including when that section is
    // empty.
    return result;
  } // generateHTMLContent


  /**
   * Adds a section only when the God Module boolean property is true; otherwise it returns an
   * empty HTMLString.
   */
  private com.allenex.metameta.utils.html.HTMLString otherDesignProblems(com.allenex.metameta.abstractions.entities.AbstractEntityInterface aModule,
                                                                           com.allenex.metameta.utils.links.ILinkVisitor linkVisitor) {
    com.allenex.metameta.utils.html.HTMLString result, otherDesignProblems;
    String myType;

    result = new com.allenex.metameta.utils.html.HTMLString();

    if (aModule.getBooleanProperty("God Module")) {
      myType = com.allenex.metameta.utils.html.HTMLString.entityTypeName(aModule);
      // The bold phrase starts with a space because the plain text before it ends right after the
      // type name.
      result = result.messageInfo(new com.allenex.metameta.utils.html.HTMLString("The " + myType).
          append(com.allenex.metameta.utils.html.HTMLString.bold(" has other design problems").
                     append(", that are particularly relevant in the context of this problem. " +
      "For an optimal redesign of the " + myType + ", please take these additional aspects into account."))).
          newline();

      otherDesignProblems = new com.allenex.metameta.utils.html.HTMLString();
      // The PAGE link passes the module and the page name GodModule. The closing wording always
      // says capsules, with no metamodel check.
      otherDesignProblems = otherDesignProblems.link(new com.allenex.metameta.utils.html.HTMLString("Check why the " + myType + " is also a ").
                                                         append(com.allenex.metameta.utils.html.HTMLString.bold("God Module")),
                                                     com.allenex.metameta.utils.links.LinkActionTypes.PAGE, linkVisitor,
                                                     new Object[]{aModule, "GodModule"});

      otherDesignProblems = otherDesignProblems.append(", i.e. why it manipulates directly data from external capsules.");

      // No horizontal line is added here, because generateHTMLContent supplies it.
      result = result.attentionTable(otherDesignProblems);
    }

    return result;
  } //otherDesignProblems


  /**
   * Explains the module's low cohesion. It sorts variables by how many operations access them and
   * collects functions that touch no module data. Each non-empty finding becomes a link, and a
   * source code link is always added.
   */
  private com.allenex.metameta.utils.html.HTMLString nonCohesive(com.allenex.metameta.abstractions.entities.AbstractEntityInterface aModule,
                                                                   com.allenex.metameta.utils.links.ILinkVisitor linkVisitor) {
    com.allenex.metameta.utils.html.HTMLString result, attention;
    com.allenex.metameta.abstractions.entities.GroupEntity unusedFunctions, temporaryFields;
    com.allenex.metameta.abstractions.entities.GroupEntity variables;
    com.allenex.metameta.abstractions.entities.AbstractEntityInterface aVariable;
    com.allenex.metameta.abstractions.entities.GroupEntity incomingAccessingOperations;
    java.util.Iterator iter;
    String statusText, myType;

    result = new com.allenex.metameta.utils.html.HTMLString();

    //TCC
    myType = com.allenex.metameta.utils.html.HTMLString.entityTypeName(aModule);

    result = result.messageInfo(new com.allenex.metameta.utils.html.HTMLString("The " + myType + " is ").
                                    append(com.allenex.metameta.utils.html.HTMLString.bold("very non-cohesive")).
                                    append(", in terms of how module variables are used by its functions.")).newline();

    attention = new com.allenex.metameta.utils.html.HTMLString();

    //Unused Variables
    unusedFunctions = new com.allenex.metameta.abstractions.entities.GroupEntity(new java.util.ArrayList());
    temporaryFields = new com.allenex.metameta.abstractions.entities.GroupEntity(new java.util.ArrayList());

    // Each variable from the variable group goes into at most one list: unusedFunctions when no
    // model operation accesses it, temporaryFields when exactly one does and that one is among the
    // module's internal operations.
    variables = aModule.getGroup("variable group");
    iter = variables.iterator();
    while (iter.hasNext()) {
      aVariable = (AbstractEntityInterface) iter.next();

      incomingAccessingOperations = aVariable.getGroup("incoming accessing model operations");
      // Example: a variable read by no function is unused. One read only by the module's function
      // f is temporary. One read by two functions, or by one function outside the module, is in
      // neither list.
      if (incomingAccessingOperations.size() == 0)
        unusedFunctions.add(aVariable);
      else
      //Temporary fields
      if (incomingAccessingOperations.size() == 1) {
        // The intersection is non-empty only when the single accessor is one of this module's
        // internal operations.
        if (incomingAccessingOperations.intersect(aModule.getGroup("internal operations")).size() != 0)
          temporaryFields.add(aVariable);
      }
    }

    //Unused Variables
    if (unusedFunctions.size() > 0) {
      // This link is emitted only when some variable had no accessor.
      attention = attention.link(new com.allenex.metameta.utils.html.HTMLString("Inspect the ").
                                     append(com.allenex.metameta.utils.html.HTMLString.bold("Unused Variables")),
                                 unusedFunctions,
                                 null,
                                 "Data that doesn't seem to be used anywhere in the system", linkVisitor);

      attention = attention.append(" of this module, i.e. variables that don't seem to be accessed by the functions of the module, " +
          "to see whether they ").append(com.allenex.metameta.utils.html.HTMLString.bold("can be removed")).append(".").newline();
    }

    //Temporary Fields
    if (temporaryFields.size() > 0) {
      // The double-tree link shows the accessors of the temporary variables in the left tree and
      // the variables in the right tree. The two group names relate them, and the status text
      // explains both trees.
      statusText = "The left tree displays functions that access certain variables exclusively, the right tree displays the accessed variables.";
      attention = attention.link(new com.allenex.metameta.utils.html.HTMLString("Inspect the ").
                                     append(com.allenex.metameta.utils.html.HTMLString.bold("Temporary Variables")),
                                 com.allenex.metameta.utils.links.LinkActionTypes.OPEN_DOUBLE_MLT_LINK, linkVisitor,
                                 new Object[]{temporaryFields.getGroup("incoming accessing model operations"), temporaryFields,
                                     "internal data accessed", "incoming accessing model operations", null, statusText});

      attention = attention.append(" of this module, i.e. variables that seem to be accessed by a single function of the module, " +
          "to see whether they ").append(com.allenex.metameta.utils.html.HTMLString.bold("can be transformed into local variables")).append(".").newline();
    }

    //Local data accessed
    com.allenex.metameta.abstractions.entities.GroupEntity internalOperations;
    com.allenex.metameta.abstractions.entities.AbstractEntityInterface aFunction;
    com.allenex.metameta.abstractions.entities.GroupEntity internalDataAccessed;

    // Functions come from the function group. One whose internal data accessed group is empty
    // counts as not depending on module data.
    internalOperations = aModule.getGroup("function group");
    com.allenex.metameta.abstractions.entities.GroupEntity nonUsersOfLocalData = new com.allenex.metameta.abstractions.entities.GroupEntity(new java.util.ArrayList());
    iter = internalOperations.iterator();
    while (iter.hasNext()) {
      aFunction = (AbstractEntityInterface) iter.next();
      internalDataAccessed = aFunction.getGroup("internal data accessed");
      if (internalDataAccessed.size() == 0)
        nonUsersOfLocalData.add(aFunction);
    }

    // This link is added only when at least one such function was found.
    if (nonUsersOfLocalData.size() > 0) {
      attention = attention.link(new com.allenex.metameta.utils.html.HTMLString("Inspect ").
                                     append(com.allenex.metameta.utils.html.HTMLString.bold("Functions that don't Use Local Module Data")),
                                 nonUsersOfLocalData,
                                 null,
                                 "Functions that do not depend on the data of the module.", linkVisitor);

      attention = attention.append(", as this is an important contributor to low module cohesion.").newline();
    }

    //Source code
    attention = attention.showSourceCode(new com.allenex.metameta.utils.html.HTMLString("Analyze the ").
                                             append(com.allenex.metameta.utils.html.HTMLString.bold("Source Code")),
                                         aModule, linkVisitor);
    // The source code link is unconditional, so the attention table has at least this entry even
    // when every list is empty.
    attention = attention.append(" to understand the exact context in which the dependencies between functions and data occur.");

    result = result.attentionTable(attention);

    return result;
  } // nonCohesive


  /**
   * Writes the size and complexity section: an intro message, then links to the module's blob
   * operations and its source code, both added unconditionally.
   */
  private com.allenex.metameta.utils.html.HTMLString excessivlyLargeAndComplex(com.allenex.metameta.abstractions.entities.AbstractEntityInterface aModule,
                                                                                 com.allenex.metameta.utils.links.ILinkVisitor linkVisitor) {
    com.allenex.metameta.utils.html.HTMLString result, attention;

    result = new com.allenex.metameta.utils.html.HTMLString();


    //Complexity (NOBLOBOP)
    result = result.messageInfo(new com.allenex.metameta.utils.html.HTMLString("The module is ").
                                    append(com.allenex.metameta.utils.html.HTMLString.bold("excessively large and complex")).
                                    append(", due to its functions having a high cyclomatic complexity and nesting level.")).newline();

    // The blob operations linked next are the members of the function group that pass the Blob
    // Operation filter, computed when the page is built.
    attention = new com.allenex.metameta.utils.html.HTMLString();

    //Blob Operations
    attention = attention.link(new com.allenex.metameta.utils.html.HTMLString("Inspect the ").
                                   append(com.allenex.metameta.utils.html.HTMLString.bold("Blob Operations")),
                               aModule.getGroup("function group").applyFilter("Blob Operation"),
                               null,
                               "Group of Blob Operations in " + aModule.getName(), linkVisitor);
    attention = attention.append(" of this module, as refactoring these is essential to solving the Blob Module problem.").newline();

    //Source code
    attention = attention.showSourceCode(new com.allenex.metameta.utils.html.HTMLString("Analyze the ").
                                             append(com.allenex.metameta.utils.html.HTMLString.bold("Source Code")),
                                         aModule, linkVisitor);
    attention = attention.append(" to see what makes this module so complex.");

    // Both links go into a single attention table under the intro message.
    result = result.attentionTable(attention);

    return result;
  } // excessivlyLargeAndComplex
}
