package app.variant

import nq.PostActions.FeedPostAction.PostStatus

fun FeedTabKind.toPublishStatus(): PostStatus =
    when (this) {
        FeedTabKind.PUBLISHED -> PostStatus.PUBLISHED
        FeedTabKind.SCHEDULED -> PostStatus.SCHEDULED
    }
