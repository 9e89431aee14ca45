/*
 * Draws a card that summarises how many giveaways are active, with a button below it that passes
 * clicks to the caller. The header shows a round icon badge next to a count line, and the count
 * decides which text that line shows. The colour parameters default to theme values, so callers
 * only need to pass the click callback. A preview shows the empty state.
 */
package app.giveaway.views

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ui.styles2.ButtonColors
import ui.styles2.appColors
import ui.styles2.appDimens as appDimensions
import ui.styles2.appShapes
import ui.styles2.spacing as appSpacing
import ui.styles2.appTypography
import ui.styles2.buttonColors
import common.ui.buttons.AppButton as ImageButton
import app.texts.autoSizeText as AutosizeText
import localization.ResourceIds

/**
 * Any count of zero or below shows the fixed no-active text, and only a positive count uses the
 * plural resource.
 */
@Composable
fun ActiveGiveawaysLayout(
    count: Int = 0,
    backgroundColor: Color = MaterialTheme.appColors.background,
    borderColor: Color = MaterialTheme.appColors.accent,
    buttonColors: ButtonColors.Colors? = MaterialTheme.buttonColors.primary,
    onViewAllClick: () -> Unit
) {
    // The background and the border use the same rounded shape, so the 2dp stroke follows the
    // filled corners. The padding comes after both, so the content sits inside the stroke and does
    // not overlap it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(backgroundColor, RoundedCornerShape(MaterialTheme.appDimensions.cornerRadius))
            .border(2.dp, borderColor, RoundedCornerShape(MaterialTheme.appDimensions.cornerRadius))
            .padding(MaterialTheme.appSpacing.medium)
    ) {
        // Header
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // This is a 40dp circle filled with the accent colour. The icon inside is tinted with
            // the background colour so it stands out against the circle.
            Box(
                modifier = Modifier
                    .size(40.dp)
                    .background(MaterialTheme.appColors.accent, CircleShape),
                contentAlignment = Alignment.Center
            ) {
                // A null contentDescription marks the icon as decorative, so accessibility
                // services skip it.
                Image(
                    painter = painterResource(ResourceIds.Drawable.icGiveaway),
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(MaterialTheme.appColors.background)
                )
            }
            Spacer(modifier = Modifier.width(MaterialTheme.appSpacing.small))
            Column {
                // The count is passed twice. The first value picks the plural form and the second
                // fills the number placeholder, so a count of 3 selects the plural form and shows
                // 3.
                AutosizeText(
                    text = if (count > 0) pluralStringResource(
                        ResourceIds.PluralIds.activeGiveaways,
                        count,
                        count
                    ) else stringResource(ResourceIds.Strings.noActiveGiveaways),
                    color = MaterialTheme.appColors.textPrimary,
                    style = MaterialTheme.appTypography.subtitle
                )
                Spacer(modifier = Modifier.height(4.dp))
                // This caption has no click handler, so only the button below calls
                // onViewAllClick.
                Text(
                    text = stringResource(ResourceIds.Strings.viewAll),
                    color = MaterialTheme.appColors.textSecondary,
                    style = MaterialTheme.appTypography.caption
                )
            }
        }
        // View All Button
        Spacer(modifier = Modifier.height(MaterialTheme.appSpacing.medium))
        // A null colours value falls back to the button's own default, the theme's primary
        // colours.
        ImageButton(
            modifier = Modifier.fillMaxWidth(),
            onClick = onViewAllClick,
            text = stringResource(ResourceIds.Strings.viewAllButton),
            colors = buttonColors ?: MaterialTheme.buttonColors.primary,
            shape = MaterialTheme.appShapes.medium
        )
    }
}

@Preview
@Composable
fun ActiveGiveawaysPreview() {
    // Count 0 takes the else branch, so the preview shows the no-active-giveaways string with the
    // default theme colours.
    ActiveGiveawaysLayout(
        count = 0,
        onViewAllClick = {}
    )
}
