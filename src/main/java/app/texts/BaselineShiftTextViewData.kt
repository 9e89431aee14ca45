package app.texts

/**
 * A text whose middle part is drawn with a shifted (subscript) baseline: [mainText] as it is,
 * then [shiftedText] shifted, then the optional [endText] as it is again; e.g. a price's cents.
 */
data class BaselineShiftTextViewData(
    val mainText: String,
    val shiftedText: String,
    val endText: String? = null,
)
