/*
 * Models the draw section as winners, live or ended; being sealed, a `when` over it must cover all
 * three.
 */
package giveaway.state

sealed interface DrawState {
    data class Winners(val items: List<GiveawayWinnerViewData>) : DrawState

    data object Live : DrawState

    data object Ended : DrawState
}
