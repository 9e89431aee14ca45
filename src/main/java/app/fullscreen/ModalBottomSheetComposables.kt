/*
 * Groups one composable, content(), under an object; its body emits no UI.
 */
package app.fullscreen

import androidx.compose.runtime.Composable

object ModalBottomSheetComposables {
    @Composable
    fun content() {
    }
}
