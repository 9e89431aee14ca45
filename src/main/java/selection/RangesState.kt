package selection

/** The select-range dialog's list: loading, or the facility's driving ranges to pick from. */
sealed interface RangesState {
    /**
     * Shown until the facility's driving ranges are read.
     */
    data object Loading : RangesState

    data class Loaded(val items: List<DrivingRangeItem>) : RangesState
}
