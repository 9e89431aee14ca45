package app.update.views

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import app.state2.AppState
import app.update.ui.AppUpdateScreen
import viewmodel.BaseSharedViewModel

@Composable
fun AppStateViewHandler(viewModel: BaseSharedViewModel) {
    val appState = viewModel.appStateFlow.collectAsState()

    // Only First (an update is required) and Second (one is recommended) draw anything; every
    // other state renders nothing here.
    when (appState.value) {
        AppState.First -> {
            AppUpdateScreen(
                mandatoryUpdate = true,
            )
        }

        // The recommended update's sheet is closed by resetting the app state, which takes it out
        // of the Second branch.
        AppState.Second -> {
            AppUpdateScreen(
                mandatoryUpdate = false,
                onFinished = { viewModel.resetAppState() }
            )
        }

        else -> {

        }
    }
}
