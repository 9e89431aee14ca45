/*
 * Represents either selecting a Filter or clearing the selection.
 */
package app.variant

sealed interface FeedFilterAction {
    data class SelectedFilter(val filter: Filter) : FeedFilterAction
    object Unselected : FeedFilterAction
}
