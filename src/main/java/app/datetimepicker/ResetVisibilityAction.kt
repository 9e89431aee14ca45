/*
 * Header back action that returns the screen from its time page to the date page.
 */
package app.datetimepicker

import androidx.compose.runtime.MutableState

class ResetVisibilityAction(private val showTimePicker: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        showTimePicker.value = false
    }
}
