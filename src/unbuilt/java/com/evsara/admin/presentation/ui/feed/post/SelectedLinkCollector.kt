package com.evsara.admin.presentation.ui.feed.post

import actions.FeedPostAction
import kotlinx.coroutines.flow.FlowCollector
import links.LinkSelector.State
import newpost.NewFeedPostUiState.Property

private class SelectedLinkCollector(
    private val model: NewFeedPostViewModel
) : FlowCollector<State> {
    /**
     * For an existing post the CTA change is dispatched first; the selection is then stored and
     * shown in every CTA row.
     */
    override suspend fun emit(value: State) {
        with(model) {
            if (editedPost != null) {
                dispatchAction(
                    FeedPostAction.Post.CtaChanged(
                        mode = getPostMode(),
                        ctaType = getButtonType(value),
                        ctaTitle = getButtonText(value),
                        ctaUrl = getButtonKey(value)
                    )
                )
            }

            selectedLinkData = value

            Property.Type.CTA.updateItemsOfType { property ->
                property.copy(value = value.title)
            }
        }
    }
}
