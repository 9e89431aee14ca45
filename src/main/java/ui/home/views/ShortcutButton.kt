/*
 * Draws a theme-tinted icon that calls onClick when tapped, with an optional circular text badge
 * over its top-end corner. The outer Box stacks the badge on top of the icon, and the icon's
 * padding shifts it away from that corner so the badge overlaps it only partly.
 */
package ui.home.views

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.texts.autoSizeText
import app.transition.noRippleClickable
import ui.styles2.BadgeBackgroundColor
import ui.styles2.appColors
import ui.styles2.appTypography

@Composable
fun ShortcutButton(@DrawableRes icon: Int, text: String?, onClick: () -> Unit) {
    // The click modifier sits on the outer Box, so taps on the badge also trigger onClick.
    Box(modifier = Modifier.noRippleClickable { onClick() }) {
        // With a 9dp top and 8dp end inset, the 17dp badge covers only part of the icon's corner.
        Image(
            painter = painterResource(icon),
            colorFilter = ColorFilter.tint(MaterialTheme.appColors.textPrimary),
            contentDescription = null,
            modifier = Modifier.padding(top = 9.dp, end = 8.dp)
        )
        // Optional badge in the top-end corner
        if (text != null) {
            // The badge has a fixed 17dp size and appears only when text is non-null.
            Box(
                Modifier
                    .size(17.dp)
                    .background(BadgeBackgroundColor, CircleShape)
                    .align(Alignment.TopEnd), contentAlignment = Alignment.Center
            ) {
                // The text is drawn in an 11sp caption style and centred inside the circle.
                autoSizeText(
                    text,
                    color = MaterialTheme.appColors.primaryColor,
                    style = MaterialTheme.appTypography.caption.copy(fontSize = 11.sp)
                )
            }
        }
    }
}
