/*
 * Maps each FeedTabKind to its analytics PostStatus; the when has no else, so a new FeedTabKind
 * value fails compilation until it is mapped here.
 */
package app.variant

import feed.analytics.FeedActions.FeedPostAction.PostStatus

fun FeedTabKind.toPublishStatus(): PostStatus =
    when (this) {
        FeedTabKind.PUBLISHED -> PostStatus.PUBLISHED
        FeedTabKind.SCHEDULED -> PostStatus.SCHEDULED
    }
