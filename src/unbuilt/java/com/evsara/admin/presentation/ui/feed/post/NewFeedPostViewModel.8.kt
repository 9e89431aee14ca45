package com.evsara.admin.presentation.ui.feed.post

import analytics.AnalyticsEvent
import com.evsara.admin.R
import dagger.hilt.android.lifecycle.HiltViewModel
import app.core.TimeFormatter
import dialog.DialogData
import event.ViewEvent
import feed.ContentType
import feed.Feed
import feed.InteractionType
import feedapi.CreateFeedItemRequest
import feedapi.FeedLink
import feedapi.SetInteractionRequest
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import labels.labelResId
import app.feed.request.FeedItemLink
import links.LinkRepository
import postform.PostFormState
import postform.PostUiState
import repository.FeedsRepository
import resources.ResourceProvider
import store.PublishedFeedItemsStore
import store.ScheduledFeedItemsStore
import storeext.refreshAll
import viewmodel.BaseSharedViewModel

@HiltViewModel
class NewFeedPostViewModel @Inject constructor(
    private val feedsRepository: FeedsRepository,
    private val resourceProvider: ResourceProvider,
    private val publishedFeedItemsStore: PublishedFeedItemsStore,
    private val scheduledFeedItemsStore: ScheduledFeedItemsStore,
    private val linkRepository: LinkRepository,
    private val timeFormatter: TimeFormatter,
    private val facilityId: Int,
    private val deferredDependency: Lazy<Any>,
    private val editedFeedItemId: Int?,
) : BaseSharedViewModel() {

    /**
     * This must be assigned before createPost runs, or reading it throws.
     */
    private lateinit var selectedLinkData: FeedItemLink.Data

    /**
     * A null publish time routes the refresh to the published store, and a null expiry is sent as
     * null.
     */
    private var publishTimeMillis: Long? = null
    private var expiryTimeMillis: Long? = null

    private val formState = MutableStateFlow(PostFormState())

    private val _uiState = MutableStateFlow<PostUiState>(PostUiState.Idle)

    var selectedFeeds: List<Feed> = emptyList()

    private val analyticsEvents = MutableSharedFlow<AnalyticsEvent>()

    fun createPost() {
        launchJob(dispatcher) {
            // Validation runs before the loading indicator, and the early return means nothing is
            // sent when the dates are rejected.
            val validationError = validateDates(publishTimeMillis, expiryTimeMillis)
            if (validationError != null) {
                viewEvents.emit(
                    ViewEvent.ShowDialog(
                        DialogData(
                            context.getString(R.string.General_Error_Title),
                            validationError,
                            DialogData.Type.Icon.ERROR
                        )
                    )
                )
                return@launchJob
            }
            viewEvents.emit(ViewEvent.ShowLoading)

            // Dates are sent in seconds
            val expiryDate = expiryTimeMillis?.div(1000)
            // Integer division truncates, for example 1_700_000_000_999 ms becomes 1_700_000_000
            // s.
            val publishDate = publishTimeMillis?.div(1000)
            // Feed ids are sent as null for a facility post. The giveaway id is filled only when
            // the link targets content whose type is GIVEAWAY, and null otherwise.
            var newFeedItem = feedItemRepository.createFeedItem(
                CreateFeedItemRequest(
                    facilityId,
                    formState.value.message.text.trim(),
                    null,
                    selectedLinkData.link,
                    publishDate,
                    expiryDate,
                    selectedFeeds.map { it.id }.takeIf { !isFacility() },
                    (selectedLinkData.link?.target as? FeedLink.Target.Content)?.let { content ->
                        content.contentId.takeIf { content.contentType == ContentType.GIVEAWAY }
                    }
                )
            )

            // Interactions are set in a separate call; the created post is kept if that call fails
            newFeedItem = getInteractionType().takeIf { it != InteractionType.NONE }?.let {
                // A failure here goes to handleError and the post stays without an interaction,
                // because it already exists on the server.
                try {
                    feedItemRepository.setInteraction(SetInteractionRequest(facilityId, newFeedItem.id, it))
                    // Only after the call succeeds is the local copy given the interaction type.
                    newFeedItem.copy(interactionType = it)
                } catch (e: Throwable) {
                    handleError(e)
                    newFeedItem
                }
            } ?: newFeedItem

            // Pictures are uploaded after creation because they need the new item's id.
            uploadPictures(newFeedItem.id, formState.value.pictures)

            // A set publish time means the post lands in the scheduled list, so only that store is
            // refreshed; otherwise the published one is.
            if (publishTimeMillis != null) {
                scheduledFeedItemsStore.refresh(scheduledFeedItemsStore.query())
                scheduledFeedItemsStore.refreshAll()
            } else {
                publishedFeedItemsStore.refresh(publishedFeedItemsStore.query())
                publishedFeedItemsStore.refreshAll()
            }

            trackEvent(
                AnalyticsEvent.Feed.PostSaved(
                    AnalyticsEvent.Feed.Action.NEW_POST,
                    getButtonType(selectedLinkData),
                    getButtonText(selectedLinkData),
                    getButtonKey(selectedLinkData),
                    publishDate,
                    publishDate?.let { timeFormatter.format(it, "YYYY-MM-dd'T'HH:mm:ss") },
                    expiryDate,
                    expiryDate?.let { timeFormatter.format(it, "YYYY-MM-dd'T'HH:mm:ss") }
                )
            )

            // KeepOpen leaves the screen and form as they are, but the draft is cleared in both
            // cases.
            if (_uiState.value !is PostUiState.KeepOpen) {
                closeScreen()
                resetForm()
            }
            clearDraft()
        }
    }

    val uiState: StateFlow<PostUiState>
        get() = _uiState

    fun formatFeeds(feeds: List<Feed>): String {
        // An empty list gives an empty string.
        return feeds.joinToString(", ") { it.name }
    }

    // The form holds the interaction as its display label, so it is matched back by label
    private fun getInteractionType(): InteractionType {
        val selectedInteraction = formState.value.options
            .firstOrNull { it.type == PostFormState.Option.Type.INTERACTIONS }?.value
        // Each interaction type's label is compared with the selected option's text, so a changed
        // label string stops matching; no option or no match gives NONE.
        return InteractionType.values().firstOrNull {
            resourceProvider.getString(labelResId(it)) == selectedInteraction
        } ?: InteractionType.NONE
    }
}
