/*
 * Carries the facility, target feed item and text for adding a comment.
 */
package app.feed.request

data class AddCommentRequest(val facilityId: Int, val feedItemId: Int, val text: String)
