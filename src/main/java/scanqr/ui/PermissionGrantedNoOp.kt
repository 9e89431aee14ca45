/*
 * Do-nothing callback that ScanQRPreview passes to ScanQRScreen as onPermissionsGranted.
 */
package scanqr.ui

internal object PermissionGrantedNoOp : () -> Unit {
    override fun invoke() {
    }
}
