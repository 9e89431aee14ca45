/*
 * Stores a date already given as epoch millis, then moves the screen to its time page.
 */
package app.datetimepicker

import androidx.compose.runtime.MutableState

class DateSelectedHandler(
    private val dateMillis: MutableState<Long>,
    private val showTimePicker: MutableState<Boolean>
) : (Long) -> Unit {
    override fun invoke(p1: Long) {
        dateMillis.value = p1
        showTimePicker.value = true
    }
}
