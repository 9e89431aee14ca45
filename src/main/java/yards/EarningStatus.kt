package yards

/** The earning status of a Yards history row, as the backend's number (the tree names no value). */
@JvmInline
value class EarningStatus(val value: Int)
