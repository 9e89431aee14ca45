/*
 * Keeps one composable lambda, created once with the object, that draws the comment icon in the
 * theme's secondary text color.
 */
package feed.comments.input

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.evsara.admin.R
import ui.styles2.appColors

internal object CommentItemSingletons {

    /**
     * A null content description leaves the icon unannounced by accessibility services.
     */
    val commentItemContent: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_comment),
            contentDescription = null,
            tint = MaterialTheme.appColors.textSecondary
        )
    }
}
