/*
 * Supplies a shared close callback that does nothing when invoked.
 */
package app.presentation.zoomable

internal object NoOpCloseLambda : () -> Unit {
    override fun invoke() = Unit
}
