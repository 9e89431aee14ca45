/*
 * Score states: loaded item groups, loading, idle, or empty.
 */
package app.score

sealed interface ScoreState {
    data class Data(val items: List<ScoreItemsViewData>) : ScoreState
    object Loading : ScoreState
    object Idle : ScoreState
    object Empty : ScoreState
}
