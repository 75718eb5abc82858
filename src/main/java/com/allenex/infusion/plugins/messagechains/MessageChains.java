/*
 * Detects Message Chains in a method by gathering all of its call and access usages and sorting
 * them by source position. Each run of three consecutive usages is then tested for a chain: each
 * receiver must be the object the previous usage accessed, and every accessed object must belong
 * to the method's external data accessed group. applyFilterImpl reports whether any such run
 * exists. getSortedUsages and check are static, so DetailMessageChains can repeat the same
 * detection to locate the chains.
 */
package com.allenex.infusion.plugins.messagechains;

import com.allenex.memoria.core.Access;
import com.allenex.memoria.core.Call;
import com.allenex.memoria.core.Function;
import com.allenex.memoria.core.FunctionBody;
import com.allenex.memoria.core.Location;
import com.allenex.memoria.core.LocationWithReceiver;
import com.allenex.memoria.core.ModelElementList;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.GroupEntity;
import com.allenex.metameta.abstractions.plugins.Descriptor;
import com.allenex.metameta.abstractions.plugins.filters.FilteringRule;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

/**
 * Message Chains rule implementation based on the filtering rule class provided by the platform.
 */

public class MessageChains extends FilteringRule {
   private static final long serialVersionUID = 4289827169290277970L;

   public MessageChains() {
      super(new Descriptor("Message Chains",
          " Client method asks one object for another object, which the client then asks for yet another object, which the client then asks for yet another another object, and so on",
          "method"));
   }

   /**
    * A method without a body returns false before getSortedUsages runs, because that helper calls
    * getBody() without testing for null. Otherwise it returns true at the first window that check
    * accepts.
    */
   @Override
   public boolean applyFilterImpl(final AbstractEntityInterface aMethod) {
      Function operation = (Function) aMethod;
      ArrayList<Location> locations = new ArrayList<Location>();
      FunctionBody body = operation.getBody();

      if (body == null) {
         return false;

      } else {
         GroupEntity external = aMethod.getGroup("external data accessed");
         Location[] array = getSortedUsages(operation, locations);

         if (array != null) {
            // The bound length - 2 keeps i + 2, the last index check reads, inside the array;
            // fewer than three usages give no window at all.
            for (int i = 0; i < array.length - 2; i++) {
               if (check(i, array, external) != null) {
                  return true;
               }
            }
         } else {
            return false;
         }
      }

      return false;
   }

   /**
    * Appends the instance locations of every call, then of every access, to the caller's list,
    * copies them into an array and sorts it by start character. It returns null, leaving the list
    * untouched, when there are neither calls nor accesses. Arrays.sort on objects is stable, so
    * usages starting at the same character keep calls ahead of accesses.
    */
   public static Location[] getSortedUsages(Function operation, ArrayList<Location> locations) {
      // Collect the usages of all calls and accesses, ordered by their position in the source.
      ModelElementList<Call> callList = operation.getBody().getCallList();
      ModelElementList<Access> accessList = operation.getBody().getAccessList();

      if ((callList.size() == 0) && (accessList.size() == 0)) {
         return null;
      }

      for (Call call : callList) {
         ArrayList<Location> instanceList = call.getInstanceList();

         for (Location location : instanceList) {
            locations.add(location);
         }
      }

      for (Access access : accessList) {
         ArrayList<Location> instanceList = access.getInstanceList();

         for (Location location : instanceList) {
            locations.add(location);
         }
      }

      Location[] array = new Location[locations.size()];

      for (int j = 0; j < array.length; j++) {
         array[j] = locations.get(j);
      }

      Arrays.sort(array, new Comparator<Location>() {

         public int compare(Location arg0, Location arg1) {
            return arg0.getStartChar() - arg1.getStartChar();
         }

      });

      return array;
   }

   /**
    * Tests the window array[i..i+2] and returns its three locations in order, or null; it requires
    * i + 2 < array.length. The pairs (i, i+1) and (i+1, i+2) are checked. So u0, u1, u2 pass only
    * if all three are variable or method receivers and all three accessed entities are in
    * external. In addition, u1's receiver must be the same object, by reference, as u0's accessed
    * entity, and u2's receiver the same as u1's.
    */
   public static ArrayList<Location> check(int i, Location[] array, GroupEntity external) {

      // All three usages of the chain must have a receiver.
      for (int j = i; j < i + 3; j++) {
         if (!(array[j] instanceof LocationWithReceiver)) {
            return null;
         }
      }

      // The pair loop does not stop at the first failed test; ok records any failure and is read
      // once after both pairs.
      boolean ok = true;
      for (int j = i; j < i + 2; j++) {

         LocationWithReceiver first = (LocationWithReceiver) array[j];
         LocationWithReceiver second = (LocationWithReceiver) array[j + 1];

         if (first.getAccessed() != second.getReceiver()) {
            ok = false;

         }


         if (!external.isInGroup(first.getAccessed())) {
            ok = false;
         }

         if (!external.isInGroup(second.getAccessed())) {
            ok = false;
         }
         if (!((first.getKind() == Location.Kind.VARIABLE_RECEIVER) || (first.getKind() == Location.Kind.METHOD_RECEIVER))) {
            ok = false;
         }
         if (!((second.getKind() == Location.Kind.VARIABLE_RECEIVER) || (second.getKind() == Location.Kind.METHOD_RECEIVER))) {
            ok = false;
         }

      }
      if (ok) {
         ArrayList<Location> result = new ArrayList<Location>();
         for (int j = 0; j < 3; j++) {
            result.add(array[i + j]);

         }
         return result;

      } else {
         return null;
      }


   }


}
