/*
 * Loads payment options and the buddy list into a screen state, and turns user clicks into
 * one-shot events. Construction starts the load, which moves the state from loading to content.
 * The PAY option only sets a flag, while the GIFT option adds a payee group built from sorted
 * buddies. Once that group exists, an observer keeps its payees current. Subclasses supply the
 * pay-facility flag and may hook into loading and payee clicks.
 */
package app.brasavio.whotopay

import androidx.lifecycle.viewModelScope
import app.buddy2.BuddyStatus
import app.buddy2.Payee
import app.customer.search.toItem
import app.lanbeto.BrasaVioRepository
import search.SearchType
import buddy.repository.BuddyRepository
import brasavio.PaymentOption
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import viewmodel.BaseSharedViewModel
import app.brasavio.whotopay.model.PayeeItem
import app.brasavio.whotopay.model.WhoToPayEvent
import app.brasavio.whotopay.model.WhoToPayState

abstract class BaseWhoToPayViewModel(
    private val brasaVioRepository: BrasaVioRepository,
    private val buddyRepository: BuddyRepository
) : BaseSharedViewModel() {

    /**
     * Set once during loading from fetchPayFacility, and read by onPayFacilityClick to pick the
     * toggle direction.
     */
    var payFacility = false

    private val _uiState =
        MutableStateFlow<WhoToPayState>(WhoToPayState.LoadingViewState)
    val uiState: StateFlow<WhoToPayState>
        get() = _uiState
    /**
     * A StateFlow skips a value equal to its current one, so acknowledgeEvent resets this to
     * Acknowledge before the next event can be delivered.
     */
    private val _events = MutableStateFlow<WhoToPayEvent>(WhoToPayEvent.Acknowledge)
    val events: StateFlow<WhoToPayEvent>
        get() = _events

    /**
     * Replaced by the initial fetch and again by every observed update.
     */
    var buddies: List<Payee> = emptyList()

    init {
        initData()
    }

    private fun initData() {
        runSafely {
            val paymentOptions = brasaVioRepository.getPaymentOptions()
            val payFacilityOption = paymentOptions.firstOrNull { it.type == PaymentOption.Type.PAY }
            val giftCashOption = paymentOptions.firstOrNull { it.type == PaymentOption.Type.GIFT }
            payFacility = fetchPayFacility()
            // With no GIFT option, payBuddy is null: buddies stay empty and no observer is
            // started.
            val payBuddy = giftCashOption?.let {
                buddies = buddyRepository.fetchBuddies(true)
                observePayees()
                PayeeItem("",
                    giftCashOption.name, toPayeeItems(buddies))
            }
            // The hook runs after buddies are filled but before the content state is emitted.
            onPayeesLoaded()

            _uiState.emit(
                WhoToPayState.ContentViewState(payFacilityOption != null, item = payBuddy)
            )
        }
    }

    fun onSearchByEmailClick() {
        viewModelScope.launch {
            _events.emit(WhoToPayEvent.Search(SearchType.EMAIL))
        }
    }

    fun onSearchByNameClick() {
        viewModelScope.launch {
            _events.emit(WhoToPayEvent.Search(SearchType.NAME))
        }
    }

    /**
     * Sorting is by full name, so payees Zoe and Ann come out as Ann, then Zoe; the flag is true
     * only for BUDDIES status.
     */
    private fun toPayeeItems(list: List<Payee>): List<PayeeItem.PayeeClickEvent> =
        list.sortedBy { it.customer.fullName }
            .map { PayeeItem.PayeeClickEvent(it.customer.toItem(), it.status == BuddyStatus.BUDDIES) }

    fun acknowledgeEvent() {
        viewModelScope.launch {
            _events.emit(WhoToPayEvent.Acknowledge)
        }
    }

    // Keeps the shown payee list in sync with buddy updates while the item id is blank.
    private fun observePayees() {
        viewModelScope.launch {
            buddyRepository.observeBuddies().collect {
                buddies = it
                // Updates arriving before the content state is emitted only refresh buddies.
                val state = _uiState.value as? WhoToPayState.ContentViewState ?: return@collect
                val item = state.item ?: return@collect
                if (item.id.isBlank()) {
                    _uiState.emit(state.copy(item = item.copy(payees = toPayeeItems(it))))
                }
            }
        }
    }

    open fun onPayeesLoaded() {}

    open fun onPayCustomerStarted() {}

    protected abstract suspend fun fetchPayFacility(): Boolean

    fun onPayCustomerClick(item: PayeeItem.PayeeClickEvent) {
        viewModelScope.launch {
            onPayCustomerStarted()
            _events.emit(WhoToPayEvent.PayeeClick(item.item.id))
        }
    }

    fun onPayFacilityClick() {
        viewModelScope.launch {
            // The event is the opposite of the current flag: true emits PayFacilityOff.
            _events.emit(if (payFacility) WhoToPayEvent.PayFacilityOff else WhoToPayEvent.PayFacilityOn)
        }
    }
}
