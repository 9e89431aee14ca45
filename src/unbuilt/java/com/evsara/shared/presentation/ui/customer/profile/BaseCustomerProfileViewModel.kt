/*
 * Drives a customer profile screen by combining the customer's details, the buddy status between
 * the viewer and that customer, and the customer's paged feed. initDetails loads the profile and
 * emits it into profileChannel, which replays the latest profile. Status observers push updated
 * copies into the same channel, and observeDetails turns each emission into a Content view state.
 * initData waits for the first profile, then starts collecting feed pages. One-shot UI events go
 * through eventFlow and are reset to None by acknowledgeEvent.
 */
package com.evsara.shared.presentation.ui.customer.profile

import account.AccountRepository
import alert.AlertData
import androidx.lifecycle.viewModelScope
import buddies.BuddyRepository
import chat.ChatUser
import chatclient.ChatClientProvider
import com.evsara.shared.common.models.exceptions.ChatUnavailableException
import com.evsara.shared.presentation.ui.feed.list.BaseFeedViewModel
import customer.BuddyStatus
import customer.CustomerProfile
import customermodel.Customer
import customersearch.CustomerSearchProvider
import feeditem.FeedItem
import feedlist.FeedItemUpdatesDataHolder
import feedlist.FeedListOperations
import feedpaging.FeedPagedResource
import feedrepository.FeedRepository
import feedview.FeedListViewState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import mappers.FeedCommentViewDataMapper
import mappers.FeedItemViewDataMapper
import message.UiMessage
import paging.PagedList
import profiledetails.ProfileDetails
import profilemodel.CustomerProfileEvent
import profilemodel.CustomerProfileViewState
import res.SharedRes
import action.ActionType
import action.ProfileAction
import dialog.DialogData
import dialog.DialogData.DialogType
import effects.UiEffect.HideLoading
import effects.UiEffect.ShowDialog
import events.ProfileEvent.BuddyRequest
import res.SharedRes.StringRes

