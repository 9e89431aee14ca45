package yards2

import app.core.NumberFormatter
import app.yards4.YardEventType
import di.support.InjectableMember
import yards.YardEvent

/**
 * Extract the amount from a list of [YardEvent]s for a particular [YardEventType] and format the
 * [Int] value for display
 */
class GetFormattedYardsAmountByTypeUseCase @InjectableMember constructor(
    private val formatUtils: NumberFormatter
) {
    /**
     * Only the first event of the matching type counts; with no match, or an empty list, this
     * returns an empty string.
     */
    fun formatAmountForType(
        yardsEvents: List<YardEvent>,
        earnYardType: YardEventType,
    ): String = yardsEvents
        .firstOrNull { it.type == earnYardType }
        ?.let { formatUtils.format2(it.amount, true) }
        .orEmpty()
}
