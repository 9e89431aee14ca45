package app.briridex

import dropdown.DropDownItem

/** The BrasaVio payments tab: empty until the host is loaded, then its filters and payments. */
sealed class PaymentTabState {
    /**
     * A single object, so every empty tab is equal and carries no filters or club name.
     */
    object EmptyPaymentTab : PaymentTabState()

    /** [transactions] is null while the list for the selected filter is loading. */
    data class PaymentTabData(
        val transactions: List<BrasaVioTransactionViewData>?,
        val filters: List<DropDownItem>,
        val selectedIndex: Int,
        val clubName: String,
    ) : PaymentTabState()
}
