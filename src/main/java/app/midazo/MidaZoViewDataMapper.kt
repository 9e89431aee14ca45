/*
 * Converts a reservation model into list-item view data. It splits the zoned time into clock
 * digits and an AM/PM suffix, gets the price range from the use case, and formats only a positive
 * discount. The row is flagged as a promotion whenever a promote id is present.
 */
package app.midazo

import app.core.NumberFormatter
import app.core.TimeFormatter
import app.reservation.MidaZo
import app.zalvonia.MidaZoItemViewData
import app.texts.BaselineShiftTextViewData
import di.support.InjectableMember
import java.util.Locale
import midazo.usecase.GetMidaZoPriceRangeUseCase

class MidaZoViewDataMapper @InjectableMember constructor(
    private val getMidaZoPriceRangeUseCase: GetMidaZoPriceRangeUseCase,
    private val dateUtils: TimeFormatter,
    private val numberFormatUtils: NumberFormatter
) {
    fun map(model: MidaZo): MidaZoItemViewData {
        return MidaZoItemViewData(
            id = model.uniqueId,
            time = BaselineShiftTextViewData(
                dateUtils.formatZonedDateTime(model.dateTime, model.timezone, "h:mm"),
                dateUtils.formatZonedDateTime(model.dateTime, model.timezone, "a").uppercase(Locale.ROOT)
            ),
            courseName = model.courseName,
            groupSize = model.groupSize,
            price = getMidaZoPriceRangeUseCase.getPriceRange(model.prices),
            discount = model.discount?.takeIf { it > 0.0 }?.let {
                // Reached only for discounts above 0.0. A null, zero or negative discount leaves
                // the field null.
                numberFormatUtils.formatPercent(it, true)
            },
            isPromotion = model.promoteId != null
        )
    }
}
