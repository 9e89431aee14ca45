/*
 * Holds a single header item for a lazy list of rewards. The header is a top-aligned column with
 * an auto-sized, localized title in the theme's headline style and primary text color, followed by
 * a divider in the outline color.
 */
package app.rewards

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.texts.autoSizeText
import com.evsara.admin.R
import ui.styles2.appColors
import ui.styles2.appTypography

/**
 * Stable composable lambdas preserving original object identity.
 */
object RewardListSingletons {
    /**
     * Kept as one object-held lambda so every caller passes the same instance, which lets Compose
     * treat the item content as unchanged between recompositions.
     */
    val rewardHeaderContent: @Composable LazyItemScope.() -> Unit = {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            autoSizeText(
                stringResource(R.string.reward_list_title),
                color = MaterialTheme.appColors.textPrimary,
                style = MaterialTheme.appTypography.headline
            )
            // The divider renders below the title because Column stacks its children in
            // declaration order.
            HorizontalDivider(Modifier, color = MaterialTheme.appColors.outline)
        }
    }
}
