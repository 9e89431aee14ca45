/*
 * Do-nothing callback that ScanQRPreview passes to ScanQRScreen as onScannerEventConsumed.
 */
package scanqr.ui

internal object ScannerEventConsumedNoOp : () -> Unit {
    override fun invoke() {
    }
}
