/*
 * Counts down in periodMillis steps and emits the remainder before each delay: 3000 gives 2000,
 * 1000, 0, while 2500 gives 1500, 500, -500.
 */
package app.core

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun tickerFlow(
    totalMillis: Long,
    periodMillis: Long = 1000,
): Flow<Long> = flow {
    var remaining = totalMillis
    while (remaining > 0) {
        remaining -= periodMillis
        emit(remaining)
        delay(periodMillis)
    }
}
