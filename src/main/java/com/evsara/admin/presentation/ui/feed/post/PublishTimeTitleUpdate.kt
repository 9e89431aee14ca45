package com.evsara.admin.presentation.ui.feed.post

import state.NewFeedPostUiState.Property

/**
 * Formats a publish time into a property's display value; the row is also marked as set.
 */
internal class PublishTimeTitleUpdate(
    private val model: NewFeedPostViewModel,
    private val timeMillis: Long
) : (Property) -> Property {
    // The formatter takes the time in seconds
    override fun invoke(property: Property) = property.copy(
        value = model.formatDate(timeMillis / 1000, "MMM dd, yyyy 'at' h:mm a"),
        isSet = true
    )
}
