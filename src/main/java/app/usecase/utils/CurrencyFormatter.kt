/*
 * Builds dollar-prefixed strings, applying NumberFormatter's compact format to the amount's
 * absolute value.
 */
package app.usecase.utils

import app.core.NumberFormatter
import javax.inject.Inject
import kotlin.math.absoluteValue

class CurrencyFormatter @Inject constructor (
    private val formatUtils: NumberFormatter
) {
    /**
     * The sign is dropped, so -5.0 and 5.0 give the same text.
     */
    fun formatDollars(amount: Double): String =
        "$${formatUtils.formatCompact(amount.absoluteValue)}"

    /**
     * A negative amount puts the minus before the dollar sign, as in -$ followed by the compact
     * digits.
     */
    fun formatSignedDollars(amount: Double): String =
        "${if (amount < 0) "-" else ""}$${formatUtils.formatCompact(amount.absoluteValue)}"

    /**
     * Adds only the dollar sign; the text is neither parsed nor reformatted.
     */
    fun prependDollarSign(amount: String) = "$$amount"
}
