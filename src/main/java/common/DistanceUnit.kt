package common

/** A unit distances are shown in, with the short [label] printed after a number and its [abbreviation]. */
enum class DistanceUnit(val label: String, val abbreviation: String) {
    YARDS("yds", "YD"),
    METERS("m", "M"),
    MILES("mi", "MI"),
}
