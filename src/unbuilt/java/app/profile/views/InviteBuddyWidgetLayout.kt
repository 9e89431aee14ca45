/*
 * Renders a full-width card row that shows a tinted icon, a sentence built from a string resource
 * with the yards amount as its format argument, and an optional action button. The row lays its
 * children out left to right: icon, spacer, text, spacer, and then the button when it is shown.
 * Both the button and the row itself call the same onActionClicked callback, so callers handle one
 * action. The preview renders the card with the button hidden.
 */
package app.profile.views

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.transition.noRippleClickable
import common.ui.buttons.AppButton
import preview.AppPreview
import resources.R
import ui.styles2.appAccentColors
import ui.styles2.appColors
import ui.styles2.appDimens
import ui.styles2.appShapes
import ui.styles2.appSpacing
import ui.styles2.appTypography

/**
 * Shows the invite prompt with an optional action button.
 */
@Composable
fun InviteBuddyWidgetLayout(
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int = R.drawable.ic_invite_buddy,
    @StringRes textRes: Int = R.string.invite_buddy_yards,
    @StringRes buttonRes: Int = R.string.invite_buddy_action,
    yardsAmount: String,
    showButton: Boolean = true,
    onActionClicked: () -> Unit,
) {

    // The background is applied before the padding, so the rounded fill also covers the padded
    // border area around the content.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(
                MaterialTheme.appColors.widgetBackground,
                RoundedCornerShape(MaterialTheme.appDimens.widgetCornerRadius),
            )
            .padding(MaterialTheme.appSpacing.regular)
            .noRippleClickable {
                // Tapping the row does the same as the button, but only while the button is shown;
                // with showButton false the whole widget ignores taps.
                if (showButton) {
                    onActionClicked()
                }
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Icon
        Image(
            painter = painterResource(icon),
            contentDescription = null,
            colorFilter = ColorFilter.tint(MaterialTheme.appColors.iconTint),
        )

        // The text after this spacer has weight 1f, so it takes all the width the icon, the
        // spacers and the button leave over. This pushes the button to the right edge of the row
        // and lets long text wrap instead of squeezing the button.
        Spacer(Modifier.width(MaterialTheme.appSpacing.regular))

        // Text
        Text(
            text = stringResource(id = textRes, yardsAmount),
            modifier = Modifier.weight(1f),
            color = MaterialTheme.appColors.textPrimary,
            style = MaterialTheme.appTypography.body,
        )

        // This spacer stays even when the button is hidden, leaving a trailing gap of regular
        // spacing after the text.
        Spacer(Modifier.width(MaterialTheme.appSpacing.regular))

        // Invite button
        if (showButton) {
            // The button receives the same onActionClicked as the row, so either tap reaches one
            // handler.
            AppButton(
                onClick = onActionClicked,
                text = stringResource(id = buttonRes),
                textColor = MaterialTheme.appAccentColors.buttonText,
                shape = MaterialTheme.appShapes.button,
                contentPadding = PaddingValues(horizontal = MaterialTheme.appSpacing.regular),
            )
        }
    }
}

/**
 * The preview hides the button, so the row ignores taps, and it passes "1,500" as an already
 * formatted string that is substituted into the text resource.
 */
@AppPreview
@Composable
fun InviteBuddyProfilePreview() {
    InviteBuddyWidgetLayout(
        showButton = false,
        yardsAmount = "1,500",
        onActionClicked = {},
    )
}
