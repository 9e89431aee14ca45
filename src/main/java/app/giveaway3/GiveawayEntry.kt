package app.giveaway3

/** One way to enter a giveaway: a redemption costing yards (and optionally cash). */
data class GiveawayEntry(
    val redemptionId: Int,
    val title: String,
    val cost: Int,
    val productId: Int?,
    val presentationAsset: String?,
    val dollarPrice: Double?,
    val entryCount: Int,
    val isSoldOut: Boolean,
    val shouldPresentAtFullscreen: Boolean,
    val productName: String?,
    val productDescription: String?,
    val images: List<String>?
)
