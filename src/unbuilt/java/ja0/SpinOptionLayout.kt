/*
 * Draws a full-width card row that offers a spin option: an accent-tinted icon, a title, the
 * caller's description and an action button. Colors, shapes, corner sizes, typography and sizes
 * all come from theme extension getters on MaterialTheme. The title and button label are looked up
 * from resource ids during composition. A preview renders the row with sample text and an empty
 * handler.
 */
package ja0

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.resources.ResourceIds
import app.transition.noRippleClickable
import common.ui.buttons.TextButton
import app.texts.AppText
import ui.styles2.getAppColors
import ui.styles2.getAppCornerSizes
import ui.styles2.getAppShapes
import ui.styles2.getAppSizes
import ui.styles2.getAppTypography
import ui.styles2.getButtonColors

/**
 * Tapping anywhere on the row and tapping the button both call onClick, so the handler must
 * tolerate either entry point.
 */
@Composable
fun SpinOptionLayout(
    description: String,
    backgroundColor: Color = MaterialTheme.getAppColors().cardBackground,
    onClick: () -> Unit,
) {
    // Both ids are passed to stringResource below, so they must name string resources despite the
    // DimenIds group.
    val destinationTitle = ResourceIds.DimenIds.spin_option_title
    val buttonText = ResourceIds.DimenIds.spin_option_action
    // Shapes and colors are read once here and reused for the padding, gaps, border and tint
    // below.
    val shapes = MaterialTheme.getAppShapes()
    val colors = MaterialTheme.getAppColors()

    // Background and border come before padding in the modifier chain, so both cover the whole
    // row, padding included. Both use the same corner size, so the fill and the outline line up.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(backgroundColor, RoundedCornerShape(MaterialTheme.getAppCornerSizes().card))
            .border(2.dp, colors.accent, RoundedCornerShape(MaterialTheme.getAppCornerSizes().card))
            .padding(shapes.contentPadding)
            .noRippleClickable(onClick = { onClick() }),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The null content description marks the icon as decorative. The accent tint matches the
        // border color.
        Image(
            painter = painterResource(id = ResourceIds.BankIconSet.ic_spin),
            contentDescription = null,
            colorFilter = ColorFilter.tint(colors.accent)
        )
        // The theme's item gap separates the icon from the text, while the gap before the button
        // uses content padding.
        Spacer(modifier = Modifier.width(shapes.itemGap))
        // Weight lets the text column take the space left after the icon and button, so long
        // descriptions wrap instead of pushing the button off the row.
        Column(modifier = Modifier.weight(1f)) {
            AppText(
                text = stringResource(destinationTitle),
                color = colors.textPrimary,
                style = MaterialTheme.getAppTypography().titleStyle
            )
            // A fixed 4dp gap separates the title from the description.
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = description,
                color = colors.textSecondary,
                style = MaterialTheme.getAppTypography().bodyStyle
            )
        }
        Spacer(modifier = Modifier.width(shapes.contentPadding))
        // The button gets onClick directly, while the row wraps it in a lambda; either tap runs
        // the same handler once.
        TextButton(
            onClick = onClick,
            text = stringResource(buttonText),
            colors = MaterialTheme.getButtonColors().primary,
            height = MaterialTheme.getAppSizes().buttonHeight,
            contentPadding = PaddingValues(horizontal = 8.dp)
        )
    }
}

/**
 * The preview leaves backgroundColor unset, so the card background comes from the theme.
 */
@Preview
@Composable
private fun SpinPreview() {
    SpinOptionLayout(
        description = "Win up to 1000 Yards daily by spinning.",
        onClick = {}
    )
}
