package app.yards4

/**
 * Yards a golfer earned and how their reward is shown (written from yards.mappers.toDelayInfo, which
 * builds one from a response's yards info: amount above 0, description, delay type).
 */
data class DelayInfo(
    val amount: Int,
    val description: String,
    val delayType: DelayType = DelayType.NONE,
) {
    /**
     * NONE is the only type, so every DelayInfo is shown the same way.
     */
    enum class DelayType { NONE }
}
