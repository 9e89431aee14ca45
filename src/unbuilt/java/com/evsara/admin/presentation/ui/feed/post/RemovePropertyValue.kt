package com.evsara.admin.presentation.ui.feed.post

import com.evsara.admin.R
import newpost.NewFeedPostUiState.Property
import newpost.NewFeedPostUiState.Property.Type.EXPIRY_DATE
import newpost.NewFeedPostUiState.Property.Type.PUBLISH_DATE

/**
 * Clearing a date resets both the stored millis and every property row of that type back to its
 * default text, with any error flag cleared; other property types are left untouched.
 */
private suspend fun NewFeedPostViewModel.removePropertyValue(property: Property) = when (property.type) {
    PUBLISH_DATE -> {
        setPublishTimeMillis(null)

        property.type.updateItemsOfType {
            it.copy(
                value = stringResources.getString(R.string.Feed_NewPost_PublishDateDefaultValue),
                isError = false
            )
        }
    }

    // Mirrors the publish-date branch, but for the expiry millis and its own default label.
    EXPIRY_DATE -> {
        setExpiryTimeMillis(null)

        property.type.updateItemsOfType {
            it.copy(
                value = stringResources.getString(R.string.Feed_NewPost_ExpirationDateDefaultValue),
                isError = false
            )
        }
    }

    else -> Unit
}
