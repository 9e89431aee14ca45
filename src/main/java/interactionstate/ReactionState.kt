package interactionstate

import feed.AllowReactionsRequest

/** One choice of the post interaction sheet: what readers may do with a post, and its label. */
data class ReactionOption(
    val type: AllowReactionsRequest,
    val title: String,
)

/** The post interaction sheet: its [options] and the chosen one's position. */
data class ReactionState(
    val options: List<ReactionOption>,
    val selectedIndex: Int,
)
