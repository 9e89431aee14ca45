/*
 * Do-nothing callback that ScanQRPreview passes to ScanQRScreen as onPermissionSettingsClick.
 */
package scanqr.ui

internal object PermissionSettingsNoOp : () -> Unit {
    override fun invoke() {
    }
}
