package app.brasavio.whotopay.model

import search.SearchType

/** What the who-to-pay screen reacts to once; Acknowledge is the idle value. */
sealed interface WhoToPayEvent {
    object Acknowledge : WhoToPayEvent
    data class Search(val type: SearchType) : WhoToPayEvent
    /**
     * Carries only the customer id; the payee's buddy flag is not sent.
     */
    data class PayeeClick(val customerId: Int) : WhoToPayEvent
    object PayFacilityOn : WhoToPayEvent
    object PayFacilityOff : WhoToPayEvent
}
