/*
 * Holds the round screen's toolbar title and action icon as lambdas created once in an object, so
 * callers reuse the same instances instead of building new ones on each composition.
 */
package scoring.round.views

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.graphics.Color
import com.evsara.admin.R
import ui.styles2.appColors
import toolbar.ToolbarTitle

internal object RoundToolbarLayoutSingletons {
    val toolbarTitleContent: @Composable () -> Unit = {
        ToolbarTitle(
            title = stringResource(R.string.round_title),
            backgroundColor = Color.Transparent,
        )
    }
    val toolbarActionContent: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.toolbar_action_icon),
            contentDescription = null,
            tint = MaterialTheme.appColors.primary,
        )
    }
}
