/*
 * Renders a bordered reward card that shows an amount and an optional description, plus a wrapper
 * that fades the card in after a short delay. The wrapper reserves vertical space with a minimum
 * height and a top spacer, and shows the card only when data is non-null. Its visibility state
 * starts hidden and is switched to shown once, 300 ms after the wrapper enters composition, so the
 * fade plays on entry. Taps anywhere on the card's row call the supplied click callback.
 */
package yards.reward

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.texts.autoSizeText
import localization.ResourceIds
import app.transition.noRippleClickable
import kotlinx.coroutines.delay
import ui.styles2.appColors
import ui.styles2.appDimens
import ui.styles2.spacing
import ui.styles2.appTypography
import yards.common.views.YardsImageLayout

@Composable
fun YardsRewardWidget(data: YardsRewardWidgetViewData, onYardsClick: () -> Unit) {
    // Background and border use the same rounded shape so the outline follows the fill; padding
    // comes after both, so content sits inside the border.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = MaterialTheme.appColors.surface,
                shape = RoundedCornerShape(MaterialTheme.appDimens.cornerRadius),
            )
            .border(
                width = 1.dp,
                color = MaterialTheme.appColors.outline,
                shape = RoundedCornerShape(MaterialTheme.appDimens.cornerRadius),
            )
            .padding(MaterialTheme.spacing.medium)
            .noRippleClickable(onClick = { onYardsClick() })
    ) {
        YardsImageLayout()
        Spacer(modifier = Modifier.width(MaterialTheme.spacing.small))
        Column {
            // The amount is already a String and is only substituted into the resource format, so
            // the caller formats the number.
            autoSizeText(
                text = stringResource(ResourceIds.StringIds.yardsRewardAmount, data.amount),
                color = MaterialTheme.appColors.primaryText,
                style = MaterialTheme.appTypography.title,
            )
            // A blank or whitespace-only description drops both the 4 dp gap and the text, leaving
            // only the amount line.
            if (data.description.isNotBlank()) {
                Spacer(modifier = Modifier.height(4.dp))
                Text(
                    text = data.description,
                    color = MaterialTheme.appColors.primaryText,
                    style = MaterialTheme.appTypography.caption,
                    fontSize = 11.sp,
                )
            }
        }
    }
}

/**
 * With the default height, null data gives a 0 dp minimum and non-null data gives 96 dp; an
 * explicit height replaces both.
 */
@Composable
fun YardsRewardWidgetAnimated(
    data: YardsRewardWidgetViewData?,
    height: Dp = if (data == null) 0.dp else 96.dp,
    onYardsClick: () -> Unit,
) {
    // Remembered so the state survives recomposition; starting false and later targeting true
    // makes AnimatedVisibility run its enter fade.
    val visible = remember { MutableTransitionState(false) }
    // The Unit key starts this effect once when the wrapper enters composition; changes to data do
    // not restart the delay.
    LaunchedEffect(Unit) {
        delay(300) // Animation delay
        visible.targetState = true
    }

    Column(modifier = Modifier
        .heightIn(min = height)
    ) {
        // This spacer is always composed, so the wrapper takes at least medium spacing height even
        // when data is null.
        Spacer(modifier = Modifier.height(MaterialTheme.spacing.medium))

        data?.let { data ->
            AnimatedVisibility(
                visibleState = visible,
                enter = fadeIn(),
            ) {
                YardsRewardWidget(
                    data = data,
                    onYardsClick = onYardsClick)
            }
        }
    }

}
