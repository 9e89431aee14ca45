/*
 * Maps an item to one carrying the like state that the view model has stored for the update's item
 * id.
 */
package com.evsara.shared.presentation.ui.feed.list

import j10.ListItemViewState

class LikeStateMapper(
    private val model: BaseFeedViewModel,
    private val update: BaseFeedViewModel.LikeUpdate,
) : (ListItemViewState) -> ListItemViewState {
    override fun invoke(item: ListItemViewState): ListItemViewState {
        // With no stored update for that id, the item is returned unchanged.
        val likeUpdate = model.likeUpdates.firstOrNull {
            it.itemId == update.itemId
        } ?: return item
        // An item whose like is null keeps a null like.
        val newLike = item.like?.copy(
            count = likeUpdate.count,
            isLiked = likeUpdate.isLiked,
        )
        return item.copy(like = newLike)
    }
}
