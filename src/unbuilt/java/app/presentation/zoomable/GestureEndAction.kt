/*
 * On gesture end, stops the state's animation, then runs the optional callback.
 */
package app.presentation.zoomable

internal class GestureEndAction(
    private val state: ZoomableState,
    private val callback: (() -> Unit)?,
) : () -> Unit {

    override fun invoke() {
        state.stopAnimation()
        callback?.invoke()
    }
}
