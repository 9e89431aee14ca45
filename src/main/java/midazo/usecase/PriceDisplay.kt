/*
 * Models a price as plain text, as a main text with shifted decimals, or as a range whose two ends
 * are themselves PriceDisplay values.
 */
package midazo.usecase

import app.texts.BaselineShiftTextViewData

sealed interface PriceDisplay {
    data class Integer(
        val value: String
    ) : PriceDisplay

    data class WithDecimals(
        val value: BaselineShiftTextViewData
    ) : PriceDisplay

    data class Ranged(
        val start: PriceDisplay,
        val end: PriceDisplay
    ) : PriceDisplay
}
