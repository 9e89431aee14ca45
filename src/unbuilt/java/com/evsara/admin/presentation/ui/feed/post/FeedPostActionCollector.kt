package com.evsara.admin.presentation.ui.feed.post

import actions.FeedPostAction
import kotlinx.coroutines.flow.FlowCollector

private class FeedPostActionCollector(
    private val model: NewFeedPostViewModel
) : FlowCollector<FeedPostAction> {
    /**
     * Forwards every action unchanged to the view model.
     */
    override suspend fun emit(value: FeedPostAction) = model.dispatchAction(value)
}
