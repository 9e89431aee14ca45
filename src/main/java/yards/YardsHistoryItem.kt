/*
 * History entry with amount, Long date, sign flag, nullable HostedBy, and redemption and earning
 * statuses.
 */
package yards

data class YardsHistoryItem(
    val amount: Double,
    val name: String,
    val date: Long,
    val isPositive: Boolean,
    val hostedBy: HostedBy?,
    val redemptionStatus: RedemptionStatus,
    val earningStatus: EarningStatus
)
