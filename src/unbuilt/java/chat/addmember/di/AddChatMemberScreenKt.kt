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
import chat.model.ChatUser
import com.evsara.admin.R
import com.evsara.admin.presentation.ui.chat.addmember.AddChatMemberViewModel
import common.dialog.GeneralDialog
import common.state.DialogState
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
    val focusRequester = remember { FocusRequester() }
    // Keyed on Unit, this effect runs once per composition entry; the 300 ms delay precedes the
    // focus request.
    LaunchedEffect(Unit) {
        delay(300)
        focusRequester.requestFocus()
    }
    when (state) {
        is AddChatMemberUiState.Loaded -> {
            val data = state.data
            AddChatMemberList(
                data, isOpen, hasDialog, NoOpDismissAction, onDismiss, isSaved, onSearchQueryChange, onCustomerSelect,
                onButtonClick, focusRequester = focusRequester
            )
        }

        else -> {
            // Only Loading shows the empty dialog; any other non-Loaded state renders nothing.
            if (state == AddChatMemberUiState.Loading) {
                AddChatMemberDialog(isOpen, NoOpCallbackAction, onDismiss, {}, {})
            }
        }
    }
}

/**
 * The preview passes the fixed no-op objects instead of view-model callbacks.
 */
@Preview
@Composable
private fun AddChatMemberPreview(@PreviewParameter(AddChatMemberStateProvider::class) state: AddChatMemberUiState) {
    AddChatMemberLayout(
        state, remember { mutableStateOf(true) }, false, false, NoOpStringConsumer, NoOpCustomerConsumer, NoOpClickAction, NoOpBackAction
    )
}

@Composable
fun AddChatMemberScreen(
    onAdded: (List<ChatUser>) -> Unit,
    onDismiss: () -> Unit,
    model: AddChatMemberViewModel = hiltViewModel()
) {
    // Each flow is collected as Compose state, so a new emission recomposes this screen.
    val uiState by model.uiState.collectAsState()
    val eventState by model.eventFlow.collectAsState()
    val dialogState by model.dialogState.collectAsState()

    // Remembered across recompositions; the Warning branch sets it to false.
    val isOpen = remember { mutableStateOf(true) }
    AddChatMemberLayout(
        uiState, isOpen, dialogState is DialogState.Error, eventState is AddChatMemberEvent.Saved,
        model::onSearchQueryChange, model::onCustomerSelect, model::onButtonClick, onDismiss
    )

    // The error dialog stays visible until Close calls acknowledgeEvent and the event state
    // changes.
    if (eventState is AddChatMemberEvent.ShowError) {
        AlertDialog(
            stringResource(R.string.Chat_NewMessage_UnavailableTitle, (eventState as AddChatMemberEvent.ShowError).name),
            stringResource(R.string.Chat_NewMessage_UnavailableDescription),
            null,
            confirmButton = AlertDialogButton(
                text = stringResource(R.string.General_Close),
                onClick = model::acknowledgeEvent,
            ),
        )
    } else if (eventState is AddChatMemberEvent.Added) {
        // These calls run during composition, so acknowledging right after delivery keeps a later
        // recomposition from passing the same members to onAdded again.
        onAdded((eventState as AddChatMemberEvent.Added).members)
        model.acknowledgeEvent()
    }
    if (dialogState is DialogState.Shown) {
        GeneralDialog(
            data = (dialogState as DialogState.Shown).data,
            onDismiss = { model.acknowledgeGeneralEvent() },
        )
    } else if (dialogState is DialogState.Warning) {
        // Closing and acknowledging together stops the Warning branch from repeating on the next
        // recomposition.
        isOpen.value = false
        model.acknowledgeGeneralEvent()
    }
}
