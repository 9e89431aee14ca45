package app.scorecard.state

import app.holes.ui.RoundSummaryViewData
import app.round2.Round
import dropdown.DropDownItem

sealed interface ScorecardAction {
    object Idle : ScorecardAction
    data class ShowCalendar(val selectedDate: Long, val maxDate: Long) : ScorecardAction
    data class Summary(val roundId: Int, val data: RoundSummaryViewData) : ScorecardAction
    object Refresh : ScorecardAction
    object Retry : ScorecardAction
    /** The summary of [round] is asked for, with the [score] typed and the [roundType] chosen. */
    data class ShowRoundSummary(val round: Round, val score: String, val roundType: DropDownItem?) : ScorecardAction
    /** The account is validated in Google Wallet before a parked summary is shown again. */
    object NavigateGoogleWallet : ScorecardAction
    /** The tee boxes of a newly chosen round type are to be shown. */
    object ShowTeeBoxSelection : ScorecardAction
}
