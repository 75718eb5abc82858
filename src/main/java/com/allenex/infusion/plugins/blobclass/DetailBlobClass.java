/*
 * Builds the HTML explanation page for a class flagged as Blob Class. generateHTMLContent writes a
 * header, then appends the size-and-complexity section, the cohesion section and the God Class
 * section in that order, and ends with an offer to ignore the flaw. Each private helper starts
 * from an empty HTMLString, fills an attention table with links built through the given link
 * visitor, and returns it. No state is kept between calls. The cohesion helper sorts the class's
 * attributes and methods into unused, single-user and data-independent groups, which become link
 * targets.
 */
package com.allenex.infusion.plugins.blobclass;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;

public class DetailBlobClass extends com.allenex.infusion.plugins.details.core.AbstractContentProvider {

  private static final long serialVersionUID = -2957666540014189624L;

  public DetailBlobClass() {
    super("BlobClass", "class");
  } // DetailBlobClass


  /**
   * Every HTMLString call is reassigned to result, so the value each call returns is the one
   * carried forward. The helpers are called in the order their sections appear on the page.
   */
  public com.allenex.metameta.utils.html.HTMLString generateHTMLContent(com.allenex.metameta.abstractions.entities.AbstractEntityInterface aClass,
                                                                          com.allenex.metameta.utils.links.ILinkVisitor linkVisitor) {
    com.allenex.metameta.utils.html.HTMLString result;

    result = new com.allenex.metameta.utils.html.HTMLString(aClass.getName() + " is affected by ").msgError("Blob Class").
        append(" because: ").newlines(2);

    //EXCESSIVELY LARGE AND COMPLEX
    result = result.append(excessivlyLargeAndComplex(aClass, linkVisitor)).hline();

    //NON-COHESIVE
    result = result.append(nonCohesive(aClass, linkVisitor)).hline();

    //OTHER DESIGN PROBLEMS
    result = result.append(otherDesignProblems(aClass, linkVisitor));

    // Offer to ignore this design flaw.
    result = result.ignoreDesignFlaw("Blob Class", linkVisitor, aClass);

    // No horizontal line follows the God Class section here. When the class is not a God Class
    // that section is empty, so the ignore offer comes straight after the cohesion section's line.
    return result;
  } // generateHTMLContent


  /**
   * Adds a section only when the class's God Class boolean property is true; otherwise it returns
   * an empty HTMLString.
   */
  private com.allenex.metameta.utils.html.HTMLString otherDesignProblems(com.allenex.metameta.abstractions.entities.AbstractEntityInterface aClass,
                                                                           com.allenex.metameta.utils.links.ILinkVisitor linkVisitor) {
    com.allenex.metameta.utils.html.HTMLString result, otherDesignProblems;
    String myType, otherType;

    result = new com.allenex.metameta.utils.html.HTMLString();

    //GOD CLASS SYMPTOMS
    if (aClass.getBooleanProperty("God Class")) {
      // The displayed entity type name is reused in the intro sentence and in the link text.
      myType = com.allenex.metameta.utils.html.HTMLString.entityTypeName(aClass);
      result = result.messageInfo(new com.allenex.metameta.utils.html.HTMLString("The " + myType + " ").
                                      append(com.allenex.metameta.utils.html.HTMLString.bold("has other design problems").
                                                 append(", that are particularly relevant in the context of this problem. " +
                "For an optimal redesign of the " + myType + ", please take these additional aspects into account."))).
          newline();

      otherDesignProblems = new com.allenex.metameta.utils.html.HTMLString();
      // The PAGE link carries the class and the page name GodClass, so following it opens that
      // page for the same class.
      otherDesignProblems = otherDesignProblems.link(new com.allenex.metameta.utils.html.HTMLString("Check why the " + myType + " is also a ").
                                                         append(com.allenex.metameta.utils.html.HTMLString.bold("God Class")),
                                                     com.allenex.metameta.utils.links.LinkActionTypes.PAGE, linkVisitor,
                                                     new Object[]{aClass, "GodClass"});

      // The closing wording depends on the metamodel: classes when MetaModel reports Java,
      // capsules otherwise.
      otherType = "capsules";
      if (com.allenex.metameta.metamodel.MetaModel.instance().isJava())
        otherType = "classes";
      otherDesignProblems = otherDesignProblems.append(" i.e., why it manipulates directly data from external " + otherType + ".");

      // The section ends with its own horizontal line, which generateHTMLContent does not add
      // after this helper.
      result = result.attentionTable(otherDesignProblems).hline();
    }

    return result;
  } //otherDesignProblems


