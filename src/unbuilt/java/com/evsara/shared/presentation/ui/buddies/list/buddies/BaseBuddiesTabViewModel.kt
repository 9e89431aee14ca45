/*
 * Keeps a buddy list as a Loaded state and turns user actions into one-at-a-time events. On
 * creation it loads the list once and then follows the repository stream. Each new list replaces
 * buddies, rebuilds the search keys and republishes Loaded with an empty query. Removal takes two
 * calls: onRemoveBuddyClick publishes a RemoveBuddy event, then removeBuddy acts on it, so
 * acknowledgeEvent must not run between them.
 */
package com.evsara.shared.presentation.ui.buddies.list.buddies

import androidx.lifecycle.viewModelScope
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel
import item.BuddyItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import mapper.toBuddyItems
import model.CustomerRecord
import repository.BuddyRepository
import state.BuddiesEvent
import state.BuddiesState
import usecase.BuddySearchKeysUseCase
import usecase.SearchBuddyUseCase

open class BaseBuddiesTabViewModel(
    private val buddyRepository: BuddyRepository,
    private val getBuddySearchKeysUseCase: BuddySearchKeysUseCase,
    private val searchBuddyUseCase: SearchBuddyUseCase,
) : BaseSharedViewModel() {

    private val buddiesState = MutableStateFlow<BuddiesState>(BuddiesState.Initial)
    /**
     * A StateFlow keeps only its latest value and skips an equal repeat, so consumers reset it
     * with acknowledgeEvent; removeBuddy also reads the current value back.
     */
    private val buddiesEvents = MutableStateFlow<BuddiesEvent>(BuddiesEvent.Acknowledged)

    fun getBuddiesState(): StateFlow<BuddiesState> = buddiesState
    fun getEvents(): StateFlow<BuddiesEvent> = buddiesEvents

    private lateinit var buddies: List<CustomerRecord>
    private lateinit var searchKeys: Map<Int, String>

    init {
        initBuddies()
        observeBuddies()
    }

    fun acknowledgeEvent() {
        viewModelScope.launch { buddiesEvents.emit(BuddiesEvent.Acknowledged) }
    }

    fun onSearchInputChange(input: String) {
        // Passing the Loaded check also means buddies and searchKeys are assigned, since only
        // emitBuddiesState publishes Loaded, and it does so after setting both.
        val current = buddiesState.value as? BuddiesState.Loaded ?: return
        viewModelScope.launch {
            // Matching uses the lowercased input while the state keeps the input as typed, e.g.
            // "Ann" is searched as "ann" but shown as "Ann".
            val search = searchBuddyUseCase.search(buddies, input.lowercase(), searchKeys)
            buddiesState.emit(current.copy(query = input, items = search.toBuddyItems()))
        }
    }

    fun onBuddyClick(item: BuddyItem) {
        viewModelScope.launch {
            val buddy = buddies.firstOrNull { it.id == item.id } ?: return@launch
            buddiesEvents.emit(BuddiesEvent.OpenBuddy(buddy.profileId))
        }
    }

    open fun onBuddyRemoved(email: String?) {}

    fun onRemoveBuddyClick(buddyId: Int) {
        viewModelScope.launch {
            val buddy = buddies.firstOrNull { it.id == buddyId } ?: return@launch
            buddiesEvents.emit(
                BuddiesEvent.RemoveBuddy(
                    buddyId = buddy.id,
                    name = buddy.displayName(),
                    key = buddy.email,
                )
            )
        }
    }

    fun removeBuddy() {
        // Does nothing unless the current event is the RemoveBuddy from onRemoveBuddyClick; it is
        // re-emitted with isRemoving set, then replaced by ShowRemoved after the repository call
        // and the hook.
        val current = buddiesEvents.value as? BuddiesEvent.RemoveBuddy ?: return
        runSafely {
            buddiesEvents.emit(current.copy(isRemoving = true))
            buddyRepository.removeBuddy(current.buddyId)
            onBuddyRemoved(current.key)
            buddiesEvents.emit(BuddiesEvent.ShowRemoved(current.name))
        }
    }

    private fun initBuddies() {
        runSafely {
            buddies = buddyRepository.getBuddies()
            emitBuddiesState()
        }
    }

    private fun observeBuddies() {
        viewModelScope.launch {
            buddyRepository.observeBuddies()
                .onEach { buddies = it }
                .catch { processError(it) }
                .collect { emitBuddiesState() }
        }
    }

    // Search keys are rebuilt before the new list state is published.
    private suspend fun emitBuddiesState() {
        searchKeys = getBuddySearchKeysUseCase(buddies)
        // The query is reset to "", so any list update clears an active search.
        buddiesState.emit(
            BuddiesState.Loaded(
                query = "",
                items = buddies.toBuddyItems(),
                isEmpty = buddies.isEmpty(),
            )
        )
    }
}
