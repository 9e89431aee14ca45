/*
 * Lists the overview panel's mutually exclusive modes: initial, hidden, round summary, holes
 * overview, scorecard, minimized with an optional alert, and idle.
 */
package app.holes.ui

import alerts.AlertUi

sealed interface OverviewState {

    object Initial : OverviewState
    object Hidden : OverviewState
    data class Summary(
        val data: RoundSummaryViewData,
        val roundId: Int
    ) : OverviewState

    /**
     * showScorecard defaults to false, so the holes overview opens without the scorecard.
     */
    data class HolesOverviewState(
        val expanded: Boolean,
        val showScorecard: Boolean = false
    ) : OverviewState

    data class DisplayScoreCard(val data: ScorecardViewData) : OverviewState

    data class Minimize(val alertUI: AlertUi?) : OverviewState
    object Idle : OverviewState
}
