/*
 * Defines the closed set of feed actions: opening comments, item options, delete and pin
 * confirmations with a loading flag, sharing or opening a URL, and dismissing.
 */
package app.variant

import app.feed2.FeedItemViewData

sealed interface FeedAction {
    data class Comments(
        val facilityId: Int,
        val feedItemId: Int,
    ) : FeedAction

    data class Options(
        val color: Long?,
        val hasEditOption: Boolean,
        val hasPinOption: Boolean,
        val isPinned: Boolean,
        val item: FeedItemViewData,
    ) : FeedAction

    data class DeleteConfirmation(
        val color: Long?,
        val item: FeedItemViewData,
        val isLoading: Boolean,
    ) : FeedAction

    data class PinConfirmation(
        val color: Long?,
        val item: FeedItemViewData,
        val isLoading: Boolean,
    ) : FeedAction

    data class SharePost(val url: String) : FeedAction

    data class OpenUrl(val url: String) : FeedAction

    /**
     * Dismiss carries no data, so one shared object serves every use.
     */
    object Dismiss : FeedAction
}
