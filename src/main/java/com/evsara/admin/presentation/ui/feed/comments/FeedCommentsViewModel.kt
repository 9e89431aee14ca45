/*
 * Drives the comment screen for one feed post, whose facility and item ids come as strings from
 * the saved state. On creation, initData finds the post in the published or scheduled paged cache,
 * loads the host image, the user and the post's comments, and then emits PostInputState.Content.
 * The input, post and comment-update handlers do nothing until that Content state exists. Deletion
 * is a three-step dialog flow on commentActionState: Options, then DeleteConfirmation from
 * onDeleteClick, then deleteComment, which needs that confirmation and ends at Hidden. Each add or
 * remove replaces the mapped comment list and writes a one-comment preview and adjusted count back
 * into the cached post.
 */
package com.evsara.admin.presentation.ui.feed.comments

import account.AccountRepository
import androidx.compose.runtime.Stable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.feed.mapper2.FeedCommentViewDataMapper
import app.feed.request.AddCommentRequest
import app.feed.request.FeedReactionRequest
import app.feed.request.RemoveCommentRequest
import app.info.InfoService
import dagger.hilt.android.lifecycle.HiltViewModel
import dialog.DialogState
import feed.FeedComment
import feed.FeedItem
import feed.comments.FeedCommentViewData
import feed.comments.input.PostInputState
import feed.repository.FeedRepository
import feed.repository.FeedRepositoryProvider
import hostcontext.HostContextDataHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import pagedresource.PublishedPagedResource
import pagedresource.ScheduledPagedResource
import javax.inject.Inject
import ui.delete.DeleteDialogState
import userinfo.UserInfo
import viewmodel.BaseSharedViewModel
import viewmodel.requireSavedValue

