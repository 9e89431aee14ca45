/*
 * Immutable pair of a facility id and a feed item id, with getters, component1/component2 in field
 * order, copy, toString, equals and hashCode. equals needs both ints to match, and hashCode mixes
 * them so equal requests always hash alike. copy$default builds a new request whose fields come
 * either from the given arguments or from the source request, chosen by bits of a mask.
 */
package app.feed.request;

import androidx.compose.runtime.internal.StabilityInferred;

/** @noinspection unused*/
@StabilityInferred(
    parameters = 1
)
public final class FeedReactionRequest {
   public final int facilityId;
   public final int feedItemId;
   public static final int $stable = 0;

   public FeedReactionRequest(int facilityId, int feedItemId) {
      this.facilityId = facilityId;
      this.feedItemId = feedItemId;
   }

   public final int getFacilityId() {
      return this.facilityId;
   }

   public final int getFeedItemId() {
      return this.feedItemId;
   }

   public final int component1() {
      return this.facilityId;
   }

   public final int component2() {
      return this.feedItemId;
   }

   @org.jetbrains.annotations.NotNull
   public final FeedReactionRequest copy(int facilityId, int feedItemId) {
      return new FeedReactionRequest(facilityId, feedItemId);
   }

   public static FeedReactionRequest copy$default(FeedReactionRequest request, int facilityId, int feedItemId, int defaults, Object marker) {
      // Bit 1 keeps the source facilityId, bit 2 keeps its feedItemId; e.g. defaults 3 ignores
      // both passed ints and returns an equal copy. marker is not read.
      if ((defaults & 1) != 0) {
         facilityId = request.facilityId;
      }

      if ((defaults & 2) != 0) {
         feedItemId = request.feedItemId;
      }

      return request.copy(facilityId, feedItemId);
   }

   @Override
   @org.jetbrains.annotations.NotNull
   public String toString() {
      return "FeedReactionRequest(facilityId=" + this.facilityId + ", feedItemId=" + this.feedItemId + ")";
   }

   @Override
   public int hashCode() {
      // Integer.hashCode is the identity, so (4, 10) hashes to 4*31+10 = 134.
      int result = Integer.hashCode(this.facilityId);
      result = result * 31 + Integer.hashCode(this.feedItemId);
      return result;
   }

   @Override
   public boolean equals(@org.jetbrains.annotations.Nullable Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof FeedReactionRequest)) {
         return false;
      } else {
         FeedReactionRequest otherRequest = (FeedReactionRequest)other;
         // A facility mismatch returns false before feedItemId is compared.
         if (this.facilityId != otherRequest.facilityId) {
            return false;
         } else {
            return this.feedItemId == otherRequest.feedItemId;
         }
      }
   }
}
