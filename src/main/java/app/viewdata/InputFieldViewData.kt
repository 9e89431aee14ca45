/*
 * Holds an input field's text, an optional error message and a read-only flag.
 */
package app.viewdata

data class InputFieldViewData(
    val value: String,
    val error: String? = null,
    val isReadOnly: Boolean = false
)
