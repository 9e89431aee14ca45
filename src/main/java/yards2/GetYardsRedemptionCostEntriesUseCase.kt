/*
 * Builds the redemption cost breakdown. The first row pairs the input's title with its
 * yards-plus-price label, then one dollar row follows for each adjustment in the item details.
 */
package yards2

import app.usecase.utils.CurrencyFormatter
import di.support.InjectableMember
import cost.CostEntry
import redeem.RedeemInput
import yards.YardsStoreItemDetails

class GetYardsRedemptionCostEntriesUseCase @InjectableMember constructor(
    private val formatCostAmountUseCase: CurrencyFormatter,
    private val formatYardsPriceUseCase: FormatYardsPriceUseCase,
) {
    fun getRedemptionCostEntries(
        details: YardsStoreItemDetails,
        input: RedeemInput
    ): List<CostEntry> = listOf(
        CostEntry(
            title = input.title,
            value = formatYardsPriceUseCase.formatYardsPrice(
                input.yards,
                details.productPrice
            )
        )
    ) + details.adjustments.map {
        // Adjustments keep their original order, and an empty adjustments list leaves only the
        // first row.
        CostEntry(
            title = it.name,
            value = formatCostAmountUseCase.formatDollars(it.amount)
        )
    }
}
