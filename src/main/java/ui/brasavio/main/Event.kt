package ui.brasavio.main

/** What the wallet screen reacts to once; AcknowledgeEvent is the idle value. */
sealed interface Event {
    /**
     * This stands for no pending event, so a handled event is not replayed.
     */
    object AcknowledgeEvent : Event
    data class TransactionClicked(val detail: TransactionDetail) : Event
}
