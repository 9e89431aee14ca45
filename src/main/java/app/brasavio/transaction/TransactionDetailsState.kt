/*
 * Transaction details are either Empty or wrap one BrasaVioTransactionDetailsViewData value.
 */
package app.brasavio.transaction

sealed interface TransactionDetailsState {
    object Empty : TransactionDetailsState

    data class TransactionDetails(
        val data: BrasaVioTransactionDetailsViewData
    ) : TransactionDetailsState
}
