package com.evsara.admin.presentation.ui.feed.post

import analytics.FeedPostActions.FeedPostAction
import analytics.FeedPostActions.FeedPostAction.ButtonType
import analytics.FeedPostActions.FeedPostAction.PostMode
import android.graphics.Bitmap
import androidx.lifecycle.viewModelScope
import com.evsara.admin.R
import dagger.hilt.android.lifecycle.HiltViewModel
import feed.FeedItem
import app.feed.request.FeedItemLink.Data.FeedItemLinkNoArgumentsAction
import app.feed.request.FeedItemLink.Data.FeedItemLinkTimeAction
import app.feed.request.FeedItemLink.Data.FeedItemLinkUrlAction
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import links.LinkRepository
import links.LinkRepository.LinkData
import app.picturecrop.CroppedPicture
import state.NewFeedPostEvent
import state.NewFeedPostUiState
import time.CoreTimeProvider
import viewmodel.BaseSharedViewModel

@HiltViewModel
internal class NewFeedPostViewModel @Inject constructor(
    private val linkRepository: LinkRepository,
    private val timeProvider: CoreTimeProvider
) : BaseSharedViewModel() {

    /**
     * Each cropped bitmap is cached under its picture key.
     */
    fun onPicturesCropped(pictures: List<CroppedPicture>) {
        launchCoroutine {
            val uploadedPictureKey = uiState.value.pictures.toMutableList()

            for ((croppedBitmap, picture) in pictures) {
                // A key seen for the first time is appended, keeping the existing pictures in
                // their order.
                if (uploadedPictureKey.firstOrNull { it.key == picture.key } == null) {
                    uploadedPictureKey.add(picture)
                } else {
                    // Every picture with the same key is replaced by the cropped one
                    uploadedPictureKey.replaceAll { if (it.key == picture.key) picture else it }
                }

                // The cache is replaced by a new map rather than changed in place, so a map handed
                // out earlier is not altered.
                bitmapCache = bitmapCache.toMutableMap().apply { put(picture.key, croppedBitmap) }
            }

            // The state is emitted before any save, so the new pictures show even when the post is
            // not being edited.
            uiState.emit(uiState.value.copy(pictures = uploadedPictureKey))
            pictures.forEach { trackEvent(FeedPostAction.PictureCropped(it.pictureUrl)) }

            // Only an edited post is saved right away; a new post keeps its pictures in the state
            // until it is published.
            if (checkEditingFeedItem()) {
                actions.emit(NewFeedPostEvent.PicturesLoaded)
                saveFeedItem(
                    feedItemId = checkNotNull(getEditingFeedItemId()) { "Feed item id can't be null at this point" },
                    pictures = uploadedPictureKey
                )
            }

            // Runs on both paths, after the optional save.
            acknowledgeEvent()
        }
    }

    private val uiState: MutableStateFlow<NewFeedPostUiState>

    private val actions: MutableStateFlow<NewFeedPostEvent>

    private var currentFeed: FeedItem? = null

    private var bitmapCache: Map<Int, Bitmap> = emptyMap()

    private var expiryDate: Long? = null

    internal val maxPictureCount: Int

    private fun getButtonText(linkData: LinkData): String {
        // A link with no data, or of another type, falls back to the "No Button" label.
        return when (val action = linkData.link?.data) {
            is FeedItemLinkNoArgumentsAction -> action.type.text
            is FeedItemLinkTimeAction -> action.type.text
            is FeedItemLinkUrlAction -> linkData.fallbackText
            else -> "No Button"
        }
    }

    private fun getButtonKey(linkData: LinkData): String {
        return when (val action = linkData.link?.data) {
            is FeedItemLinkNoArgumentsAction -> action.type.key
            is FeedItemLinkTimeAction -> action.type.key
            is FeedItemLinkUrlAction -> action.url
            else -> "no_button"
        }
    }

    private fun getButtonType(linkData: LinkData): ButtonType {
        return when (linkData.link?.data) {
            is FeedItemLinkNoArgumentsAction -> ButtonType.DEEPLINK
            is FeedItemLinkTimeAction -> ButtonType.DEEPLINK
            is FeedItemLinkUrlAction -> ButtonType.URL
            else -> ButtonType.NONE
        }
    }

    fun onCameraClick() {
        // Emitted from a coroutine because emit suspends; tracking below runs without waiting for
        // it.
        viewModelScope.launch {
            actions.emit(NewFeedPostEvent.CameraRequested)
        }
        trackEvent(FeedPostAction.OpenPicker(FeedPostAction.PictureSource.CAMERA))
    }

    /**
     * Any loaded feed item puts the screen in edit mode.
     */
    private fun getPostMode(): PostMode = if (currentFeed == null) PostMode.NEW_POST else PostMode.EDIT

    /**
     * Returns the first validation error of the publish date, then of the expiry date,
     * or null when the set dates are valid.
     */
    private fun validateDates(publishTimeMillis: Long?, expiryTimeMillis: Long?): String? {
        // The provider gives epoch seconds; multiplying by 1000 matches the millisecond dates,
        // e.g. 1_700_000_000 becomes 1_700_000_000_000.
        val currentTimeMillis: Long = timeProvider.getCurrentEpoch() * 1000

        // Check for valid publish date and expiry
        publishTimeMillis?.let {
            // A publish error returns at once, so an expiry error is only reported when the
            // publish date is valid or unset.
            validateDate(
                propertyType = NewFeedPostUiState.Property.Type.PUBLISH_DATE,
                time = it,
                currentTime = currentTimeMillis,
                publishTimeMillis = it,
                expiryTimeMillis = expiryTimeMillis
            )
        }?.let { return it }

        expiryTimeMillis?.let {
            validateDate(
                propertyType = NewFeedPostUiState.Property.Type.EXPIRY_DATE,
                time = it,
                currentTime = currentTimeMillis,
                publishTimeMillis = publishTimeMillis,
                expiryTimeMillis = it
            )
        }?.let { return it }
        return null
    }

    private fun validateDate(
        propertyType: NewFeedPostUiState.Property.Type,
        time: Long,
        currentTime: Long,
        publishTimeMillis: Long?,
        expiryTimeMillis: Long?
    ): String? {
        return when (propertyType) {
            NewFeedPostUiState.Property.Type.PUBLISH_DATE -> {
                when {
                    // Expiry equal to the publish time fails too, so the post must stay visible
                    // for at least one millisecond.
                    expiryTimeMillis != null && expiryTimeMillis <= time -> resourceProvider().getString(R.string.Feed_NewPost_PublishDateValidationError)
                    // A publish date up to 60 seconds in the past still passes, so a date picked
                    // as "now" is not rejected by the time the form is submitted; e.g. now
                    // 1_000_000 ms accepts 940_000 but not 939_999.
                    time < currentTime - 60_000 -> resourceProvider().getString(R.string.Feed_NewPost_PublishDateInFutureError)
                    else -> null
                }
            }
            NewFeedPostUiState.Property.Type.EXPIRY_DATE -> {
                when {
                    // Mirrors the publish-date check, so the same equal-times pair is reported
                    // from whichever date is checked first.
                    publishTimeMillis != null && publishTimeMillis >= time -> resourceProvider().getString(R.string.Feed_NewPost_ExpirationDateValidationError)
                    // Unlike the publish date, the expiry date gets no grace period and fails as
                    // soon as it is earlier than the current millisecond.
                    time < currentTime -> resourceProvider().getString(R.string.Feed_NewPost_ExpirationDateInFutureError)
                    else -> null
                }
            }
            else -> null
        }
    }
}
