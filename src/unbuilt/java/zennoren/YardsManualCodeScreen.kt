package zennoren

import alerts.warningAlert
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.evsara.admin.R
import com.evsara.admin.presentation.ui.yards.manualcode.YardsManualCodeViewModel
import com.evsara.shared.presentation.ui.common.viewmodel.hiltViewModel
import dialogstate.DialogState
import enter.code.EnterCodeScreen
import entercodestate.EnterCodeUiState
import fullscreen.fullScreen
import manualcodeevent.YardsManualCodeEvent
import app.callback2.TaskCallback
import app.ordercomplete.OrderCompleteScreen

@Composable
fun YardsManualCodeLayout(
    uiState: EnterCodeUiState,
    onCodeEntered: (String) -> Unit,
    onBack: () -> Unit,
) {
    EnterCodeScreen(
        uiState = uiState,
        title = stringResource(id = R.string.YardsManualCode_Title),
        subTitle = stringResource(id = R.string.YardsManualCode_Subtitle),
        null,
        onCodeEntered = onCodeEntered,
        onBack = onBack
    )
}

@Preview
@Composable
fun YardsManualCodePreview() {
    YardsManualCodeLayout(
        uiState = EnterCodeUiState(networkAvailable = true, loading = false, error = false),
        { },
        { })
}

// Layout + Navigator
@Composable
fun YardsManualCodeScreen(
    navigator: TaskCallback,
    model: YardsManualCodeViewModel = hiltViewModel()
) {
    val uiState = model.uiState.collectAsState().value

    val events = model.events.collectAsState().value

    val errorState = model.uiEvents.collectAsState().value
    val keyboardController = LocalSoftwareKeyboardController.current


    YardsManualCodeLayout(
        uiState, { model.onCodeEntered(it) }, { navigator.back() }
    )

    // The order-complete overlay stays up until acknowledged; acknowledging clears the event so
    // the overlay is not shown again on recomposition.
    if (events is YardsManualCodeEvent.OrderComplete) {
        fullScreen {
            OrderCompleteScreen(order = (events as YardsManualCodeEvent.OrderComplete).order) {
                // Hides the keyboard left open from code entry before the event is cleared and the
                // entry screen becomes usable again.
                keyboardController?.hide()
                model.acknowledgeEvent()
            }
        }
    }

    // An error dialog shows over the entry screen and stays until acknowledged, which clears it
    // through the view model.
    if (errorState is DialogState.ErrorDialog) {
        warningAlert(
            message = (errorState as DialogState.ErrorDialog).message
        ) {
            model.acknowledgeGeneralEvent()
        }
    }
}
