package app.yards.store

import app.yards.model.YardsStoreItemViewData
import yards.YardStoreItem
import di.support.InjectableMember
import app.core.NumberFormatter
import mapping.Mapper
import yards2.FormatYardsPriceUseCase
import providers.ResourceProvider
import res.ResourceIds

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
     * an empty list.
     */
    override fun map(input: Input): List<YardsStoreItemViewData> =
        input.storeItems.map { item ->
            val priceFormat = formatYardsPriceUseCase.formatYardsPrice(item.price, item.neededYards)

            // Footnote only when the balance falls short of the price
            val needed = (item.price - input.balance).takeIf { it > 0 }
            // Example: price 500 with balance 320 gives a footnote for 180; a balance of 500 or
            // more gives null.
            val footnote = needed?.let {
                resourceProvider.getString(ResourceIds.StringIds.yardsNeededFootnote, formatUtils.formatNumber(it, true))
            }

            // isLocked depends only on the SOLD_OUT status, not on whether the balance covers the
            // price.
            YardsStoreItemViewData(
                id = item.id,
                title = item.title,
                description = item.description,
                priceFormat = priceFormat,
                footnote = footnote,
                imageUrl = item.imageUrl,
                isLocked = item.status == YardStoreItem.Status.SOLD_OUT, // Lock if sold out
                stateTag = item.isSoldOutState()
            )
        }

    data class Input(
        val storeItems: List<YardStoreItem>,
        val balance: Int
    )
}
