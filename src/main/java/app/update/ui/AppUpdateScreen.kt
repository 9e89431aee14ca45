/*
 * Shows an app-update dialog driven by a view model's update state and starts an in-app update
 * through an activity-result launcher. On each composition the screen passes the mandatory flag to
 * the model and collects the model's state. It handles the open-store, error and updated states by
 * acting and then calling acknowledgeEvent. The dismiss callback tells the model and then the
 * optional onFinished caller.
 */
package app.update.ui

import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import alerts.WarningAlert
import app.transition.findActivity
import app.transition.openPlayStore
import app.update.views.AppUpdateLayout
import appupdate.AppUpdateState
import com.evsara.shared.presentation.ui.common.viewmodel.injectViewModel
import com.evsara.shared.presentation.ui.update.AppUpdateViewModel

@Composable
fun AppUpdateScreen(
    mandatoryUpdate: Boolean,
    model: AppUpdateViewModel = injectViewModel(),
    onFinished: (() -> Unit)? = null,
) {
    val context = LocalContext.current
    val visible = remember { mutableStateOf(true) }
    // This runs on every recomposition, so the model receives the flag repeatedly, not only once.
    model.setMandatoryUpdate(mandatoryUpdate)
    val state = model.getUpdateState().collectAsState().value

    // The launcher is registered during composition, and the intent-sender result is passed back
    // to the model.
    val inAppUpdateLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartIntentSenderForResult(),
        onResult = { result ->
            model.onAppUpdateResult(result)
        },
    )

    AppUpdateLayout(
        show = visible,
        hideLater = mandatoryUpdate,
        onDownloadClick = remember { { model.onDownloadClick(inAppUpdateLauncher) } },
        onLaterClick = remember { { visible.value = false } },
        onDismiss = remember {
            {
                model.onDismiss()
                onFinished?.invoke()
            }
        })

    // A mandatory update closes the app on back; otherwise the dialog is just hidden.
    BackHandler {
        if (mandatoryUpdate) context.findActivity()?.finish() else visible.value = false
    }

    when (state) {
        AppUpdateState.OpenStore -> {
            context.openPlayStore(context.packageName)
            // The event is acknowledged right after the store is opened, so the model can move
            // past this one-shot state.
            model.acknowledgeEvent()
        }

        is AppUpdateState.AppUpdateError -> {
            // The alert stays on screen until the user closes it, and closing it acknowledges the
            // error.
            WarningAlert(ui = state.alertUI) { model.acknowledgeEvent() }
        }

        AppUpdateState.AppUpdated -> {
            // Once the update is done, the dialog is hidden before the event is acknowledged.
            visible.value = false
            model.acknowledgeEvent()
        }

        else -> {}
    }
}

@Preview
@Composable
private fun AppUpdatePreview() {
    val visible = remember { mutableStateOf(true) }

    // The preview uses only the layout with no-op callbacks and needs no view model.
    AppUpdateLayout(show = visible, hideLater = false, onDownloadClick = {}, onLaterClick = {}, onDismiss = {})
}
