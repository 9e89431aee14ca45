/*
 * Immutable score-entry state: completed holes, chosen score, hole-count dropdown items and
 * selection, and button enablement.
 */
package app.discard

import fielddata.ActionUrl
import dropdown.DropDownItem

data class EnterScoreViewState(
    val holesCompleted: Int,
    val selectedScore: ActionUrl,
    val holeCountItems: List<DropDownItem>,
    val selectedHoleCountPosition: Int,
    val isButtonEnabled: Boolean,
)
