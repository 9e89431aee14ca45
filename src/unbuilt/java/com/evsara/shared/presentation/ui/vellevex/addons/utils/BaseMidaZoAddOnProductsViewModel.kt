/*
 * Keeps the state of the add-on selection screen for a reservation. On creation it collects the
 * repository's reservation flow: it stores each reservation, calls an overridable hook, then maps
 * the reservation into a Content state of products, summary lines and a formatted total. A
 * quantity change rewrites one product in that Content state and recomputes the summaries and
 * total, without touching the stored reservation. On continue, the edited quantities are compared
 * with the stored reservation and saved through the repository only when they differ; in both
 * cases a dialog effect is emitted.
 */
package com.evsara.shared.presentation.ui.vellevex.addons.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import bz.UiEffect
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel
import gb0.ReservationItem
import gb0.MidaZoReservation
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import o80.FormatCostAmountUseCase
import sa0.ReservationRepository
import t50.AddOnProduct
import t50.AddOnSummary
import t50.AddOnUiState
import va0.AddOnSelection

open class BaseMidaZoAddOnProductsViewModel
@Inject
constructor(
    private val reservationRepository: ReservationRepository,
    private val formatCostAmountUseCase: FormatCostAmountUseCase,
) : BaseSharedViewModel() {
    // Assigned in onEach before the matching Content state is emitted, so methods that first
    // require a Content state can read it; reading it before the first emission throws.
    lateinit var reservation: MidaZoReservation
    private val reservationState = MutableStateFlow<AddOnUiState>(AddOnUiState.Loading)
    val uiState: StateFlow<AddOnUiState> get() = this.reservationState

    init {
        initReservation()
    }

    fun onQuantityChange(
        product: AddOnProduct,
        quantity: Int,
    ) {
        // Does nothing while the state is not Content, and for a product whose id is not in the
        // stored reservation.
        val currentState = this.reservationState.value as? AddOnUiState.Content ?: return
        val reservationItem = this.reservation.items.find { it.id == product.id } ?: return
        viewModelScope.launch {
            val minQuantity = reservationItem.minQuantity
            // Decided once from the product's previous selected flag, outside the map, so the copy
            // below uses that same answer.
            val selected = if (product.selected) quantity >= minQuantity else quantity > 0
            var total = 0.0

            val newlist =
                currentState.products.map {
                    if (product.id == it.id) {
                        // An unselected product given a positive quantity becomes selected, with a
                        // quantity below the minimum raised to it; for a selected product any
                        // quantity under the minimum deselects and gives 0. E.g. selected, min 2,
                        // quantity 1 gives 0 and selected false.
                        val quantity = if (selected) if (quantity < minQuantity) minQuantity else quantity else 0
                        it.copy(
                            quantity = quantity,
                            canDecrease = canDecreaseQuantity(quantity, minQuantity, selected),
                            canIncrease = canIncreaseQuantity(quantity, reservationItem.maxQuantity, selected),
                            selected = selected,
                        )
                    } else {
                        it
                    }
                }
            // Sums every product, not just selected ones; deselected entries add nothing because
            // their quantity is 0. E.g. 4.0 × 2 plus 3.0 × 0 gives 8.0.
            newlist.forEach { total += it.price * it.quantity }

            val summaries = createSummaryList(newlist)
            this@BaseMidaZoAddOnProductsViewModel.reservationState.emit(
                currentState.copy(products = newlist, summaries = summaries, total = formatCostAmountUseCase.format(total)),
            )
        }
    }

    open fun onReservationLoaded() = Unit

    fun onContinueClick() {
        val currentState = (this.reservationState.value as? AddOnUiState.Content) ?: return
        runSafely {
            // An unchanged selection skips the save and only shows the dialog. E.g. a reservation
            // item selected with quantity 3, and the product still at 3, takes this branch.
            if (!differsFromReservation(currentState.products)) {
                mutableEvents.emit(UiEffect.ShowDialog())
            } else {
                mutableEvents.emit(UiEffect.HideLoading)
                val selections =
                    currentState.products.map { item ->
                        AddOnSelection(
                            productId = item.id,
                            quantity = item.quantity,
                            isSelected = item.selected,
                        )
                    }
                reservationRepository.saveSelections(selections)
                mutableEvents.emit(UiEffect.ShowDialog())
            }
        }
    }

    private fun createSummaryList(items: List<AddOnProduct>): List<AddOnSummary> =
        items
            .filter { it.selected }
            .map { AddOnSummary("${it.quantity} ${it.name} x ${it.priceText}", formatCostAmountUseCase.format(it.quantity * it.price)) }

    private fun differsFromReservation(add: List<AddOnProduct>): Boolean {
        // Unselected reservation items map to 0, as products are built, so selecting or
        // deselecting an item shows up as a quantity change.
        val reservationItems = this.reservation.items.associate { it.id to getSelectedQuantity(it) }
        return add.any { item ->
            val expected = reservationItems[item.id] ?: return true
            item.quantity != expected
        }
    }

    private fun initReservation() {
        viewModelScope.launch {
                this@BaseMidaZoAddOnProductsViewModel.reservationRepository
                    .observeReservation()
                    .onEach {
                        this@BaseMidaZoAddOnProductsViewModel.reservation = it
                        // Runs after reservation is assigned and before this reservation's state
                        // is emitted, so overrides can read it.
                        onReservationLoaded()
                    }.catch { processError(it) }
                    .collect { this@BaseMidaZoAddOnProductsViewModel.reservationState.emit(toUiStateFromReservation(it)) }
        }
    }

    private fun toUiStateFromReservation(reservation: MidaZoReservation): AddOnUiState {
        val products =
            reservation.items.map { item ->
                val quantity = getSelectedQuantity(item)
                t50.AddOnProduct(
                    id = item.id,
                    name = item.name,
                    priceText = formatCostAmountUseCase.format(item.price),
                    quantity = quantity,
                    canDecrease = canDecreaseQuantity(quantity, item.minQuantity, item.selected),
                    canIncrease = canIncreaseQuantity(quantity, item.maxQuantity, item.selected),
                    selected = item.selected,
                    price = item.price,
                )
            }
        val addons = reservation.items
        val summaries = createSummaryList(products)
        var total = 0.0
        // Recomputed from the reservation items with getSelectedQuantity, so it equals the sum
        // over the products built above.
        addons.forEach { total += (it.price * getSelectedQuantity(it)) }
        return AddOnUiState.Content(
            products = products,
            summaries = summaries,
            total = formatCostAmountUseCase.format(total),
        )
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        createScope().launch {
            reservationRepository.clear()
        }
    }

    // An unselected item counts as 0, whatever quantity it stores.
    private fun getSelectedQuantity(it: ReservationItem) = if (it.selected) it.quantity else 0

    // True below the maximum or whenever the item is unselected. E.g. selected, max 5, quantity 5
    // gives false; unselected at 0 gives true.
    private fun canIncreaseQuantity(
        quantity: Int,
        maxQuantity: Int,
        selected: Boolean,
    ) = quantity < maxQuantity || !selected

    // True above the minimum or whenever the item is selected, so a selected item at its minimum
    // can still step down, which onQuantityChange turns into deselection. E.g. selected, min 2,
    // quantity 2 gives true; unselected at 0 with min 0 gives false.
    private fun canDecreaseQuantity(
        quantity: Int,
        minQuantity: Int,
        selected: Boolean,
    ) = quantity > minQuantity || selected
}
