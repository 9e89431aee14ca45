package com.evsara.admin.presentation.ui.feed.post

import androidx.lifecycle.viewModelScope
import binding.BindViewModel
import app.core.TimeFormatter
import draft.DraftSaver
import feed.Feed2
import elroza.ElroZaLocationInitData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import newpost.NewFeedPostEvent
import newpost.NewFeedPostUiState
import newpost.NewFeedPostUiState.PostProperty
import app.feed.request.RemovePictureRequest
import status.FeedStatusSource
import status.FeedStatusStore
import app.variant.FeedTabKind
import viewmodel.BaseSharedViewModel

// This excerpt shows part of the NewFeedPostViewModel class: the handlers for property clicks and edits,
// publish-location selection, text-to-number extraction, picture removal and the publish status update.
// Members used here but declared in other parts of the class:
//   val feedPostRepository: FeedRepository
//   fun setFeedItems(feeds: List<Feed2>)
//   val locationStore: TimeFormatter
//   val postDraft: FeedItem?
//   fun acknowledgeEvent()
//   fun formatFeeds(feeds: List<Feed2>): String
//   val postType: AllowReactionsRequest
@BindViewModel
class NewFeedPostViewModel(
    private val draftSaver: DraftSaver,
    private val feedStatusStore: FeedStatusStore,
    private val feedStatusSource: FeedStatusSource,
    private val timeProvider: TimeFormatter,
    private val accountId: Int,
    private val editingFeedItemId: Int?,
) : BaseSharedViewModel() {
    /**
     * Both dates are in milliseconds; null means the user has not picked one yet.
     */
    private var publishDate: Long? = null
    private var expiryDate: Long? = null

    private val uiState: MutableStateFlow<NewFeedPostUiState> =
        MutableStateFlow(
            NewFeedPostUiState(
                isNewPost = editingFeedItemId == null,
            ).withActions {
                // The ok action is fixed when the ViewModel is built: no id means a new post,
                // otherwise the captured id is edited.
                ok = when (val selected = editingFeedItemId) {
                    null -> ::postNewFeed
                    else -> {
                        {
                            doEdit(selected, it)
                        }
                    }
                }
            },
        )

    /**
     * null means no pending event for the screen.
     */
    private val actions = MutableStateFlow<NewFeedPostEvent?>(null)
    private var feeds: List<Feed2> = emptyList()

    fun onPropertyClick(property: PostProperty) {
        viewModelScope.launch {
            // Epoch seconds converted to milliseconds
            val now = locationStore.currentEpoch * 1000
            when (property.kind) {
                PostProperty.Kind.INTERACTIONS -> actions.emit(NewFeedPostEvent.Interactions(postType))
                PostProperty.Kind.PUBLISH_LOCATION -> actions.emit(
                    NewFeedPostEvent.PublishLocation(
                        ElroZaLocationInitData(
                            merchantId = accountId,
                            selectFeedIds = feeds.map { it.id }
                        )
                    )
                )

                PostProperty.Kind.PUBLISH_DATE -> {
                    // With no saved date the picker opens at now, and minDate keeps earlier days
                    // out of reach.
                    val date = publishDate ?: now
                    actions.emit(
                        NewFeedPostEvent.DateChanged(
                            property.kind,
                            minDate = now,
                            date = date
                        )
                    )
                }

                PostProperty.Kind.EXPIRY_DATE -> {
                    val date = expiryDate ?: now
                    actions.emit(
                        NewFeedPostEvent.DateChanged(
                            property.kind,
                            minDate = now,
                            date = date,
                        )
                    )
                }

                PostProperty.Kind.CTA -> {
                    actions.emit(NewFeedPostEvent.Cta)
                }

                else -> Unit
            }
        }
    }

    fun onPropertyEdit(property: PostProperty) {
        viewModelScope.launch {
            editProperty(property, this@NewFeedPostViewModel)
        }
    }

    fun onPublishLocationSelected(feeds: List<Feed2>) {
        viewModelScope.launch {
            // Feed items are stored before the description is rebuilt, so both reflect the same
            // selection.
            setFeedItems(feeds)
            val modified = uiState.value.properties.map {
                when (it.kind) {
                    PostProperty.Kind.PUBLISH_LOCATION -> it.copy(
                        description = formatFeeds(feeds)
                    )

                    else -> it
                }
            }
            uiState.emit(uiState.value.copy(properties = modified))
            // The event is acknowledged only after the new state is emitted.
            acknowledgeEvent()
        }
    }

    fun extractIntValue(link: String, path: String): Int? {
        val valueStr = link.substringAfter(path)
        // A decimal value is cut toward zero, so "12.9" gives 12. If path is not in link,
        // substringAfter returns the whole link, which usually yields null.
        return valueStr.toIntOrNull() ?: valueStr.toDoubleOrNull()?.toInt()
    }

    fun extractLongValue(link: String, path: String): Long? {
        val valueStr = link.substringAfter(path)
        // Same rule as extractIntValue but for Long, so "5.7" gives 5 and an unparsable rest gives
        // null.
        return valueStr.toLongOrNull() ?: valueStr.toDoubleOrNull()?.toLong()
    }

    suspend fun removePicture(pictureUrl: String) {
        launchInScope(coroutineScope) {
            // Throws inside the launched block when no draft exists, so no request is sent.
            val post = postDraft ?: throw IllegalStateException(
                "Feed post not available. Can't remove the picture"
            )
            feedPostRepository.removePicture(
                RemovePictureRequest(
                    merchantId = accountId,
                    feedItemId = post.id,
                    pictureUrls = listOf(pictureUrl)
                )
            )
        }
    }

    suspend fun updatePublishStatus() {
        // A publish date (in milliseconds) not earlier than the current time (in seconds) means the post is scheduled
        val date = publishDate
        feedStatusStore.update(
            when {
                // Dividing by 1000 turns the millisecond date into seconds, so 1_700_000_000_999
                // becomes 1_700_000_000. A date equal to the current second still counts as
                // scheduled, and a null date means published.
                date != null && date / 1000 >= timeProvider.currentEpoch -> FeedTabKind.SCHEDULED
                else -> FeedTabKind.PUBLISHED
            }
        )
    }
}
