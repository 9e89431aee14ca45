package transactions

/** The transaction rows of one day under its date label. */
data class PointsGroup(val title: String, val entries: List<PointsEntry>)
