/*
 * Folds each comment update from a flow into the loaded list state. It reads the current state,
 * rewrites the matching item through the companion function, stores the new state and then
 * triggers the refresh signal. The per-item rewrite takes the view model explicitly so that it can
 * fetch the comment.
 */
package com.evsara.shared.presentation.ui.feed.list

import k10.FeedItemUpdate
import j10.ListItemViewState
import j10.ListViewState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Applies each incoming comment update to the latest loaded list, so every update builds on the
 * current items.
 */
class CommentUpdateCollector(
    private val model: BaseFeedViewModel,
    private val items: List<ListItemViewState>,
) : FlowCollector<FeedItemUpdate> {
    companion object {
        fun applyItemUpdate(
            update: FeedItemUpdate,
            model: BaseFeedViewModel,
            item: ListItemViewState,
        ): ListItemViewState {
            // A matching item with no comments section comes back unchanged. Otherwise the shown
            // comments become the single fetched comment, and a count of 3 with delta -1 becomes
            // 2.
            return if (item.id == update.itemId) {
                item.comments?.let { comments ->
                    item.copy(
                        comments = comments.copy(
                            comments = listOf(
                                model.commentRepository.getComment(
                                    update.commentId,
                                )
                            ),
                            count = comments.count + update.delta,
                        )
                    )
                } ?: item
            } else item
        }
    }

    override suspend fun emit(value: FeedItemUpdate) {
        // Updates are applied only while the list is loaded
        val loadedState = model.currentListState() as? ListViewState.Loaded ?: return
        val updated = loadedState.items.toMutableList().apply {
            replaceAll {
                applyItemUpdate(value, model, it)
            }
        }
        model.setState(loadedState.copy(items = updated))
        model.refreshSignal.trigger()
    }
}
