/*
 * Builds the final instant in the default-zone calendar from the stored date plus the picked hour
 * and minute, keeping its seconds and milliseconds.
 */
package app.datetimepicker

import androidx.compose.runtime.MutableState
import java.util.Calendar

class TimePickedHandler(
    private val onConfirmClick: (Long) -> Boolean,
    private val isVisible: MutableState<Boolean>,
    private val dateMillis: MutableState<Long>
) : (Int, Int) -> Unit {
    override fun invoke(hour: Int, minute: Int) {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = dateMillis.value
        calendar[Calendar.HOUR_OF_DAY] = hour
        calendar[Calendar.MINUTE] = minute
        // A false result keeps the sheet open so the user can pick again.
        if (onConfirmClick(calendar.timeInMillis)) {
            isVisible.value = false
        }
    }
}
