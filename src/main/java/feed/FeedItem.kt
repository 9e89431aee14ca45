/*
 * Immutable model of one feed post, holding its text and poster, one kind of details, and optional
 * reactions, comments, expiry and giveaway id.
 */
package feed

data class FeedItem(
    val id: Int,
    val body: Body,
    val action: NavigationAction?,
    val details: Details,
    val expiryDate: Long?,
    val reactions: Reactions?,
    val comments: Comments?,
    val allowReactionType: AllowReactionsRequest,
    val isFeatured: Boolean,
    val postedOnFeeds: List<Feed2>,
    val giveawayId: Int?,
) {
    data class Body(
        val text: String,
        val date: Long,
        val postedBy: FeedPostedBy,
    )

    data class Reactions(
        val likeCount: Int,
        val isLiked: Boolean,
    )

    /**
     * Nothing ties totalCommentCount to the list size, so the list may hold fewer entries than the
     * count.
     */
    data class Comments(
        val comments: List<FeedComment>,
        val totalCommentCount: Int,
    )

    /**
     * Sealed, so a when over Details can cover Generic and Score without an else branch.
     */
    sealed interface Details {
        data class Generic(
            val pictures: List<String>,
        ) : Details

        data class Score(
            val date: Long,
            val holesPlayed: Int,
            val teeBoxName: String,
            val courseName: String,
            val score: Int,
            val targetScore: Int,
            val par: Int,
            val yards: Int,
            val slope: Double,
            val rating: Double,
        ) : Details
    }
}
