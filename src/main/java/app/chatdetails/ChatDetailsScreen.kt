/*
 * Renders the chat details screen by turning a ChatState into one of three layouts and overlaying
 * dialogs driven by ChatDetailsViewModel. ChatDetailsScreen collects three flows from the model.
 * The members flow feeds ChatDetailsLayout, the action flow picks a confirmation dialog or back
 * navigation, and the UI event flow picks an error or success alert. User actions reach the model
 * as method references, and every dialog button calls back into the model to confirm or
 * acknowledge its event. The preview draws the same layout for each state from
 * ChatStatePreviewProvider.
 */
package app.chatdetails

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import app.chat.details.ChatDetailsBody
import app.chat.details.EmptyChatDetails
import app.chat.details.GroupDetailsScreen
import dialog.DialogState
import app.navigation.ChatDetailsNavigator
import alerts.WarningAlert
import app.ui.colorpicker.AlertDialog
import app.ui.colorpicker.AlertDialogButton
import chat.addmember.di.AddChatMemberScreen
import chat.ui.state.ChatDialogEvent
import chat.ui.state.ChatState
import com.evsara.admin.R
import com.evsara.admin.presentation.ui.chat.details.ChatDetailsViewModel
import app.chat.ui.ChatMemberViewData
import app.viewmodel.hiltViewModel

/**
 * A composable layout for the chat details screen.
 * Delegates content display to other specific composables.
 *
 * @param state The state object ([ChatState]) for the entire screen.
 * @param onAddMemberClick Action to be performed when the user clicks to add members.
 * @param onMuteToggleChange Action to handle changes in the mute toggle state.
 * @param onLeaveClick Action for when the user clicks the leave button.
 */
@Composable
private fun ChatDetailsLayout(
    state: ChatState,
    onAddMemberClick: () -> Unit,
    onReportClick: () -> Unit,
    onMuteToggleChange: (Boolean) -> Unit,
    onLeaveClick: () -> Unit,
    onRemoveMemberClick: (ChatMemberViewData) -> Unit
) {
    // The state's subtype alone decides which layout is drawn, so adding a ChatState case means
    // adding a branch here or it renders nothing.
    when (state) {
        ChatState.Empty -> {
            // The empty state takes no callbacks, so no action can start from it.
            EmptyChatDetails()
        }

        is ChatState.Chat -> {
            // A one-to-one chat gets reporting but no member editing, so onAddMemberClick and
            // onRemoveMemberClick are not used here.
            ChatDetailsBody(
                members = state.members,
                muteToggleState = state.mute,
                leaveButtonState = state.canLeave,
                onMuteToggleChange = onMuteToggleChange,
                onReportClick = onReportClick,
                onLeaveClick = onLeaveClick
            )
        }

        is ChatState.Group -> {
            // A group gets adding and removing members but no report callback, and canAdd decides
            // the add button's state.
            GroupDetailsScreen(
                members = state.members,
                muteToggleState = state.mute,
                leaveButtonState = state.canLeave,
                addMemberButtonState = state.canAdd,
                onRemoveMemberClick = onRemoveMemberClick,
                onAddMemberClick = onAddMemberClick,
                onMuteToggleChange = onMuteToggleChange,
                onLeaveClick = onLeaveClick
            )
        }
    }
}

/**
 * A preview for the [ChatDetailsLayout] composable.
 *
 * Utilizes a [PreviewParameter] with [ChatStatePreviewProvider] to render the layout
 * for each state defined in the provider.
 *
 * @param state The [ChatState] provided by the [ChatStatePreviewProvider].
 */
@Preview
@Composable
private fun ChatDetailsPreview(
    @PreviewParameter(ChatStatePreviewProvider::class) state: ChatState
) {
    // No-op lambdas let the layout render in the preview without a view model.
    ChatDetailsLayout(
        state = state,
        onAddMemberClick = {},
        onReportClick = {},
        onMuteToggleChange = {},
        onLeaveClick = {},
        onRemoveMemberClick = {}
    )
}

/**
 * Wires the model to the layout and overlays at most one action dialog and one general alert,
 * which can appear at the same time because they come from separate flows.
 */
