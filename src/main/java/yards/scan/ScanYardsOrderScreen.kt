/*
 * Shows a QR scanner for yards orders and turns the view model's state flows into navigation, a
 * completion screen or alerts. Permission, process and dialog state come from the view model. A
 * local scanner event is driven by permission changes, lifecycle resume and pause, and the
 * completed or invalid-code outcomes, and the layout sets it back to idle once the scanner
 * consumes it. Each outcome is cleared through an acknowledge call on the view model.
 */
package yards.scan

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.lifecycle.Lifecycle
import app.callback2.TaskCallback
import app.transition.findActivity
import app.callback.PaymentRoutes
import app.transition.onLifecycleEvent
import app.transition.openAppDetailsSettings
import app.ordercomplete.OrderCompleteScreen
import alerts.WarningAlert
import dialog.DialogState
import app.ui.state.ProcessState
import com.evsara.shared.presentation.ui.common.viewmodel.injectViewModel
import com.evsara.admin.R
import com.evsara.admin.presentation.ui.yards.scan.ScanYardsOrderViewModel
import permission.PermissionState
import permission.ScannerEvent
import scanqr.ui.PermissionStatePreviewProvider
import scanqr.ui.ScanQRScreen

@Composable
fun ScanYardsOrderScreen(
    navigator: TaskCallback,
    model: ScanYardsOrderViewModel = injectViewModel(),
    ) {

    val permissionState by model.permissionState.collectAsState()
    val processState by model.processState.collectAsState()
    val dialogState by model.uiEvents.collectAsState()
    val context = LocalContext.current
    // The activity is nullable here, so opening app settings silently does nothing when no
    // activity is found.
    val appCompatActivity = context.findActivity()

    // Keyed on permissionState, so every new permission value re-creates the event: Pause when
    // denied keeps the scanner stopped, anything else starts from Idle.
    var scannerEvent by remember(permissionState) {
        mutableStateOf(
            if (permissionState is PermissionState.PermissionDenied) ScannerEvent.ScannerEventPause
            else ScannerEvent.ScannerEventIdle
        )
    }

    ScanYardsOrderLayout(
        permissionState,
        onPermissionGranted = model::onPermissionGranted,
        onOpenSettings = { appCompatActivity?.openAppDetailsSettings() },
        scannerEvent,
        onPermissionReset = { scannerEvent = ScannerEvent.ScannerEventIdle },
        onCodeScanned = model::onCodeScanned,
        onEnterCodeClick = model::onEnterCodeClick
    )

    onLifecycleEvent { _, event ->
        when (event) {
            // The scanner runs while the screen is resumed and pauses with it.
            Lifecycle.Event.ON_RESUME -> scannerEvent = ScannerEvent.ScannerEventResume
            Lifecycle.Event.ON_PAUSE -> scannerEvent = ScannerEvent.ScannerEventPause
            else -> {}
        }
    }

    when (processState) {
        ProcessState.Loading -> {
            // Navigation runs from composition, not from an effect, and acknowledgeEvent() right
            // after it clears Loading so that navigate is not called again.
            navigator.navigate(PaymentRoutes.YardsManualCode(model.facilityId).route)
            model.acknowledgeEvent()
        }

        is ProcessState.Completed -> {
            // Its callback restarts the scanner and acknowledges the outcome, which moves
            // processState off Completed so this screen leaves composition.
            OrderCompleteScreen((processState as ProcessState.Completed).viewData) {
                scannerEvent = ScannerEvent.ScannerEventStart
                model.acknowledgeEvent()
            }
        }

        is ProcessState.InvalidCode -> {
            // Keyed on processState, so the restart runs once per new InvalidCode value rather
            // than on every recomposition, while the alert stays up until dismissed.
            LaunchedEffect(processState) {
                scannerEvent = ScannerEvent.ScannerEventStart
            }
            WarningAlert(
                ui = (processState as ProcessState.InvalidCode).alertUI,
                onDismiss = { model.acknowledgeEvent() }
            )
        }

        else -> {}
    }

    // Checked separately from processState, so an error alert can appear alongside any process
    // outcome; dismissing it clears only the general event, via acknowledgeGeneralEvent.
    when (dialogState) {
        is DialogState.ErrorDialog -> {
            WarningAlert(
                ui = (dialogState as DialogState.ErrorDialog).alert,
                onDismiss = { model.acknowledgeGeneralEvent() }
            )
        }

        else -> {}
    }
}

@Preview
@Composable
private fun ScanYardsOrderPreview(
    @PreviewParameter(PermissionStatePreviewProvider::class) permissionState: PermissionState
) {
    // Uses no-op callbacks and an Idle event, so only the permission-state variants from the
    // provider change what is rendered.
    ScanYardsOrderLayout(permissionState, {}, {}, ScannerEvent.ScannerEventIdle, {}, {}, {})
}

@Composable
private fun ScanYardsOrderLayout(
    permissionState: PermissionState,
    onPermissionGranted: () -> Unit,
    onOpenSettings: () -> Unit,
    scannerEvent: ScannerEvent,
    onPermissionReset: () -> Unit,
    onCodeScanned: (String) -> Unit,
    onEnterCodeClick: () -> Unit
) {

    val enterCode = stringResource(id = R.string.YardsScan_Description)
    // onPermissionReset is passed as onScannerEventConsumed, so every event the scanner consumes,
    // not only permission-related ones, sets the event back to Idle.
    ScanQRScreen(
        viewState = permissionState,
        description = enterCode,
        onPermissionsGranted = onPermissionGranted,
        onPermissionSettingsClick = onOpenSettings,
        scannerEvent = scannerEvent,
        onScannerEventConsumed = onPermissionReset,
        onCodeScanned = onCodeScanned,
        onEnterCodeClick = onEnterCodeClick
    )
}
