/*
 * Shows a modal that lists action buttons under an optional title and description, with a separate
 * dismiss button at the bottom, all placed inside FullScreen. The caller supplies every button as
 * an AlertDialogButton, and each button's onClick runs directly when it is tapped. The dismiss
 * handler is also wired to taps on the scrim. The dialog is capped at 85% of the screen height,
 * and the action list inside it is capped at 65% and scrolls, so long lists stay reachable. Two
 * previews render the dialog with and without a description.
 */
package app.ui.colorpicker

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.fullscreen.FullScreen
import app.texts.autoSizeText
import app.transition.noRippleClickable
import common.ui.buttons.SecondaryButton
import ui.styles2.appColors
import ui.styles2.appTypography
import ui.styles2.spacing

/**
 * Title and description are optional and are left out entirely when null, together with their
 * spacers; buttons may be empty, in which case only the dismiss button remains.
 */
@Composable
fun ButtonsDialog(
    title: String? = null,
    description: String? = null,
    buttons: List<AlertDialogButton>,
    dismissButton: AlertDialogButton,
) {
    FullScreen {
        // screenHeightDp is an Int in dp; for 800 it gives an 680dp cap on the dialog (0.85) and a
        // 520dp cap on the list (0.65), leaving about 160dp for the title, description, dismiss
        // button and spacers.
        val screenHeight = LocalConfiguration.current.screenHeightDp
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            // A tap on the scrim runs the same handler as the dismiss button, so an outside tap
            // counts as cancelling. The scrim is drawn before the Column, which places the dialog
            // on top of it, and the Column's empty click keeps taps on the dialog from reaching the
            // scrim.
            Scrim(
                visible = true,
                onDismiss = { dismissButton.onClick() }
            )
            // The background is applied before the padding, so the rounded background also fills
            // the padded area; RoundedCornerShape(20) takes a percentage, so each corner's radius
            // is 20% of the shorter side.
            Column(
                modifier = Modifier
                    .fillMaxWidth(0.85f)
                    .heightIn(max = (screenHeight * 0.85f).dp)
                    .background(MaterialTheme.appColors.background, RoundedCornerShape(20))
                    .noRippleClickable(onClick = {})
                    .padding(horizontal = MaterialTheme.spacing.medium)
            ) {
                Spacer(Modifier.height(MaterialTheme.spacing.medium))
                // With a null title neither the text nor its following spacer is emitted, so the
                // description or list sits right under the top spacer.
                title?.let {
                    autoSizeText(
                        text = it,
                        color = MaterialTheme.appColors.primary,
                        style = MaterialTheme.appTypography.body
                    )
                    Spacer(Modifier.height(MaterialTheme.spacing.medium))
                }
                description?.let {
                    Text(
                        text = it,
                        color = MaterialTheme.appColors.secondaryText,
                        style = MaterialTheme.appTypography.caption
                    )
                    // The large gap separates the description from the action list.
                    Spacer(Modifier.height(MaterialTheme.spacing.large))
                }
                // Only this inner list scrolls, so the title, description and dismiss button stay
                // fixed while the actions move.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(max = (screenHeight * 0.65f).dp)
                        .verticalScroll(rememberScrollState())
                ) {
                    // Each action gets 12dp of padding above and below. A null color falls back to
                    // the theme's primary color. No enabled value is passed, so these buttons use
                    // SecondaryButton's own default.
                    buttons.forEach { button ->
                        SecondaryButton(
                            modifier = Modifier.fillMaxWidth().padding(vertical = 12.dp),
                            onClick = button.onClick,
                            text = button.text,
                            color = button.color ?: MaterialTheme.appColors.primary,
                            textStyle = MaterialTheme.appTypography.button,
                            textAlign = TextAlign.Center
                        )
                    }
                }
                // The dismiss button sits outside the scrolling list, so it stays visible however
                // many actions there are. It is the only button whose enabled flag comes from the
                // caller.
                SecondaryButton(
                    modifier = Modifier.fillMaxWidth().padding(vertical = MaterialTheme.spacing.medium),
                    onClick = dismissButton.onClick,
                    text = dismissButton.text,
                    enabled = dismissButton.enabled
                )
                // Matches the top spacer, giving the same margin above the first content and below
                // the dismiss button.
                Spacer(Modifier.height(MaterialTheme.spacing.medium))
            }
        }
    }
}

/**
 * Renders the full layout with a title, a multi-line description and two actions.
 */
@PreviewFullScreen
@Composable
fun ButtonsDialogPreview() {
    ButtonsDialog(
        title = "Use location service?",
        description = "Let us help apps determine location. This means sending anonymous location data to us, even when no apps are running",
        buttons =
            listOf(
                AlertDialogButton(
                    text = "Contact Golf Club",
                    onClick = {}
                ),
                AlertDialogButton(
                    text = "Send App Feedback",
                    onClick = {}
                )
            ),
        dismissButton =
            AlertDialogButton(
                text = "Cancel",
                onClick = {}
            )
    )
}

@PreviewFullScreen
@Composable
fun ButtonsDialogNoDescriptionPreview() {
    // With no description, the list follows straight after the title. The eighteen entries, each
    // padded 12dp above and below, usually fill the list past its 65% cap, so the scrolling path
    // is shown.
    ButtonsDialog(
        title = "Select Price",
        buttons =
            listOf(
                AlertDialogButton(
                    text = "Public - $45.00",
                    onClick = {}
                ),
                AlertDialogButton(
                    text = "City Card - $37.00",
                    onClick = {}
                ),
                AlertDialogButton(
                    text = "Senior - $32.00",
                    onClick = {}
                ),
                AlertDialogButton(
                    text = "Public - $45.00",
                    onClick = {}
                ),
                AlertDialogButton(
                    text = "City Card - $37.00",
                    onClick = {}
                ),
                AlertDialogButton(
                    text = "Senior - $32.00",
                    onClick = {}
                ),
                AlertDialogButton(
                    text = "Public - $45.00",
                    onClick = {}
                ),
                AlertDialogButton(
                    text = "City Card - $37.00",
                    onClick = {}
                ),
                AlertDialogButton(
                    text = "Senior - $32.00",
                    onClick = {}
                ),
                AlertDialogButton(
                    text = "Public - $45.00",
                    onClick = {}
                ),
                AlertDialogButton(
                    text = "City Card - $37.00",
                    onClick = {}
                ),
                AlertDialogButton(
                    text = "Senior - $32.00",
                    onClick = {}
                ),
                AlertDialogButton(
                    text = "Public - $45.00",
                    onClick = {}
                ),
                AlertDialogButton(
                    text = "City Card - $37.00",
                    onClick = {}
                ),
                AlertDialogButton(
                    text = "Senior - $32.00",
                    onClick = {}
                ),
                AlertDialogButton(
                    text = "Public - $45.00",
                    onClick = {}
                ),
                AlertDialogButton(
                    text = "City Card - $37.00",
                    onClick = {}
                ),
                AlertDialogButton(
                    text = "Senior - $32.00",
                    onClick = {}
                )
            ),
        dismissButton =
            AlertDialogButton(
                text = "Cancel",
                onClick = {}
            )
    )
}