abstract class BaseCustomerProfileViewModel(
    feedRepository: FeedRepository,
    feedPagedResource: FeedPagedResource<*>,
    accountRepository: AccountRepository,
    feedItemViewDataMapper: FeedItemViewDataMapper,
    feedCommentViewDataMapper: FeedCommentViewDataMapper,
    feedItemUpdatesDataHolder: FeedItemUpdatesDataHolder,
    override val feedListOperations: FeedListOperations,
    private val customerSearchProvider: CustomerSearchProvider,
    private val buddyRepository: BuddyRepository,
    private val chatClientProvider: ChatClientProvider,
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
     * Starts as Loading and becomes Content only in observeDetails. The feed's list view state
     * lives inside Content, so the feed-state accessors below have no effect until then.
     */
    val viewStateFlow = MutableStateFlow<CustomerProfileViewState>(CustomerProfileViewState.Loading)
    /**
     * Holds the pending one-shot event, with None meaning nothing is pending. As a StateFlow it
     * conflates equal values, so emitting an event equal to the current one does not notify
     * collectors again.
     */
    val eventFlow = MutableStateFlow<CustomerProfileEvent>(CustomerProfileEvent.None)
    /**
     * Holds the last page received in observeData and stays null until the first page arrives. It
     * is used for lookups by id and for the hasMore check.
     */
    var feedListState: PagedList<FeedItem>? = null

    abstract val customerId: String
    abstract val customerIdValue: String
    abstract val customerName: String
    abstract val isBuddyStatusKnown: Boolean
    abstract val isLoading: Boolean

    // Keeps the latest loaded profile for the click handlers.
    val profileChannel = MutableSharedFlow<CustomerProfile>(replay = 1)

    /**
     * Does a linear search of the loaded items and returns null before the first page or when no
     * item has this id.
     */
    override fun findFeedItemById(id: Int): FeedItem? {
        return feedListState?.items?.firstOrNull { it.id == id }
    }

    val eventFlowReadOnly: StateFlow<CustomerProfileEvent>
        get() = eventFlow

    val viewStateFlowReadOnly: StateFlow<CustomerProfileViewState>
        get() = viewStateFlow

    /**
     * Returns null while the view state is still Loading.
     */
    override suspend fun getFeedListViewState(): FeedListViewState? {
        return (viewStateFlow.value as? CustomerProfileViewState.Content)?.listViewState
    }

    override suspend fun setFeedListViewState(listViewState: FeedListViewState) {
        // Drops the update when no Content state exists yet, rather than queuing it.
        val content = viewStateFlow.value as? CustomerProfileViewState.Content ?: return
        viewStateFlow.emit(content.copy(listViewState = listViewState))
    }

    override fun initData() {
        if (isLoading) return
        viewModelScope.launch {
            // take(1) starts feed observation from the first profile only, because profileChannel
            // re-emits on every buddy status change.
            profileChannel.take(1).collect { profile ->
                observeData(profile.customer.userId)
            }
        }
    }

    fun initDetails() {
        runSafely {
            val customerProfile = buddyRepository.getCustomerProfile(customerIdValue, true)
            // The profile is emitted first so the replay cache is filled before the status and
            // details observers start.
            profileChannel.emit(customerProfile)
            observeStatusChanges(customerProfile)
            val userName = customerProfile.customer.userId
            // The profile counts as the viewer's own when its userId equals the current account's
            // user name.
            observeDetails(userName == accountRepository.currentUserName())
        }
    }

    fun loadNextFeedPage() {
        runSafely {
            val listViewState = feedListState
            val hasMore = listViewState?.hasMore ?: false
            val isFetching = eventFlow.value is CustomerProfileEvent.FeedLoading
            // Nothing loads before the first page, because a null feedListState makes hasMore
            // false. Nothing loads while a FeedLoading event is still pending either.
            if (!hasMore || isFetching) return@runSafely
            eventFlow.emit(CustomerProfileEvent.FeedLoading)
            feedPagedResource.loadNextPage()
        }
    }

    private fun observeData(customerId: String) {
        viewModelScope.launch {
            // onStart runs loadCustomerData before page collection begins. Each page is stored in
            // feedListState, then mapped item by item with mapFeedItem and handed to setFeedItems.
            feedPagedResource.observePages()
                .onEach { feedListState = it }
                .map { page -> page.items.map { mapFeedItem(it, false) } }
                .onStart { loadCustomerData(customerId) }
                .collect { setFeedItems(it) }
        }
    }

    private fun observeDetails(isOwnProfile: Boolean) {
        runSafely {
            // Access is checked once here, and that result is reused for every later profile
            // emission.
            val hasAccess = checkProfileAccess()
            viewModelScope.launch {
                profileChannel.collect { profile ->
                    val customer = profile.customer
                    val details = createProfileDetails(
                        customer.id,
                        customer.fullName(),
                        customer.username,
                        profile.buddyStatus
                    )
                    // Reads the current list view state so that rebuilding Content after a status
                    // change keeps the feed's state.
                    viewStateFlow.emit(
                        CustomerProfileViewState.Content.from(details, hasAccess, isOwnProfile, getFeedListViewState())
                    )
                }
            }
        }
    }

    private fun observeStatusChanges(profile: CustomerProfile) {
        viewModelScope.launch {
            // Each source emits the profile with its status whenever the customer is found in that
            // list. For example, if customer 42 appears in the sent requests, REQUEST_SENT is
            // emitted. Copies are based on the profile passed in at start, with only the customer
            // and status replaced.
            merge(
                observeBuddyStatus(
                    profile.customer.id,
                    buddyRepository.observeBuddies(),
                    profile,
                    BuddyStatus.BUDDIES
                ),
                observeBuddyStatus(
                    profile.customer.id,
                    buddyRepository.observeBuddyRequests().map { it.received },
                    profile,
                    BuddyStatus.REQUEST_RECEIVED
                ),
                observeBuddyStatus(
                    profile.customer.id,
                    buddyRepository.observeBuddyRequests().map { it.sent },
                    profile,
                    BuddyStatus.REQUEST_SENT
                )
            ).collect { profileChannel.emit(it) }
        }
    }

    // Emits the profile with the given status whenever the customer appears in the list.
    private fun observeBuddyStatus(
        id: Int,
        input: Flow<List<Customer>>,
        currentProfile: CustomerProfile,
        newStatus: BuddyStatus
    ): Flow<CustomerProfile> {
        // Lists that do not contain the customer emit nothing because of filterNotNull. As a
        // result, leaving a list never changes the status through this path.
        return input
            .map { customers -> customers.firstOrNull { it.id == id } }
            .filterNotNull()
            .map { customer -> currentProfile.copy(customer = customer, buddyStatus = newStatus) }
    }

    fun onOptionsClick() {
        viewModelScope.launch { eventFlow.emit(CustomerProfileEvent.ShowOptions) }
    }

    fun refreshFeed() {
        viewModelScope.launch {
            eventFlow.emit(CustomerProfileEvent.FeedLoading)
            // The feed is reset before loading so that the loaded page restarts the list instead
            // of appending to it.
            resetFeed()
            feedPagedResource.loadNextPage()
        }
    }

    fun acknowledgeEvent() {
        viewModelScope.launch {
            eventFlow.emit(CustomerProfileEvent.None)
        }
    }

    override fun onFeedItemHidden(id: Int) {
        // Returns without action before any profile is loaded. The id argument is not used; the
        // whole customer is treated as not buddies, and the feed reloads from its start.
        val profileState = profileChannel.replayCache.lastOrNull() ?: return
        viewModelScope.launch {
            customerSearchProvider.updateBuddyStatus(profileState.customer.id, BuddyStatus.NOT_BUDDIES)
            profileChannel.emit(profileState.copy(buddyStatus = BuddyStatus.NOT_BUDDIES))
            resetFeed()
            feedPagedResource.loadNextPage()
        }
    }

    fun onAddBuddyClick() {
        val profile = profileChannel.replayCache.lastOrNull() ?: return
        // The status changes to REQUEST_SENT only after sendBuddyRequest returns without throwing.
        runSafely(progress = progressState) {
            buddyRepository.sendBuddyRequest(profile.customer.id)
            profileChannel.emit(profile.copy(buddyStatus = BuddyStatus.REQUEST_SENT))
        }
    }

    fun onDeleteBuddyClick() {
        val customerProfile = profileChannel.replayCache.lastOrNull() ?: return
        viewModelScope.launch {
            // Opens the confirmation with inProgress false. deleteBuddy acts only while this event
            // is still the current one.
            eventFlow.emit(
                CustomerProfileEvent.ConfirmDeleteBuddy(
                    customerProfile.customer.id,
                    customerProfile.customer.fullName(),
                    false
                )
            )
        }
    }

    fun deleteBuddy() {
        val profile = profileChannel.replayCache.lastOrNull() ?: return
        val event = eventFlow.value as? CustomerProfileEvent.ConfirmDeleteBuddy ?: return
        // On error, the confirmation event is cleared so the dialog closes.
        runSafely(
            progress = progressState,
            onError = {
                acknowledgeEvent()
                false
            }
        ) {
            // Marks the confirmation as in progress before the repository call, which can take
            // time.
            eventFlow.emit(event.copy(inProgress = true))
            buddyRepository.deleteBuddy(profile.customer.id)
            acknowledgeEvent()
            onBuddyDeleted(profile.customer.username)
            messages.emit(
                UiMessage.Show(
                    AlertData(
                        stringProvider.getString(SharedRes.strings.buddyRemovedTitle),
                        stringProvider.getFormattedString(
                            SharedRes.strings.buddyRemovedMessage,
                            profile.customer.firstName
                        ),
                        AlertData.Kind.Success
                    )
                )
            )
            // Both the search provider and the local profile are set to NOT_BUDDIES only after
            // deletion and the success message.
            customerSearchProvider.updateBuddyStatus(profile.customer.id, BuddyStatus.NOT_BUDDIES)
            profileChannel.emit(profile.copy(buddyStatus = BuddyStatus.NOT_BUDDIES))
        }
    }

    fun onProfileImageClick() {
        // Does nothing until Content exists, since the image URL comes from it.
        val content = viewStateFlow.value as? CustomerProfileViewState.Content ?: return
        viewModelScope.launch {
            eventFlow.emit(CustomerProfileEvent.ShowProfileImage(content.imageUrl))
        }
    }

    fun onSendBrasaVioClick() {
        val profile = profileChannel.replayCache.lastOrNull() ?: return
        viewModelScope.launch {
            eventFlow.emit(CustomerProfileEvent.SendBrasaVio(profile.customer.id))
        }
    }

    fun onMessageClick() {
        val profile = profileChannel.replayCache.lastOrNull() ?: return
        // A ChatUnavailableException triggers the onChatUnavailable hook and a ChatUnavailable
        // event naming the customer. Any other error goes to handleError and clears the pending
        // event. Loading is hidden in both cases.
        runSafely(
            onError = { error ->
                hideLoading()
                if (error is ChatUnavailableException) {
                    onChatUnavailable(error.message)
                    eventFlow.emit(CustomerProfileEvent.ChatUnavailable(profile.customer.fullName()))
                    true
                } else {
                    handleError(error)
                    acknowledgeEvent()
                    false
                }
            }
        ) {
            messages.emit(UiMessage.Loading)
            val chatUser = getChatUser()
            // A null chat user stops the flow after hiding the loading indicator, without emitting
            // any event.
            if (chatUser == null) {
                hideLoading()
                return@runSafely
            }
            // The channel is resolved from the customer's userId, not from the numeric id.
            val channelId = chatClientProvider.getChannelId(profile.customer.userId)
            eventFlow.emit(CustomerProfileEvent.OpenChat(channelId))
            hideLoading()
        }
    }

    /** Called after the buddy has been removed. */
    open fun onBuddyDeleted(username: String?) {}

    /** Called when the chat with this customer cannot be opened. */
    open fun onChatUnavailable(message: String?) {}

    /**
     * Runs in observeData before any feed page is collected.
     */
    protected abstract suspend fun loadCustomerData(customerId: String)

    abstract suspend fun checkProfileAccess(): Boolean

    /**
     * Called before loadNextPage in refreshFeed and onFeedItemHidden.
     */
    abstract suspend fun resetFeed()

    /**
     * Called again for every profile emission, including each buddy status change.
     */
    abstract suspend fun createProfileDetails(
        id: Int,
        name: String,
        username: String?,
        status: BuddyStatus
    ): ProfileDetails

    abstract suspend fun getChatUser(): ChatUser?


    abstract val profileActionChannel: MutableSharedFlow<ProfileAction>

    /**
     * BUDDIES actions only emit a BuddyRequest event. Every other type updates the status through
     * updateBuddyStatus. A null result calls onUpdateFailed and stops. Otherwise the search
     * provider is refreshed, the action is re-emitted with the resulting type, and an info dialog
     * shows the result's title.
     */
    fun onActionClick(event: ProfileAction) {
        runSafely {
            when (event.type) {
                ActionType.BUDDIES -> {
                    eventFlow.emit(BuddyRequest(event.record.id, event.record.name(), false))
                }

                else -> {
                    effectFlow.emit(HideLoading)

                    val data = with(event.record) {
                        updateBuddyStatus(id, name(), reference, event.type)
                            ?: run {
                                onUpdateFailed()
                                return@runSafely
                            }
                    }

                    customerSearchProvider
                        .refresh(event.record.id, data.type)

                    profileActionChannel
                        .emit(event.copy(type = data.type))

                    effectFlow.emit(
                        ShowDialog(
                            DialogData(
                                title = resources().getString(StringRes.profileUpdatedTitle),
                                message = data.title,
                                type = DialogType.Info
                            )
                        )
                    )
                }
            }
        }
    }
}
