/*
 * Reset action that reports empty text with selection 0 to onChange, putting the cursor at the
 * start.
 */
package app.ui.textfield

class ClearTextAction(private val onChange: (TextFieldContent.TextFieldValue) -> Unit) : () -> Unit {
    override operator fun invoke() {
        onChange(TextFieldContent.TextFieldValue("", 0))
    }
}
