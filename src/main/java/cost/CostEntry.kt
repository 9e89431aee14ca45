package cost

/** One line of a cost summary: what is charged (title) and its formatted amount (value). */
data class CostEntry(
    val title: String,
    val value: String,
)
