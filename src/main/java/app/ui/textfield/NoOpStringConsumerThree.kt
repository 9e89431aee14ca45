/*
 * Accepts a string and does nothing with it, for callers needing a placeholder.
 */
package app.ui.textfield

object NoOpStringConsumerThree : (String) -> Unit {
    override operator fun invoke(it: String) {}
}
