package app.giveaways.state

/** One-shot events of the golfer's giveaways screen; Acknowledge means none is pending. */
sealed interface MyGiveawaysEvent {
    data object Acknowledge : MyGiveawaysEvent
    data object Refresh : MyGiveawaysEvent
    data class ItemClick(val position: Int) : MyGiveawaysEvent
}
