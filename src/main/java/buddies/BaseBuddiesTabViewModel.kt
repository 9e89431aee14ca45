/*
 * Keeps a buddy list screen's state: the list and search state in one StateFlow, one-off actions
 * (open details, confirm removal, removed) in another. The constructor loads the buddies once,
 * then follows the repository's stream of updates. Every refresh stores the list in `buddies`,
 * rebuilds `searchKeys` from it and emits a fresh Data state. Clicks and search input read that
 * stored list, and removal needs a confirmation event to be pending first.
 */
package buddies

import androidx.lifecycle.viewModelScope
import app.customer.Customer
import app.customer.search.toItemList
import buddy.BuddyEvent
import buddy.BuddyListState
import buddy.repository.BuddyRepository
import buddy.usecase.GetBuddySearchKeysUseCase
import buddy.usecase.SearchBuddyUseCase
import customer.views.CustomerViewData
import di.support.InjectableMember
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import viewmodel.BaseSharedViewModel

open class BaseBuddiesTabViewModel @InjectableMember constructor(
    private val buddyRepository: BuddyRepository,
    private val getBuddySearchKeysUseCase: GetBuddySearchKeysUseCase,
    private val searchBuddyUseCase: SearchBuddyUseCase,
) : BaseSharedViewModel() {

    /**
     * Starts as Loading and only becomes Data after updateListState has assigned both `buddies`
     * and `searchKeys`.
     */
    private val listState = MutableStateFlow<BuddyListState>(BuddyListState.Loading)
    val listStateFlow: StateFlow<BuddyListState>
        get() = listState

    /**
     * Being a StateFlow, emitting an event equal to the current one is dropped, so the screen must
     * call acknowledgeEvent to go back to idle before the same event can fire again.
     */
    private val events = MutableStateFlow<BuddyEvent>(BuddyEvent.BuddyIdle)
    val eventFlow: StateFlow<BuddyEvent>
        get() = events

    /**
     * Both are lateinit, so reading them before the first list arrives throws.
     */
    private lateinit var buddies: List<Customer>
    private lateinit var searchKeys: Map<Int, String>

    init {
        initBuddies()
        observeBuddies()
    }

    open fun showMessage(message: String?) {
        // Can be overridden by child ViewModels
    }

    fun removeBuddy() {
        // Does nothing unless a removal confirmation is the pending event; its id, name and
        // username drive the steps below.
        val state = events.value as? BuddyEvent.RemoveBuddyConfirmation ?: return
        runSafely {
            // Re-emits the same confirmation with isLoading true while the delete runs.
            events.emit(state.copy(isLoading = true))
            buddyRepository.deleteBuddy(id = state.id)
            showMessage(state.username)
            events.emit(BuddyEvent.BuddyRemoved(state.name))
        }
    }

    fun acknowledgeEvent() {
        viewModelScope.launch {
            events.emit(BuddyEvent.BuddyIdle)
        }
    }

    fun initBuddies() {
        runSafely {
            buddies = buddyRepository.fetchBuddies()
            updateListState()
        }
    }

    fun observeBuddies() {
        viewModelScope.launch {
            buddyRepository.observeAll()
                .onEach { buddies = it }
                .catch { handleError(it) }
                .collect { updateListState() }
        }
    }

    private suspend fun updateListState() {
        // Assigning the keys before emitting Data is what lets onSearchInputChange, which needs
        // Data, use them.
        searchKeys = getBuddySearchKeysUseCase(buddies)
        listState.emit(
            BuddyListState.Data(
                searchQuery = "",
                items = buddies.toItemList(),
                showEmptyPlaceholder = buddies.isEmpty(),
            )
        )
    }

    fun onBuddyClick(item: CustomerViewData) {
        viewModelScope.launch {
            val buddy = buddies.find { it.id == item.id } ?: return@launch
            events.emit(BuddyEvent.ToDetails(buddy.guid))
        }
    }

    fun onRemoveBuddyClick(id: Int) {
        viewModelScope.launch {
            val buddy = buddies.find { it.id == id } ?: return@launch
            events.emit(
                BuddyEvent.RemoveBuddyConfirmation(
                    id = buddy.id,
                    name = buddy.fullName,
                    username = buddy.username,
                    isLoading = false,
                )
            )
        }
    }

    fun onSearchInputChange(input: String) {
        // Ignored while the list is still Loading.
        val state = listState.value as? BuddyListState.Data ?: return
        viewModelScope.launch {
            listState.emit(
                state.copy(
                    searchQuery = input,
                    items = searchBuddyUseCase(
                        buddies = buddies,
                        searchQuery = input.lowercase(),
                        searchKeys = searchKeys,
                    ).toItemList(),
                )
            )
        }
    }
}
