/*
 * Holds the immutable display data for one feed item. Its details are either a scored round with
 * type, score and game data, or a generic post with a list of pictures.
 */
package app.feed2

import app.scoring.summary.RoundScoreSummaryTypeViewData
import app.scoring.summary.RoundSummaryGameViewData
import app.scoring.summary.RoundSummaryScoreViewData
import feed.comments.FeedCommentViewData

data class FeedItemViewData(
    val id: Int,
    val body: FeedItemBodyViewData,
    val action: String?,
    val details: FeedItemDetails,
    val hasOptions: Boolean,
    val reactions: Reactions?,
    val comments: Comments?,
    val sharing: Sharing?,
    val postedOn: PostedOn?,
    val canSeeComments: Boolean,
    val isFeatured: Boolean,
    val isLoading: Boolean = false,
) {
    /**
     * Sealed, so a when over details covers its two kinds without an else branch.
     */
    sealed interface FeedItemDetails {
        data class Score(
            val scoreType: RoundScoreSummaryTypeViewData,
            val scoreData: RoundSummaryScoreViewData,
            val gameData: RoundSummaryGameViewData
        ) : FeedItemDetails

        data class Generic(val pictures: List<String>) : FeedItemDetails
    }

    data class Reactions(val isLiked: Boolean, val likeCount: Int)

    /**
     * totalCommentCount is stored apart from the comments list, and nothing here requires it to
     * equal comments.size.
     */
    data class Comments(
        val profilePictureUrl: String,
        val comments: List<FeedCommentViewData>,
        val totalCommentCount: Int
    )

    data class Sharing(val isLoading: Boolean)

    data class PostedOn(val images: List<String>)
}
