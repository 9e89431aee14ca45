/*
 * Drives a course profile screen: initData loads the course through the subclass, publishes it as
 * the loaded header state, loads the feed page for the course id and then collects the paged feed
 * into the shared feed list. Subclasses supply the course, feed and chat loading through the
 * abstract members. profileState holds the header and, once Loaded, the list view state. events
 * holds one pending one-shot event that the UI clears through acknowledgeEvent. courseInfo is set
 * only inside initData, so onMessageClick relies on initData having run first.
 */
package com.evsara.shared.presentation.ui.course.profile

import androidx.lifecycle.viewModelScope
import effects.UiEffect
import com.evsara.shared.common.models.exceptions.ChatUnavailableException
import com.evsara.shared.presentation.ui.feed.list.BaseFeedViewModel
import chatusecases.GetChatAdminUserIdUseCase
import feedpaging.FeedPage
import feedmappers.FeedCommentViewDataMapper
import feedmappers.FeedItemViewDataMapper
import feedviewdata.ListViewState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import chatmodels.ChatRoom
import feedoperations.FeedItemUpdatesDataHolder
import feedoperations.FeedListOperations
import kotlinx.coroutines.launch
import chatproviders.ChatClientProvider
import feedrepositories.FeedRepository
import feedmodels.FeedItem
import feedresources.FeedPagedResource
import accounts.AccountRepository
import courseprofilestate.ProfileEvent
import courseprofilestate.ProfileUiState
import buddies.BuddyRepository

