package scanqr.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionStatus
import com.google.accompanist.permissions.rememberPermissionState
import com.google.zxing.BarcodeFormat
import permission.PermissionState
import permission.ScannerEvent
import com.evsara.admin.R
import scanner.ZebraScannerView
import ui.styles.AppBackground
import ui.styles.ScannerBorder
import ui.styles.ScannerMask
import ui.styles2.appColors
import ui.styles2.spacing
import ui.styles2.appTypography
import ui.permissions.PermissionDenied
import app.texts.AppText
import ui.toolbar.AppToolbar
import common.ui.buttons.OutlinedButton

/**
 * Observes the permission named by [PermissionState.PermissionRequired.permission]:
 *   - If it is granted, [onPermissionsGranted] is invoked.
 *   - If it is denied and a rationale should be shown, [PermissionDenied] is displayed and its button
 *     invokes [onPermissionSettingsClick].
 *   - If it is denied without a rationale, the permission request is launched.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
private fun PermissionHandler(
    permissionState: PermissionState.PermissionRequired,
    onPermissionsGranted: () -> Unit,
    onPermissionSettingsClick: () -> Unit,
) {
    val permission = permissionState.permission
    val handler = rememberPermissionState(permission = permission)

    // Re-evaluated on every recomposition; the status changes after the user answers the system
    // dialog, so the branch taken here moves with it.
    when (val status = handler.status) {
        PermissionStatus.Granted -> {
            // Keyed on Unit, so the callback runs once while this branch stays in composition, not
            // on every recomposition.
            LaunchedEffect(Unit) {
                onPermissionsGranted()
            }
        }
        is PermissionStatus.Denied -> {
            // A rationale is only requested after an earlier denial, so the explanation screen
            // replaces another immediate system prompt.
            if (status.shouldShowRationale) {
                val title = stringResource(id = R.string.TEXT_PERMISSION_DENIED_CONTENT_DESCRIPTION)
                val description = stringResource(id = R.string.TEXT_PERMISSION_DENIED_DESCRIPTION)
                val buttonText = stringResource(id = R.string.TEXT_PERMISSION_DENIED_BUTTON_TEXT)
                PermissionDenied(
                    title = title,
                    description = description,
                    buttonText = buttonText,
                    false,
                    paddingValues = PaddingValues(
                        start = MaterialTheme.spacing.extraLarge,
                        top = MaterialTheme.spacing.small,
                        end = MaterialTheme.spacing.extraLarge,
                        bottom = MaterialTheme.spacing.small
                    ),
                    onPermissionSettingsClick = { onPermissionSettingsClick() }
                )
            } else {
                // Launching from an effect keeps the request out of the composition pass; keyed on
                // Unit, it fires once per entry into this branch.
                LaunchedEffect(Unit) {
                    handler.launchPermissionRequest()
                }
            }
        }
        else -> {}
    }
}

/**
 * Each state from the preview provider is rendered with no-op callbacks and an idle scanner, so no
 * camera work or navigation runs.
 */
@Preview
@Composable
private fun ScanQRPreview(
    @PreviewParameter(PermissionStatePreviewProvider::class) viewState: PermissionState
) {
    ScanQRScreen(
        viewState = viewState,
        description = "Scan QR to pay",
        onPermissionsGranted = PermissionGrantedNoOp,
        onPermissionSettingsClick = PermissionSettingsNoOp,
        scannerEvent = ScannerEvent.ScannerEventIdle,
        onScannerEventConsumed = ScannerEventConsumedNoOp,
        onCodeScanned = CodeScannedNoOp,
        onEnterCodeClick = EnterCodeNoOp
    )
}

/**
 * A Composable that displays a screen with a QR code scanner, a description, and an "Enter code manually" button.
 * It handles permission requests and uses a custom Zebra scanner view.
 *
 * @param viewState The current permission state; [PermissionState.PermissionRequired] shows the permission handling UI.
 * @param title Optional title shown in the toolbar.
 * @param description The text displayed with instructions for scanning.
 * @param onPermissionsGranted Callback invoked when all required permissions are granted.
 * @param onPermissionSettingsClick Callback invoked when the user wants to go to app settings to grant permissions.
 * @param scannerEvent Controls the state of the Zebra scanner (Idle, Start, Pause, Resume).
 * @param onScannerEventConsumed Callback invoked after the [scannerEvent] has been processed.
 * @param onCodeScanned Callback invoked when a QR code is successfully scanned. The parameter is the scanned code string.
 * @param onEnterCodeClick Callback invoked when the user clicks the "Enter code manually" button.
 *
 * @see ZebraScannerView
 * @see com.google.zxing.Result
 * @see com.google.zxing.BarcodeFormat
 */
