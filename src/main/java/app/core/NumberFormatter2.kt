/*
 * Formats doubles with DecimalFormat grouping patterns, whose separators follow the default
 * locale, and pairs counts with QuantityUnit labels; parsing accepts a comma as the decimal mark.
 */
package app.core

import java.text.DecimalFormat
import javax.inject.Inject
import units.QuantityUnit

class NumberFormatter2 @Inject constructor() : NumberFormatter {

    override fun parseDoubleOrDefault(number: String, default: Double): Double {
        return try {
            number.replace(oldValue = ",", newValue = ".")
                .toDoubleOrNull() ?: default
        } catch (_: NumberFormatException) {
            default
        }
    }

    override fun formatPercent(value: Double, trimZeros: Boolean): String = "${format2(value, trimZeros)}%"

    override fun formatCompact(value: Double): String {
        return DecimalFormat("###,###,###,##0.00").format(value)
    }

    /**
     * Whole values or trimZeros pick the optional-digit pattern, so 5.0 prints as 5 and 1234.5 as
     * 1,234.5. Otherwise two decimals are forced, giving 1,234.50.
     */
    override fun format2(value: Double, trimZeros: Boolean): String {
        return DecimalFormat(
            if (trimZeros || value % 1 == 0.0) "###,###,###,###.##"
            else "###,###,###,##0.00"
        ).format(value)
    }

    override fun formatCount(count: Int, unit: QuantityUnit): String {
        return "$count ${unit.countLabel}"
    }

    override fun formatQuantity(count: Int, unit: QuantityUnit): String {
        return "$count ${unit.quantityLabel}"
    }
}
