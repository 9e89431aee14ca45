/*
 * Consumes a string value and ignores it entirely.
 */
package app.ui.textfield

object NoOpStringConsumerTwo : (String) -> Unit {
    override operator fun invoke(it: String) {}
}
