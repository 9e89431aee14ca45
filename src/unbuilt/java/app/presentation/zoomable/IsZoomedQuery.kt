/*
 * Answers each query by asking the state whether it can pan.
 */
package app.presentation.zoomable

internal class IsZoomedQuery(
    private val state: ZoomableState,
) : () -> Boolean {

    override fun invoke(): Boolean = state.canPan()
}
