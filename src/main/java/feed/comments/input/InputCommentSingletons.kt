/*
 * Keeps one composable lambda, created once with the object, that shows the localized comment hint
 * as auto-sized text in secondary color and body typography.
 */
package feed.comments.input

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.evsara.admin.R
import app.texts.autoSizeText
import ui.styles2.appColors
import ui.styles2.appTypography

internal object InputCommentSingletons {

    /**
     * The hint string is resolved on each composition, so it follows the current locale.
     */
    val inputCommentContent: @Composable () -> Unit = {
        val s = stringResource(R.string.Feed_Comments_Hint)
        autoSizeText(
            text = s,
            color = MaterialTheme.appColors.textSecondary,
            style = MaterialTheme.appTypography.body
        )
    }

}
