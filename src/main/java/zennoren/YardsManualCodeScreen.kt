/*
 * Shows the manual yard-code entry screen, with an order summary or an error alert over it.
 * YardsManualCodeScreen reads three states from the view model: the UI state, the current event
 * and the dialog state. It passes them to the stateless layout and to two overlays, and
 * recomposition keeps all of them current. Typed codes go to the model's onCodeEntered, and the
 * scan button calls the navigator's back.
 */
package zennoren

import alerts.WarningAlert
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.evsara.admin.R
import com.evsara.admin.presentation.ui.yards.manualcode.YardsManualCodeViewModel
import com.evsara.shared.presentation.ui.common.viewmodel.injectViewModel
import auth.enterCode.EnterCodeViewState
import dialog.DialogState
import enter.code.EnterCodeScreen
import state.YardsState
import app.fullscreen.FullScreen
import event.YardsEvent
import app.callback2.TaskCallback
import app.ordercomplete.OrderCompleteScreen

/**
 * Depends only on its parameters, so the preview below can render it with fixed state and empty
 * callbacks.
 */
@Composable
fun YardsManualCodeLayout(
    uiState: YardsState,
    onCodeEntered: (String) -> Unit,
    onBack: () -> Unit,
) {
    // A failed code stays shown, greyed, until the next digit replaces it; input waits while the
    // lookup runs. The scan button goes back to the scanner.
    EnterCodeScreen(
        viewState = EnterCodeViewState(uiState.code, !uiState.isLoading, uiState.isError, uiState.isLoading),
        title = stringResource(id = R.string.YardsManualCode_Title),
        subtitle = stringResource(id = R.string.YardsManualCode_Subtitle),
        null,
        onCodeValueChange = onCodeEntered,
        onScanClick = onBack
    )
}

@Preview
@Composable
fun YardsManualCodePreview() {
    // Renders the idle case: not loading and no error, so input is enabled.
    YardsManualCodeLayout(
        uiState = YardsState(isLoading = false, isError = false),
        { },
        { })
}

// Layout + Navigator
@Composable
fun YardsManualCodeScreen(
    navigator: TaskCallback,
    model: YardsManualCodeViewModel = injectViewModel()
) {
    val uiState = model.getUiState().collectAsState().value

    val events = model.getEvents().collectAsState().value

    val errorState = model.uiEvents.collectAsState().value
    // Can be null where no soft-keyboard controller is provided, hence the safe call when hiding
    // it.
    val keyboardController = LocalSoftwareKeyboardController.current


    YardsManualCodeLayout(
        uiState, { model.onCodeEntered(it) }, { navigator.back() }
    )

    // The full-screen summary stays composed for as long as the collected event is OrderLoaded.
    if (events is YardsEvent.OrderLoaded) {
        FullScreen {
            OrderCompleteScreen(viewData = (events as YardsEvent.OrderLoaded).summary) {
                // Dismissing the summary first hides the keyboard, then acknowledges the event
                // through the model.
                keyboardController?.hide()
                model.acknowledgeEvent()
            }
        }
    }

    // Checked separately from the order overlay, so both can be shown at once if both states hold.
    if (errorState is DialogState.ErrorDialog) {
        WarningAlert(
            ui = (errorState as DialogState.ErrorDialog).alert
        ) {
            // Closing the alert acknowledges it through the model's general-event handler.
            model.acknowledgeGeneralEvent()
        }
    }
}
