package common

import units.QuantityUnit

/** A unit distances are shown in, with the short [label] printed after a number and its [abbreviation]. */
enum class DistanceUnit(val label: String, val abbreviation: String) : QuantityUnit {
    /**
     * label is lower case and printed after numbers. abbreviation is upper case.
     */
    YARDS("yds", "YD"),
    METERS("m", "M"),
    MILES("mi", "MI");

    /** NumberFormatter.formatCount/formatQuantity print the short label after the number ("6932 yds"). */
    override val countLabel: String get() = label
    /**
     * Quantities use the same short label as counts, with no separate plural form.
     */
    override val quantityLabel: String get() = label
}
