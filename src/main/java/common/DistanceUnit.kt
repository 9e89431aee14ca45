package common

/** A unit distances are shown in, with the short [label] printed after a number. */
enum class DistanceUnit(val label: String) {
    YARDS("yds"),
}
