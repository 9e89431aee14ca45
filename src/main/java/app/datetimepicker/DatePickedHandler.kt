/*
 * Converts picked date parts with toEpochMillis, stores the result as the chosen date, then moves
 * the screen to its time page.
 */
package app.datetimepicker

import androidx.compose.runtime.MutableState

class DatePickedHandler(
    private val dateMillis: MutableState<Long>,
    private val showTimePicker: MutableState<Boolean>
) : (Int, Int, Int) -> Unit {
    override fun invoke(p1: Int, p2: Int, p3: Int) {
        dateMillis.value = toEpochMillis(p1, p2, p3)
        showTimePicker.value = true
    }
}
