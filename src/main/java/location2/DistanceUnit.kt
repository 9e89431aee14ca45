package location2

/** The units a distance is shown in: label is the unit's name, abbreviation its short form. */
enum class DistanceUnit(val label: String, val abbreviation: String) {
    YARDS("Yards", "YD"),
    METERS("Meters", "M"),
    MILES("Miles", "MI"),
}
