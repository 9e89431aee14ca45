/*
 * Click handler that passes back presses to the activity's dispatcher, if an activity exists.
 */
package app.fullscreen

import androidx.activity.ComponentActivity

internal class DefaultTopAppBarBackAction(
    private val activity: ComponentActivity?
) : () -> Unit {
    override fun invoke() {
        activity?.onBackPressedDispatcher?.onBackPressed()
    }
}
