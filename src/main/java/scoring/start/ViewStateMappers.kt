package scoring.start

import app.core.NumberFormatter
import app.round2.TeeBox
import dropdown.DropDownItem
import scoring.start.state.ViewState
import scoring.teebox.TeeBoxViewData

/** The round types a round can be started as: its id is the number of holes played (18 or 9). */
private val roundHoleCounts = listOf(18, 9)

/**
 * The start-scoring form for a course's tee boxes: one row per tee box in list order (rating and
 * slope formatted, e.g. "71.2 / 128"), the 18- and 9-hole round types, the first of each selected.
 */
fun List<TeeBox>.toViewState(formatUtils: NumberFormatter): ViewState = ViewState.Loaded(
    teeBoxes = map {
        // The row keeps the tee box's id, so a pick maps back to its tee box. With no tee boxes
        // there are no rows, yet selectedTeeBox is still 0.
        TeeBoxViewData(
            id = it.id,
            name = it.name,
            ratingAndSlopeText = "${formatUtils.format2(it.rating, true)} / ${formatUtils.format2(it.slope, true)}",
        )
    },
    roundTypes = roundHoleCounts.map { holes -> DropDownItem(id = holes, name = "$holes holes") },
    selectedTeeBox = 0,
    selectedRoundType = 0,
)
