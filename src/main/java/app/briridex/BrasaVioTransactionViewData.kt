/*
 * Holds the display data for one transaction row; each status carries a string resource for its
 * label and a colour value from the palette.
 */
package app.briridex

import com.evsara.admin.R
import palette.ManageGolfCashColors

data class BrasaVioTransactionViewData(
    val id: Int,
    val title: String,
    val description: String,
    val status: TransactionStatus,
    val amount: String,
) {
    sealed class TransactionStatus(open val labelResId: Int, open val color: Long) {
        object Pending : TransactionStatus(R.string.ManageBrasaVio_TransactionStatus_Pending, ManageGolfCashColors.pending())

        object Refunded : TransactionStatus(R.string.ManageBrasaVio_TransactionStatus_Refunded, ManageGolfCashColors.refunded())

        /**
         * Only Paid carries extra data, the payer, and as a data class it compares by it; Pending
         * and Refunded are singletons.
         */
        data class Paid(val paidBy: String) :
            TransactionStatus(R.string.ManageBrasaVio_TransactionStatus_Paid, ManageGolfCashColors.paid())
    }
}