@Composable
fun ScanQRScreen(
    viewState: PermissionState,
    title: String? = stringResource(id = R.string.TEXT_PAY_QR_TITLE),
    description: String,
    onPermissionsGranted: () -> Unit,
    onPermissionSettingsClick: () -> Unit,
    scannerEvent: ScannerEvent,
    onScannerEventConsumed: () -> Unit,
    onCodeScanned: (String) -> Unit,
    onEnterCodeClick: () -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(AppBackground)
    ) {
        // The factory runs once per view instance, so styling and the result handler set here are
        // not reapplied when parameters change.
        AndroidView(
            modifier = Modifier.fillMaxSize(),
            factory = { context ->
                ZebraScannerView(context).apply {
                    setMaskColor(ScannerMask.toArgb())
                    setBorderColor(ScannerBorder.toArgb())
                    setBorderCornerRadius(30)
                    setBorderStrokeWidth(5)
                    setIsBorderCornerRounded(true)
                    setSquareViewFinder(true)
                    setFormats(listOf(BarcodeFormat.QR_CODE))
                    // This handler captures the onCodeScanned from first composition; a later
                    // lambda reaches the view only through the Start branch below.
                    setResultHandler { result ->
                        onCodeScanned(result.text)
                    }
                }
            },
            update = { zebraScannerView ->
                when (scannerEvent) {
                    ScannerEvent.ScannerEventStart -> {
                        // Start passes a fresh result callback, replacing the one captured by the
                        // factory.
                        zebraScannerView.startScanning { result ->
                            onCodeScanned(result.text)
                        }
                    }
                    ScannerEvent.ScannerEventPause -> {
                        zebraScannerView.pauseScanning()
                    }
                    ScannerEvent.ScannerEventResume -> {
                        zebraScannerView.resumeScanning()
                    }
                    else -> {}
                }
                onScannerEventConsumed()
            }
        )
        // Drawn after the camera view so it sits on top; the transparent background keeps the
        // preview visible behind it.
        AppToolbar(
            title = title,
            backgroundColor = Color.Transparent,
            contentColor = MaterialTheme.appColors.textPrimary
        )
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The weights around the text share the leftover height: 0.5 + 0.2 + 0.5 with the
            // permission UI, 0.5 + 0.8 + 0.3 without, so both total 1.2.
            Spacer(modifier = Modifier.weight(0.5f))

            // Main Text
            AppText(
                text = description,
                color = MaterialTheme.appColors.textPrimary,
                style = MaterialTheme.appTypography.subtitle,
            )

            // Only this state adds the permission UI between the description and the alternative
            // option.
            if (viewState is PermissionState.PermissionRequired) {
                Spacer(modifier = Modifier.height(MaterialTheme.spacing.large))
                // Permission Handling Logic
                PermissionHandler(
                    permissionState = viewState,
                    onPermissionsGranted = onPermissionsGranted,
                    onPermissionSettingsClick = onPermissionSettingsClick
                )
                Spacer(modifier = Modifier.weight(0.2f))
            } else {
                Spacer(modifier = Modifier.weight(0.8f))
            }

            AppText(
                text = stringResource(id = R.string.TEXT_OR),
                color = MaterialTheme.appColors.textPrimary,
                style = MaterialTheme.appTypography.subtitle,
            )

            Spacer(modifier = Modifier.height(height = MaterialTheme.spacing.medium))
            // "Enter code manually" Button
            OutlinedButton(
                modifier = Modifier.width(181.dp),
                onClick = onEnterCodeClick,
                text = stringResource(id = R.string.TEXT_ENTER_CODE_MANUALLY),
                color = MaterialTheme.appColors.textPrimary
            )

            // Must stay paired with the weights above; changing one without the other shifts the
            // button vertically.
            Spacer(modifier = Modifier.weight(if (viewState is PermissionState.PermissionRequired) 0.5f else 0.3f))
        }
    }
}
