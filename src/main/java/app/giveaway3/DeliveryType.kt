package app.giveaway3

/**
 * How a giveaway prize reaches the winner. The numeric values are the ProductDeliveryTypes ints of
 * the checkout response; no DTO documents them, so NONE/PICKUP/MAIL take 0/1/2.
 */
enum class DeliveryType(val value: Int) {
    NONE(0),
    PICKUP(1),
    MAIL(2);

    companion object {
        fun fromValue(value: Int?): DeliveryType? = entries.firstOrNull { it.value == value }
    }
}
