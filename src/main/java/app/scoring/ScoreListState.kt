/*
 * The score list state is either idle, or a list of items with a highlight flag.
 */
package app.scoring

sealed interface ScoreListState {

    data class Data(
        val items: List<ScoreItemViewData>,
        val highlight: Boolean
    ) : ScoreListState

    object ScoreListIdle : ScoreListState
}
