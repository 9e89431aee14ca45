/*
 * An abstract view model for a customer profile screen that keeps its feed state inside a
 * PlayerState stream and sends one-shot UI actions through a PlayerAction stream. initDetails
 * loads the profile, publishes it on selectedProfile, watches the buddy and request lists so the
 * profile is re-published with a new status, and may reload the feed. onInitialized waits for the
 * first published profile, then collects feed pages, keeping the latest page for item lookups and
 * paging checks. Click handlers read the latest profile from selectedProfile's replay cache and do
 * nothing until a profile has been published.
 */
package app.customerprofile

import account.repository.AccountRepository
import alerts.AlertUi
import androidx.lifecycle.viewModelScope
import app.buddy2.BuddyStatus
import app.buddy2.CustomerProfile
import buddy.repository.BuddyRepository
import chat.wrapper.ChatClientProvider
import chatmodel.ConnectedChat
import com.evsara.shared.common.models.exceptions.ChatUnavailableException
import app.customer.Customer
import app.buddy.search.BuddyCustomerSearchProvider
import dialog.DialogState
import feed.FeedItem
import feedlist.FeedItemUpdatesDataHolder
import feedlist.FeedListOperations
import app.feed.mapper2.FeedCommentViewDataMapper
import app.feed.mapper2.FeedItemViewDataMapper
import repository.feed.FeedRepository
import feed.resource.BaseFeedPagedResource
import app.feed2.FeedState
import app.feed.list2.BaseFeedViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import resource.PagedResult
import player.PlayerAction
import app.player.PlayerState
import resources.ResourceIds
import search.FeedItemFetchResult

/**
 * Subclasses supply the titles, the loading flag and the steps that fetch the chat, ownership,
 * details and feed.
 */
