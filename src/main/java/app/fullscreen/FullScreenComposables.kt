/*
 * Groups one composable, content(), under an object; its body emits no UI.
 */
package app.fullscreen

import androidx.compose.runtime.Composable

object FullScreenComposables {
    @Composable
    fun content() {
    }
}
