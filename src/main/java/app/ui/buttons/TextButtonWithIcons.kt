/*
 * Builds a button as a Row from the theme's button colors and dimensions: a rounded background, a
 * tap without ripple, a centered title and a slot for a badge after it. Only the colors' initial
 * background and content are read, so this code draws no separate pressed or disabled look.
 */
package app.ui.buttons

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.transition.noRippleClickable
import ui.styles2.ButtonColors
import ui.styles2.ButtonDimens
import ui.styles2.appTypography
import ui.styles2.buttonColors
import ui.styles2.buttonDimens

/**
 * A text button whose title may wrap up to [maxLines] (the button then grows past its height) and
 * that shows an optional [badge] after the title, e.g. a tab with a count.
 */
@Composable
fun TextButtonWithIcons(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    title: String,
    colors: ButtonColors.Colors = MaterialTheme.buttonColors.secondary,
    dimensions: ButtonDimens.Dimens = MaterialTheme.buttonDimens.large,
    paddingValues: PaddingValues = PaddingValues(0.dp),
    maxLines: Int = 1,
    badge: (@Composable () -> Unit)? = null,
) {
    // One shape serves both clip and background, so the fill and the clipped content share the
    // same corners.
    val shape = RoundedCornerShape(dimensions.cornerRadius)
    // Order matters: clip comes before background and the clickable, so the fill and the tap area
    // are both rounded; the paddings come after the clickable, so they sit inside the tap area and
    // the whole button answers taps. heightIn sets only a minimum, which lets a wrapped title make
    // the row taller.
    Row(
        modifier = modifier
            .heightIn(min = dimensions.height)
            .clip(shape)
            .background(colors.initialBackgroundColor, shape)
            .noRippleClickable(role = Role.Button, onClick = onClick)
            .padding(horizontal = dimensions.horizontalPadding)
            .padding(paddingValues),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // TextAlign.Center only shows once the title wraps; a one-line title is centered by the
        // row's arrangement.
        Text(
            text = title,
            color = colors.initialContentColor,
            style = MaterialTheme.appTypography.button,
            maxLines = maxLines,
            overflow = TextOverflow.Ellipsis,
            textAlign = TextAlign.Center,
        )
        // Without a badge no spacer is added, so a lone title stays exactly centered.
        if (badge != null) {
            Spacer(Modifier.width(4.dp))
            badge()
        }
    }
}
