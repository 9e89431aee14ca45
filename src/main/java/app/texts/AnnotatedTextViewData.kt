package app.texts

/**
 * View data for making text with an annotated part.
 */
data class AnnotatedTextViewData(
    val text: String,
    val annotatedPart: String = ""
)
