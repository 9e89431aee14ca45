package scoring.start.state

import dropdown.DropDownItem
import scoring.teebox.TeeBoxViewData

/** The start-scoring form (BaseStartScoringViewModel): loading, then the tee boxes and round types to pick from. */
sealed interface ViewState {
    /**
     * Shown until the course's tee boxes are read; no positions exist yet.
     */
    object Loading : ViewState

    /** [selectedTeeBox] and [selectedRoundType] are positions in [teeBoxes] and [roundTypes]. */
    data class Loaded(
        val teeBoxes: List<TeeBoxViewData>,
        val roundTypes: List<DropDownItem>,
        val selectedTeeBox: Int,
        val selectedRoundType: Int,
    ) : ViewState
}
