package yards

/**
 * How a Yards store item is redeemed, by its wire [value]. The tree names no option, only the
 * lookup of a wire value; an unknown value gives null.
 */
enum class RedemptionOptionType(val value: Int) {
    ;

    companion object {
        /**
         * A null or unmatched value gives null, never an exception.
         */
        fun fromValue(value: Int?): RedemptionOptionType? = entries.firstOrNull { it.value == value }
    }
}
