/*
 * Base view model for a course profile screen. initData loads course info through the subclass,
 * publishes it to courseInfoFlow and a Data ui state, asks the subclass to refresh the feed, then
 * starts collecting the paged feed flow. Each collected page is kept in feedPage for item lookups
 * and paging, then mapped to view data and shown. User actions are reported through the events
 * state flow, where ChatOpened is both the initial value and the value acknowledgeEvent emits to
 * reset it.
 */
package app.course.profile

import account.repository.AccountRepository
import androidx.lifecycle.viewModelScope
import buddy.repository.BuddyRepository
import chat.ConnectedChat
import chat.wrapper.ChatClientProvider
import com.evsara.shared.common.models.exceptions.ChatUnavailableException
import app.feed.state.FeedEvent
import app.feed.state.FeedUiState
import dialog.DialogState
import feed.FeedItem
import feedactions.FeedItemUpdatesDataHolder
import feedactions.FeedListOperations
import app.feed.mapper2.FeedCommentViewDataMapper
import app.feed.mapper2.FeedItemViewDataMapper
import repository.feed.FeedRepository
import feed.resource.BaseFeedPagedResource
import feedviewdata.FeedListViewState
import app.feed.list2.BaseFeedViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import resource.PagedResult

abstract class BaseCourseProfileViewModel(
  feedRepository: FeedRepository,
  feedPagedResource: BaseFeedPagedResource<*>,
  accountRepository: AccountRepository,
  buddyRepository: BuddyRepository,
  feedItemViewDataMapper: FeedItemViewDataMapper,
  feedCommentViewDataMapper: FeedCommentViewDataMapper,
  feedItemUpdatesDataHolder: FeedItemUpdatesDataHolder,
  override val feedListOperations: FeedListOperations,
  private val chatClientProvider: ChatClientProvider,
) : BaseFeedViewModel(
    repository = feedRepository,
    accountRepository = accountRepository,
    buddyRepository = buddyRepository,
    baseFeedPagedResource = feedPagedResource,
    feedItemViewDataMapper = feedItemViewDataMapper,
    feedCommentViewDataMapper = feedCommentViewDataMapper,
    feedItemUpdatesDataHolder = feedItemUpdatesDataHolder
) {

  /**
   * Holds the latest page from the feed flow. It stays null until the first emission, so until
   * then loadFeedItemById returns null and loadNextFeedPage does nothing.
   */
  var feedPage: PagedResult<FeedItem>? = null

  /**
   * Assigned in initData. Reading it before loadCourseInfo has returned, for example on
   * onMessageClick's ChatUnavailable path, throws UninitializedPropertyAccessException.
   */
  lateinit var courseInfo: CourseInfo

  val _uiState: MutableStateFlow<FeedUiState> = MutableStateFlow<FeedUiState>(FeedUiState.Loading)

  val uiState: StateFlow<FeedUiState>
    get() = _uiState

  val events: MutableStateFlow<FeedEvent> = MutableStateFlow(FeedEvent.ChatOpened)
  val courseInfoFlow = MutableStateFlow<CourseInfo?>(null)

  val eventState: StateFlow<FeedEvent>
    get() = events

  abstract fun getCourseId(): String

  private fun observeData() {
    viewModelScope.launch {
      getFeedPagedResource().getFeedFlow()
        .onEach { page ->
          feedPage = page
        }
        .map { page ->
          page.items.map { feedItem -> toFeedItemViewData(feedItem, false) }
        }
        .catch {
          // An upstream failure goes to handleError and completes this flow, so later pages are
          // not shown until observeData runs again.
          handleError(it)
        }
        .collect { feedItems ->
          showFeedItems(feedItems)
        }
    }
  }

  open fun showErrorMessage(message: String?) {
  }

  override fun loadFeedItemById(feedItemId: Int): FeedItem? {
    return feedPage?.items?.find { it.id == feedItemId }
  }

  fun onCourseInfoClick() {
    viewModelScope.launch {
      onCourseInfoOpened()
      events.emit(FeedEvent.CourseInfo)
    }
  }

  open fun onCourseInfoOpened() {

  }

  fun onMessageClick() {
    runSafely(
      onError = { throwable ->
        acknowledgeGeneralEvent()
        if (throwable is ChatUnavailableException) {
          showErrorMessage(throwable.message)
          events.emit(FeedEvent.ChatUnavailable(courseInfo.name))
          true
        } else {
          handleError(throwable)
          acknowledgeEvent()
          false
        }
      }
    ) {
      getUiEventFlow().emit(DialogState.ProfileRefreshEvent)
      val channel = getConnectedChatCourse()
      // With no connected chat, no ToChat event is sent and only the general event is
      // acknowledged.
      if (channel != null) {
        val memberIds = getChatMembersIds()
        // The channel id returned after adding the members is the destination of the ToChat event.
        val channelId = chatClientProvider.addMembers(memberIds)
        events.emit(FeedEvent.ToChat(channelId))
      }
      acknowledgeGeneralEvent()
    }
  }

  fun onProfileImageClick() {
    (_uiState.value as? FeedUiState.Data)?.run {
      viewModelScope.launch {
        events.emit(FeedEvent.FullImage(courseLogoUrl))
      }
    }
  }

  fun refreshFeed() {
    runSafely {
      // Setting RefreshingFeed first makes loadNextFeedPage skip its own load while this refresh
      // runs.
      events.emit(FeedEvent.RefreshingFeed)
      fetchFeedPage()
      getFeedPagedResource().load()
    }
  }

  override suspend fun emitFeedViewData(dataWrapper: FeedListViewState) {
    (_uiState.value as? FeedUiState.Data)?.run {
      _uiState.emit(
        copy(
          feedListViewState = dataWrapper
        )
      )
    }
  }

  abstract suspend fun fetchFeedPage()

  fun acknowledgeEvent() {
    viewModelScope.launch {
      events.emit(FeedEvent.ChatOpened)
    }
  }

  abstract suspend fun getConnectedChatCourse(): ConnectedChat?

  abstract suspend fun getChatMembersIds(): List<String>

  fun loadNextFeedPage() {
    runSafely {
      val hasMoreFeedPages = feedPage?.hasMore ?: false
      // RefreshingFeed acts as an in-flight guard. For example, with hasMore true and events
      // holding ChatOpened, this emits RefreshingFeed and loads. A second call made before another
      // event replaces RefreshingFeed loads nothing.
      if (hasMoreFeedPages && events.value !is FeedEvent.RefreshingFeed) {
        events.emit(FeedEvent.RefreshingFeed)
        getFeedPagedResource().load()
      }
    }
  }

  override suspend fun getFeedViewData(): FeedListViewState? {
    return (_uiState.value as? FeedUiState.Data)?.feedListViewState
  }

  abstract suspend fun loadCourseInfo(): CourseInfo

  abstract suspend fun refreshFeedPage(courseId: Int)

  data class CourseInfo(
    val id: Int,
    val name: String,
    val pictureUrl: String,
    val isChatAvailable: Boolean,
    val isInfoPageAvailable: Boolean,
  )

  override fun initData() {
    runSafely {
      val courseInfo = loadCourseInfo()
      // The field is set before the Data state is emitted, so handlers triggered from that state
      // can read courseInfo.
      this@BaseCourseProfileViewModel.courseInfo = courseInfo
      courseInfoFlow.emit(courseInfo)
      _uiState.emit(
        FeedUiState.Data(
          courseName = courseInfo.name,
          courseLogoUrl = courseInfo.pictureUrl,
          chatAvailable = courseInfo.isChatAvailable,
          infoPageAvailable = courseInfo.isInfoPageAvailable
        )
      )
      // The subclass refresh runs before collection starts, and observeData then receives pages
      // from that point on.
      refreshFeedPage(courseInfo.id)
      observeData()
    }
  }

}
