package brand

/**
 * A card network as the backend codes it ([code] is the wire value of a payment source's type).
 */
enum class CardBrand(val code: Int) {
    /**
     * code, not the ordinal, is the wire value: VISA is 1, though its ordinal is 0.
     */
    VISA(1),
    MASTERCARD(2),
    AMEX(3),
    DISCOVER(4);

    companion object {
        /** The brand of a wire code; null for a missing or unknown code. */
        fun fromCode(code: Int?): CardBrand? = entries.firstOrNull { it.code == code }
    }
}
