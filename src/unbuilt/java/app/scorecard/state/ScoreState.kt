package app.scorecard.state

import app.holes.model.TeeBox
import app.scorecard.model.ActionUrl
import app.scorecard.model.DropDownItem

sealed interface ScoreState {
    data class Data(
        val score: ActionUrl,
        val roundTypeItems: List<DropDownItem>,
        val roundTypeItemPosition: Int,
        val date: String,
        val teeBoxes: List<TeeBox>,
        val selectedItemPosition: Int,
        val isButtonEnabled: Boolean
    ): ScoreState
    object Loading : ScoreState
}
