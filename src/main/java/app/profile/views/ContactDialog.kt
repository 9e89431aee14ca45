/*
 * Builds a contact dialog whose action buttons depend on one flag: course feedback and app
 * feedback always appear, and a chat button sits between them only when showChatButton is true.
 * The caller supplies one callback per button plus a dismiss callback, and each is handed to
 * ButtonsDialog unchanged.
 */
package app.profile.views

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.colorpicker.AlertDialogButton
import app.ui.colorpicker.ButtonsDialog
import localization.ResourceIds

@Composable
fun ContactDialog(
    showChatButton: Boolean,
    onSendCourseFeedbackClick: () -> Unit,
    onSendAppFeedbackClick: () -> Unit,
    onChatClick: () -> Unit,
    onDismiss: () -> Unit,
) {
    val title = stringResource(ResourceIds.StringIds.contact)

    // Both branches produce the list in display order: with showChatButton true it is course
    // feedback, chat, app feedback, otherwise just course feedback then app feedback.
    val positive = if (showChatButton) buildList {
        add(
            AlertDialogButton(
            text = stringResource(ResourceIds.StringIds.sendCourseFeedback),
            onClick = onSendCourseFeedbackClick,
        )
        )

        add(
            AlertDialogButton(
            text = stringResource(ResourceIds.StringIds.chat),
            onClick = onChatClick,
        )
        )

        add(
            AlertDialogButton(
            text = stringResource(ResourceIds.StringIds.sendAppFeedback),
            onClick = onSendAppFeedbackClick,
        )
        )
    } else buildList {
        add(
            AlertDialogButton(
                text = stringResource(ResourceIds.StringIds.sendCourseFeedback),
                onClick = onSendCourseFeedbackClick,
            )
        )

        add(
            AlertDialogButton(
                text = stringResource(ResourceIds.StringIds.sendAppFeedback),
                onClick = onSendAppFeedbackClick,
            )
        )
    }

    // The dismiss action goes in its own slot rather than in the buttons list.
    ButtonsDialog(
        title = title,
        buttons = positive,
        dismissButton = AlertDialogButton(
            text = stringResource(ResourceIds.StringIds.dismiss),
            onClick = onDismiss,
        )
    )
}
