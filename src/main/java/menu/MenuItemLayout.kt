/*
 * Draws one full-width settings-style menu row: a 40dp icon box shaped by appShapes.small, the
 * title looked up from a string resource, and a right caret pushed to the far end. The title and
 * icon are resource ids, resolved during composition with stringResource and painterResource. The
 * Row is full width with 12dp vertical padding, and it carries the noRippleClickable modifier, so
 * the whole padded strip calls onClicked.
 */
package menu

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.transition.noRippleClickable
import com.evsara.admin.R
import app.texts.autoSizeText
import ui.styles2.appColors
import ui.styles2.appShapes
import ui.styles2.appTypography
import ui.styles2.spacing

@Composable
fun MenuItemLayout(
    @StringRes
    title: Int,
    @DrawableRes
    icon: Int,
    onClicked: () -> Unit
) {
    // The padding comes before the click modifier in the chain, so the 12dp above and below also
    // count as part of the tap target.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 12.dp)
            .noRippleClickable {
                onClicked()
            },
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .size(
                    size = 40.dp,
                )
                .background(
                    color = MaterialTheme.appColors.primary,
                    shape = MaterialTheme.appShapes.small
                ),
            contentAlignment = Alignment.Center
        ) {
            // The icon is tinted onSurface on the primary-filled box, and its null
            // contentDescription leaves the meaning to the title.
            Image(
                modifier = Modifier,
                painter = painterResource(icon),
                contentDescription = null,
                colorFilter = ColorFilter.tint(MaterialTheme.appColors.onSurface)
            )
        }
        Spacer(modifier = Modifier.width(MaterialTheme.spacing.small))
        autoSizeText(
            text = stringResource(title),
            color = MaterialTheme.appColors.primary,
            style = MaterialTheme.appTypography.body
        )

        // This fixed spacer keeps at least spacing.small between the title and the caret, even
        // when the weighted spacer below is given no width.
        Spacer(modifier = Modifier.width(MaterialTheme.spacing.small))

        // Row measures weighted children after the others, so this spacer takes whatever width is
        // left and pushes the caret to the row's end edge.
        Spacer(modifier = Modifier.weight(1f))

        // The caret is decorative, tinted secondary, and always taken from
        // R.drawable.ic_caret_right.
        Image(
            painter = painterResource(R.drawable.ic_caret_right),
            contentDescription = null,
            colorFilter = ColorFilter.tint(MaterialTheme.appColors.secondary)
        )
    }
}
