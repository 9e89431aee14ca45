/*
 * Toggles an item's like. The new flag and count are written into the item through the view model,
 * then emitted as a like update.
 */
package com.evsara.shared.presentation.ui.feed.list

import j10.ListItemViewState
import j10.ListItemViewState.LikeState

class LikeClickCoroutine(
    private val like: LikeState,
    private val model: BaseFeedViewModel,
    private val item: ListItemViewState,
) {
    suspend operator fun invoke() {
        val newLiked = !like.isLiked
        // Liking at 4 gives 5, and unliking at 4 gives 3.
        val newCount = if (newLiked) like.count + 1 else like.count - 1
        model.updateItem(item.id) {
            it.copy(
                like = LikeState(newLiked, newCount),
            )
        }
        model.likeEvents.emit(
            BaseFeedViewModel.LikeUpdate(
                item.id,
                newLiked,
                newCount,
            ),
        )
    }
}
