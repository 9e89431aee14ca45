/*
 * Draws the app's modal dialogs over the whole screen. AlertDialog only turns its text description
 * into the content slot of AppAlertDialog. AppAlertDialog places a dimming Scrim and a centred
 * card inside a full-screen Box; the card holds the title, the content, then one full-width
 * SecondaryButton per AlertDialogButton, confirm before dismiss. A tap on the scrim is routed to
 * the dismiss button's action, while the card catches its own taps so they never reach the scrim
 * below it.
 */
package app.ui.colorpicker

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import app.fullscreen.FullScreen
import app.transition.noRippleClickable
import common.ui.buttons.SecondaryButton
import ui.styles2.appColors
import ui.styles2.appTypography
import ui.styles2.spacing

/** One button of a dialog: its label and action; [color] tints the label, null keeps the theme's. */
data class AlertDialogButton(
    val text: String,
    val onClick: () -> Unit,
    val color: Color? = null,
    val enabled: Boolean = true,
    val isLoading: Boolean = false,
)

/** Previews a composable that fills the whole screen, as the dialogs do. */
@Preview(showSystemUi = true, showBackground = true)
annotation class PreviewFullScreen

/**
 * Dims what lies below a dialog; a tap on it calls [onDismiss].
 */
@Composable
fun Scrim(
    visible: Boolean,
    onDismiss: () -> Unit,
    color: Color = Color.Black.copy(alpha = 0.4f),
) {
    // The fade runs whenever visible changes; the dimmed Box is composed only while it is shown or
    // still fading out.
    AnimatedVisibility(visible = visible, enter = fadeIn(), exit = fadeOut()) {
        // The Box fills the whole area and is clickable, so any tap that no composable above it
        // takes becomes onDismiss.
        Box(
            Modifier
                .fillMaxSize()
                .background(color)
                .noRippleClickable(onClick = onDismiss)
        )
    }
}

/**
 * Modal dialog with a title, an optional description, a confirm button and an optional dismiss
 * button below it. A tap outside the dialog runs the dismiss button's action, or nothing when there
 * is no dismiss button or [dismissOnClickOutside] is false.
 */
@Composable
fun AlertDialog(
    title: String,
    description: String? = null,
    confirmButton: AlertDialogButton,
    dismissButton: AlertDialogButton? = null,
    dismissOnClickOutside: Boolean = true,
) {
    AppAlertDialog(
        title,
        {
            // With a null description the content slot draws nothing, so only the large spacer
            // lies between the title and the buttons.
            description?.let {
                Text(text = it, color = MaterialTheme.appColors.secondaryText, style = MaterialTheme.appTypography.caption)
            }
        },
        confirmButton,
        dismissButton,
        dismissOnClickOutside,
    )
}

/**
 * The same modal dialog with any [content] between the title (left out when null) and the
 * buttons, e.g. the colour picker's swatches.
 * A null [confirmButton] leaves only the dismiss button.
 */
@Composable
fun AppAlertDialog(
    title: String?,
    content: @Composable () -> Unit,
    confirmButton: AlertDialogButton?,
    dismissButton: AlertDialogButton? = null,
    dismissOnClickOutside: Boolean = true,
) {
    FullScreen {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            // The scrim is placed first in the Box, so it lies under the card. Its tap runs the
            // dismiss button's action only when dismissOnClickOutside is true and a dismiss button
            // exists; otherwise the tap does nothing.
            Scrim(visible = true, onDismiss = { if (dismissOnClickOutside) dismissButton?.onClick?.invoke() })
            // The card takes 85% of the width and its corners are 20 percent of its shorter side.
            // The padding comes after the background, so it lies inside the card. The empty click
            // handler makes the card the hit target for taps on it, so they stop there instead of
            // falling through to the scrim and dismissing.
            Column(
                modifier = Modifier
                    .fillMaxWidth(0.85f)
                    .background(MaterialTheme.appColors.background, RoundedCornerShape(20))
                    .noRippleClickable(onClick = {})
                    .padding(MaterialTheme.spacing.medium)
            ) {
                // A null title drops the small spacer as well, so the content starts right at the
                // card's padding.
                title?.let {
                    Text(text = it, color = MaterialTheme.appColors.primaryText, style = MaterialTheme.appTypography.title)
                    Spacer(Modifier.height(MaterialTheme.spacing.small))
                }
                content()
                Spacer(Modifier.height(MaterialTheme.spacing.large))
                // listOfNotNull keeps the order confirm, then dismiss, and skips nulls: both null
                // leaves no buttons, and a null confirmButton leaves only dismiss. A null colour
                // falls back to the theme's primary.
                listOfNotNull(confirmButton, dismissButton).forEach { button ->
                    SecondaryButton(
                        modifier = Modifier.fillMaxWidth().padding(vertical = MaterialTheme.spacing.small),
                        onClick = button.onClick,
                        text = button.text,
                        color = button.color ?: MaterialTheme.appColors.primary,
                        enabled = button.enabled,
                        isLoading = button.isLoading,
                    )
                }
            }
        }
    }
}
