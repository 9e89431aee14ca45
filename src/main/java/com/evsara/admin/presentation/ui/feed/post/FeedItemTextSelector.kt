/*
 * Selects a feed item's body text as a CharSequence.
 */
package com.evsara.admin.presentation.ui.feed.post

import feed.FeedItem

private object FeedItemTextSelector : (FeedItem) -> CharSequence {
    override fun invoke(feedItem: FeedItem) = feedItem.body.text
}