  /**
   * Explains low cohesion. It sorts regular attributes by how many operations access them and
   * finds regular methods that touch no class data. Each non-empty finding becomes a link,
   * followed by two links that are always added.
   */
  private com.allenex.metameta.utils.html.HTMLString nonCohesive(com.allenex.metameta.abstractions.entities.AbstractEntityInterface aClass,
                                                                   com.allenex.metameta.utils.links.ILinkVisitor linkVisitor) {
    com.allenex.metameta.utils.html.HTMLString result, attention;
    com.allenex.metameta.abstractions.entities.GroupEntity unusedAttributes, temporaryFields;
    com.allenex.metameta.abstractions.entities.GroupEntity regularAttributes;
    com.allenex.metameta.abstractions.entities.AbstractEntityInterface anAttribute;
    com.allenex.metameta.abstractions.entities.GroupEntity incomingAccessingOperations;
    java.util.Iterator iter;
    String statusText;

    result = new com.allenex.metameta.utils.html.HTMLString();

    //TCC
    result = result.messageInfo(new com.allenex.metameta.utils.html.HTMLString("The class is ").
                                    append(com.allenex.metameta.utils.html.HTMLString.bold("very non-cohesive")).
                                    append(", in terms of how class attributes are used by its methods.")).newline();

    attention = new com.allenex.metameta.utils.html.HTMLString();

    //Unused attributes
    unusedAttributes = new com.allenex.metameta.abstractions.entities.GroupEntity(new java.util.ArrayList());
    temporaryFields = new com.allenex.metameta.abstractions.entities.GroupEntity(new java.util.ArrayList());

    // Each regular attribute lands in at most one list: unused when no model operation accesses
    // it, temporary when exactly one does and that one is among the class's internal operations.
    regularAttributes = aClass.getGroup("regular attributes");
    iter = regularAttributes.iterator();
    while (iter.hasNext()) {
      anAttribute = (AbstractEntityInterface) iter.next();

      incomingAccessingOperations = anAttribute.getGroup("incoming accessing model operations");
      // Example: an attribute with zero accessors is unused. One read only by the class's own
      // method m is temporary. One read by two methods, or by a single method outside the class,
      // is in neither list.
      if (incomingAccessingOperations.size() == 0)
        unusedAttributes.add(anAttribute);
      else
      //Temporary fields
      if (incomingAccessingOperations.size() == 1) {
        // The intersection is non-empty only when the single accessor is one of this class's
        // internal operations.
        if (incomingAccessingOperations.intersect(aClass.getGroup("internal operations")).size() != 0)
          temporaryFields.add(anAttribute);
      }
    }

    // The Unused Attributes link is emitted only when at least one attribute had no accessor, so
    // an empty list adds nothing to the page.
    if (unusedAttributes.size() > 0) {
      attention = attention.link(new com.allenex.metameta.utils.html.HTMLString("Inspect the ").
                                     append(com.allenex.metameta.utils.html.HTMLString.bold("Unused Attributes")),
                                 unusedAttributes,
                                 null,
                                 "Data that doesn't seem to be used anywhere in the system", linkVisitor);

      attention = attention.append(" of this class, i.e. attributes that don't seem to be used anywhere in the system, " +
          "to see whether they ").append(com.allenex.metameta.utils.html.HTMLString.bold("can be removed")).append(".").newline();
    }

    //Temporary Fields
    if (temporaryFields.size() > 0) {
      // The double-tree link passes the accessors of the temporary fields for the left tree and
      // the fields themselves for the right tree. It also passes the two group names that relate
      // them and the status text describing both trees.
      statusText = "The left tree displays methods that access certain attributes exclusively, the right tree displays the accessed attributes";
      attention = attention.link(new com.allenex.metameta.utils.html.HTMLString("Inspect the ").
                                     append(com.allenex.metameta.utils.html.HTMLString.bold("Temporary Fields")),
                                 com.allenex.metameta.utils.links.LinkActionTypes.OPEN_DOUBLE_MLT_LINK, linkVisitor,
                                 new Object[]{temporaryFields.getGroup("incoming accessing model operations"), temporaryFields,
                                     "internal data accessed", "incoming accessing model operations", null, statusText});

      attention = attention.append(" of this class, i.e. attributes that are accessed by a single method of the class, " +
          "to see whether they ").append(com.allenex.metameta.utils.html.HTMLString.bold("can be transformed into local variables")).append(".").newline();
    }

    //Local data accessed
    com.allenex.metameta.abstractions.entities.GroupEntity internalOperations;
    com.allenex.metameta.abstractions.entities.AbstractEntityInterface aMethod;
    com.allenex.metameta.abstractions.entities.GroupEntity internalDataAccessed;

    // This scan uses the regular methods group, while the temporary-field test above uses internal
    // operations. A method whose internal data accessed group is empty is listed as not depending
    // on class data.
    internalOperations = aClass.getGroup("regular methods");
    com.allenex.metameta.abstractions.entities.GroupEntity nonUsersOfLocalData = new com.allenex.metameta.abstractions.entities.GroupEntity(new java.util.ArrayList());
    iter = internalOperations.iterator();
    while (iter.hasNext()) {
      aMethod = (AbstractEntityInterface) iter.next();
      internalDataAccessed = aMethod.getGroup("internal data accessed");
      if (internalDataAccessed.size() == 0)
        nonUsersOfLocalData.add(aMethod);
    }

    // Like the other findings, this link appears only when at least one such method was found.
    if (nonUsersOfLocalData.size() > 0) {
      attention = attention.link(new com.allenex.metameta.utils.html.HTMLString("Inspect ").
                                     append(com.allenex.metameta.utils.html.HTMLString.bold("Methods that don't Use Local Class Data")),
                                 nonUsersOfLocalData,
                                 null,
                                 "Methods that do not depend on the data of the class.", linkVisitor);

      attention = attention.append(", as this is an important contributor to low class cohesion.").newline();
    }

    //Cohesion View
    attention = attention.link(new com.allenex.metameta.utils.html.HTMLString("Explore the ").
                                   append(com.allenex.metameta.utils.html.HTMLString.bold("Internals View")),
                               com.allenex.metameta.utils.links.LinkActionTypes.VISUALISATION, linkVisitor,
                               new Object[]{aClass, "CapsuleMap", "CohesionSkin", aClass});

    // The Internals View link opens the same CapsuleMap visualisation with CohesionSkin that the
    // size section links to, and it is added whatever the findings were.
    attention = attention.append(" to get an overview of the internal dependencies between methods and attributes.").newline();

    //Source code
    attention = attention.showSourceCode(new com.allenex.metameta.utils.html.HTMLString("Analyze the ").
                                             append(com.allenex.metameta.utils.html.HTMLString.bold("Source Code")),
                                         aClass, linkVisitor);
    // The Source Code link is also unconditional, so the attention table is never empty even when
    // all three lists are empty.
    attention = attention.append(" to understand the exact context in which the dependencies between methods and data occur.");

    // Everything gathered goes into one attention table placed after the intro message.
    result = result.attentionTable(attention);

    return result;
  } // nonCohesive


