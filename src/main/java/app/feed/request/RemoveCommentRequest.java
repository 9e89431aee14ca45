/*
 * Immutable triple of facility id, feed item id and comment id, with getters, component1 to
 * component3 in that order, copy, toString, equals and hashCode. equals compares the three ints in
 * field order and stops at the first mismatch; hashCode folds them with a multiplier of 31, so
 * equal requests hash the same. copy$default picks each field of a new request from either the
 * arguments or the source, using one mask bit per field.
 */
package app.feed.request;

import androidx.compose.runtime.internal.StabilityInferred;

/** @noinspection unused*/
@StabilityInferred(
    parameters = 1
)
public final class RemoveCommentRequest {
   public final int facilityId;
   public final int feedItemId;
   public final int commentId;
   public static final int $stable = 0;

   public RemoveCommentRequest(int facilityId, int feedItemId, int commentId) {
      this.facilityId = facilityId;
      this.feedItemId = feedItemId;
      this.commentId = commentId;
   }

   public final int getFacilityId() {
      return this.facilityId;
   }

   public final int getFeedItemId() {
      return this.feedItemId;
   }

   public final int getCommentId() {
      return this.commentId;
   }

   public final int component1() {
      return this.facilityId;
   }

   public final int component2() {
      return this.feedItemId;
   }

   public final int component3() {
      return this.commentId;
   }

   @org.jetbrains.annotations.NotNull
   public final RemoveCommentRequest copy(int facilityId, int feedItemId, int commentId) {
      return new RemoveCommentRequest(facilityId, feedItemId, commentId);
   }

   public static RemoveCommentRequest copy$default(RemoveCommentRequest request, int facilityId, int feedItemId, int commentId, int defaults, Object marker) {
      // Bits 1, 2 and 4 keep facilityId, feedItemId and commentId from the source; e.g. defaults 5
      // on (1, 2, 3) with arguments (8, 9, 0) gives (1, 9, 3). marker goes unused.
      if ((defaults & 1) != 0) {
         facilityId = request.facilityId;
      }

      if ((defaults & 2) != 0) {
         feedItemId = request.feedItemId;
      }

      if ((defaults & 4) != 0) {
         commentId = request.commentId;
      }

      return request.copy(facilityId, feedItemId, commentId);
   }

   @Override
   @org.jetbrains.annotations.NotNull
   public String toString() {
      return "RemoveCommentRequest(facilityId=" + this.facilityId + ", feedItemId=" + this.feedItemId + ", commentId=" + this.commentId + ")";
   }

   @Override
   public int hashCode() {
      // Folds left to right: (1, 2, 3) gives (1*31+2)*31+3 = 1026, so field order affects the
      // hash.
      int result = Integer.hashCode(this.facilityId);
      result = result * 31 + Integer.hashCode(this.feedItemId);
      result = result * 31 + Integer.hashCode(this.commentId);
      return result;
   }

   @Override
   public boolean equals(@org.jetbrains.annotations.Nullable Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof RemoveCommentRequest)) {
         return false;
      } else {
         RemoveCommentRequest otherRequest = (RemoveCommentRequest)other;
         // Checks run facility, then feed item, then comment, returning false at the first
         // difference.
         if (this.facilityId != otherRequest.facilityId) {
            return false;
         } else if (this.feedItemId != otherRequest.feedItemId) {
            return false;
         } else {
            return this.commentId == otherRequest.commentId;
         }
      }
   }
}
