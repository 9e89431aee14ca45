/*
 * Orders ActivityTransition objects by activity type, then by transition type, both ascending.
 */
package app.location2;

import java.util.Comparator;

import com.google.android.gms.common.internal.Preconditions;

public final class LocationSettingsComparator implements Comparator {
   public LocationSettingsComparator() {
   }

   public LocationSettingsComparator(int ignored) {
   }

   @Override
   public final int compare(Object first, Object second) {
      ActivityTransition left = (ActivityTransition)first;
      ActivityTransition right = (ActivityTransition)second;
      // Null arguments fail here; objects of any other type have already failed at the casts.
      Preconditions.checkNotNull(left);
      Preconditions.checkNotNull(right);
      int leftValue = left.getActivityType();
      int rightValue = right.getActivityType();
      if (leftValue == rightValue) {
         leftValue = left.getTransitionType();
         rightValue = right.getTransitionType();
         if (leftValue == rightValue) {
            return 0;
         } else {
            return leftValue < rightValue ? -1 : 1;
         }
      } else {
         // Example: activity types 7 and 2 give 1 without looking at transitions, while equal
         // types 3 with transitions 0 and 1 give -1.
         if (leftValue < rightValue) {
            rightValue = -1;
         } else {
            rightValue = 1;
         }

         return rightValue;
      }
   }
}
