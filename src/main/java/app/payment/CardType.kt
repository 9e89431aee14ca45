package app.payment

/**
 * The card networks the app accepts, with the name a saved card shows.
 */
enum class CardType(val allowedLengths: List<Int>, val displayName: String) {
    VISA(listOf(13, 16, 19), "Visa"),
    MASTERCARD(listOf(16), "Mastercard"),
    AMEX(listOf(15), "American Express"),
    DISCOVER(listOf(16, 19), "Discover");

    companion object {
        /**
         * The network a card number belongs to, by its leading digits (4: Visa; 51-55 and
         * 2221-2720: Mastercard; 34, 37: Amex; 6011, 644-649, 65: Discover); null for any other.
         */
        fun fromNumber(number: String): CardType? {
            val digits = number.filter { it.isDigit() }
            // Null only when no digit is left. A single digit still parses, so "4" alone counts as
            // Visa.
            val two = digits.take(2).toIntOrNull() ?: return null
            val four = digits.take(4).toIntOrNull() ?: 0
            val three = digits.take(3).toIntOrNull() ?: 0
            return when {
                digits.startsWith("4") -> VISA
                // For example, 2221000000000009 gives two 22, outside 51..55, and four 2221, so
                // Mastercard. A short number's four is 0 and matches no range.
                two in 51..55 || four in 2221..2720 -> MASTERCARD
                two == 34 || two == 37 -> AMEX
                four == 6011 || three in 644..649 || two == 65 -> DISCOVER
                else -> null
            }
        }
    }
}
