/*
 * Draws a tappable row: on the left, an icon tinted on a filled primary-coloured circle followed
 * by a text label, and on the right a forward arrow. The caller passes resource ids for the label
 * and icon, which are resolved while composing, and a lambda that runs on each tap with no ripple
 * feedback.
 */
package chat.newchannel.views

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.transition.noRippleClickable
import app.texts.autoSizeText
import ui.styles2.appColors
import ui.styles2.appDimens
import ui.styles2.appTypography
import com.evsara.admin.R as ResourceIds

/**
 * Title must be a string resource id and icon a drawable resource id, since both are looked up
 * through the resource system rather than used as raw values.
 */
@Composable
fun CreateGroupButton(
    modifier: Modifier = Modifier,
    @StringRes title: Int, @DrawableRes icon: Int,
    onClick: () -> Unit
) {
    // The clickable is chained after the caller's modifier, so taps anywhere in the row fire,
    // including the empty gap that SpaceBetween leaves between the icon-and-label group and the
    // arrow.
    Row(
        modifier = modifier.noRippleClickable(onClick = { onClick() }),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // A fixed 42dp circle is filled with primary and the icon is tinted onPrimary, so the
            // icon contrasts with the fill whatever colours the drawable itself has.
            Box(modifier = Modifier
                .size(42.dp)
                .background(color = MaterialTheme.appColors.primary, shape = CircleShape),
                contentAlignment = Alignment.Center,
                content = {
                    Image(
                        painter = painterResource(id = icon),
                        colorFilter = ColorFilter.tint(MaterialTheme.appColors.onPrimary),
                        contentDescription = null)
                })
            Spacer(modifier = Modifier.width(MaterialTheme.appDimens.small))
            autoSizeText(
                text = stringResource(title),
                color = MaterialTheme.appColors.primary,
                style = MaterialTheme.appTypography.body,
            )
        }
        // The arrow drawable is fixed and cannot be changed by callers; it is tinted primary to
        // match the label.
        Image(
            painter = painterResource(id = ResourceIds.drawable.ic_arrow_forward),
            colorFilter = ColorFilter.tint(MaterialTheme.appColors.primary),
            contentDescription = null)
    }
}
