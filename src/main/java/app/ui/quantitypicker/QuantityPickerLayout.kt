/*
 * Shows a quantity as a minus button, the number and a plus button in one row. The buttons never
 * change the number themselves: each passes the next value to onChange, so the caller owns the
 * count and the enabled flags. QuantitySelectorButton colors a circle from the enabled or disabled
 * palette and draws either a tinted icon or a dots indicator.
 */
package app.ui.quantitypicker

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.evsara.admin.R
import app.ui.indicators.DotsIndicator
import app.transition.appClickable
import app.texts.AppText as Text
import ui.styles2.ButtonColors
import ui.styles2.appColors
import ui.styles2.appDimens
import ui.styles2.appTypography

@Composable
fun PickerLayout(
    modifier: Modifier = Modifier,
    colors: ButtonColors.Colors = ButtonColors.defaultPrimary,
    value: Int,
    decrementEnabled: Boolean,
    incrementEnabled: Boolean,
    onChange: (Int) -> Unit
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The lambda is remembered with value as a key, so it always sends the current count: at
        // value 3 this button sends 2. No bound is applied here, so if decrementEnabled is true at
        // 0, onChange gets -1.
        QuantitySelectorButton(
            modifier = Modifier.size(33.dp),
            iconRes = R.drawable.ic_minus,
            colorScheme = colors,
            enabled = decrementEnabled,
            onClick = remember(value, onChange) {
                { onChange(value - 1) }
            }
        )
        Spacer(modifier = Modifier.width(12.dp))
        Text(
            text = value.toString(),
            color = MaterialTheme.appColors.primaryText,
            style = MaterialTheme.appTypography.label,
        )
        Spacer(modifier = Modifier.width(12.dp))
        // Mirrors the minus button: at value 3 it sends 4, and only incrementEnabled limits it.
        QuantitySelectorButton(
            modifier = Modifier.size(33.dp),
            iconRes = R.drawable.ic_add,
            colorScheme = colors,
            enabled = incrementEnabled,
            onClick = remember(value, onChange) {
                { onChange(value + 1) }
            }
        )
    }
}

/**
 * Preview of the lower bound, with value 0 and the minus button disabled.
 */
@Preview
@Composable
fun MinDisabledPreview() = PickerLayout(
    value = 0,
    decrementEnabled = false,
    incrementEnabled = true,
    onChange = {}
)

@Composable
fun QuantitySelectorButton(
    modifier: Modifier,
    @DrawableRes iconRes: Int,
    colorScheme: ButtonColors.Colors,
    enabled: Boolean = true,
    indicator: Boolean = false,
    onClick: () -> Unit
) {
    // The enabled flag picks the background and content colors as one pair, so both always come
    // from the same state.
    val (bg, icon) =
        if (enabled) colorScheme.initialBackgroundColor to colorScheme.initialContentColor
        else colorScheme.disabledBackgroundColor to colorScheme.disabledContentColor

    // The background is chained after the caller's modifier, so the caller's size sets the
    // circle's diameter, 33dp in PickerLayout.
    val container = modifier.background(bg, CircleShape)

    // Clicks are ignored while disabled or while the indicator is shown.
    val rippleClick: () -> Unit = remember(enabled, indicator, onClick) {
        {
            if (enabled && !indicator) onClick()
        }
    }

    // The click modifier is attached in every state; only rippleClick's guard drops disabled or
    // indicator clicks.
    Box(
        modifier = container.appClickable(onClick = rippleClick),
        contentAlignment = Alignment.Center,
    ) {
        if (!indicator) {
            Image(
                painter = painterResource(iconRes),
                contentDescription = null,
                colorFilter = ColorFilter.tint(icon)
            )
        } else {
            // While the indicator is shown, it replaces the icon and uses the same content color.
            DotsIndicator(
                selected = true,
                color = icon,
                dotSize = MaterialTheme.appDimens.indicator.dotSize,
                dotSpacing = MaterialTheme.appDimens.indicator.dotSpacing,
            )
        }
    }
}
