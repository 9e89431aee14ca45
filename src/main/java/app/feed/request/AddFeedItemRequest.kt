/*
 * Bundles a new feed item's text with optional pictures, link, publish and end times, target feeds
 * and giveaway.
 */
package app.feed.request

data class AddFeedItemRequest(
    val facilityId: Int,
    val text: String,
    val pictures: List<ByteArray>?,
    val link: FeedItemLink?,
    val publishDateEpoch: Long?,
    val endDateEpoch: Long?,
    val feeds: List<Int>?,
    val giveawayId: Int?,
)