abstract class BaseCustomerProfileViewModel(
    feedRepository: FeedRepository,
    feedPagedResource: BaseFeedPagedResource<*>,
    accountRepository: AccountRepository,
    feedItemViewDataMapper: FeedItemViewDataMapper,
    feedCommentViewDataMapper: FeedCommentViewDataMapper,
    feedItemUpdatesDataHolder: FeedItemUpdatesDataHolder,
    private val feedListOperations: FeedListOperations,
    private val customerSearchProvider: BuddyCustomerSearchProvider,
    private val buddyRepository: BuddyRepository,
    private val chatClientProvider: ChatClientProvider
) : BaseFeedViewModel(
        feedRepository,
        accountRepository,
        buddyRepository,
        feedPagedResource,
        feedItemViewDataMapper,
        feedCommentViewDataMapper,
        feedItemUpdatesDataHolder
    ) {

    /**
     * Replaced by observeData each time a page arrives. While it is null, findFeedItemById returns
     * null and loadNextFeedPage loads nothing.
     */
    var feedListPage: PagedResult<FeedItem>? = null

    /**
     * Until this holds PlayerState.Data, emitFeedState drops every update and loadFeedPage returns
     * null.
     */
    val playerState: MutableStateFlow<PlayerState> = MutableStateFlow(PlayerState.Loading)

    /**
     * As a StateFlow this skips a value equal to the current one, so an identical action is not
     * delivered twice in a row. Emitting Acknowledge resets it so the next action is seen.
     */
    val playerAction: MutableStateFlow<PlayerAction> = MutableStateFlow(PlayerAction.Acknowledge)

    /**
     * replay = 1 keeps the newest profile in replayCache, which the click handlers read without
     * suspending.
     */
    val selectedProfile: MutableSharedFlow<CustomerProfile> = MutableSharedFlow(replay = 1)

    override suspend fun emitFeedState(feedState: FeedState) {
        val data = playerState.value as? PlayerState.Data ?: return
        playerState.emit(data.copy(feedState = feedState))
    }

    override suspend fun loadFeedPage(): FeedState? {
        return (playerState.value as? PlayerState.Data)?.feedState
    }

    val feedState: StateFlow<PlayerState> get() = playerState

    val actionFlow: StateFlow<PlayerAction> get() = playerAction

    /**
     * Searches only the items of the most recent page held in feedListPage.
     */
    override fun findFeedItemById(id: Int): FeedItem? = feedListPage?.items?.firstOrNull { it.id == id }

    override val feedItemActions: FeedListOperations get() = feedListOperations

    abstract val profileTitle: String

    abstract val profileId: String

    abstract val profileSubtitle: String

    abstract val isBuddy: Boolean

    abstract val isLoading: Boolean

    abstract suspend fun fetchProfileEntry(): ConnectedChat?

    abstract suspend fun fetchIsOwner(): Boolean

    abstract suspend fun loadDetails(guid: String)

    abstract suspend fun reloadFeed()

    abstract suspend fun fetchFeedItemResult(
        customerId: Int,
        guid: String,
        name: String?,
        status: BuddyStatus
    ): FeedItemFetchResult

    /**
     * Fetches again for the current profile, using its id, guid, userName and status. Does nothing
     * before the first profile is published.
     */
    fun refreshSelectedBuddy() {
        val currentProfile = selectedProfile.replayCache.firstOrNull() ?: return
        runSafely(coroutineScope) {
            val customer = currentProfile.customer
            fetchFeedItemResult(customer.id, customer.guid, customer.userName, currentProfile.status)
        }
    }

    /**
     * The feed reloads if either fetchIsOwner or the caller's guid comparison says the profile
     * belongs to the viewer. Otherwise the feed is left as it is.
     */
    private fun observeDetails(isOwnProfile: Boolean) {
        runSafely {
            val isOwner = fetchIsOwner()
            viewModelScope.launch {
                if (isOwner || isOwnProfile) {
                    reloadFeed()
                }
            }
        }
    }

    fun initDetails() {
        runSafely {
            val profile = buddyRepository.fetchCustomerProfile(profileId, true)
            selectedProfile.emit(profile)
            // Status watching starts before the ownership check, so it runs whether or not the
            // feed reloads.
            observeOnlineStatus(profile)
            val guid = profile.customer.guid
            // For example, when the profile guid equals the account guid, isOwnProfile is true and
            // the feed reloads even if fetchIsOwner returns false.
            observeDetails(guid == accountRepository.fetchGuid())
        }
    }

    override fun onInitialized() {
        // While isLoading is true, feed observation is never started by this call.
        if (isLoading) return
        viewModelScope.launch {
            // take(1) starts observeData once. selectedProfile emits again on every status change,
            // and each of those emissions would otherwise start another page collector.
            selectedProfile.take(1).collect { profile ->
                observeData(profile.customer.guid)
            }
        }
    }

    /**
     * Two guards apply. If there is no next page, or a load is already marked as running, nothing
     * loads. FeedLoading is set before the load, so a second call made during the load returns
     * early.
     */
    fun loadNextFeedPage() {
        runSafely {
            val hasNext = feedListPage?.hasNext ?: false
            val isFeedLoading = playerAction.value is PlayerAction.FeedLoading
            if (!hasNext || isFeedLoading) return@runSafely
            playerAction.emit(PlayerAction.FeedLoading)
            feedPagedResource.loadNextPage()
        }
    }

    // Emits the profile with the given status whenever the customer shows up in the given list
    private fun profileStatusFlow(
        customerId: Int,
        customersFlow: Flow<List<Customer>>,
        profile: CustomerProfile,
        status: BuddyStatus
    ): Flow<CustomerProfile> =
        customersFlow
            .map { customers -> customers.firstOrNull { it.id == customerId } }
            .filterNotNull()
            .map { profile.copy(status = status) }

    /**
     * Each page is stored in feedListPage before its items are mapped, so lookups match what is
     * shown. onCompletion calls loadDetails once the page stream ends, whether it finishes, fails
     * or is cancelled.
     */
    private fun observeData(guid: String) {
        viewModelScope.launch {
            feedPagedResource.observePages()
                .onEach { page -> feedListPage = page }
                .map { page -> page.items.map { mapFeedItem(it, false) } }
                .onCompletion { loadDetails(guid) }
                .collect { items -> setFeedItems(items) }
        }
    }

    /**
     * All three lists are watched together, and each one re-emits the profile with its own status
     * whenever the customer is in it. For example, if customer id 7 shows up in the sent requests,
     * the profile is emitted as REQUEST_SENT. The copy is taken from the profile passed in here.
     * If the customer is in none of the lists, nothing is emitted.
     */
    private fun observeOnlineStatus(profile: CustomerProfile) {
        viewModelScope.launch {
            merge(
                profileStatusFlow(
                    profile.customer.id,
                    buddyRepository.observeBuddies(),
                    profile,
                    BuddyStatus.BUDDIES
                ),
                profileStatusFlow(
                    profile.customer.id,
                    buddyRepository.observeBuddyRequests().map { it.received },
                    profile,
                    BuddyStatus.REQUEST_RECEIVED
                ),
                profileStatusFlow(
                    profile.customer.id,
                    buddyRepository.observeBuddyRequests().map { it.sent },
                    profile,
                    BuddyStatus.REQUEST_SENT
                )
            ).collect { selectedProfile.emit(it) }
        }
    }

    open fun onStatusChanged(name: String?) {}

    /**
     * The status becomes NOT_BUDDIES in both the search provider and the published profile. The
     * feed is then reloaded and the next page requested.
     */
    override fun notifyFeedHidden(postId: Int) {
        val profile = selectedProfile.replayCache.firstOrNull() ?: return
        viewModelScope.launch {
            customerSearchProvider.updateItemStatus(profile.customer.id, BuddyStatus.NOT_BUDDIES)
            selectedProfile.emit(profile.copy(status = BuddyStatus.NOT_BUDDIES))
            reloadFeed()
            feedPagedResource.loadNextPage()
        }
    }

    open fun onPhoneCallCapabilityCheck(message: String?) {}

    fun onDeleteBuddyClick() {
        val profile = selectedProfile.replayCache.firstOrNull() ?: return
        viewModelScope.launch {
            val customer = profile.customer
            playerAction.emit(PlayerAction.DeleteBuddy(customer.id, customer.fullName, false))
        }
    }

    /**
     * onChatUnavailable runs on every way out: either error branch, a null chat, and success. A
     * ChatUnavailableException leads to the phone-call check and a ChatUnavailable action carrying
     * the customer's full name. Any other error goes to handleError and resets the action.
     */
    fun onMessageClick() {
        val profile = selectedProfile.replayCache.firstOrNull() ?: return
        runSafely(
            onError = { throwable ->
                onChatUnavailable()
                if (throwable is ChatUnavailableException) {
                    onPhoneCallCapabilityCheck(throwable.message)
                    playerAction.emit(PlayerAction.ChatUnavailable(profile.customer.fullName))
                    true
                } else {
                    handleError(throwable)
                    acknowledgeEvent()
                    false
                }
            }
        ) {
            dialogState.emit(DialogState.Loaded)
            val chat = fetchProfileEntry()
            if (chat == null) {
                onChatUnavailable()
                return@runSafely
            }
            // Only the profile customer's guid is added, and the response is passed on inside the
            // SendMessage action.
            val response = chatClientProvider.addMembers(listOf(profile.customer.guid))
            playerAction.emit(PlayerAction.SendMessage(response))
            onChatUnavailable()
        }
    }

    fun onOptionsClick() {
        viewModelScope.launch {
            playerAction.emit(PlayerAction.OptionsClick)
        }
    }

    fun onProfileImageClick() {
        // Does nothing unless playerState is Data, since the picture URL comes from that state.
        val state = playerState.value as? PlayerState.Data ?: return
        viewModelScope.launch {
            playerAction.emit(PlayerAction.ProfileImageClick(state.pictureUrl))
        }
    }

    fun onSendBrasaVioClick() {
        val profile = selectedProfile.replayCache.firstOrNull() ?: return
        viewModelScope.launch {
            playerAction.emit(PlayerAction.SendBrasaVio(profile.customer.id))
        }
    }

    fun acknowledgeEvent() {
        viewModelScope.launch {
            playerAction.emit(PlayerAction.Acknowledge)
        }
    }

    /**
     * FeedLoading is set first, so loadNextFeedPage calls made during the reload return early.
     */
    fun refreshFeed() {
        viewModelScope.launch {
            playerAction.emit(PlayerAction.FeedLoading)
            reloadFeed()
            feedPagedResource.loadNextPage()
        }
    }

    /**
     * Needs both a published profile and a pending DeleteBuddy action, which onDeleteBuddyClick
     * sets. Without either, it returns. If the delete fails, it only resets the action.
     */
    fun deleteBuddy() {
        val profile = selectedProfile.replayCache.firstOrNull() ?: return
        val deleteAction = playerAction.value as? PlayerAction.DeleteBuddy ?: return
        runSafely(
            coroutineScope,
            onError = {
                acknowledgeEvent()
                false
            }
        ) {
            // Copying with isDeleting = true makes a value different from the current one, so
            // collectors receive it.
            playerAction.emit(deleteAction.copy(isDeleting = true))
            buddyRepository.deleteBuddy(profile.customer.id)
            // The action is reset before the success alert is shown.
            acknowledgeEvent()
            onStatusChanged(profile.customer.userName)
            dialogState.emit(
                DialogState.Alert(
                    AlertUi(
                        resourceProvider.getString(ResourceIds.Strings.buddyRemovedTitle),
                        resourceProvider.getFormattedString(
                            ResourceIds.Strings.buddyRemovedMessage,
                            profile.customer.firstName
                        ),
                        AlertUi.Type.Success
                    )
                )
            )
            // The local status is marked NOT_BUDDIES only after the repository delete has
            // succeeded.
            customerSearchProvider.updateItemStatus(profile.customer.id, BuddyStatus.NOT_BUDDIES)
            selectedProfile.emit(profile.copy(status = BuddyStatus.NOT_BUDDIES))
        }
    }
}
