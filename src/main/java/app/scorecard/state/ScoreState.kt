/*
 * Models scorecard screen state as either loading or one snapshot of score, round type, date and
 * tee box choices.
 */
package app.scorecard.state

import app.scoring.ui.TeeBox
import fielddata.ActionUrl
import dropdown.DropDownItem

sealed interface ScoreState {
    data class ScoreData(
        val score: ActionUrl,
        val roundTypeItems: List<DropDownItem>,
        val roundTypeItemPosition: Int,
        val date: String,
        val teeBoxes: List<TeeBox>,
        val selectedItemPosition: Int,
        val isButtonEnabled: Boolean,
        val teeBoxName: String,
        val teeBoxIndex: Int,
        val teeBoxVisible: Boolean,
    ): ScoreState
    /**
     * Holds no fields, so one shared instance serves every loading state.
     */
    object Loading : ScoreState
}
