/*
 * Immutable record of one redeemed store order, holding its status, redemption and completion
 * dates, yard and optional cash cost, and delivery type.
 */
package yards

import app.giveaway3.DeliveryType

data class YardsStoreOrder(
    val number: Int,

    val status: RedemptionStatus,

    val redeemedDate: Long,

    val completedDate: Long?,

    val quantity: Int,

    val name: String,

    val yardCost: Int,

    val cashCost: Double?,

    val code: String?,

    val description: String,

    val redeemed: Boolean,

    val hostedBy: HostedBy,

    val redemptionOrderType: RedemptionOptionType,

    val deliveryType: DeliveryType,

    val giveawayId: Int?
)
