package com.evsara.admin.presentation.ui.feed.post

import com.evsara.admin.R
import state.NewFeedPostUiState.Property
import state.NewFeedPostUiState.Property.Type.EXPIRY_DATE
import state.NewFeedPostUiState.Property.Type.PUBLISH_DATE

/**
 * Clearing a date resets both the stored millis and every property row of that type back to its
 * default text, no longer set; other property types are left untouched.
 */
internal suspend fun NewFeedPostViewModel.removePropertyValue(property: Property) = when (property.type) {
    PUBLISH_DATE -> {
        setPublishTimeMillis(null)

        property.type.updateItemsOfType {
            it.copy(
                value = resourceProvider.getString(R.string.Feed_NewPost_PublishDateDefaultValue),
                isSet = false
            )
        }
    }

    // Mirrors the publish-date branch, but for the expiry millis and its own default label.
    EXPIRY_DATE -> {
        setExpiryTimeMillis(null)

        property.type.updateItemsOfType {
            it.copy(
                value = resourceProvider.getString(R.string.Feed_NewPost_ExpirationDateDefaultValue),
                isSet = false
            )
        }
    }

    else -> Unit
}
