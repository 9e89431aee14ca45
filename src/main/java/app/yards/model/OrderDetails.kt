package app.yards.model

/** A completed yards order as the order screens show it; [createdAt] is in epoch seconds. */
data class OrderDetails(
    val orderId: Int,
    val orderNumber: Int,
    val yardId: String,
    val product: String,
    val description: String,
    val size: Int,
    val yards: Int,
    val unitPrice: Double?,
    val createdAt: Long,
    val status: Int,
    val imageUrl: String?,
)
