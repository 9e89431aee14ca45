/*
 * Supplies a shared release callback that does nothing when invoked.
 */
package app.presentation.zoomable

internal object NoOpReleaseLambda : () -> Unit {
    override fun invoke() = Unit
}
