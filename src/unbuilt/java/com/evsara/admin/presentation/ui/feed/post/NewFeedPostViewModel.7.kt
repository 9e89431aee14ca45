package com.evsara.admin.presentation.ui.feed.post

import com.evsara.admin.R
import dagger.hilt.android.lifecycle.HiltViewModel
import feedpost.NewFeedPostEvent
import feedpost.NewFeedPostUiState
import feedpost.NewFeedPostUiState.Row
import app.image.key.ImageKey
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import link.ActionUrl
import resource.ResourceProvider
import tracking.TrackingEvent.FeedPostAction
import viewmodel.BaseSharedViewModel

@HiltViewModel
class NewFeedPostViewModel @Inject constructor(
    private val resources: ResourceProvider,
) : BaseSharedViewModel() {
    /**
     * The initial state is computed once at construction, so the editing titles depend on
     * hasEditingFeedItem() at that moment.
     */
    val uiState: MutableStateFlow<NewFeedPostUiState> = MutableStateFlow(buildUiState())
    val event: MutableStateFlow<NewFeedPostEvent?> = MutableStateFlow(null)

    fun onDeletePictureClick(position: Int) {
        trackEvent(FeedPostAction.Pending(FeedPostAction.Kind.DELETE))
        suspendingUserInfoItems(jobContext()) {
            // Only a RemoteImageKey yields a URL; a picture that has not been uploaded gives null,
            // which skips the remote removal and is only dropped locally.
            val pictureUrl = getUiStateFlow().value.pictures.firstOrNull { it.key == position }?.let { image ->
                when (image) {
                    is ImageKey.RemoteImageKey -> image.url
                    else -> null
                }
            }

            // Already uploaded pictures of an edited post are removed remotely first
            if (checkEditingFeedItem() && pictureUrl != null) {
                // Loading is emitted before the remote removal, and acknowledgeEvent() runs only
                // once collectToFlow has returned, so the loading state covers the whole remote
                // call.
                event.emit(NewFeedPostEvent.Loading)
                collectToFlow(pictureUrl)
                acknowledgeEvent()
            }

            val state = uiState.value
            // Pictures are matched by key against the position argument, so every picture whose
            // key equals it is dropped; if none matches, the list is emitted unchanged. The copy
            // is built from uiState, while the removal in the delete path is made through
            // getUiStateFlow().
            getUiStateFlow().emit(state.copy(pictures = uiState.value.pictures.filterNot { it.key == position }))
            // This is tracked after the local list is updated, including when no remote removal
            // took place.
            trackEvent(FeedPostAction.PictureDeleted(invokeCurrentStatus()))
        }
    }

    fun buildUiState() = NewFeedPostUiState(
        headerTitle = if (hasEditingFeedItem()) {
            resources.getString(R.string.Feed_EditPost_Title)
        } else {
            resources.getString(R.string.Feed_NewPost_Title)
        },
        submitCtaTitle = if (hasEditingFeedItem()) {
            resources.getString(R.string.Feed_EditPost_SubmitBtn)
        } else {
            resources.getString(R.string.Feed_NewPost_SubmitBtn)
        },
        link = ActionUrl(""),
        pictures = emptyList(),
        items = listOfNotNull(
            NewFeedPostUiState.Row(
                type = Row.Type.CTA,
                title = resources.getString(R.string.Feed_CallToAction_Title),
                value = resources.getString(R.string.Feed_CallToAction_NoButtonTitle),
                isSubmitting = false
            ),
            NewFeedPostUiState.Row(
                type = Row.Type.INTERACTIONS,
                title = resources.getString(R.string.Feed_NewPost_PostInteractionTitle),
                value = resources.getString(R.string.Feed_NewPost_PostInteractionValue),
                isSubmitting = false
            ),
            NewFeedPostUiState.Row(
                type = Row.Type.PUBLISH_LOCATION,
                title = resources.getString(R.string.Feed_NewPost_PublishLocationTitle),
                value = "",
                isSubmitting = false
            ).takeUnless { isPublishing() },
            NewFeedPostUiState.Row(
                type = Row.Type.PUBLISH_DATE,
                title = resources.getString(R.string.Feed_NewPost_PublishDateTitle),
                value = resources.getString(R.string.Feed_NewPost_PublishDateDefaultValue),
                isSubmitting = false
            ),
            NewFeedPostUiState.Row(
                type = Row.Type.EXPIRY_DATE,
                title = resources.getString(R.string.Feed_NewPost_ExpirationDateTitle),
                value = resources.getString(R.string.Feed_NewPost_ExpirationDateDefaultValue),
                isSubmitting = false
            )
        )
    )
}
