/*
 * Immutable checkout request holding an item id, a flag and a nullable csc.
 */
package yards

data class CheckoutYardsStoreItemRequest(
    val id: Int,
    val useBrasaVio: Boolean,
    val csc: String?
)
