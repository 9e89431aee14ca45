/*
 * Supplies a shared dismiss callback that does nothing when invoked.
 */
package app.presentation.zoomable

internal object NoOpDismissLambda : () -> Unit {
    override fun invoke() = Unit
}
