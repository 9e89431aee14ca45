/*
 * Drives the comment screen for one feed post. initData finds the post in the cached feed
 * resources, loads the current customer and the post's comments, and publishes a Content state.
 * commentsState holds the screen content: input text, send flag and mapped comments. actionState
 * carries one-off actions and is reset to None by acknowledgeEvent. feedItem and customerInfo are
 * lateinit and assigned only in initData, so initData must succeed before the click handlers run.
 * Posting and deleting replace the comment list with the one the repository returns.
 */
package com.evsara.shared.presentation.ui.feed.comments

import account.AccountRepository
import androidx.lifecycle.viewModelScope
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel
import commentactions.FeedCommentsActionControl
import commentmapper.FeedCommentViewDataMapper
import customer.CustomerInfo
import feedcomments.FeedCommentViewData
import feedcomments.FeedCommentsAction
import feedcomments.FeedCommentsState
import feedmodel.FeedComment
import feedmodel.FeedItem
import feedmodel.FeedType
import feedrepository.FeedRepository
import feedresource.DefaultFeedPagedResource
import feedresource.ProfileFeedPagedResource
import feedupdates.FeedItemUpdatesDataHolder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import uieffect.UiEffect

internal abstract class BaseFeedCommentsViewModel(
	private val accountRepository: AccountRepository,
	private val feedRepository: FeedRepository,
	private val feedCommentViewDataMapper: FeedCommentViewDataMapper,
	private val feedItemUpdatesDataHolder: FeedItemUpdatesDataHolder,
	private val defaultFeedPagedResource: DefaultFeedPagedResource,
	private val profileFeedPagedResource: ProfileFeedPagedResource
) : BaseSharedViewModel(), FeedCommentsActionControl {

	/**
	 * Starts as Loading. Handlers that read it return early until initData has emitted Content.
	 */
	private val commentsState = MutableStateFlow<FeedCommentsState>(FeedCommentsState.Loading)

	/**
	 * onReportClick and deleteComment read its current value as their precondition, so it must
	 * hold the matching action when they are called.
	 */
	private val actionState = MutableStateFlow<FeedCommentsAction>(FeedCommentsAction.None)

	private lateinit var feedItem: FeedItem

	private lateinit var customerInfo: CustomerInfo

	/**
	 * Domain comments kept beside the mapped view data, so click handlers can map a
	 * FeedCommentViewData back to its author by id.
	 */
	private var comments: List<FeedComment> = emptyList()

	abstract fun getFeedItemId(): Int

	open fun onFeedItemLoaded(feedItem: FeedItem) { }

	fun initData() {
		runSafely {
			// Look the post up in the default feed cache first, then in the profile feed cache
			feedItem = defaultFeedPagedResource.getCachedItems().firstOrNull { it.id == getFeedItemId() }
				?: defaultFeedPagedResource.pendingItems.firstOrNull { it.id == getFeedItemId() }
				?: profileFeedPagedResource.getCachedItems().firstOrNull { it.id == getFeedItemId() }
				?: throw IllegalStateException("Unable to find the cached feed post")
			customerInfo = accountRepository.getCustomerInfo(false)
			comments = feedRepository.getComments(getFeedItemId()).comments
			// The initial content uses the customer's avatar, an empty input and a disabled send
			// action.
			commentsState.emit(
				FeedCommentsState.Content(
					customerInfo.avatarUrl,
					"",
					false,
					comments.map {
						feedCommentViewDataMapper.map(it)
					}
				)
			)
		}
	}

	private fun onCommentsUpdated(
		comments: List<FeedComment>,
		commentText: String? = null
	) {
		// A null commentText keeps the current draft, as in deleteComment, while onPostClick
		// passes "" to clear it.
		val currentState = commentsState.value as? FeedCommentsState.Content ?: return
		this.comments = comments
		val inputText = (commentText ?: currentState.commentText)
		viewModelScope.launch {
			commentsState.emit(
				currentState.copy(
					isSendActionEnabled = isNotBlank(inputText),
					comments = comments.map {
						feedCommentViewDataMapper.map(it)
					},
					commentText = inputText
				)
			)
		}
	}

	override fun acknowledgeEvent() {
		viewModelScope.launch {
			actionState.emit(FeedCommentsAction.None)
		}
	}

	fun getCommentsFlow(): StateFlow<FeedCommentsState> = commentsState

	fun getActionFlow(): StateFlow<FeedCommentsAction> = actionState

	fun onInputCommentChange(value: String) {
		val currentState = commentsState.value as? FeedCommentsState.Content ?: return
		viewModelScope.launch {
			commentsState.emit(
				currentState.copy(
					commentText = value,
					isSendActionEnabled = isNotBlank(value)
				)
			)
		}
	}

	fun onPostClick() {
		val currentState = commentsState.value as? FeedCommentsState.Content ?: return
		runSafely {
			uiEffects.emit(UiEffect.HideLoading)
			val updatedComments = feedRepository.postComment(
				feedItemId = getFeedItemId(),
				comment = currentState.commentText
			)
			onFeedItemLoaded(feedItem)
			// The empty text clears the input and disables send.
			onCommentsUpdated(updatedComments, "")
			// The first element of the list returned by postComment is the one reported to the
			// updates holder.
			updatedComments.firstOrNull()?.let {
				feedItemUpdatesDataHolder.onCommentAdded(getFeedItemId(), it)
			}
			uiEffects.emit(UiEffect.ShowDialog())
		}
	}

	fun onProfileClick(item: FeedCommentViewData) {
		// An id with no matching domain comment is ignored.
		val comment = comments.firstOrNull { it.id == item.id } ?: return
		viewModelScope.launch {
			val author = comment.author
			val customerId = author.customerId
			// A customer author opens their profile, with a flag for whether the post's author
			// feed is GENERIC_FEED. Otherwise the author's feed opens, and with no feed nothing is
			// emitted.
			val action = if (customerId != null) {
				FeedCommentsAction.OpenCustomerProfile(
					customerId,
					feedItem.post.author.feed?.type == FeedType.GENERIC_FEED
				)
			} else {
				val feed = author.feed ?: return@launch
				FeedCommentsAction.OpenFeedProfile(feed.id, feed.type)
			}
			actionState.emit(action)
		}
	}

	fun onCommentOptionClick(item: FeedCommentViewData) {
		val comment = comments.firstOrNull { it.id == item.id } ?: return
		viewModelScope.launch {
			actionState.emit(
				FeedCommentsAction.CommentOptions(
					commentId = item.id,
					// The comment author and the post author may both delete the comment
					canDelete = comment.author.customerId == customerInfo.id ||
						feedItem.post.author.customerId == customerInfo.id,
					isProgress = false
				)
			)
		}
	}

	override fun onDeleteClick(commentId: Int) {
		viewModelScope.launch {
			actionState.emit(
				FeedCommentsAction.DeleteConfirmation(
					commentId = commentId,
					isProgress = false
				)
			)
		}
	}

	override fun onReportClick(commentId: Int) {
		// This runs only while comment options are showing. It re-emits them with isProgress true
		// before the request, then ReportSuccess. On error, the action is reset to None.
		val currentState = actionState.value as? FeedCommentsAction.CommentOptions ?: return
		runSafely(
			onError = {
				acknowledgeEvent()
				false
			}
		) {
			actionState.emit(
				currentState.copy(
					isProgress = true
				)
			)
			feedRepository.reportComment(commentId)
			actionState.emit(FeedCommentsAction.ReportSuccess)
		}
	}

	override fun deleteComment(commentId: Int) {
		// This runs only from a DeleteConfirmation. Its progress copy is shown while the
		// repository deletes the comment.
		val currentState = actionState.value as? FeedCommentsAction.DeleteConfirmation ?: return
		runSafely(
			onError = {
				acknowledgeEvent()
				false
			}
		) {
			actionState.emit(
				currentState.copy(
					isProgress = true
				)
			)
			onCommentsUpdated(
				comments = feedRepository.deleteComment(
					feedItemId = getFeedItemId(),
					commentId = commentId
				)
			)
			// comments now holds the list returned by deleteComment, and its first element is
			// passed on.
			comments.firstOrNull()?.let {
				feedItemUpdatesDataHolder.onCommentDeleted(getFeedItemId(), it)
			}
			// Resets the action to None, closing the confirmation.
			acknowledgeEvent()
		}
	}

	private fun isNotBlank(value: String): Boolean = value.isNotBlank()

}
