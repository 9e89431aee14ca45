package app.update.views

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import app.state2.AppState
import app.update.ui.AppUpdateScreen
import viewmodel.BaseSharedViewModel

@Composable
fun AppStateViewHandler(viewModel: BaseSharedViewModel) {
    val appState = viewModel.getAppStateFlow().collectAsState()

    // Only Loading and Error draw anything; every other state renders nothing here.
    when (appState.value) {
        AppState.Loading -> {
            AppUpdateScreen(
                isLoading = true,
            )
        }

        // The error screen is closed by resetting the app state, which takes it out of the Error
        // branch.
        AppState.Error -> {
            AppUpdateScreen(
                isLoading = false,
                onErrorDismiss = { viewModel.resetAppState() }
            )
        }

        else -> {

        }
    }
}
