/*
 * Records each hour and minute change, so the time page reopens showing it.
 */
package app.datetimepicker

import androidx.compose.runtime.MutableState

class TimeStateUpdater(private val timeState: MutableState<Pair<Int, Int>>) : (Int, Int) -> Unit {

    override fun invoke(p1: Int, p2: Int) {
        timeState.value = p1 to p2
    }
}
