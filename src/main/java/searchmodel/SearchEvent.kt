package searchmodel

/** What the payee search screen reacts to once; Acknowledge is the idle value. */
sealed interface SearchEvent {
    /**
     * The value set back once an event has been handled.
     */
    object Acknowledge : SearchEvent
    data class PayeeClicked(val customerId: Int) : SearchEvent
}
