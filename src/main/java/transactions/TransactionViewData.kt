/*
 * Holds one transaction's display fields, with the amount already formatted as a string and an
 * optional message.
 */
package transactions

import app.transfer.TransferDirection

data class TransactionViewData(
        val id: Int,
        val title: String,
        val description: String,
        val message: String? = null,
        val amount: String,
        val type: TransferDirection
)
