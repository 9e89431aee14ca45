package app.brasavio.whotopay.model

import customer.views.CustomerViewData

/** A titled group of payees (a blank id marks the buddies list); each payee with whether they are a confirmed buddy. */
data class PayeeItem(val id: String, val name: String, val payees: List<PayeeClickEvent>) {
    /**
     * Data class equality covers both fields, so one customer with another isBuddy differs.
     */
    data class PayeeClickEvent(val item: CustomerViewData, val isBuddy: Boolean)
}
