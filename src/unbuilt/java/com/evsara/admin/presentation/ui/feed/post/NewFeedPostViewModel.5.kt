package com.evsara.admin.presentation.ui.feed.post

import alerts.AlertUi
import analytics.AnalyticsEvent
import com.evsara.admin.R
import feed.FeedItem
import feed.FeedLocation
import app.feed.request.FeedItemLink
import feedapi.UpdateAllowReactionTypeRequest
import app.feed.request.UpdateFeedItemRequest
import feedlist.DraftSaver
import feedlist.FeedPublisher
import image.PostImage
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import resource.ResourceProvider
import screen.ScreenState
import store.FeedStatusStore
import store.LinkPicker.LinkData
import tab.FeedTab
import time.TimeProvider
import uistate.NewFeedPostUiState
import viewmodel.BaseNewPostViewModel
import xq0.b0_2
import zg0.b_2

/**
 * View-model for the feed post editor (create and edit post screen).
 */
@b_2
class NewFeedPostViewModel(
    initialState: NewFeedPostUiState,
    private val feedPublisher: FeedPublisher,
    private val draftSaver: DraftSaver,
    private val feedStatusStore: FeedStatusStore,
    private val feedQueryUseCase: FeedQueryUseCase,
    private val resourceProvider: ResourceProvider,
    private val timeProvider: TimeProvider,
    private val accountId: Int,
    private val locationStore: b0_2,
    private val editingFeedItemId: Int?,
    private val feedDetailsSharedStore: FeedDetailsSharedStore,
    private val feedSubmissionFactoryStore: FeedSubmissionFactoryStore,
    private val publishLocationState: FeedLocationsSharedStore,
    private val lang: LanguageCodes,
    private val draftsRepository: DraftsRepository,
    filesRepository: FilesRepository,
    uploadImageUseCaseFactory: UploadImageForComputedLayoutUseCaseFactory,
    personalizationUseCase: PersonalizationUseCase,
    navigator: Navigator,
) : BaseNewPostViewModel(
    initialState,
    filesRepository,
    navigator,
    resourceProvider,
    personalizationUseCase,
    uploadImageUseCaseFactory,
) {

    lateinit var selectedLinkData: LinkData
    private var currentFeed: FeedItem? = null
    private var feedDetails: FeedItemLink? = null

    private var publishDate: Long? = null
    private var expiryDate: Long? = null

    val uiState = MutableStateFlow(initialState)

    private var feeds: List<FeedLocation> = emptyList()

    val events = MutableSharedFlow<AnalyticsEvent>()

    /**
     * Pushes the edits from the editor back to the server as an update to the existing feed item.
     */
    fun updatePost() {
        val feed = currentFeed ?: return
        safeLaunch(dispatcher) {
            screenState.emit(ScreenState.Loading)
            // Dates are held in milliseconds and sent in seconds; for example 1,700,000,000,500 ms
            // becomes 1,700,000,000 s.
            val publishTimeSeconds = publishDate?.let { it / 1000 }
            val expireTimeSeconds = expiryDate?.let { it / 1000 }
            // Only sent when the body text differs from the saved one
            val postBody = uiState.value.bodyField.text.trim().toString()
                .takeIf { it != feed.content.body }
            val linkChanged = selectedLinkData.link != feedDetails
            val publishDateChanged = publishTimeSeconds != feed.content.publishTime
            val expiryChanged = expireTimeSeconds != feed.expiryTime
            // Images count as reordered when any image's position is not its 1-based index in the
            // current list, e.g. positions [1, 3] give true.
            val imagesReordered = uiState.value.images
                .mapIndexed { index, image -> image.position == index + 1 }
                .any { !it }
            val locationsChanged = feeds != feed.locations
            val currentTimeMillis = timeProvider.currentTimeSeconds() * 1000
            // With no chosen publish date the post is treated as publishing now, so the request
            // always carries a publish time.
            val publishDateMillis = publishDate ?: currentTimeMillis
            // Dates are validated only when the publish time changed, so an unchanged past publish
            // date on an existing post is not rejected.
            val validationError = validateDates(publishDateMillis, expiryDate)
                .takeIf { publishDateChanged }

            if (validationError != null) {
                val errorMsg = resources.getString(R.string.General_Error_Title)
                screenEvents.emit(
                    ScreenState.Error(
                        AlertUi(
                            errorMsg,
                            validationError,
                            AlertUi.Style.Error
                        )
                    )
                )
                return@safeLaunch
            }

            val publishSeconds = publishDateMillis / 1000
            val expirySeconds = expiryDate?.let { it / 1000 }

            // When nothing differs from the loaded item, no update request is sent and the loaded
            // item is reused as the result.
            var updatedFeedItem = if (
                postBody == null && !linkChanged && !publishDateChanged && !expiryChanged &&
                !imagesReordered && !locationsChanged
            ) {
                feed
            } else {
                // The request sends the full link, dates and image list, but the body only when it
                // changed; a null expiry also sets the flag that clears it.
                feedRepository.updateFeedItem(
                    UpdateFeedItemRequest(
                        accountId,
                        feed.id,
                        postBody,
                        selectedLinkData.link,
                        publishSeconds,
                        expirySeconds,
                        expirySeconds == null,
                        uiState.value.images
                            .filterIsInstance<PostImage.Uploaded>()
                            .mapIndexed { index, image -> UpdateFeedItemRequest.Image(image.id, index + 1) },
                        feeds.map { it.id }.takeIf { canSelectLocations() },
                        feed.pinnedSpot
                    )
                )
            }

            val newAllowReactionType = allowReactionType
            // The reaction setting goes through its own request, so a failure there is handled
            // without undoing the item update already made.
            if (feed.allowReactionType != newAllowReactionType) {
                try {
                    feedRepository.updateAllowReactionType(
                        UpdateAllowReactionTypeRequest(accountId, feed.id, newAllowReactionType)
                    )
                    // The local copy reflects the new reaction setting only once the server call
                    // succeeded.
                    updatedFeedItem = updatedFeedItem.copy(allowReactionType = newAllowReactionType)
                } catch (e: Throwable) {
                    handleError(e)
                }
            }

            currentFeed = updatedFeedItem
            val publishDate = publishDate
            val selectedTab = feedStatusStore.selectedTab.value
            if (publishDate != null) {
                // A post that moves between published and scheduled needs both lists reloaded
                val movedToScheduled = selectedTab == FeedTab.PUBLISHED && publishDate > currentTimeMillis
                val movedToPublished = selectedTab == FeedTab.SCHEDULED && publishDate <= currentTimeMillis
                // A post that stays in its tab is replaced in place in both lists instead of
                // reloading them.
                if (!movedToScheduled && !movedToPublished) {
                    feedPublisher.replaceItem(updatedFeedItem)
                    draftSaver.replaceItem(updatedFeedItem)
                } else {
                    feedPublisher.reload(feedPublisher.currentQuery())
                    feedPublisher.refresh()
                    draftSaver.reload(draftSaver.currentQuery())
                    draftSaver.refresh()
                }
            } else {
                // Without a publish date the post went out now, so the published list is reloaded,
                // and the scheduled list too when that tab is showing.
                feedPublisher.reload(feedPublisher.currentQuery())
                feedPublisher.refresh()
                if (selectedTab == FeedTab.SCHEDULED) {
                    draftSaver.reload(draftSaver.currentQuery())
                    draftSaver.refresh()
                }
            }

            trackEvent(
                AnalyticsEvent.Post.Saved(
                    AnalyticsEvent.Post.Action.EDIT,
                    analyticsLinkType(selectedLinkData),
                    analyticsLinkName(selectedLinkData),
                    analyticsLinkTarget(selectedLinkData),
                    publishSeconds,
                    timeProvider.format(publishSeconds, "YYYY-MM-dd'T'HH:mm:ss"),
                    expirySeconds,
                    expirySeconds?.let { timeProvider.format(it, "YYYY-MM-dd'T'HH:mm:ss") }
                )
            )

            val titleMsg = resources.getString(R.string.General_Success_Title)
            val bodyMsg = resources.getString(R.string.Feed_EditPost_Success)
            screenEvents.emit(
                ScreenState.Success(
                    AlertUi(
                        titleMsg,
                        bodyMsg,
                        AlertUi.Style.Success
                    )
                )
            )
            // Editing ends only after the success event, and not on the validation-error path,
            // which returns early.
            finishEditing()
        }
    }

}