@Stable
@HiltViewModel
class FeedCommentsViewModel @Inject constructor(
    private val accountRepository: AccountRepository,
    private val feedRepositoryProvider: FeedRepositoryProvider,
    private val hostRepository: InfoService,
    private val feedCommentViewDataMapper: FeedCommentViewDataMapper,
    private val feedPagedResource: PublishedPagedResource,
    private val scheduledPagedResource: ScheduledPagedResource,
    private val hostContextDataHolder: HostContextDataHolder,
    savedStateHandle: SavedStateHandle,
) : BaseSharedViewModel() {
    private lateinit var feedItem: FeedItem
    private lateinit var currentAccount: UserInfo
    /**
     * The ids are parsed with toInt, so a non-numeric saved value throws NumberFormatException
     * during construction.
     */
    private val facilityId = savedStateHandle.requireSavedValue<String>("facilityId").toInt()
    private val itemId: Int = savedStateHandle.requireSavedValue<String>("itemId").toInt()

    /**
     * The repository is chosen by the host context type at first access, not at construction.
     */
    private val feedRepositoryLazy: Lazy<FeedRepository> = lazy {
        feedRepositoryProvider.get(hostContextDataHolder.getHostContext().type)
    }

    private val feedRepository: FeedRepository
        get() = feedRepositoryLazy.value

    /**
     * Holds the latest raw comment list, set by initData and by onCommentsUpdated.
     */
    private var comments: List<FeedComment> = emptyList()

    private val postInputState = MutableStateFlow<PostInputState>(PostInputState.Empty)
    val postInputFlow: StateFlow<PostInputState>
        get() = postInputState

    /**
     * This getter has no backing field, so it can refer to commentActionState even though that
     * property is declared below it.
     */
    val commentActionStates: StateFlow<DeleteDialogState>
        get() = commentActionState
    private val commentActionState = MutableStateFlow<DeleteDialogState>(DeleteDialogState.Hidden.INSTANCE)

    init {
        initData()
    }

    private fun String.isNotBlank(): Boolean {
        return !isBlank()
    }

    /**
     * The Content state is captured before the coroutine launches, and only its text, validity and
     * comments are replaced. A null selectedText keeps the current text, while "" clears it and so
     * makes the input invalid.
     */
    private fun onCommentsUpdated(comments: List<FeedComment>, selectedText: String? = null) {
        val state = postInputState.value as? PostInputState.Content ?: return
        this@FeedCommentsViewModel.comments = comments
        val newInputText = selectedText ?: state.text
        viewModelScope.launch {
            val mappedComments = comments.map { feedCommentViewDataMapper.map(it) }
            postInputState.emit(state.copy(text = newInputText, isValid = newInputText.isNotBlank(), comments = mappedComments))
        }
    }

    fun onInputCommentChange(value: String) {
        val state = postInputState.value as? PostInputState.Content ?: return
        viewModelScope.launch {
            postInputState.emit(state.copy(text = value, isValid = value.isNotBlank()))
        }
    }

    fun onCommentOptionClick(item: FeedCommentViewData) {
        viewModelScope.launch {
            commentActionState.emit(DeleteDialogState.Options(item.id, true, false))
        }
    }

    /**
     * Replaces the cached post's preview comments with at most one comment, or with none when the
     * comment is null, and shifts the total count. For example, a total of 3 with increment 1
     * becomes 4. It does nothing when the post has no comments object.
     */
    private suspend fun updateFeedComment(comment: FeedComment?, increment: Int) {
        val comments = feedItem.comments ?: return
        feedPagedResource.updateItem(
            feedItem.copy(
                comments = comments.copy(
                    comments = listOfNotNull(comment),
                    totalCommentCount = comments.totalCommentCount + increment
                )
            )
        )
    }

    /**
     * ProfileRefreshEvent is emitted before the network call, and Dismissed only after the list
     * and cache are updated. The returned list's first element becomes the cached preview comment.
     */
    fun onPostClick() {
        val state = postInputState.value as? PostInputState.Content ?: return
        runSafely {
            uiEventFlow.emit(DialogState.ProfileRefreshEvent)
            val comments = feedRepository.addComment(AddCommentRequest(facilityId, itemId, state.text))
            onCommentsUpdated(comments, selectedText = "")
            comments.firstOrNull()?.let {
                updateFeedComment(it, 1)
            }
            uiEventFlow.emit(DialogState.Dismissed)
        }
    }

    fun acknowledgeEvent() {
        viewModelScope.launch {
            commentActionState.emit(DeleteDialogState.Hidden.INSTANCE)
        }
    }

    fun deleteComment(commentId: Int) {
        // This runs only while the confirmation dialog is showing. The id that is removed is the
        // commentId parameter, not state.id.
        val state = commentActionState.value as? DeleteDialogState.DeleteConfirmation ?: return
        runSafely(errorHandled = {
            acknowledgeEvent()
            false
        }) {
            // Re-emits the confirmation with its second field set to true before the request
            // starts.
            commentActionState.emit(state.copy(state.id, true))
            val comments = feedRepository.removeComment(RemoveCommentRequest(facilityId, itemId, commentId))
            onCommentsUpdated(comments)
            // The count drops by one. If no comments remain, firstOrNull is null and the preview
            // is cleared.
            updateFeedComment(comments.firstOrNull(), -1)
            acknowledgeEvent()
        }
    }

    /**
     * Opens the confirmation with its second field false. deleteComment later sets that field to
     * true.
     */
    fun onDeleteClick(commentId: Int) {
        viewModelScope.launch {
            commentActionState.emit(DeleteDialogState.DeleteConfirmation(commentId, false))
        }
    }

    private fun initData() {
        // Started on the main loop's next turn, not at once: Hilt sets the injected fields
        // (resourceProvider, read by the error handling) only after the constructor returns.
        runSafely(viewModelScope + Dispatchers.Main) {
            // The post must already be in the published or the scheduled paged feed cache. feedItem
            // is lateinit, so updateFeedComment fails if it runs before this assignment.
            feedItem = feedPagedResource.fetchItems().find { it.id == itemId }
                ?: scheduledPagedResource.fetchItems().find { it.id == itemId }
                ?: throw IllegalStateException("Unable to find the cached feed post")
            // The host info is requested with forceRefresh = true, and only its image is used for
            // the input row.
            val host = hostRepository.getHostInfo(facilityId, hostContextDataHolder.getHostContext().type, forceRefresh = true)
            val authorImage = host.image
            currentAccount = accountRepository.fetchUserInfo()
            val feedback = feedRepository.getFeedItemFeedback(FeedReactionRequest(facilityId, itemId))
            comments = feedback.comments
            val feedCommentsView = comments.map { feedCommentViewDataMapper.map(it) }
            // The input starts with empty text and isValid false, so posting is off until
            // onInputCommentChange receives non-blank text.
            postInputState.emit(PostInputState.Content(authorImage, text = "", isValid = false, comments = feedCommentsView))
        }
    }
}
