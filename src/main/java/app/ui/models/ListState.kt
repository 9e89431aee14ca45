/*
 * List content is either Empty or Data holding SolriNoItemViewData rows.
 */
package app.ui.models

sealed interface ListState {
    object Empty : ListState

    data class Data(val items: List<SolriNoItemViewData>) : ListState
}