  /**
   * Writes the size and complexity section: a fixed intro message, then three unconditional links
   * to the class's blob operations, the internals visualisation and the source code.
   */
  private com.allenex.metameta.utils.html.HTMLString excessivlyLargeAndComplex(com.allenex.metameta.abstractions.entities.AbstractEntityInterface aClass,
                                                                                 com.allenex.metameta.utils.links.ILinkVisitor linkVisitor) {
    com.allenex.metameta.utils.html.HTMLString result, attention;

    result = new com.allenex.metameta.utils.html.HTMLString();


    //Complexity (NOBLOBOP)
    result = result.messageInfo(new com.allenex.metameta.utils.html.HTMLString("The class is ").
                                    append(com.allenex.metameta.utils.html.HTMLString.bold("excessively large and complex")).
                                    append(", due to its methods having a high cyclomatic complexity and nesting level.")).newline();

    // The blob operations link that follows applies the Blob Operation filter to the class's
    // method group when the page is built. It is added even if that filter yields no methods.
    attention = new com.allenex.metameta.utils.html.HTMLString();

    //Blob Operations
    attention = attention.link(new com.allenex.metameta.utils.html.HTMLString("Inspect the ").
                                   append(com.allenex.metameta.utils.html.HTMLString.bold("Blob Operations")),
                               aClass.getGroup("method group").applyFilter("Blob Operation"),
                               null,
                               "Group of Blob Operations in " + aClass.getName(), linkVisitor);
    attention = attention.append(" of this class, as refactoring these is essential to solving the Blob Class problem.").newline();

    //Complex Operations
    attention = attention.link(new com.allenex.metameta.utils.html.HTMLString("Explore the ").
                                   append(com.allenex.metameta.utils.html.HTMLString.bold("Internals View")),
                               com.allenex.metameta.utils.links.LinkActionTypes.VISUALISATION, linkVisitor,
                               new Object[]{aClass, "CapsuleMap", "CohesionSkin", aClass});

    // The visualisation arguments match those in nonCohesive, so both sections open the same view;
    // here it is used to spot the most complex methods.
    attention = attention.append(" to spot the most complex methods of the class.").newline();

    //Source code
    attention = attention.showSourceCode(new com.allenex.metameta.utils.html.HTMLString("Look at the ").
                                             append(com.allenex.metameta.utils.html.HTMLString.bold("Source Code")),
                                         aClass, linkVisitor);
    attention = attention.append(" to see what makes this class so complex.");

    // The three links go into one attention table under the intro message.
    result = result.attentionTable(attention);

    return result;
  } // excessivlyLarge And Complex
}
