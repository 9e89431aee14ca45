/*
 * Reacts to each newly chosen call-to-action link by recording it on the view model and showing
 * its label on every CTA property row.
 */
package com.evsara.admin.presentation.ui.feed.post

import feed.analytics.FeedActions.FeedPostAction
import holder.NewFeedPostDataHolder.NewFeedPost as State
import kotlinx.coroutines.flow.FlowCollector
import state.NewFeedPostUiState.Property

internal class SelectedLinkCollector(
    private val model: NewFeedPostViewModel
) : FlowCollector<State> {
    override suspend fun emit(value: State) {
        with(model) {
            // The CtaChanged analytics action is sent only while editedPost is set, and before any
            // state changes.
            if (editedPost != null) {
                dispatchAction(
                    FeedPostAction.CtaChanged(
                        mode = getPostMode(),
                        ctaType = getButtonType(value),
                        ctaTitle = getButtonText(value),
                        ctaUrl = getButtonKey(value)
                    )
                )
            }

            // The selection is kept on the model, and the CTA rows are then relabeled from the
            // same value.
            selectedLinkData = value

            // With no button chosen yet the row keeps its default text.
            Property.Type.CTA.updateItemsOfType { property ->
                property.copy(value = (value.buttonName ?: value.subtitle).ifEmpty { property.value })
            }
        }
    }
}
