package uimodels

/** The text of a completed yards order's summary card; [status] is the order's status code. */
data class OrderSummaryUiModel(
    val primaryText: String,
    val secondaryText: String,
    val yardsPrice: String,
    val createdDate: String,
    val status: Int,
    /** The ordered item's picture, when it has one. */
    val imageUrl: String?,
)
