/*
 * Builds the HTML explanation shown for a method affected by Message Chains. The output has a
 * heading and a description, then an attention table with three links: to a double tree of the
 * external data the method uses and the other operations using that data, to the source code with
 * each detected chain marked, and to the encapsulation view. generateHTMLContent hands the work to
 * operationMC, which calls usedExternalData for the first two links. usedExternalData reruns the
 * chain detection from MessageChains to find the locations to mark. The code keeps the value
 * returned by every HTMLString call, so each step reassigns result or attention.
 */
package com.allenex.infusion.plugins.messagechains;

import com.allenex.infusion.plugins.details.core.AbstractContentProvider;
import com.allenex.memoria.core.Function;
import com.allenex.memoria.core.Location;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.GroupEntity;
import com.allenex.metameta.utils.html.ColorFilter;
import com.allenex.metameta.utils.html.HTMLString;
import com.allenex.metameta.utils.links.ILinkVisitor;
import com.allenex.metameta.utils.links.LinkActionTypes;

import java.util.ArrayList;

public class DetailMessageChains extends AbstractContentProvider {
   private static final long serialVersionUID = 4927396697031386521L;

   public DetailMessageChains() {
      super("MessageChains", "method");
   }

   /**
    * Assembles the report in a fixed order: a heading naming the smell, a description worded with
    * the entity's type name, the attention table, and a closing horizontal rule.
    */
   public HTMLString operationMC(final AbstractEntityInterface anOperation, final ILinkVisitor linkVisitor) {
      HTMLString result = new HTMLString(anOperation.getName() + " is affected by ").msgError("Message Chains")
          .append(" because: ").newlines(2);

      final String myType = HTMLString.entityTypeName(anOperation);

      result = result
          .messageInfo(new HTMLString("The " + myType).append(
              " uses one object to access another object, then uses the obtained object to access another object, and so on, all objects having different types. "))
          .newline();

      HTMLString attention = new HTMLString();
      // The external data and source code links go first in the table, ahead of the encapsulation
      // link.
      attention = attention.append(usedExternalData(anOperation, linkVisitor));
      attention = attention
          .link(new HTMLString("Explore the ").append(HTMLString.bold("Encapsulation View")),
              LinkActionTypes.VISUALISATION, linkVisitor,
              new Object[]{anOperation.container(), "CapsuleMap", "MemberEncapsulationInternal", anOperation})
          .append(" to see the usage patterns of the external data accessed.").newline();


      result = result.attentionTable(attention);
      result = result.hline();

      return result;
   }

   private HTMLString usedExternalData(AbstractEntityInterface anOperation, ILinkVisitor linkVisitor) {

      HTMLString attention = new HTMLString();
      GroupEntity externalDataAccessed = anOperation.getGroup("external data accessed");
      GroupEntity externalOperationsAccessingData = externalDataAccessed.getGroup(
          "external operations accessing data").distinct();
      GroupEntity externalDataContainers = externalDataAccessed.getPropertyAsGroup("container", true);
      String myType = HTMLString.entityTypeName(anOperation);

      // Containers of the external data that pass the Data Class filter, joined with those that
      // pass the Data Module filter; these get the warning colour in the left tree.
      GroupEntity dataClasses = (externalDataAccessed.getPropertyAsGroup("container", true)
          .applyFilter("Data Class").union(externalDataAccessed.getPropertyAsGroup("container", true)
          .applyFilter("Data Module")));

      // Describes the same left/right layout that the link arguments below produce: client
      // operations on the left, the accessed data on the right.
      String info = "The tree to the left displays all " + HTMLString.groupTypeName(externalOperationsAccessingData)
          + " accessing the same " + HTMLString.groupTypeName(externalDataAccessed) + ", " +
          "the tree to the right displays the external " + HTMLString.groupTypeName(externalDataAccessed)
          + " accessed by " + anOperation.getName();

      ColorFilter colorFilter = new ColorFilter();
      colorFilter.addWarningEntities(dataClasses, 1);
      colorFilter.addInfoEntity(anOperation, 0);

      // Argument order matters: left group, right group, the two group names, the colour filter,
      // then the info text.
      attention = attention.link(new HTMLString("Inspect the ").append(
          HTMLString.bold("Used External " + HTMLString.capitalize(HTMLString.groupTypeName(externalDataAccessed)))),
          LinkActionTypes.OPEN_DOUBLE_MLT_LINK, linkVisitor, new Object[]{externalOperationsAccessingData,
              externalDataAccessed, "external data accessed",
              "external operations accessing data", colorFilter, info});
      attention = attention.append(" to better understand what external data is used, and who else is using it.");

      // The wording follows externalDataContainers.size(): one container gives "is a ... it", two
      // or more give "are ... they".
      attention = attention.append
          (" Notes:").append(HTMLString.italic("(i)"))
          .append(
              " if the data provider " + HTMLString.groupTypeName(externalDataContainers)
                  + (externalDataContainers.size() > 1 ? " are " : " is a ")
                  + " Data " + HTMLString.capitalize(HTMLString.groupTypeName(externalDataContainers))
                  + (externalDataContainers.size() > 1 ? " they" : " it")
                  + " will be highlighted within the tree on the left, as this is a strong indicator that ").append(
          HTMLString.bold("data and operations need to be reorganized"))
          .append("; ").append(HTMLString.italic("(ii)"))
          .append(" the current " + myType
              + " is highlighted in the tree to the left, allowing you to easily spot it among client "
              + HTMLString.groupTypeName(externalOperationsAccessingData) + ".")
          .newline();

      ArrayList<Location.Kind> kinds = new ArrayList<Location.Kind>();
      kinds.add(Location.Kind.METHOD_RECEIVER);
      kinds.add(Location.Kind.VARIABLE_RECEIVER);
      ArrayList<Location> sort = new ArrayList<Location>();
      ArrayList<Location> list = new ArrayList<Location>();
      // getSortedUsages fills sort as well and returns the usages ordered by start position. It
      // reads the method's body, casts the entity to Function, and returns null when the body has
      // no calls or accesses.
      Location[] array = MessageChains.getSortedUsages((Function) anOperation, sort);
      GroupEntity external = anOperation.getGroup("external data accessed");
      // Slides the same three-usage window as applyFilterImpl but keeps every matching window, not
      // just the first. With five usages the windows start at 0, 1 and 2. A usage shared by two
      // matching windows is added once for each.
      for (int i = 0; i < array.length - 2; i++) {
         ArrayList<Location> check = MessageChains.check(i, array, external);
         if (check != null) {
            list.addAll(check);
         }
      }

      // The collected list is the set of locations passed to the source view for this link.
      attention = attention.showSourceCode(new HTMLString("Analyze " + HTMLString
          .groupTypeName(externalDataAccessed) + " involved in Message Chains in the ")
          .append(HTMLString.bold("Source Code")), anOperation, list, "Used external "
          + HTMLString.groupTypeName(externalDataAccessed), linkVisitor).append(
          " to see where each message chain originates.").newline();


      return attention;

   }

   public HTMLString generateHTMLContent(final AbstractEntityInterface anOperation, final ILinkVisitor linkVisitor) {
      return operationMC(anOperation, linkVisitor);
   }
}
