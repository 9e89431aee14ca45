package selection

/** The BrasaVio location and collector of the last payment request; null when none was saved yet. */
data class GolfCashSelection(
    val locationId: Int?,
    val collectedById: Int?,
)
