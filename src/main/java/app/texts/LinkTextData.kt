/*
 * Holds one text piece with an optional tag, annotation and tap callback; pieces lacking a tag or
 * annotation render as plain text.
 */
package app.texts

import androidx.compose.ui.text.AnnotatedString

data class LinkTextData(
    private val text: String,
    private val tag: String? = null,
    private val annotation: String? = null,
    private val onClick: ((AnnotatedString.Range<String>) -> Unit)? = null
) {
    fun getTextValue() = text

    fun getTagValue() = tag

    fun getAnnotationValue() = annotation

    fun getOnClickValue() = onClick
}
