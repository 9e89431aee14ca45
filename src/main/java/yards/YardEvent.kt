/*
 * Holds one event's name, description, amount, completion flag, nullable type and a sealed Limit.
 */
package yards

import app.yards4.YardEventType

data class YardEvent(
    val name: String,
    val description: String,
    val amount: Double,
    val limit: Limit,
    val isCompleted: Boolean,
    val type: YardEventType?
) {
    sealed class Limit(open val value: Int) {
        /**
         * Plain class, so two Unlimited instances are equal only when identical; reuse UNLIMITED
         * for comparisons.
         */
        class Unlimited(value: Int = 0) : Limit(value) {
            companion object {
                val UNLIMITED = Unlimited()
            }
        }
        data class In24H(override val value: Int) : Limit(value)
        data class PerDay(override val value: Int) : Limit(value)
    }
}
