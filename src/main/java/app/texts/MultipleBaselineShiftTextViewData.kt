/*
 * Pairs a text with a list of shifted substrings, which has no default.
 */
package app.texts

data class MultipleBaselineShiftTextViewData(
    private val text: String,
    private val shiftedTexts: List<String>
) {
    fun getTextValue() = text

    fun getShiftedTextList() = shiftedTexts
}
