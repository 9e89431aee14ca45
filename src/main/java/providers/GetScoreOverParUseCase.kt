package providers

import javax.inject.Inject

/** A score against its par as a score card prints it: "+4", "E" for even, "-3". */
class GetScoreOverParUseCase @Inject constructor() {
    fun formatDelta(score: Int, par: Int): String {
        // A score of 76 on par 72 prints "+4"; 70 prints "-2", with its own minus sign.
        val delta = score - par
        return when {
            delta > 0 -> "+$delta"
            delta == 0 -> "E"
            else -> delta.toString()
        }
    }
}
