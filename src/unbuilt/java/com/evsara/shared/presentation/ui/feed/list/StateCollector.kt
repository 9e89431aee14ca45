/*
 * Forwards every collected like update to the view model's applyLikeUpdate.
 */
package com.evsara.shared.presentation.ui.feed.list

import kotlinx.coroutines.flow.FlowCollector

class StateCollector(private val model: BaseFeedViewModel) :
    FlowCollector<BaseFeedViewModel.LikeUpdate> {
    override suspend fun emit(value: BaseFeedViewModel.LikeUpdate) {
        model.applyLikeUpdate(value)
    }
}
