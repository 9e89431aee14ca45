/*
 * Bundles a feed item with a buddy status in one value.
 */
package feed

import app.buddy2.BuddyStatus

data class SingleFeedItem(

    val feedItem: FeedItem,

    val buddyStatus: BuddyStatus,

)
