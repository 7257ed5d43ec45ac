/*
 * Holds the values captured for one view, plus a list of targeted transitions. Two instances are
 * equal when they share the same view object and have equal values maps.
 */
package app.transition;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

public final class TransitionValues {
   public final HashMap values = new HashMap();
   public final View view;
   public final ArrayList targetedTransitions = new ArrayList();

   public TransitionValues(View view) {
      this.view = view;
   }

   @Override
   public final boolean equals(Object other) {
      if (!(other instanceof TransitionValues)) {
         return false;
      } else {
         TransitionValues otherValues = (TransitionValues)other;
         return this.view == otherValues.view && this.values.equals(otherValues.values);
      }
   }

   @Override
   public final int hashCode() {
      // Combines the hashes as 31 times the view hash plus the map hash, which is consistent with
      // equals. A null view throws NullPointerException here.
      int viewHash = this.view.hashCode();
      return this.values.hashCode() + viewHash * 31;
   }

   @Override
   public final String toString() {
      String indent = "    ";
      String header = "TransitionValues@" + Integer.toHexString(this.hashCode()) + ":\n";
      StringBuilder builder = new StringBuilder();
      builder.append(header);
      builder.append(indent);
      builder.append("view = ");
      builder.append(this.view);
      builder.append("\n");
      builder.append(indent);
      builder.append("values:");
      String result = builder.toString();
      HashMap values = this.values;

      // Keys are cast to String as they are read, so a non-String key throws ClassCastException.
      for (String key : (Set<String>) values.keySet()) {
         result = result + indent + key + ": " + values.get(key) + "\n";
      }

      return result;
   }
}
