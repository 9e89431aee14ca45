/*
 * Holds hole navigation state: whether previous and next are enabled, the current hole number, an
 * optional selected hole and the list of holes shown, with toString overridden to print these
 * fields.
 */
package app.holes.ui

data class HoleNavigation(
    val isPreviousEnabled: Boolean,
    val isNextEnabled: Boolean,
    val holeNumber: Int,
    val selectedHole: Int?,
    val holes: List<Hole>
) {
    override fun toString(): String =
        "HoleNavigationViewData(isPreviousEnabled=$isPreviousEnabled, isNextEnabled=$isNextEnabled, holeNumber=$holeNumber$selectedHole, holes=$holes)"

    /**
     * hasWarning defaults to false when a caller does not pass it.
     */
    data class Hole(val id: Int, val number: Int, val isCompleted: Boolean, val isSelected: Boolean, val hasWarning: Boolean = false) {
        override fun toString(): String =
            "Hole(id=$id, number=$number, isCompleted=$isCompleted, isSelected=$isSelected, hasWarning=$hasWarning"
    }
}
