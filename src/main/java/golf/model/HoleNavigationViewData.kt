/*
 * Immutable data for moving between holes: two enable flags, the current number, and per-hole
 * status entries.
 */
package golf.model

data class HoleNavigationViewData(
        val isPreviousEnabled: Boolean,
        val isNextEnabled: Boolean,
        val holeNumber: Int,
        val selectedHoleNumber: Int?,
        val holes: List<Hole>
) {
    /**
     * hasWarning defaults to false when omitted.
     */
    data class Hole(val id: Int, val number: Int, val isCompleted: Boolean, val isSelected: Boolean, val hasWarning: Boolean = false)
}
