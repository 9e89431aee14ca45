/*
 * Loads a pending reservation's add-on products, turns them into a cart state of rows, selected
 * line items and a formatted total, and lets the user edit quantities before sending them back to
 * the repository. On create, initReservation calls the abstract fetchReservation and then collects
 * the repository's reservation flow. Each emission replaces the shared reservation field, emits an
 * analytics event and rebuilds the cart. Quantity edits rework only the matching row of the
 * current state. Continue sends every row only if some quantity differs from the reservation, and
 * the reservation is released on destroy.
 */
package app.midazo.addons

import analytics.events.AnalyticsEvent2
import analytics.events.AnalyticsEvent2.Empty.AddOnsLoaded
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.addon.AddOnProductTotalViewData
import app.addon.AddOnProductViewData
import app.addon.CartState
import app.booking.UpdateAddOnRequest
import dialog.DialogState
import app.reservation.PendingReservation
import app.reservation.MidaZoAddOnProduct
import app.reservation2.ReservationRepository
import app.midazo.BookingPropertiesHolder
import app.ui.facility.FacilityNameViewData
import app.usecase.utils.CurrencyFormatter
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import viewmodel.BaseSharedViewModel

abstract class BaseMidaZoAddOnProductsViewModel(
    private val reservationRepository: ReservationRepository,
    private val formatCostAmountUseCase: CurrencyFormatter,
    private val analyticsDataHolder: BookingPropertiesHolder,
) : BaseSharedViewModel() {

    /**
     * Assigned in onEach of the reservation flow before the same emission builds a Data state, so
     * methods that first require CartState.Data can read it.
     */
    lateinit var reservation: PendingReservation

    /**
     * Stays Idle until the first reservation emission is collected, and every public action
     * returns early while it is not Data.
     */
    private val uiState = MutableStateFlow<CartState>(CartState.Idle)
    /**
     * The replay of 1 keeps the latest analytics event, so a collector started after the emission
     * still receives it.
     */
    private val events = MutableSharedFlow<AnalyticsEvent2>(1)

    abstract suspend fun fetchReservation(): FacilityNameViewData

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        initReservation()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Releases the reservation held for this add-on flow once the lifecycle owner is
        // destroyed.
        getCoroutineScope().launch {
            reservationRepository.releaseReservation()
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        // Each start tracks exactly one event, either the replayed latest one or the next one
        // emitted, and then the collection ends.
        owner.lifecycleScope.launch {
            events
                .take(1)
                .collect { trackEvent(it) }
        }
    }

    fun onQuantityChange(addOnProduct: AddOnProductViewData, quantity: Int) {
        // Edits made before the cart is loaded are dropped, as are ids that are absent from the
        // current reservation.
        val cartState = uiState.value as? CartState.Data ?: return
        val product = reservation.products.find {
            it.id == addOnProduct.id
        } ?: return

        viewModelScope.launch {
            // An unselected item given a positive quantity becomes selected, raised to the product
            // minimum; for a selected item any quantity below the minimum deselects it. With a
            // minimum of 2, choosing 1 on a selected item gives quantity 0 and selected false,
            // while choosing 1 on an unselected item gives quantity 2.
            val isNewQuantitySelected =
                if (addOnProduct.selected) quantity >= product.minQuantity else quantity > 0
            // Only the row with the edited id is rebuilt; every other row keeps its quantity,
            // selection and button flags.
            val updatedProducts = cartState.products.map { cartItem ->
                if (addOnProduct.id != cartItem.id) {
                    cartItem
                } else {
                    val newQuantity = when {
                        !isNewQuantitySelected -> 0
                        else -> quantity.coerceAtLeast(product.minQuantity)
                    }
                    cartItem.copy(
                        quantity = newQuantity,
                        selected = isNewQuantitySelected,
                        isMinusEnabled = canDecrement(
                            newQuantity = newQuantity,
                            minQuantity = product.minQuantity,
                            isChecked = isNewQuantitySelected
                        ),
                        isPlusEnabled = canIncrement(
                            newQuantity = newQuantity,
                            maxQuantity = product.maxQuantity,
                            isChecked = isNewQuantitySelected
                        ),
                    )
                }
            }

            // Line items and cost are recomputed from the updated rows rather than from the
            // reservation, because nothing is saved until continue.
            val addedProducts = buildLineItems(updatedProducts)
            // This sum counts only selected rows' quantity times price. For example, two at 5 plus
            // one at 10 gives 20.
            val cost = formatCostAmountUseCase.formatSignedDollars(
                updatedProducts.filter { it.selected }.sumOf {it.effectivePrice * it.quantity }
            )

            // The copy keeps the facility name from the loaded state.
            uiState.emit(
                cartState.copy(
                    products = updatedProducts,
                    addedProducts = addedProducts,
                    cost = cost,
                )
            )
        }
    }

    fun onContinueClick() {
        val cartState = uiState.value as? CartState.Data ?: return
        runSafely(showLoading = true) {
            // If nothing differs from the reservation, the dialog is dismissed without any
            // repository call.
            if (!hasChangedQuantities(cartState.products)) {
                uiEventFlow.emit(DialogState.Dismissed)
                return@runSafely
            }
            uiEventFlow.emit(DialogState.ProfileRefreshEvent)
            // Every row is sent, including unchanged ones, with its current quantity and
            // selection.
            reservationRepository.updateAddOnProducts(
                products = cartState.products.map { cartItem ->
                    UpdateAddOnRequest(
                        addOnId = cartItem.id,
                        addOnQuantity = cartItem.quantity,
                        isSelected = cartItem.selected,
                    )
                }
            )
            // Dismissal is emitted only after the update call returns.
            uiEventFlow.emit(DialogState.Dismissed)
        }
    }

    fun getUiState(): StateFlow<CartState> = uiState

    private fun hasChangedQuantities(
        updatedAddOnProducts: List<AddOnProductViewData>,
    ): Boolean {
        // Maps each id to its effective reservation quantity, so an unselected product with a
        // stored quantity of 3 maps to 0.
        val selectedQuantityInReservation = reservation.products.associate {
            it.id to it.selectedQuantity
        }

        return updatedAddOnProducts.any {
            // A row whose id the reservation lacks counts as a change.
            val selectedQuantity = selectedQuantityInReservation[it.id] ?: return@any true
            // Only quantities are compared. Because deselection zeroes both sides, an unselected
            // row at 0 against an unselected product matches.
            it.quantity != selectedQuantity
        }
    }

    private fun initReservation() {
        runSafely(showLoading = true) {
            // The facility name is fetched once and reused for every state built from later
            // reservation emissions.
            val facilityName = fetchReservation()
            viewModelScope.launch {
                reservationRepository
                    .observeReservation()
                    .onEach { pendingReservation ->
                        reservation = pendingReservation
                        // Analytics run in their own coroutine, so building the cart state does
                        // not wait on the event emission.
                        viewModelScope.launch {
                            val event2 = AddOnsLoaded(
                                properties = analyticsDataHolder.properties,
                                playerCount = reservation.numberOfPlayers,
                                dueNow = reservation.amountDueOnline,
                                dueAtCourse = reservation.amountDueAtCourse,
                                requiresPayment = reservation.creditCardRequired,
                            )
                            // The holder's properties are replaced by the event's own properties,
                            // so later events start from them.
                            analyticsDataHolder.updateProperties(event2.properties)
                            events.emit(event2)
                        }
                    }
                    .catch { handleError(it) }
                    .collect { pendingReservation ->
                        uiState.emit(buildState(pendingReservation, facilityName))
                    }
            }
        }
    }

    private fun buildState(
        pendingReservation: PendingReservation,
        facilityName: FacilityNameViewData
    ): CartState {

        // Rows show the effective quantity, so unselected products appear with 0 even if a
        // quantity is stored.
        val mappedProducts = pendingReservation.products.map {
            val selectedQuantity = it.selectedQuantity
            AddOnProductViewData(
                id = it.id,
                title = it.name,
                price = formatCostAmountUseCase.formatSignedDollars(it.effectivePrice),
                quantity = selectedQuantity,
                isMinusEnabled = canDecrement(
                    newQuantity = selectedQuantity,
                    minQuantity = it.minQuantity,
                    isChecked = it.selected
                ),
                isPlusEnabled = canIncrement(
                    newQuantity = selectedQuantity,
                    maxQuantity = it.maxQuantity,
                    isChecked = it.selected
                ),
                selected = it.selected,
                effectivePrice = it.effectivePrice,
            )
        }

        val addedProducts = buildLineItems(mappedProducts)

        // All products are summed, but unselected ones add 0 through selectedQuantity. Two
        // selected at 5 and an unselected one stored at 3 × 10 give 10, which matches the
        // selected-only sum in onQuantityChange.
        val pendingCost = pendingReservation
            .products
            .sumOf { it.effectivePrice * it.selectedQuantity }
            .let { formatCostAmountUseCase.formatSignedDollars(it) }

        return CartState.Data(
            products = mappedProducts,
            addedProducts = addedProducts,
            cost = pendingCost,
            facilityName = facilityName,
        )
    }

    private fun buildLineItems(
        list: List<AddOnProductViewData>
    ): List<AddOnProductTotalViewData> {
        // Produces one entry per selected row. The label joins quantity, title and formatted unit
        // price, and the amount is effectivePrice times quantity.
        return list.filter { it.selected }.map {
            AddOnProductTotalViewData(
                "${it.quantity} ${it.title} x ${it.price}",
                formatCostAmountUseCase.formatSignedDollars(it.effectivePrice * it.quantity)
            )
        }
    }

    private fun canDecrement(
        newQuantity: Int,
        minQuantity: Int,
        isChecked: Boolean
    ): Boolean {
        // Minus stays enabled on any selected row, even at its minimum, because dropping below the
        // minimum deselects it. An unselected row at 0 with a minimum of 1 gives false.
        return newQuantity > minQuantity || isChecked
    }

    private fun canIncrement(
        newQuantity: Int,
        maxQuantity: Int,
        isChecked: Boolean
    ): Boolean {
        // Plus stays enabled on any unselected row so it can be picked. A selected row is blocked
        // only at its maximum: with a maximum of 4, quantity 4 gives false and 3 gives true.
        return newQuantity < maxQuantity || !isChecked
    }

    /**
     * Unselected products count as 0 whatever their stored quantity; both buildState and
     * hasChangedQuantities rely on this.
     */
    val MidaZoAddOnProduct.selectedQuantity: Int get() = when {
        !selected -> 0
        else -> quantity
    }
}
