package expiringstate

/** The expiring BrasaVio screen: nothing loaded yet, or the balance with each expiring amount and its date. */
sealed interface ExpiringBrasaVioState {
    object Initial : ExpiringBrasaVioState

    /**
     * Not a state itself: one row of Success.items.
     */
    data class Item(val amount: String, val expiringDate: String)

    data class Success(val amount: String, val items: List<Item>) : ExpiringBrasaVioState
}
