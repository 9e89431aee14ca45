package com.evsara.admin.presentation.ui.feed.post

import feed.Feed

/**
 * Supplies a feed item's text as a plain CharSequence.
 */
private object FeedItemTextSelector : (Feed) -> CharSequence {
    override fun invoke(feedItem: Feed) = feedItem.text
}
