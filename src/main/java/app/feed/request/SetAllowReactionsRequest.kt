package app.feed.request

import feed.AllowReactionsRequest

/**
 * Sets whether a post takes reactions and comments.
 */
data class SetAllowReactionsRequest(val facilityId: Int, val feedItemId: Int, val allowType: AllowReactionsRequest)
