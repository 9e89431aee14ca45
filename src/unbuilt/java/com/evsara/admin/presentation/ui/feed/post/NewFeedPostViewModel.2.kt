package com.evsara.admin.presentation.ui.feed.post

import app.analytics.AnalyticsTracker
import android.graphics.Bitmap
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import com.evsara.admin.R
import content.PostContent
import dialog.DialogData
import draft.AudienceProvider
import draft.DraftSaver
import effect.ScreenEffect
import events.NewFeedPostEvent
import feed.FeedItem
import feed.PublishLocation
import app.image.key.ImageKey
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import link.EventSender
import link.FeedPostRepository
import link.FeedStatusStore
import repository.FeedPostManager
import feed.repository.FeedRepository
import feed.repository.FeedRepositoryProvider
import resources.ResourceProvider
import state.NewFeedPostUiState
import state.NewFeedPostUiState.Property.PropertyType
import state.PostSettingsState
import app.core.TimeFormatter
import viewmodel.BaseSharedViewModel
import zg0.b_2

@b_2
class NewFeedPostViewModel(
    private val feedAdminRepository: FeedRepository,
    private val resources: ResourceProvider,
    private val feedRepository: FeedRepositoryProvider,
    private val analyticsTracker: AnalyticsTracker,
    private val audienceProvider: AudienceProvider,
    private val draftSaver: DraftSaver,
    private val eventsBus: EventSender,
    private val feedStatusStore: FeedStatusStore,
    private val feedPostRepository: FeedPostRepository,
    private val feedTimeProvider: TimeFormatter,
    private val feedId: Int,
    private val feedItemId: Int?,
    readOnly: Lazy<Boolean>,
    postManager: Lazy<FeedPostManager>,
) : BaseSharedViewModel() {

    /**
     * Stays unset until linkData first emits; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var selectedLinkData: EventSender.LinkData
    private var currentFeed: FeedItem? = null
    private var postContent: PostContent? = null
    private var publishDate: Long? = null
    private var expiryDate: Long? = null
    private var publishLocations: List<PublishLocation> = emptyList()
    private var imageBitmaps: Map<Int, Bitmap> = emptyMap()

    /**
     * The lazy values are resolved on first access, not at construction.
     */
    private val isReadOnly: Boolean by readOnly
    private val feedPostManager: FeedPostManager by postManager
    private val uiState = MutableStateFlow(NewFeedPostUiState())
    private val postSettingsState = MutableStateFlow(PostSettingsState())
    private val events = MutableSharedFlow<NewFeedPostEvent>()

    /**
     * Editing mode depends only on whether a feed item id was passed in.
     */
    private fun isEditing(): Boolean = feedItemId != null

    override fun G(owner: LifecycleOwner) {
        super.G(owner)
        // Without a current feed item nothing is saved.
        val feedItem = currentFeed ?: return
        val details = feedItem.details

        // Saves the current feed item, with the remote pictures taken from the UI state.
        val updatedFeedItem = if (details is FeedItem.Details.Generic) {
            // Only remote image keys become picture URLs; images that exist only locally are left
            // out of the saved item.
            val pictureUrls = uiState.value.newImages
                .filterIsInstance<ImageKey.RemoteImageKey>()
                .map { it.url }
            feedItem.copy(
                details = details.copy(pictures = pictureUrls)
            )
        } else {
            // Non-generic details are saved unchanged.
            feedItem
        }
        audienceProvider.update(updatedFeedItem)
        draftSaver.save(updatedFeedItem)
    }

    private suspend fun initPublishLocations() {
        // In read-only mode the publish locations stay empty and the property list is untouched.
        if (isReadOnly) return

        // Fewer than two locations are treated as none.
        publishLocations = feedAdminRepository.getPublishLocations(feedId).takeIf { it.size > 1 } ?: emptyList()
        val state = uiState.value
        // With no usable locations the publish-location row is removed rather than shown empty.
        val properties = if (publishLocations.isNotEmpty()) {
            uiState.value.properties.map { property ->
                if (property.type == PropertyType.PUBLISH_LOCATION) {
                    property.copy(value = formatPublishLocations(publishLocations))
                } else {
                    property
                }
            }
        } else {
            uiState.value.properties.filterNot { it.type == PropertyType.PUBLISH_LOCATION }
        }
        uiState.emit(state.copy(properties = properties))
    }

    fun invalidatePropertyTime(
        propertyType: PropertyType,
        time: Long,
    ): Boolean {
        // Current time minus one minute, in milliseconds.
        val nowMillis = (feedTimeProvider.currentTimeSeconds() - 60) * 1000L

        val error = validateDate(propertyType, time, nowMillis)
        // On a validation error the dialog is shown asynchronously and false is returned at once;
        // neither the UI property nor the stored dates change.
        if (error != null) {
            viewModelScope.launch {
                val title = resourceProvider.getString(R.string.General_Error_Title)
                effects.emit(ScreenEffect.ShowDialog(DialogData(title, error, DialogData.Style.Error)))
            }
            return false
        }

        viewModelScope.launch {
            updateItemsOfType(propertyType) { property ->
                property.copy(value = feedTimeProvider.format(time / 1000L, "YYYY-MM-dd'T'HH:mm:ss"))
            }
        }
        // The incoming time is in milliseconds; formatting and tracking take epoch seconds, so
        // 1700000000500 becomes 1700000000.
        val epochSeconds = time / 1000L
        val formatted = feedTimeProvider.format(epochSeconds, "YYYY-MM-dd'T'HH:mm:ss")
        val trackingParams = NewFeedPostEvent.Tracking.dateParams(analyticsScreen(), epochSeconds, formatted)
        val safeNow = nowMillis
        when (propertyType) {
            PropertyType.PUBLISH_DATE -> {
                // A publish date at or before that bound is replaced by the bound itself, so the
                // stored publish date is never earlier than one minute ago.
                publishDate = time.takeIf { it > safeNow } ?: safeNow
                emitEvent(NewFeedPostEvent.Tracking.PublishDateChanged(trackingParams))
            }

            PropertyType.EXPIRY_DATE -> {
                // The expiry date is stored as given, with no clamping to the current time.
                expiryDate = time
                emitEvent(NewFeedPostEvent.Tracking.ExpiryDateChanged(trackingParams))
            }

            else -> Unit
        }

        return true
    }

    private fun observeLinkData() {
        viewModelScope.launch {
            eventsBus.linkData.collect { linkData ->
                selectedLinkData = linkData
            }
        }
    }
}
