/*
 * Sealed text holder: TextFieldValue pairs the text with a selection position, and Value carries
 * the text alone.
 */
package app.ui.textfield

sealed class TextFieldContent(open val value: String) {
    data class TextFieldValue(
        override val value: String,
        val selection: Int
    ) : TextFieldContent(value)

    data class Value(
        override val value: String
    ) : TextFieldContent(value)
}
