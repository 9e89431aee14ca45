package app.feed.list2

import feed.FeedItem
import feed.NavigationAction
import feeddata.FeedItemUpdate
import app.feed2.FeedEvent
import app.feed2.FeedItemViewData
import app.feed2.FeedState
import kotlinx.coroutines.flow.FlowCollector

abstract class BaseFeedViewModel {

    // Toggles the like locally, then publishes the new like state.
    private suspend fun performLikeClickAction(reactions: FeedItemViewData.Reactions,
        feedItem: FeedItemViewData
    ) {
        // The new count moves by one in the same direction as the toggle, e.g. liked with 5
        // becomes unliked with 4.
        val isLiked = !reactions.isLiked
        val likeCount = if (isLiked) reactions.likeCount + 1 else reactions.likeCount - 1
        // The local item is updated before the event is emitted, so the feed already shows the new
        // state when listeners react.
        onItemLikeStateUpdatedSuspend(feedItem.itemId) {
            it.copy(
                reactions = FeedItemViewData.Reactions(
                    isLiked = isLiked,
                    likeCount = likeCount
                )
            )
        }
        likeStateEvents.emit(LikeState(feedItem.itemId, isLiked, likeCount))
    }

    // Links are opened as an event, navigation targets are handed to the item actions.
    private suspend fun performActionItemClick(item: FeedItem, data: NavigationAction) {
        when (val type: NavigationAction.ActionTarget = data.type) {
            is NavigationAction.ActionTarget.Link ->
                feedStateFlow.emit(FeedEvent.OpenUrl(type.url))

            is NavigationAction.ActionTarget.Navigation ->
                feedItemActions.performAction(item, type.deepLinkPath)
        }
    }

    // Replaces an item's reactions with the stored like state for that item, if any.
    private class LikeStateUpdate(
        private val viewModel: BaseFeedViewModel,
        private val likeState: LikeState
    ) : (FeedItemViewData) -> FeedItemViewData {
        override fun invoke(vData: FeedItemViewData): FeedItemViewData {
            val predicate: (LikeState) -> Boolean = { state -> state.feedItemId == likeState.feedItemId }
            // Items with no stored like state for this id are returned unchanged.
            val matched: LikeState = viewModel.likeStates.firstOrNull(predicate) ?: return vData
            val prevReactions: FeedItemViewData.Reactions? = vData.reactions
            // An item without reactions stays without them; stored like state never adds a
            // reactions block.
            val reactions = if (prevReactions != null) {
                FeedItemViewData.Reactions(matched.isLiked, matched.likeCount)
            } else {
                null
            }
            return vData.copy(reactions = reactions)
        }
    }

    private class CommentStateCollector internal constructor(
        private val viewModel: BaseFeedViewModel
    ) : FlowCollector<LikeState> {
        suspend override fun emit(value: LikeState) {
            viewModel.updateLikeStateInternal(value)
        }
    }

    // Applies comment updates to the loaded feed items and re-emits the feed state.
    private class CommentUpdateCollector internal constructor(
        private val viewModel: BaseFeedViewModel,
        private val items: List<FeedItemViewData>
    ) : FlowCollector<FeedItemUpdate> {

        companion object {
            private fun applyUpdate(
                update: FeedItemUpdate,
                itemViewData: FeedItemViewData,
                viewModel: BaseFeedViewModel
            ): FeedItemViewData {
                // Only the item whose id matches the update is rewritten; all others pass through
                // as they are.
                if (itemViewData.itemId != update.id) return itemViewData
                // Items with no comment section are left as they are.
                val comments = itemViewData.comments ?: return itemViewData
                val commentViewData = viewModel.feedCommentViewDataMapper.mapToFeedCommentViewData(update.comment)
                return itemViewData.copy(
                    comments = comments.copy(
                        comments = listOf(commentViewData),
                        totalCommentCount = comments.totalCommentCount + update.delta
                    )
                )
            }
        }

        suspend override fun emit(value: FeedItemUpdate) {
            val feedState: FeedState = viewModel.loadFeedPage()
            // If the loaded page is not in the data state, the update is dropped and nothing is
            // emitted.
            val data = feedState as? FeedState.Data ?: return
            val mutableList = items.toMutableList()
            mutableList.replaceAll { applyUpdate(value, it, viewModel) }
            viewModel.emitFeedState(data.copy(feedItems = mutableList))
            viewModel.feedItemUpdatesDataHolder.awaitUpdate()
        }
    }
}
