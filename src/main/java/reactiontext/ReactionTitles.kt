package reactiontext

import androidx.annotation.StringRes
import com.evsara.admin.R
import feed.AllowReactionsRequest

/** The label of what readers may do with a post. */
@StringRes
fun AllowReactionsRequest.titleRes(): Int = when (this) {
    // The when has no else branch, so a new option will not compile until it is given a label.
    AllowReactionsRequest.NONE -> R.string.Feed_PostInteraction_None
    AllowReactionsRequest.REACTIONS -> R.string.Feed_PostInteraction_Reactions
    AllowReactionsRequest.REACTIONS_AND_COMMENTS -> R.string.Feed_PostInteraction_ReactionsAndComments
}
