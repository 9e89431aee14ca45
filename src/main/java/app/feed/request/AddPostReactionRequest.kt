/*
 * Names the facility, feed item and reaction type for reacting to a post.
 */
package app.feed.request

import feed.ReactionType

data class AddPostReactionRequest(val facilityId: Int, val feedItemId: Int, val reactionType: ReactionType)
