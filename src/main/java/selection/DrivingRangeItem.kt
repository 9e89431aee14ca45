package selection

/** One driving range in the select-range dialog: its id and the name shown as the button's text. */
data class DrivingRangeItem(val rangeId: Int, val name: String)
