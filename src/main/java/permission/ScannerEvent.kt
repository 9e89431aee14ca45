package permission

/** What the QR scanner view is told to do next; [ScannerEventIdle] leaves it as it is. */
sealed interface ScannerEvent {
    /**
     * The value to hold when nothing is pending, so the view stays as it is.
     */
    data object ScannerEventIdle : ScannerEvent

    data object ScannerEventStart : ScannerEvent

    data object ScannerEventPause : ScannerEvent

    data object ScannerEventResume : ScannerEvent
}