abstract class BaseCourseProfileViewModel(
    feedRepository: FeedRepository,
    feedPagedResource: FeedPagedResource<*>,
    accountRepository: AccountRepository,
    buddyRepository: BuddyRepository,
    feedItemViewDataMapper: FeedItemViewDataMapper,
    feedCommentViewDataMapper: FeedCommentViewDataMapper,
    feedItemUpdatesDataHolder: FeedItemUpdatesDataHolder,
    override val feedListOperations: FeedListOperations,
    private val chatClientProvider: ChatClientProvider,
    private val getChatAdminUserIdUseCase: GetChatAdminUserIdUseCase,
) : BaseFeedViewModel(
    feedRepository = feedRepository,
    accountRepository = accountRepository,
    buddyRepository = buddyRepository,
    feedPagedResource = feedPagedResource,
    feedItemViewDataMapper = feedItemViewDataMapper,
    feedCommentViewDataMapper = feedCommentViewDataMapper,
    feedItemUpdatesDataHolder = feedItemUpdatesDataHolder,
) {

    /**
     * Latest page from the paged flow. It stays null until the first page arrives, so before then
     * findItemById finds nothing and loadNextFeedPage sees no next page.
     */
    var feedPage: FeedPage<FeedItem>? = null

    val profileState = MutableStateFlow<ProfileUiState>(ProfileUiState.Loading)

    /**
     * Holds one pending event. As a StateFlow, emitting a value equal to the current one does not
     * notify collectors again. A ShowLoadingMore left here also blocks loadNextFeedPage.
     */
    val events = MutableStateFlow<ProfileEvent>(ProfileEvent.Acknowledge)

    val courseInfoState = MutableStateFlow<CourseInfo?>(null)

    /**
     * Set only in initData from loadCourseInfo, so reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var courseInfo: CourseInfo

    abstract val courseId: String

    abstract suspend fun loadCourseInfo(): CourseInfo

    abstract suspend fun loadFeedItems()

    abstract suspend fun fetchChatRoom(): ChatRoom?

    abstract suspend fun loadFeedPage(id: Int)

    open fun onInfoPageOpened() = Unit

    open fun onChatError(message: String?) = Unit

    override fun initData() {
        runSafely {
            courseInfo = loadCourseInfo()

            courseInfoState.emit(courseInfo)

            profileState.emit(
                ProfileUiState.Loaded(
                    name = courseInfo.name,
                    pictureUrl = courseInfo.pictureUrl,
                    showMessage = courseInfo.isChatAvailable,
                    showInfo = courseInfo.isInfoPageAvailable,
                )
            )

            loadFeedPage(id = courseInfo.id)
            observeData()
        }
    }

    // Keeps the latest page, maps its items to view data and hands them to the feed list.
    private fun observeData() {
        // Each page is stored in feedPage before mapping, so findItemById searches the same items
        // that were rendered. Once catch hands an error to processError, the flow completes and no
        // later pages are collected.
        viewModelScope.launch {
            feedPagedResource.getPagedFlow()
                .onEach { page -> feedPage = page }
                .map { page -> page.items.orEmpty().map { item -> mapFeedItem(item, false) } }
                .catch { error -> processError(throwable = error) }
                .collect { items -> updateFeedItems(items) }
        }
    }

    fun refreshFeed() {
        runSafely {
            // ShowLoadingMore also makes loadNextFeedPage return early until another event
            // replaces it.
            events.emit(ProfileEvent.ShowLoadingMore)

            loadFeedItems()
            feedPagedResource.loadPage()
        }
    }

    override fun findItemById(id: Int): FeedItem? {
        return feedPage?.items?.find { it.id == id }
    }

    fun onProfileImageClick() {
        // Before the header is Loaded there is no picture URL, so the click is ignored.
        val loadedState = profileState.value as? ProfileUiState.Loaded ?: return
        viewModelScope.launch {
            events.emit(value = ProfileEvent.ShowProfileImage(imageUrl = loadedState.pictureUrl))
        }
    }

    fun onCourseInfoClick() {
        viewModelScope.launch {
            onInfoPageOpened()

            events.emit(value = ProfileEvent.ShowInfoPage)
        }
    }

    fun onMessageClick() {
        // Loading is hidden first. The room from fetchChatRoom is only tested for null. When it is
        // present, the room opened is the one createChatRoom returns for the admin id looked up by
        // the course id. When it is null, only acknowledgeGeneralEvent runs.
        runSafely(
            work = {
                mutableEvents.emit(UiEffect.HideLoading)

                val chatRoom = fetchChatRoom()

                if (chatRoom != null) {
                    val adminId = getChatAdminUserIdUseCase(roomId = courseInfo.id)
                    val roomId = chatClientProvider.createChatRoom(adminId = adminId)

                    events.emit(ProfileEvent.ShowChatRoom(chatRoomId = roomId))

                    acknowledgeGeneralEvent()
                } else {
                    acknowledgeGeneralEvent()
                }
            },

            doOnError = { error ->
                acknowledgeGeneralEvent()

                when (error) {
                    is ChatUnavailableException -> {
                        // An unavailable chat ends with a ShowChatUnavailable event naming the
                        // course and returns true. Other errors go to processError, reset events
                        // to Acknowledge and return false.
                        onChatError(error.message)

                        events.emit(value = ProfileEvent.ShowChatUnavailable(courseName = courseInfo.name))

                        return@runSafely true
                    }

                    else -> {
                        processError(
                            throwable = error,
                        )

                        acknowledgeEvent()

                        return@runSafely false
                    }
                }
            },
        )
    }

    fun loadNextFeedPage() {
        // Nothing is requested before the first page arrives, since hasNext then counts as false,
        // or while ShowLoadingMore is still the current event.
        runSafely(
            work = {
                val hasNextPage = feedPage?.hasNext ?: false
                val loadingMore = events.value is ProfileEvent.ShowLoadingMore

                if (!hasNextPage || loadingMore) {
                    return@runSafely
                }

                events.emit(ProfileEvent.ShowLoadingMore)

                feedPagedResource.loadPage()
            }
        )
    }

    fun acknowledgeEvent() {
        viewModelScope.launch {
            events.emit(ProfileEvent.Acknowledge)
        }
    }

    fun getEventsFlow(): StateFlow<ProfileEvent> = events

    fun getProfileStateFlow(): StateFlow<ProfileUiState> = profileState

    override suspend fun onListViewStateChanged(listViewState: ListViewState) {
        // List view state updates that arrive before the header is Loaded are dropped, since only
        // Loaded carries a listViewState.
        val oldState = profileState.value as? ProfileUiState.Loaded ?: return

        profileState.emit(
            value = oldState.copy(
                listViewState = listViewState,
            )
        )
    }

    override suspend fun getListViewState(): ListViewState? {
        return (profileState.value as? ProfileUiState.Loaded)?.listViewState
    }

    /**
     * Course data from loadCourseInfo. Its id feeds loadFeedPage and the chat admin lookup, and
     * the two flags become showMessage and showInfo.
     */
    data class CourseInfo(
        val id: Int,
        val name: String,
        val pictureUrl: String,
        val isChatAvailable: Boolean,
        val isInfoPageAvailable: Boolean,
    )
}
