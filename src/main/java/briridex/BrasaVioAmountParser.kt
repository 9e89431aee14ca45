/*
 * Drops the leading character of an amount string and returns the rest only when it parses as a
 * number; blank or unparsable input gives the default.
 */
package briridex

import app.core.NumberFormatter
import di.support.InjectableMember

class BrasaVioAmountParser @InjectableMember constructor(
    private val formatUtils: NumberFormatter
) {
    fun parseAmount(input: String, default: String? = null): String? {
        if(input.isBlank()) return default
        // The first character is skipped before parsing
        val cleanAmountString = input.substring(1)
        if(cleanAmountString.isBlank()) return default
        val cleanAmountNumberResult = formatUtils.parseDoubleOrDefault(cleanAmountString, -1.0)
        // The result is the trimmed string, not the parsed number, so "#12.5" returns "12.5".
        return if(cleanAmountNumberResult == -1.0) default
        else cleanAmountString
    }
}
