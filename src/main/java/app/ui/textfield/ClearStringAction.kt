/*
 * Reset action that reports an empty string to onChange when invoked.
 */
package app.ui.textfield

class ClearStringAction(private val onChange: (String) -> Unit) : () -> Unit {
    override operator fun invoke() {
        onChange("")
    }
}
