package app.giveaway5

import app.giveaway2.GiveawayTimeLeftViewData

/**
 * One giveaway card of a giveaway list (GiveawayListItemLayout): its image, title, host facility,
 * the time-left badge (null when untimed) and the state its button shows.
 */
data class Giveaway(
    val id: Int,
    val imageUrl: String,
    val title: String,
    val facilityName: String,
    val timeLeft: GiveawayTimeLeftViewData?,
    val state: State,
) {
    enum class State { DEFAULT, ENTERED, WON, LOST }
}
