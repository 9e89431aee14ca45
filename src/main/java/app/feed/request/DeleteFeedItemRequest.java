/*
 * Immutable pair of a facility id and an item id, with getters, component1/component2 in field
 * order, copy, toString, equals and hashCode. Two requests are equal only when both ints match,
 * and equal requests hash the same, so they work as map keys. copy$default builds a copy, taking
 * each field either from the arguments or from the source, as the mask says.
 */
package app.feed.request;

import androidx.compose.runtime.internal.StabilityInferred;

/** @noinspection unused*/
@StabilityInferred(
    parameters = 1
)
public final class DeleteFeedItemRequest {
   public final int facilityId;
   public final int itemId;
   public static final int $stable = 0;

   public DeleteFeedItemRequest(int facilityId, int itemId) {
      this.facilityId = facilityId;
      this.itemId = itemId;
   }

   public final int getFacilityId() {
      return this.facilityId;
   }

   public final int getItemId() {
      return this.itemId;
   }

   public final int component1() {
      return this.facilityId;
   }

   public final int component2() {
      return this.itemId;
   }

   @org.jetbrains.annotations.NotNull
   public final DeleteFeedItemRequest copy(int facilityId, int itemId) {
      return new DeleteFeedItemRequest(facilityId, itemId);
   }

   public static DeleteFeedItemRequest copy$default(DeleteFeedItemRequest request, int facilityId, int itemId, int defaults, Object marker) {
      // Bit 1 takes facilityId from the source, bit 2 takes itemId; e.g. defaults 1, facilityId 9,
      // itemId 4 on a (3, 7) request gives (3, 4). marker is ignored.
      if ((defaults & 1) != 0) {
         facilityId = request.facilityId;
      }

      if ((defaults & 2) != 0) {
         itemId = request.itemId;
      }

      return request.copy(facilityId, itemId);
   }

   @Override
   @org.jetbrains.annotations.NotNull
   public String toString() {
      return "DeleteFeedItemRequest(facilityId=" + this.facilityId + ", itemId=" + this.itemId + ")";
   }

   @Override
   public int hashCode() {
      // Integer.hashCode returns the int itself, so (2, 3) hashes to 2*31+3 = 65.
      int result = Integer.hashCode(this.facilityId);
      result = result * 31 + Integer.hashCode(this.itemId);
      return result;
   }

   @Override
   public boolean equals(@org.jetbrains.annotations.Nullable Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof DeleteFeedItemRequest)) {
         return false;
      } else {
         DeleteFeedItemRequest otherRequest = (DeleteFeedItemRequest)other;
         // facilityId is compared first; itemId is checked only when the facilities match.
         if (this.facilityId != otherRequest.facilityId) {
            return false;
         } else {
            return this.itemId == otherRequest.itemId;
         }
      }
   }
}
