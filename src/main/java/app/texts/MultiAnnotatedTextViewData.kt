/*
 * Pairs a text with a list of parts, which defaults to empty.
 */
package app.texts

data class MultiAnnotatedTextViewData(
    private val text: String,
    private val annotatedParts: List<String> = listOf()
) {
    fun getTextValue() = text

    fun getAnnotatedPartsList() = annotatedParts
}
