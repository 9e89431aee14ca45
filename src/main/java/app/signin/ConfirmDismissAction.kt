/*
 * Runs the given callback, then sets the shared sheet-visibility state to false.
 */
package app.signin

import androidx.compose.runtime.MutableState

class ConfirmDismissAction(
  val onButtonClick: () -> Unit,
  val showSheet: MutableState<Boolean>
) : () -> Unit {

  override fun invoke() {
    onButtonClick()
    showSheet.value = false
  }
}
