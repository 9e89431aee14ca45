/*
 * Groups a titled list of transaction rows for display together.
 */
package transactions

data class TransactionsViewData(
        val title: String,
        val items: List<TransactionViewData>
)
