/*
 * Turns a list of prices into display form: nothing for an empty list, one compact price, or a
 * range from the lowest to the highest. Each amount is formatted compactly and then split on '.',
 * or else on ','. It becomes either a plain string or a main text with shifted decimal text. Only
 * the lone value or the range start gets a dollar sign.
 */
package midazo.usecase

import app.core.NumberFormatter
import app.texts.BaselineShiftTextViewData
import app.usecase.utils.CurrencyFormatter
import javax.inject.Inject

class GetMidaZoPriceRangeUseCase @Inject constructor(
    private val formatUtils: NumberFormatter,
    private val formatCostAmountUseCase: CurrencyFormatter,
) {
    private fun parsePrice(value: String, prefixDollarSign: Boolean): PriceDisplay {
        val values = when {
            value.contains(".") -> value.split(".")
            else -> value.split(",")
        }

        // One piece means no separator was found, so the string is parsed to a double (0.0 if
        // unparsable) and formatted compactly again. Otherwise the first piece is the main text
        // and the second the shifted text, and any further pieces are dropped.
        return when (values.size) {
            1 -> {
                val price = formatUtils.parseDoubleOrDefault(value, 0.0)
                val formatted = formatUtils.formatCompact(price)
                PriceDisplay.Integer(
                    value = if (prefixDollarSign) {
                        formatCostAmountUseCase.prependDollarSign(formatted)
                    } else {
                        formatted
                    }
                )
            }
            else -> PriceDisplay.WithDecimals(
                BaselineShiftTextViewData(
                    mainText = if (prefixDollarSign) {
                        formatCostAmountUseCase.prependDollarSign(values.first())
                    } else {
                        values.first()
                    },
                    shiftedText = values[1]
                )
            )
        }
    }

    fun getPriceRange(prices: List<app.reservation.MidaZoPrice>): PriceDisplay =
        when {
            prices.isEmpty() -> PriceDisplay.Integer("")
            prices.size == 1 -> parsePrice(
                value = formatUtils.formatCompact(prices.first().effectivePrice),
                prefixDollarSign = true
            )
            else -> {
                // Two or more prices reach this branch, so minBy and maxBy always find an element.
                val min = prices.minBy { it.effectivePrice }.effectivePrice
                val max = prices.maxBy { it.effectivePrice }.effectivePrice

                val minString = formatUtils.formatCompact(min)
                val maxString = formatUtils.formatCompact(max)

                PriceDisplay.Ranged(
                    start = parsePrice(
                        value = minString,
                        prefixDollarSign = true
                    ),
                    end = parsePrice(
                        value = maxString,
                        prefixDollarSign = false
                    )
                )
            }
        }
}
