/*
 * Forwards each collected analytics event to the view model as a dispatched action.
 */
package com.evsara.admin.presentation.ui.feed.post

import analytics.events.AnalyticsEvent
import kotlinx.coroutines.flow.FlowCollector

private class FeedPostActionCollector(
    private val model: NewFeedPostViewModel
) : FlowCollector<AnalyticsEvent> {
    override suspend fun emit(value: AnalyticsEvent) = model.dispatchAction(value)
}
