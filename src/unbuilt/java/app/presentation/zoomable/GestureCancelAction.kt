/*
 * On cancel, marks the state's gesture inactive, then runs the optional callback.
 */
package app.presentation.zoomable

internal class GestureCancelAction(
    private val state: ZoomableState,
    private val callback: (() -> Unit)?,
) : () -> Unit {

    override fun invoke() {
        state.setGestureActive(false)
        callback?.invoke()
    }
}
