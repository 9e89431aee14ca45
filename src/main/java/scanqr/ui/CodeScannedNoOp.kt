/*
 * Scanned-code callback that ignores its string; ScanQRPreview passes it as onCodeScanned.
 */
package scanqr.ui

internal object CodeScannedNoOp : (String) -> Unit {
    override fun invoke(code: String) {
    }
}
