/*
 * Backs the comments screen for one feed post, whose id the subclass supplies. initData finds the
 * post in the cached feed pages, loads the signed-in customer and the post's comments, and
 * publishes a Data state. Input changes, posting and deleting all copy that Data state, so they do
 * nothing until initData has succeeded. A second flow carries screen events (options menu, profile
 * navigation, report and delete progress) that stay current until acknowledgeEvent resets them to
 * Idle.
 */
package app.feed.comments

import androidx.lifecycle.viewModelScope
import account.repository.AccountRepository
import app.customer.CustomerInfo
import app.feed.mapper2.FeedCommentViewDataMapper
import app.feed.updates.FeedItemUpdatesDataHolder
import feed.EntityType
import feed.FeedComment
import feed.FeedItem
import feed.comments.CommentsState
import feed.comments.FeedCommentViewData
import feed.comments.ReportState
import feed.resource.ArgsFeedPagedResource
import feed.resource.DefaultFeedPagedResource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import repository.feed.FeedRepository
import actions.FeedCommentActions
import viewmodel.BaseSharedViewModel

internal abstract class BaseFeedCommentsViewModel(
    private val accountRepository: AccountRepository,
    private val feedRepository: FeedRepository,
    private val feedCommentViewDataMapper: FeedCommentViewDataMapper,
    private val feedItemUpdatesDataHolder: FeedItemUpdatesDataHolder,
    private val defaultFeedPagedResource: DefaultFeedPagedResource,
    private val profileFeedPagedResource: ArgsFeedPagedResource
) : BaseSharedViewModel(), FeedCommentActions {

    /**
     * Set only inside initData; the click handlers read them, so calling those first throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var feedItem: FeedItem
    private lateinit var customerInfo: CustomerInfo

    private val commentsState = MutableStateFlow<CommentsState>(CommentsState.Empty)
    /**
     * A StateFlow keeps the latest event until it is replaced, and it drops an emit equal to the
     * current value, so the screen must acknowledge an event before the same one can be seen
     * again.
     */
    private val events = MutableStateFlow<ReportState>(ReportState.Idle)

    val eventsFlow: StateFlow<ReportState> get() = events
    val commentsStateFlow: StateFlow<CommentsState> get() = commentsState

    /**
     * Domain copy of the shown comments, so click handlers can match view data back to a
     * FeedComment by id.
     */
    private var comments = emptyList<FeedComment>()

    abstract fun getFeedCommentId(): Int

    private fun hasText(text: String) = text.isNotBlank()

    fun initData() {
        // error throws IllegalStateException inside the runSafely block, so no Data state is
        // emitted when the post is in none of the three lists.
        runSafely(showLoading = true) {
            // Look up the post in the cached default feed pages first, then in the profile feed
            feedItem = defaultFeedPagedResource.getItems().firstOrNull { it.id == getFeedCommentId() }
                ?: defaultFeedPagedResource.pendingItems.firstOrNull { it.id == getFeedCommentId() }
                ?: profileFeedPagedResource.getItems().firstOrNull { it.id == getFeedCommentId() }
                ?: error("Unable to find the cached feed post")
            customerInfo = accountRepository.getCustomerInfo(false)
            comments = feedRepository.getComments(getFeedCommentId()).comments
            val viewData = comments.map(feedCommentViewDataMapper::map)
            // Posting starts disabled because the input starts empty.
            commentsState.emit(
                CommentsState.Data(
                    profilePictureUrl = customerInfo.profilePictureUrl,
                    inputComment = "",
                    isPostingEnabled = false,
                    items = viewData
                )
            )
        }
    }

    @Suppress("UNUSED_PARAMETER")
    open fun onFeedItemLoaded(feedItem: FeedItem) {
        // do nothing
    }

    fun onCommentOptionClick(item: FeedCommentViewData) {
        // A click on an id missing from the current list is ignored.
        val comment = comments.firstOrNull { it.id == item.id } ?: return
        viewModelScope.launch {
            // True when the customer wrote the comment or owns the post, e.g. someone else's
            // comment on the customer's own post is still modifiable.
            val canModify = comment.postedBy.customerId == customerInfo.guid ||
                feedItem.body.postedBy.customerId == customerInfo.guid

            events.emit(ReportState.Options(item.id, canModify, reportLoading = false))
        }
    }

    fun onInputCommentChange(value: String) {
        // Typing before the Data state exists is dropped; whitespace-only text keeps posting
        // disabled.
        val viewData = commentsState.value as? CommentsState.Data ?: return
        viewModelScope.launch {
            commentsState.emit(
                viewData.copy(
                    inputComment = value,
                    isPostingEnabled = hasText(value)
                )
            )
        }
    }

    fun onPostClick() {
        // The Data snapshot is taken before the request, so the posted text is the one shown at
        // click time.
        commentsState.value.let { data ->
            if (data !is CommentsState.Data) return
            runSafely(showLoading = true) {
                val newComments = feedRepository.postComment(getFeedCommentId(), data.inputComment)
                onFeedItemLoaded(feedItem)
                // Passing "" clears the input box after a successful post.
                onCommentsUpdated(newComments, "")
                val last = newComments.lastOrNull()
                if (last != null) {
                    feedItemUpdatesDataHolder.add(getFeedCommentId(), last)
                }
            }
        }
    }

    /**
     * A null inputComment keeps the current text. The state is checked and comments is replaced
     * synchronously, before the launch, so callers see the new list at once.
     */
    private fun onCommentsUpdated(newComments: List<FeedComment>, inputComment: String? = null) {
        val viewData = commentsState.value as? CommentsState.Data ?: return
        comments = newComments
        val text = inputComment ?: viewData.inputComment
        viewModelScope.launch {
            val mapped = newComments.map(feedCommentViewDataMapper::map)
            val postEnabled = hasText(text)
            commentsState.emit(
                viewData.copy(
                    inputComment = text,
                    isPostingEnabled = postEnabled,
                    items = mapped
                )
            )
        }
    }

    fun onProfileClick(item: FeedCommentViewData) {
        val comment = comments.firstOrNull { it.id == item.id } ?: return
        viewModelScope.launch {
            val postedBy = comment.postedBy
            val customerId = postedBy.customerId
            val entity = postedBy.entity
            // A customer id takes priority over an entity; when both are null nothing is emitted.
            when {
                customerId != null -> {
                    // Tests the post author's entity, not the comment author's.
                    val isExternalAgent = feedItem.body.postedBy.entity?.type == EntityType.GENERIC
                    events.emit(
                        ReportState.CustomerProfileDetails(
                            guid = customerId,
                            isFromGenericFeed = isExternalAgent
                        )
                    )
                }
                entity != null -> {
                    events.emit(
                        ReportState.CourseProfileDetails(
                            id = entity.id,
                            authorType = entity.type
                        )
                    )
                }
            }
        }
    }

    /**
     * Returns the same flow as commentsStateFlow.
     */
    fun getCommentsState(): StateFlow<CommentsState> = commentsState

    override fun acknowledgeEvent() {
        viewModelScope.launch { events.emit(ReportState.Idle) }
    }

    override fun onReportClick(commentId: Int) {
        // Acts only while the options menu event is current; the report uses the commentId
        // argument, not the id stored in the Options event.
        val data = (events.value as? ReportState.Options) ?: return
        runSafely(
            errorHandled = { acknowledgeEvent(); false },
            showLoading = true,
        ) {
            // Shows progress in the menu before the network call.
            events.emit(data.copy(reportLoading = true))
            feedRepository.reportComment(commentId)
            events.emit(ReportState.ReportSuccess)
        }
    }

    override fun deleteComment(commentId: Int) {
        // Runs only after onDeleteClick has put a DeleteConfirmation in place.
        val data = (events.value as? ReportState.DeleteConfirmation) ?: return
        runSafely(
            errorHandled = { acknowledgeEvent(); false },
            showLoading = true,
        ) {
            events.emit(data.copy(isLoading = true))
            onCommentsUpdated(feedRepository.deleteComment(getFeedCommentId(), commentId))
            // onCommentsUpdated assigns comments before it launches, so this reads the list
            // returned by the delete. If the state was not CommentsState.Data, the old list is still
            // here.
            val last = comments.lastOrNull()
            if (last != null) {
                // Passes the last comment remaining after the delete, not the deleted one.
                feedItemUpdatesDataHolder.delete(getFeedCommentId(), last)
            }
            // Closes the confirmation once the delete has succeeded.
            acknowledgeEvent()
        }
    }

    /**
     * First step of the two-step delete; deleteComment does the actual removal.
     */
    override fun onDeleteClick(commentId: Int) {
        viewModelScope.launch {
            events.emit(ReportState.DeleteConfirmation(commentId, isLoading = false))
        }
    }
}
