package app.feed.request

/**
 * An edit of a post: dates in epoch seconds; a null text, link or date leaves it unchanged, and
 * [removeEndDate] clears the end date. [images] are the kept pictures in their new order.
 */
data class UpdateFeedItemRequest(
    val facilityId: Int,
    val feedItemId: Int,
    val text: String?,
    val link: FeedItemLink?,
    val publishDateEpoch: Long?,
    val endDateEpoch: Long?,
    val removeEndDate: Boolean,
    val images: List<Image>,
    val feeds: List<Int>?,
    val giveawayId: Int?,
) {
    data class Image(val url: String, val order: Int)
}
