/*
 * Loads payment options and buddies into a screen state and turns clicks into one pending event,
 * both exposed as StateFlows. State starts as Loading; initData reads the options, asks the
 * subclass whether facility payment is enabled and, only when a gift option exists, loads buddies
 * and starts observing them before emitting Ready. An event stays current until acknowledgeEvent
 * replaces it with Acknowledge. Subclasses supply fetchFacilityOption and may hook onInitialized
 * and beforePayCustomer.
 */
package com.evsara.shared.presentation.ui.brasavio.whotopay

import androidx.lifecycle.viewModelScope
import buddies.BuddyRepository
import brasavio.BrasaVioRepository
import mappers.toPayeeId
import payees.ActionType
import payees.Payee
import payment.PaymentOption
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import search.SearchType
import whotopay.PayeeSelection
import whotopay.PayeeSelection.PayeeItem
import whotopay.WhoToPayEvent
import whotopay.WhoToPayState

abstract class BaseWhoToPayViewModel(
    private val brasaVioRepository: BrasaVioRepository,
    private val buddyRepository: BuddyRepository,
) : BaseSharedViewModel() {

    private val mutableState: MutableStateFlow<WhoToPayState> = MutableStateFlow(WhoToPayState.Loading)
    /**
     * A StateFlow skips a value equal to the current one, so resetting to Acknowledge lets the
     * same event be delivered again later.
     */
    private val mutableEvents: MutableStateFlow<WhoToPayEvent> = MutableStateFlow(WhoToPayEvent.Acknowledge)

    val state: StateFlow<WhoToPayState> get() = mutableState
    val events: StateFlow<WhoToPayEvent> get() = mutableEvents

    var payees: List<Payee> = emptyList()
    var facilityOptionEnabled: Boolean = false

    init {
        initData()
    }

    private fun initData() {
        runSafely {
            val options = brasaVioRepository.fetchPayees()
            val payFacilityOption = options.firstOrNull { it.kind == PaymentOption.Kind.PAY }
            val giftOption = options.firstOrNull { it.kind == PaymentOption.Kind.GIFT }
            facilityOptionEnabled = fetchFacilityOption()
            // Without a GIFT option the selection stays null and buddies are neither fetched nor
            // observed.
            val selection = if (giftOption != null) {
                payees = buddyRepository.fetchBuddies(byMonth = true)
                // Observing begins before Ready is emitted; updates arriving earlier only refresh
                // payees, because the state check below stops them.
                observePayees()
                PayeeSelection(
                    title = "",
                    user = giftOption.user,
                    items = mapPayees(payees)
                )
            } else null
            onInitialized()
            // The first flag is true only when a PAY option was found.
            mutableState.emit(WhoToPayState.Ready(payFacilityOption != null, selection))
        }
    }

    fun onSearchByEmailClick() {
        viewModelScope.launch {
            mutableEvents.emit(WhoToPayEvent.SearchBy(SearchType.EMAIL))
        }
    }

    fun onSearchByNameClick() {
        viewModelScope.launch {
            mutableEvents.emit(WhoToPayEvent.SearchBy(SearchType.NAME))
        }
    }

    fun acknowledgeEvent() {
        viewModelScope.launch {
            mutableEvents.emit(WhoToPayEvent.Acknowledge)
        }
    }

    fun onPayCustomerClick(item: PayeeItem) {
        viewModelScope.launch {
            beforePayCustomer()
            mutableEvents.emit(WhoToPayEvent.PayCustomer(item.id.value))
        }
    }

    fun onPayFacilityClick() {
        viewModelScope.launch {
            // Uses the value read once in initData; it is not refreshed here.
            if (facilityOptionEnabled) {
                mutableEvents.emit(WhoToPayEvent.PayFacilityOn)
            } else {
                mutableEvents.emit(WhoToPayEvent.PayFacilityOff)
            }
        }
    }

    private fun mapPayees(payees: List<Payee>): List<PayeeItem> {
        // Sorting by user id keeps the item order independent of the repository's order, and
        // facilitated is true only for BUDDIES sources.
        val sorted = payees.sortedBy { it.user.id }
        return sorted.map { payee ->
            PayeeItem(
                id = payee.user.toPayeeId(),
                facilitated = payee.source == ActionType.BUDDIES
            )
        }
    }

    private fun observePayees() {
        viewModelScope.launch {
            buddyRepository.observeBuddies().collect { value ->
                payees = value
                val ready = mutableState.value as? WhoToPayState.Ready ?: return@collect
                val selection = ready.selection ?: return@collect
                // Only an untitled selection follows the buddy list.
                if (selection.title.isBlank()) {
                    // copy keeps the other Ready and selection fields and swaps only the items.
                    mutableState.emit(ready.copy(selection = selection.copy(items = mapPayees(value))))
                }
            }
        }
    }

    abstract suspend fun fetchFacilityOption(): Boolean

    /**
     * Runs inside the click coroutine before PayCustomer is emitted.
     */
    open fun beforePayCustomer() = Unit

    open fun onInitialized() = Unit
}
