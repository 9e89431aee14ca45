/*
 * Immutable request carrying a facility id, an item id and a featured flag, with getters
 * (isFeatured for the flag), component1 to component3, copy, toString, equals and hashCode. equals
 * compares the three fields in order and hashCode combines them with a multiplier of 31, keeping
 * the two consistent. copy$default forms a new request, taking each field from the arguments or
 * the source according to one mask bit per field.
 */
package app.feed.request;

import androidx.compose.runtime.internal.StabilityInferred;

/** @noinspection unused*/
@StabilityInferred(
    parameters = 1
)
public final class UpdateFeaturedFeedItemRequest {
   public final int facilityId;
   public final int itemId;
   public final boolean featured;
   public static final int $stable = 0;

   public UpdateFeaturedFeedItemRequest(int facilityId, int itemId, boolean featured) {
      this.facilityId = facilityId;
      this.itemId = itemId;
      this.featured = featured;
   }

   public final int getFacilityId() {
      return this.facilityId;
   }

   public final int getItemId() {
      return this.itemId;
   }

   public final boolean isFeatured() {
      return this.featured;
   }

   public final int component1() {
      return this.facilityId;
   }

   public final int component2() {
      return this.itemId;
   }

   public final boolean component3() {
      return this.featured;
   }

   @org.jetbrains.annotations.NotNull
   public final UpdateFeaturedFeedItemRequest copy(int facilityId, int itemId, boolean featured) {
      return new UpdateFeaturedFeedItemRequest(facilityId, itemId, featured);
   }

   public static UpdateFeaturedFeedItemRequest copy$default(UpdateFeaturedFeedItemRequest request, int facilityId, int itemId, boolean featured, int defaults, Object marker) {
      // Bits 1, 2 and 4 keep facilityId, itemId and featured from the source; e.g. defaults 4 on
      // (1, 2, true) with (5, 6, false) gives (5, 6, true). marker is ignored.
      if ((defaults & 1) != 0) {
         facilityId = request.facilityId;
      }

      if ((defaults & 2) != 0) {
         itemId = request.itemId;
      }

      if ((defaults & 4) != 0) {
         featured = request.featured;
      }

      return request.copy(facilityId, itemId, featured);
   }

   @Override
   @org.jetbrains.annotations.NotNull
   public String toString() {
      // The flag is labelled isFeatured in the text, matching its getter rather than the field
      // name featured.
      return "UpdateFeaturedFeedItemRequest(facilityId=" + this.facilityId + ", itemId=" + this.itemId + ", isFeatured=" + this.featured + ")";
   }

   @Override
   public int hashCode() {
      int result = Integer.hashCode(this.facilityId);
      result = result * 31 + Integer.hashCode(this.itemId);
      // Boolean.hashCode gives 1231 for true and 1237 for false, so (1, 2, true) hashes to
      // (1*31+2)*31+1231 = 2254.
      return result * 31 + Boolean.hashCode(this.featured);
   }

   @Override
   public boolean equals(@org.jetbrains.annotations.Nullable Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof UpdateFeaturedFeedItemRequest)) {
         return false;
      } else {
         UpdateFeaturedFeedItemRequest otherRequest = (UpdateFeaturedFeedItemRequest)other;
         // facilityId and itemId must both match before the featured flags are compared.
         if (this.facilityId != otherRequest.facilityId) {
            return false;
         } else if (this.itemId != otherRequest.itemId) {
            return false;
         } else {
            return this.featured == otherRequest.featured;
         }
      }
   }
}
