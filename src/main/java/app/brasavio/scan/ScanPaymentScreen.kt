/*
 * Builds the payment-scanning screen. It passes the permission state, scanner events and callbacks
 * unchanged to the shared ScanQRScreen, adding only a title and a description read from string
 * resources. The preview shows it with each PermissionState from PermissionStatePreviewProvider,
 * an idle scanner event and empty callbacks.
 */
package app.brasavio.scan

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import permission.PermissionState
import permission.ScannerEvent
import scanqr.ui.PermissionStatePreviewProvider
import scanqr.ui.ScanQRScreen
import com.evsara.admin.R

/**
 * The preview is drawn once for each value the provider supplies. Its empty lambdas make clicks,
 * permission results and scans do nothing.
 */
@Preview
@Composable
internal fun ScanPaymentPreview(@PreviewParameter(PermissionStatePreviewProvider::class) viewState: PermissionState) {
    ScanPaymentScreen(
        viewState = viewState,
        onPermissionsGranted = {},
        onPermissionSettingsClick = {},
        scannerEvent = ScannerEvent.ScannerEventIdle,
        onScannerEventConsumed = {},
        onCodeScanned = {},
        onEnterCodeClick = {}
    )
}

@Composable
fun ScanPaymentScreen(
    viewState: PermissionState,
    onPermissionsGranted: () -> Unit,
    onPermissionSettingsClick: () -> Unit,
    scannerEvent: ScannerEvent,
    onScannerEventConsumed: () -> Unit,
    onCodeScanned: (String) -> Unit,
    onEnterCodeClick: () -> Unit
) {
    // stringResource must be called during composition and resolves against the current
    // configuration, so the title and description follow the active locale.
    val scanPaymentTitle = stringResource(R.string.scan_payment_title)
    ScanQRScreen(
        viewState = viewState,
        title = scanPaymentTitle,
        description = stringResource(R.string.scan_payment_description),
        onPermissionsGranted = onPermissionsGranted,
        onPermissionSettingsClick = onPermissionSettingsClick,
        scannerEvent = scannerEvent,
        onScannerEventConsumed = onScannerEventConsumed,
        onCodeScanned = onCodeScanned,
        onEnterCodeClick = onEnterCodeClick
    )
}
