/*
 * Formats a yards amount with an optional compact dollar price into one display label.
 */
package yards2

import app.core.NumberFormatter
import javax.inject.Inject

class FormatYardsPriceUseCase @Inject constructor(
    private val formatUtils: NumberFormatter
) {
    fun formatYardsPrice(amount: Int, price: Double?): String {
        val yardsText = "Yds ${formatUtils.format2(amount.toDouble(), true)}"
        val priceText = price
            ?.let { "$${formatUtils.formatCompact(it)}" }
        // A null price is dropped, leaving the yards text alone with no " + " separator.
        return listOfNotNull(yardsText, priceText).joinToString(" + ")
    }
}
