package feed.comments.input

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import resources.R
import ui.styles2.appColors

internal object CommentItemSingletons {

    /**
     * Held as a stored lambda so callers reuse one instance instead of allocating a new composable
     * on each recomposition.
     */
    val commentItemContent: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.comment_item_icon),
            contentDescription = null,
            tint = MaterialTheme.appColors.textSecondary
        )
    }
}
