/*
 * Supplies a shared reset callback that does nothing when invoked.
 */
package app.presentation.zoomable

internal object NoOpResetLambda : () -> Unit {
    override fun invoke() = Unit
}
