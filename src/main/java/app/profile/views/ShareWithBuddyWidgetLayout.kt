/*
 * Draws a full-width share prompt: a decorative icon, a title and description column, and a
 * trailing action button. The row and the button both route taps to the one onActionClicked
 * callback, gated by the caller-supplied enabled flag. The composable keeps no state of its own,
 * so the caller owns both enabled and what the callback does.
 */
package app.profile.views

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import com.evsara.admin.R
import app.feed.injection.SpacedContent
import app.transition.noRippleClickable
import common.ui.buttons.TextButton
import app.texts.autoSizeText
import ui.styles2.appColors
import ui.styles2.appTypography
import ui.styles2.buttonColors
import ui.styles2.buttonDimens
import theme.sizes
import ui.styles2.spacing

@Composable
fun ShareWithBuddyWidgetLayout(enabled: Boolean, onActionClicked: () -> Unit) {
    Row(
        Modifier
            .fillMaxWidth()
            .background(MaterialTheme.appColors.background)
            .padding(MaterialTheme.spacing.medium)
            .noRippleClickable(onClick = { if (enabled) onActionClicked() })
    ) {
        // Passing null as the content description marks the icon as decorative, so accessibility
        // services skip it and read only the texts and button.
        Image(
            painterResource(R.drawable.ic_share_with_buddy),
            null,
            modifier = Modifier.size(MaterialTheme.sizes.largeIcon)
        )
        Spacer(modifier = Modifier.width(MaterialTheme.spacing.small))
        // A weight of 1f gives the text column whatever width is left after the icon, both spacers
        // and the button are measured. The button therefore keeps its size while the texts take
        // the remaining space.
        Column(Modifier.weight(1f)) {
            autoSizeText(
                stringResource(R.string.share_with_buddy_title),
                style = MaterialTheme.appTypography.bodyBold,
                color = MaterialTheme.appColors.primary
            )
            SpacedContent(4, Modifier)
            // The explicit 11.sp overrides the font size from the caption style, while its other
            // style settings still apply.
            Text(
                stringResource(R.string.share_with_buddy_description),
                style = MaterialTheme.appTypography.caption,
                fontSize = 11.sp,
                color = MaterialTheme.appColors.primary
            )
        }
        Spacer(modifier = Modifier.width(MaterialTheme.spacing.small))
        // This button and the row's own click both honour enabled; when it is false,
        // neither fires the callback.
        TextButton(
            text = stringResource(R.string.share_with_buddy_action),
            onClick = onActionClicked,
            colors = MaterialTheme.buttonColors.secondary,
            enabled = enabled,
            dimens = MaterialTheme.buttonDimens.small,
            paddingValues = PaddingValues(horizontal = MaterialTheme.spacing.medium)
        )
    }
}

/**
 * The preview renders the disabled state, so the button shows its disabled look and the empty
 * callback is never reached.
 */
@Preview
@Composable
fun ShareWithBuddyWidgetLayoutPreview() {
    ShareWithBuddyWidgetLayout(
        enabled = false,
        onActionClicked = {
        }
    )
}