@Composable
internal fun ChatDetailsScreen(
    navigator: ChatDetailsNavigator,
    model: ChatDetailsViewModel = hiltViewModel()
) {
    // Each collected value triggers recomposition when its flow emits, so the layout and both
    // dialog sections always follow the model's latest values.
    val chatState by model.membersFlow.collectAsState()
    val dialogEvent by model.actionFlow.collectAsState()
    val dialogState by model.uiEvents.collectAsState()

    ChatDetailsLayout(
        state = chatState,
        onAddMemberClick = model::onAddMemberClick,
        onReportClick = model::onReportClick,
        onMuteToggleChange = model::onMuteToggleChange,
        onLeaveClick = model::onLeaveClick,
        onRemoveMemberClick = model::onRemoveMemberClick
    )

    // dialogEvent is a delegated property, so Kotlin cannot smart-cast it, and each branch below
    // casts it explicitly to read its fields. Any event not listed draws nothing.
    when (dialogEvent) {
        is ChatDialogEvent.Idle -> {
            // While the event is Idle, the add-member screen is composed, and its dismiss
            // acknowledges the event on the model.
            AddChatMemberScreen(
                onMembersAdded = model::onMembersAdded,
                onDismiss = { model.acknowledgeEvent() },
            )
        }

        is ChatDialogEvent.ReportConfirmation -> {
            // The confirm button shows the event's isLoading flag while reportMember runs, and the
            // member's name is formatted into the confirmation text.
            AlertDialog(
                dismissButton = AlertDialogButton(
                    text = stringResource(R.string.General_Cancel),
                    onClick = model::acknowledgeEvent
                ),
                confirmButton = AlertDialogButton(
                    text = stringResource(R.string.General_Yes),
                    isLoading = (dialogEvent as ChatDialogEvent.ReportConfirmation).isLoading,
                    onClick = model::reportMember
                ),
                title = stringResource(R.string.Chat_ChatDetails_ReportBtn),
                description = stringResource(
                    R.string.Chat_ChatDetails_ReportConfirmation,
                    (dialogEvent as ChatDialogEvent.ReportConfirmation).name
                ),
            )
        }

        is ChatDialogEvent.RemoveConfirmation -> {
            // The layout matches the report dialog, but confirming calls removeMember and the
            // title and description come from the removal strings.
            AlertDialog(
                dismissButton = AlertDialogButton(
                    text = stringResource(R.string.General_Cancel),
                    onClick = model::acknowledgeEvent
                ),
                confirmButton = AlertDialogButton(
                    text = stringResource(R.string.General_Yes),
                    isLoading = (dialogEvent as ChatDialogEvent.RemoveConfirmation).isLoading,
                    onClick = model::removeMember
                ),
                title = stringResource(R.string.Chat_ChatDetails_RemoveConfirmationTitle),
                description = stringResource(
                    R.string.Chat_ChatDetails_RemoveConfirmationDescription,
                    (dialogEvent as ChatDialogEvent.RemoveConfirmation).name
                ),
            )
        }

        is ChatDialogEvent.LeaveConfirmation -> {
            // Leaving has no description, so the description is an empty string and only the
            // title carries the question.
            AlertDialog(
                dismissButton = AlertDialogButton(
                    text = stringResource(R.string.General_Cancel),
                    onClick = model::acknowledgeEvent
                ),
                confirmButton = AlertDialogButton(
                    text = stringResource(R.string.General_Yes),
                    isLoading = (dialogEvent as ChatDialogEvent.LeaveConfirmation).isLoading,
                    onClick = model::leaveChannel
                ),
                title = stringResource(R.string.Chat_ChatDetails_LeaveConfirmation),
                description = "",
            )
        }

        is ChatDialogEvent.LeftChat -> {
            // Navigation happens first, then the model is told the event was handled. Both calls
            // run directly during composition of this branch.
            navigator.navigateBack()
            model.acknowledgeEvent()
        }

        else -> {}
    }

    // General alerts are acknowledged through acknowledgeGeneralEvent rather than
    // acknowledgeEvent, so clearing one does not touch the action dialog above.
    when (dialogState) {
        is DialogState.ErrorDialog -> WarningAlert(
            ui = (dialogState as DialogState.ErrorDialog).alert,
            onDismiss = {
                model.acknowledgeGeneralEvent()
            }
        )

        is DialogState.Success -> {
            // A success result reuses the warning alert composable, using the alert carried by the
            // Success event.
            WarningAlert(
                ui = (dialogState as DialogState.Success).alert,
                onDismiss = {
                    model.acknowledgeGeneralEvent()
                }
            )
        }

        else -> {}
    }
}
