/*
 * Prompts the user to turn on location access, driven by the state that EnableLocationViewModel
 * emits. While permission is required, Accompanist checks and requests the location permissions,
 * and a dialog linking to app settings appears only when a rationale should be shown. While the
 * service is required, a dialog linking to location settings appears. Once the state is Resolved,
 * the result goes to onResult and the dialog dismisses itself. Dialog texts are read from string
 * resources during composition.
 */
package app.location.permission

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import app.location.model.EnableLocationDialogData
import app.location.model.EnableLocationDialogData.DialogData
import app.location.model.EnableLocationState
import app.transition.openPermissionSettings
import app.transition.openLocationSettings
import app.permission.SystemPermission
import app.ui.colorpicker.AlertDialog
import app.ui.colorpicker.AlertDialogButton
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import com.evsara.shared.presentation.ui.common.viewmodel.injectedViewModel
import com.evsara.shared.presentation.ui.common.views.custom.location.EnableLocationViewModel
import app.resources.ResourceIds

/**
 * A Dialog that checks if location service and permission is enabled on the device and prompts the user to enable
 * each if not enabled. Once the check is resolved, the result is passed to [onResult] and [onDismiss] is called.
 */
@Composable
fun EnableLocationDialog(
    onDismiss: () -> Unit,
    dialogData: EnableLocationDialogData = EnableLocationDialogData(
        service = getServiceDialogData(),
        permission = getPermissionDialogData()
    ),
    onResult: ((Boolean) -> Unit)? = null,
    model: EnableLocationViewModel = injectedViewModel()
) {
    // Each new state from the model triggers recomposition; because `state` is delegated with
    // `by`, Kotlin cannot smart-cast it in the branches below.
    val state by model.state.collectAsState()
    val context = LocalContext.current

    when (state) {
        EnableLocationState.PermissionRequired -> {
            // The wrapped dialog appears only in the rationale case; its confirm button opens the
            // app's permission settings rather than asking again.
            LocationPermissionsHandler(onPermissionGranted = model::onPermissionGranted) {
                LocationServiceDialog(
                    dialogData.permission,
                    onConfirm = { context.openPermissionSettings() },
                    onDismiss = onDismiss
                )
            }
        }

        EnableLocationState.ServiceRequired -> {
            LocationServiceDialog(
                dialogData.service,
                onConfirm = { context.openLocationSettings() },
                onDismiss = onDismiss
            )
        }

        is EnableLocationState.Resolved -> {
            // An explicit cast is required because delegated properties cannot be smart-cast. The
            // result is reported first, then onDismiss is called, both directly during
            // composition.
            onResult?.invoke((state as EnableLocationState.Resolved).result)
            onDismiss()
        }

        else -> {}
    }
}

@Preview
@Composable
private fun EnableLocationPermissionPreview() {
    // Renders with the default permission texts from string resources.
    LocationPermissionDialog(onConfirm = {}, onDismiss = {})
}

@Preview
@Composable
private fun EnableLocationServicePreview() {
    // Renders with the default service texts from string resources.
    LocationServiceDialog(onConfirm = {}, onDismiss = {})
}

@Composable
private fun LocationServiceDialog(
    dialogData: DialogData = getServiceDialogData(),
    onConfirm: () -> Unit,
    onDismiss: () -> Unit
) {
    // Holds no state of its own; both buttons forward straight to the caller's callbacks.
    AlertDialog(
        title = dialogData.title,
        text = dialogData.text,
        confirmButton = AlertDialogButton(dialogData.confirmText, onClick = onConfirm),
        dismissButton = AlertDialogButton(dialogData.dismissText, onClick = onDismiss)
    )
}

@Composable
private fun LocationPermissionDialog(
    dialogData: DialogData = getPermissionDialogData(),
    onConfirm: () -> Unit,
    onDismiss: () -> Unit
) {
    AlertDialog(
        title = dialogData.title,
        text = dialogData.text,
        confirmButton = AlertDialogButton(dialogData.confirmText, onClick = onConfirm),
        dismissButton = AlertDialogButton(dialogData.dismissText, onClick = onDismiss)
    )
}

@OptIn(ExperimentalPermissionsApi::class)
@Composable
private fun LocationPermissionsHandler(
    onPermissionGranted: () -> Unit,
    content: @Composable () -> Unit
) {
    // Remembered across recompositions; tracks the grant status of each permission in
    // SystemPermission.LOCATION.permissions.
    val permissionState = rememberMultiplePermissionsState(permissions = SystemPermission.LOCATION.permissions)
    when {
        // Keyed on Unit, so the effect runs once each time this branch enters composition, not on
        // every recomposition.
        permissionState.allPermissionsGranted -> LaunchedEffect(Unit) { onPermissionGranted() }
        permissionState.shouldShowRationale -> content()
        else -> LaunchedEffect(Unit) {
            permissionState.launchMultiplePermissionRequest()
        }
    }
}

/**
 * Must be composable because stringResource reads resources from the current composition; the
 * confirm and dismiss labels are shared with the service dialog.
 */
@Composable
private fun getPermissionDialogData() = DialogData(
    title = stringResource(ResourceIds.DimenIds.location_permission_title),
    text = stringResource(ResourceIds.DimenIds.location_permission_message),
    confirmText = stringResource(ResourceIds.DimenIds.location_dialog_confirm),
    dismissText = stringResource(ResourceIds.DimenIds.location_dialog_dismiss)
)

@Composable
private fun getServiceDialogData() = DialogData(
    title = stringResource(ResourceIds.DimenIds.location_service_title),
    text = stringResource(ResourceIds.DimenIds.location_service_message),
    confirmText = stringResource(ResourceIds.DimenIds.location_dialog_confirm),
    dismissText = stringResource(ResourceIds.DimenIds.location_dialog_dismiss)
)
