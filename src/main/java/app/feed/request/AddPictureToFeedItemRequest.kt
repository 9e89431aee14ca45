/*
 * Carries one picture's bytes and its position for attaching to an existing feed item.
 */
package app.feed.request

data class AddPictureToFeedItemRequest(val facilityId: Int, val feedItemId: Int, val picture: ByteArray, val order: Int)
