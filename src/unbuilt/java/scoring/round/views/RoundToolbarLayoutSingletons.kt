package scoring.round.views

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import resources.ResourceIds
import ui.styles2.appColors
import toolbar.ToolbarTitle

internal object RoundToolbarLayoutSingletons {
    /**
     * These lambdas are created once with the object and reused, so callers always pass the same
     * instances.
     */
    val toolbarTitleContent: @Composable () -> Unit = {
        ToolbarTitle(
            text = stringResource(ResourceIds.StringIds.roundTitle),
        )
    }
    /**
     * With a null contentDescription, accessibility services do not announce this icon.
     */
    val toolbarActionContent: @Composable () -> Unit = {
        Icon(
            painter = painterResource(ResourceIds.DrawableIds.toolbarActionIcon),
            contentDescription = null,
            tint = MaterialTheme.appColors.primary,
        )
    }
}
