package yards2

import app.usecase.utils.CurrencyFormatter
import di.support.InjectableMember
import entries.CostEntry
import redemption.RedemptionInput
import yards.YardsStoreItemDetails

class GetYardsRedemptionCostEntriesUseCase @InjectableMember constructor(
    private val formatCostAmountUseCase: CurrencyFormatter,
    private val formatYardsPriceUseCase: FormatYardsPriceUseCase,
) {
    /**
     * The item's own cost line always comes first, then one dollar line per adjustment, in the
     * order the adjustments are listed.
     */
    fun getRedemptionCostEntries(
        details: YardsStoreItemDetails,
        input: RedemptionInput
    ): List<CostEntry> = listOf(
        CostEntry(
            label = input.name,
            price = formatYardsPriceUseCase.formatYardsPrice(
                input.yardsAmount,
                details.productPrice
            )
        )
    ) + details.adjustments.map {
        CostEntry(
            label = it.name,
            price = formatCostAmountUseCase.formatDollars(it.amount)
        )
    }
}
