package app.scorecard.state

import app.holes.ui.RoundSummaryViewData

sealed interface ScorecardAction {
    object Idle : ScorecardAction
    data class ShowCalendar(val selectedDate: Long, val maxDate: Long) : ScorecardAction
    data class Summary(val roundId: Int, val data: RoundSummaryViewData) : ScorecardAction
    object Refresh : ScorecardAction
    object Retry : ScorecardAction
}
