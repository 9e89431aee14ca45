/*
 * Add-chat-member screen. AddChatMemberScreen collects three view-model flows (UI state, member
 * events and dialog events) and feeds them to the stateless AddChatMemberLayout. It then reacts to
 * single events by showing an alert, reporting the added members to the caller, or closing the
 * dialog. Each of these is followed by an acknowledge call on the model.
 */
package chat.addmember.di

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import app.ui.colorpicker.AlertDialog
import app.ui.colorpicker.AlertDialogButton
import app.viewmodel.hiltViewModel
import chat.addmember.model.AddChatMemberEvent
import chat.addmember.model.AddChatMemberUiState
import chat.addmember.views.AddChatMemberDialog
import chat.addmember.views.AddChatMemberList
import app.chat2.ChatUser
import app.chat.ui4.AddChatMemberViewData
import com.evsara.admin.R
import com.evsara.admin.presentation.ui.chat.addmember.AddChatMemberViewModel
import alerts.WarningAlert
import dialog.DialogState
import customer.views.CustomerViewData
import kotlinx.coroutines.delay

@Composable
private fun AddChatMemberLayout(
    state: AddChatMemberUiState,
    isOpen: MutableState<Boolean>,
    hasDialog: Boolean,
    isSaved: Boolean,
    onSearchQueryChange: (String) -> Unit,
    onCustomerSelect: (CustomerViewData) -> Unit,
    onButtonClick: () -> Unit,
    onDismiss: () -> Unit,
) {
    // The LaunchedEffect is keyed on Unit, so it starts once when the layout enters composition
    // and not on each recomposition. It waits 300 ms before requesting focus for the list.
    val focusRequester = remember { FocusRequester() }
    LaunchedEffect(Unit) {
        delay(300)
        focusRequester.requestFocus()
    }
    // Loaded renders the member list. Loading renders an empty dialog. Any other state renders
    // nothing here.
    when (state) {
        is AddChatMemberUiState.Loaded -> {
            val data = state.data
            // The fourth positional argument is the no-op NoOpDismissAction, and the caller's
            // onDismiss goes in the fifth.
            AddChatMemberList(
                data, isOpen, hasDialog, NoOpDismissAction, onDismiss, isSaved, onSearchQueryChange, onCustomerSelect,
                onButtonClick, focusRequester = focusRequester
            )
        }

        else -> {
            if (state == AddChatMemberUiState.Loading) {
                // Placeholder data has an empty query, empty lists and false flags. While loading,
                // query edits and onShow are ignored.
                AddChatMemberDialog(data = AddChatMemberViewData("", false, emptyList(), emptyList(), false), show = isOpen, onShow = NoOpCallbackAction, onDismiss = onDismiss, onQueryChange = {}) {}
            }
        }
    }
}

/**
 * Preview for each state from the parameter provider, with the dialog open, both flags false and
 * every callback a no-op.
 */
@Preview
@Composable
private fun AddChatMemberPreview(@PreviewParameter(AddChatMemberPreviewParameterProvider::class) state: AddChatMemberUiState) {
    AddChatMemberLayout(
        state, remember { mutableStateOf(true) }, false, false, NoOpStringConsumer, NoOpCustomerConsumer, NoOpClickAction, NoOpBackAction
    )
}

@Composable
fun AddChatMemberScreen(
    onMembersAdded: (List<ChatUser>) -> Unit,
    onDismiss: () -> Unit,
    model: AddChatMemberViewModel = hiltViewModel()
) {
    // The composition re-reads all three flows whenever any of them emits.
    val uiState by model.getUiState().collectAsState()
    val eventState by model.getEvents().collectAsState()
    val dialogState by model.uiEvents.collectAsState()

    // The screen owns the open flag, which starts true and is cleared only by a DialogState.Close
    // event.
    val isOpen = remember { mutableStateOf(true) }
    // hasDialog is true for a ProfileRefreshEvent, and isSaved is true while the event is
    // Searching.
    AddChatMemberLayout(
        uiState, isOpen, dialogState is DialogState.ProfileRefreshEvent, eventState is AddChatMemberEvent.Searching,
        model::onSearchQueryChange, model::onCustomerSelect, model::onButtonClick, onDismiss
    )

    // Member events run in the composition body. MembersAdded calls the callback and then
    // acknowledgeEvent directly, while CustomerUnavailable waits for the Close button.
    if (eventState is AddChatMemberEvent.CustomerUnavailable) {
        AlertDialog(
            stringResource(R.string.Chat_NewMessage_UnavailableTitle, (eventState as AddChatMemberEvent.CustomerUnavailable).name),
            stringResource(R.string.Chat_NewMessage_UnavailableDescription),
            confirmButton = AlertDialogButton(
                text = stringResource(R.string.General_Close),
                onClick = model::acknowledgeEvent,
            ),
        )
    } else if (eventState is AddChatMemberEvent.MembersAdded) {
        onMembersAdded((eventState as AddChatMemberEvent.MembersAdded).members)
        model.acknowledgeEvent()
    }
    // Dialog events are checked separately from member events, so an error alert can appear
    // alongside the unavailable-customer alert.
    if (dialogState is DialogState.ErrorDialog) {
        WarningAlert(
            ui = (dialogState as DialogState.ErrorDialog).alert,
            onDismiss = { model.acknowledgeGeneralEvent() },
        )
    } else if (dialogState is DialogState.Close) {
        // The dialog is hidden first, and then the general event is acknowledged.
        isOpen.value = false
        model.acknowledgeGeneralEvent()
    }
}
