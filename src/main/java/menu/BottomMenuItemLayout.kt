/*
 * Draws one clickable bottom-menu entry: a 40dp rounded square filled with backgroundColor, with
 * the icon centred inside it, then a small gap and the title in the primary color. The whole Row
 * carries the noRippleClickable modifier, so a tap on the icon, the gap or the text all call
 * onClick.
 */
package menu

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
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
import androidx.compose.ui.unit.dp
import app.transition.noRippleClickable
import ui.styles2.appColors
import ui.styles2.appTypography
import ui.styles2.spacing

/**
 * The icon is always tinted onPrimary, whatever backgroundColor is passed, so a custom background
 * should still contrast with onPrimary.
 */
@Composable
fun BottomMenuItemLayout(
    title: String,
    @DrawableRes icon: Int,
    backgroundColor: Color = MaterialTheme.appColors.primary,
    onClick: () -> Unit
) {
    // There is no fillMaxWidth, so the clickable area only spans the icon box, the gap and the
    // title.
    Row(
        modifier = Modifier
            .noRippleClickable {
                onClick()
            },
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .size(size = 40.dp)
                .background(
                    color = backgroundColor,
                    // corner radius in percent
                    shape = RoundedCornerShape(12)
                ),
            contentAlignment = Alignment.Center
        ) {
            // A null contentDescription marks the icon as decorative for accessibility, so screen
            // readers rely on the title text.
            Image(
                modifier = Modifier,
                painter = painterResource(icon),
                contentDescription = null,
                colorFilter = ColorFilter.tint(MaterialTheme.appColors.onPrimary)
            )
        }
        // This gap between the icon box and the title comes from the theme's spacing scale rather
        // than a fixed dp value.
        Spacer(modifier = Modifier.width(MaterialTheme.spacing.small))
        Text(
            text = title,
            color = MaterialTheme.appColors.primary,
            style = MaterialTheme.appTypography.body
        )
    }
}
