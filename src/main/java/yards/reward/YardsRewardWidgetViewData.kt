/*
 * Holds the amount and description text shown by the reward card.
 */
package yards.reward

data class YardsRewardWidgetViewData(
    val amount: String,
    val description: String
)
