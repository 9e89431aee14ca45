/*
 * Turns the current comment report state into UI: an options dialog, a delete confirmation, a
 * report-success message, or navigation to a customer or course profile. Action buttons pass the
 * state's id to the matching callback, and every cancel or dismiss path calls acknowledgeEvent.
 * Any other state renders nothing.
 */
package feed.comments.input

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import callbacks.EventStateCallbacks
import callbacks.NavigationCallbacks
import colors.DeleteActionColor
import colors.ReportActionColor
import app.ui.colorpicker.AlertDialog
import app.ui.colorpicker.AlertDialogButton
import app.ui.colorpicker.ButtonsDialog
import feedback.DialogMessage
import feedback.MessageDialog
import resources.R
import feed.comments.ReportState

@Composable
internal fun FeedCommentsEventStateHandler(
    eventState: ReportState,
    eventStateCallbacks: EventStateCallbacks,
    navigationCallbacks: NavigationCallbacks,
) {
    // eventState is a parameter, so the smart cast made in each branch still holds inside that
    // branch's click lambdas.
    when (eventState) {
        is ReportState.Options -> {
            // takeIf gives null when its check fails and listOfNotNull drops it, so exactly one
            // button remains: delete for an own comment, otherwise report, which is disabled while
            // canReport is false.
            val buttonsList = listOfNotNull(
                AlertDialogButton(
                    text = stringResource(R.string.comment_delete),
                    color = DeleteActionColor,
                    onClick = remember(eventState) {
                        {
                            // remember keyed on the state keeps this lambda until a different
                            // state arrives, so the lambda uses that state's commentId.
                            eventStateCallbacks.onDeleteClick(commentId = eventState.commentId)
                        }
                    }
                ).takeIf { eventState.isOwnComment },
                AlertDialogButton(
                    text = stringResource(R.string.comment_report),
                    color = ReportActionColor,
                    enabled = eventState.canReport,
                    onClick = remember(eventState) {
                        {
                            eventStateCallbacks.onReportClick(commentId = eventState.commentId)
                        }
                    }
                ).takeIf { eventState.isOwnComment.not() }
            )

            // Cancel is passed separately as the default button and only acknowledges the event.
            ButtonsDialog(
                buttons = buttonsList,
                defaultButton = AlertDialogButton(
                    text = stringResource(R.string.cancel),
                    onClick = { eventStateCallbacks.acknowledgeEvent() }
                )
            )
        }

        is ReportState.DeleteConfirmation -> {
            // Confirm stays disabled while canDelete is false, and dismiss acknowledges the event
            // without deleting anything.
            AlertDialog(
                title = stringResource(R.string.comment_delete_title),
                text = stringResource(R.string.comment_delete_message),
                confirmButton = AlertDialogButton(
                    text = stringResource(R.string.delete),
                    onClick = remember(eventState) {
                        {
                            // Only this confirmation calls onDeleteConfirmed; the delete button in
                            // the options dialog calls onDeleteClick instead.
                            eventStateCallbacks.onDeleteConfirmed(commentId = eventState.commentId)
                        }
                    },
                    enabled = eventState.canDelete
                ),
                dismissButton = AlertDialogButton(
                    text = stringResource(R.string.cancel),
                    onClick = eventStateCallbacks::acknowledgeEvent
                )
            )
        }

        is ReportState.ReportSuccess -> {
            // Dismissing the success message only acknowledges the event; the dialog offers no
            // other action.
            MessageDialog(
                text = DialogMessage(
                    header = stringResource(R.string.report_success_header),
                    subHeader = stringResource(R.string.report_success_message),
                    action = DialogMessage.Action.Success
                ),
                onDismissRequest = {
                    eventStateCallbacks.acknowledgeEvent()
                }
            )
        }

        is ReportState.CustomerProfileDetails -> {
            // Navigation is called directly during composition and is followed at once by
            // acknowledgeEvent, so this branch draws no UI.
            navigationCallbacks.navigateToCustomerProfile(eventState.id, eventState.name)
            eventStateCallbacks.acknowledgeEvent()
        }

        is ReportState.CourseProfileDetails -> {
            // Same order as the customer case, using the course id and name.
            navigationCallbacks.navigateToCourseProfile(eventState.id, eventState.name)
            eventStateCallbacks.acknowledgeEvent()
        }

        else -> Unit
    }
}
