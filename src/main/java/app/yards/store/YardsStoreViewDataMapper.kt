package app.yards.store

import app.yards.model.YardsStoreItemViewData
import yards.YardStoreItem
import di.support.InjectableMember
import app.core.NumberFormatter
import ly.Mapper
import yards2.FormatYardsPriceUseCase
import inject.ResourceProvider
import localization.ResourceIds

/**
 * Turns store items into view data, pairing each item's formatted price with the balance-dependent
 * footnote.
 */
class YardsStoreViewDataMapper @InjectableMember constructor(
    private val formatYardsPriceUseCase: FormatYardsPriceUseCase,
    private val formatUtils: NumberFormatter,
    private val resourceProvider: ResourceProvider
) : Mapper<YardsStoreViewDataMapper.Input, List<YardsStoreItemViewData>> {

    /**
     * Output keeps the input order and size, one view item per store item; an empty list maps to
     * an empty list, and so does a null input.
     */
    override fun map(input: Input?): List<YardsStoreItemViewData> =
        input?.storeItems.orEmpty().map { item ->
            val priceFormat = formatYardsPriceUseCase.formatYardsPrice(item.yardCost, item.cashCost)

            // Footnote only when the balance falls short of the price
            val needed = (item.yardCost - (input?.balance ?: 0)).takeIf { it > 0 }
            // Example: price 500 with balance 320 gives a footnote for 180; a balance of 500 or
            // more gives null.
            val footnote = needed?.let {
                resourceProvider.getFormattedString(ResourceIds.StringIds.yardsNeededFootnote, formatUtils.format2(it.toDouble(), true))
            }

            // isSoldOut depends only on the SOLD_OUT availability, not on whether the balance covers
            // the price.
            YardsStoreItemViewData(
                id = item.id,
                title = item.name,
                description = item.description,
                price = priceFormat,
                neededYards = footnote,
                imageUrl = item.image,
                isSoldOut = item.availability == YardStoreItem.Availability.SOLD_OUT, // Lock if sold out
                isDisabled = item.availability == YardStoreItem.Availability.DISABLED
            )
        }

    data class Input(
        val storeItems: List<YardStoreItem>,
        val balance: Int
    )
}
