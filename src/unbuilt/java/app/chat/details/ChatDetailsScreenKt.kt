/*
 * Renders a chat's details screen from a view model and turns its pending events into confirmation
 * dialogs, navigation and alerts. ChatDetailsScreen reads three flows from the view model: view
 * state, channel events and dialog state. The view state goes to ChatDetailsLayout, which shows a
 * default body, a group screen with member management, or a loading spinner. User taps go back as
 * view model method references. In each confirmation dialog, OK calls the matching action and
 * Cancel calls acknowledgeEvent, so the event flow decides which dialog, if any, shows next. The
 * preview draws the layout for each state from its provider, with callbacks that do nothing.
 */
package app.chat.details

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import theme.accentColors
import ui.styles2.appColors
import ui.styles2.appTypography
import ui.styles2.spacing
import app.chat.ui.ChatMemberViewData
import detailsstate.ChatDetailsViewState
import detailsstate.ChannelDetailsEvents
import detailsstate.GroupDetailsState
import dialogstate.DialogState
import alerts.WarningAlert
import buttons.FilledButton
import common.ui.buttons.OutlinedButton
import app.ui.colorpicker.AlertDialogButton
import alertdialog.ConfirmationAlert
import memberlist.ChannelMembers
import resources.R
import app.texts.autoSizeText

@Composable
private fun ChatDetailsLayout(
    state: ChatDetailsViewState,
    onAddMemberClick: () -> Unit,
    onReportClick: () -> Unit,
    onMuteToggleChange: (Boolean) -> Unit,
    onLeaveClick: () -> Unit,
    onRemoveMemberClick: (ChatMemberViewData) -> Unit,
) {
    // Empty is matched as a single object by equality, while the other two cases are matched by
    // type with is.
    when (state) {
        is ChatDetailsViewState.DefaultDetails -> {
            // The default body gets no add-member or remove-member callbacks, so only the group
            // branch offers member management.
            ChatDetailsBody(
                members = state.members,
                state = state.details,
                isMuted = state.isMuted,
                onMuteToggleChange = onMuteToggleChange,
                onReportClick = onReportClick,
                onLeaveClick = onLeaveClick,
            )
        }
        is ChatDetailsViewState.GroupDetails -> {
            // canAddMembers is passed through so the group screen can gate its add action, while
            // onAddMemberClick is always passed.
            GroupDetailsScreen(
                members = state.members,
                state = state.details,
                isMuted = state.isMuted,
                canAddMember = state.canAddMembers,
                onAddMemberClick = onAddMemberClick,
                onMuteToggle = onMuteToggleChange,
                onLeaveClick = onLeaveClick,
                onRemoveMemberClick = onRemoveMemberClick,
            )
        }
        // While the state is Empty, a spinner takes the place of the details.
        ChatDetailsViewState.Empty -> {
            CircularLoading()
        }
    }
}

@Preview
@Composable
private fun ChatDetailsPreview(
    @PreviewParameter(ChatDetailsPreviewParameterProvider::class) state: ChatDetailsViewState,
) {
    // Every callback is a no-op lambda, so taps in the preview change no state.
    ChatDetailsLayout(
        state = state,
        onAddMemberClick = {},
        onReportClick = {},
        onMuteToggleChange = {},
        onLeaveClick = {},
        onRemoveMemberClick = {},
    )
}

@Composable
fun ChatDetailsScreen(
    viewModel: BaseChatDetailsViewModel,
    onAddChatMember: @Composable () -> Unit,
    onBackToMain: () -> Unit,
) {
    // Reading value during composition subscribes this function, so each new value recomposes the
    // layout and both when blocks below.
    val state = viewModel.state.collectAsState().value
    val events = viewModel.events.collectAsState().value
    val uiEvents = viewModel.uiEvents.collectAsState().value

    ChatDetailsLayout(
        state = state,
        onAddMemberClick = viewModel::onAddMemberClick,
        onReportClick = viewModel::onReportClick,
        onMuteToggleChange = viewModel::onMuteToggleChange,
        onLeaveClick = viewModel::onLeaveClick,
        onRemoveMemberClick = viewModel::onRemoveMemberClick,
    )

    // Only one event is held at a time, so at most one of these branches runs. Each dialog stays
    // on screen until the view model replaces or clears the event.
    when (events) {
        is ChannelDetailsEvents.ReportMember -> {
            // isLoading lets the OK button show progress while reportMember runs, and the dialog
            // is still composed because the event has not yet changed.
            ConfirmationAlert(
                title = stringResource(R.string.report_channel),
                description = stringResource(
                    R.string.group_details_do_you_want_to_report,
                    events.memberName
                ),
                primaryButton = AlertDialogButton(
                    text = stringResource(R.string.ok),
                    onClick = viewModel::reportMember,
                    isLoading = events.isLoading,
                ),
                secondaryButton = AlertDialogButton(
                    text = stringResource(R.string.cancel),
                    onClick = viewModel::acknowledgeEvent,
                ),
            )
        }
        ChannelDetailsEvents.LeftChannel -> {
            // Sent once leaving succeeds (no event pending falls to else). This runs during
            // composition, so the event is acknowledged right after to stop a second back
            // navigation on the next recomposition.
            onBackToMain()
            viewModel.acknowledgeEvent()
        }
        is ChannelDetailsEvents.RemoveMember -> {
            // This has the same confirm and cancel shape as reporting: OK calls removeMember while
            // the event is still set, and Cancel acknowledges it.
            ConfirmationAlert(
                title = stringResource(R.string.remove_group_member),
                description = stringResource(
                    R.string.remove_group_member_message,
                    events.memberName
                ),
                primaryButton = AlertDialogButton(
                    text = stringResource(R.string.ok),
                    onClick = viewModel::removeMember,
                    isLoading = events.isLoading,
                ),
                secondaryButton = AlertDialogButton(
                    text = stringResource(R.string.cancel),
                    onClick = viewModel::acknowledgeEvent,
                ),
            )
        }
        is ChannelDetailsEvents.LeaveChannel -> {
            // The description is an empty string, so the title alone carries the question.
            ConfirmationAlert(
                title = stringResource(R.string.leave_channel_message),
                description = "",
                primaryButton = AlertDialogButton(
                    text = stringResource(R.string.ok),
                    onClick = viewModel::leaveChannel,
                    isLoading = events.isLoading,
                ),
                secondaryButton = AlertDialogButton(
                    text = stringResource(R.string.cancel),
                    onClick = viewModel::acknowledgeEvent,
                ),
            )
        }
        is ChannelDetailsEvents.AddMember -> {
            // onAddChatMember is composable and stays composed for as long as AddMember is the
            // pending event. Nothing here acknowledges it.
            onAddChatMember()
        }
        else -> Unit
    }

    // Dialog state is held apart from channel events, so a warning or error alert can compose in
    // the same pass as a confirmation dialog.
    when (uiEvents) {
        is DialogState.ErrorDialog -> {
            // The alert stays composed while uiEvents remains an ErrorDialog, and it is dismissed
            // only through viewModel.dismiss.
            WarningAlert(
                description = uiEvents.alert,
                dismiss = { viewModel.dismiss() }
            )
        }
        is DialogState.WarningDialog -> {
            // Without an alert to show, the dialog state is cleared right away.
            uiEvents.alert?.let {
                // In this branch, dismiss runs only from the alert's dismiss lambda, not during
                // composition as it does when alert is null.
                WarningAlert(
                    description = it,
                    dismiss = { viewModel.dismiss() }
                )
            } ?: viewModel.dismiss()
        }
        else -> Unit
    }
}
