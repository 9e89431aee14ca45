/*
 * Base screen logic for redeeming an item at a facility. `initData` combines the subclass's
 * facility details, the yards facility record and the balance into a `Content` state with payment
 * options, delivery options, cost entries and a formatted price. `onPayClick` then redeems with
 * the chosen option and replaces the state with `Error`. `loadInput` must run first, because
 * `input` is read by every load and by paying. One-shot events stay in `eventsFlow` until
 * `acknowledgeEvent` resets them to `None`.
 */
package com.evsara.shared.presentation.ui.yards.redeem

import androidx.lifecycle.viewModelScope
import checkout.PaymentOption
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel
import effect.UiEffect
import facility.FacilityDetails
import brasavio.BrasaVioRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import payment.PaymentMethod
import redeem.RedeemEvent
import redeem.RedeemViewState
import redeeminput.RedeemInput
import resources.AppResources.StringRes
import usecase.FormatYardsPriceUseCase
import usecase.GetPaymentMethodsUseCase
import usecase.GetYardsRedemptionCostEntriesUseCase
import usecase.GetYardsRedemptionDeliveryMethodsUseCase
import yards.YardsRepository

abstract class BaseRedeemItemViewModel(
    private val yardsRepository: YardsRepository,
    private val brasaVioRepository: BrasaVioRepository,
    private val formatYardsPriceUseCase: FormatYardsPriceUseCase,
    private val getPaymentMethodsUseCase: GetPaymentMethodsUseCase,
    private val getYardsRedemptionDeliveryMethodsUseCase: GetYardsRedemptionDeliveryMethodsUseCase,
    private val getYardsRedemptionCostEntriesUseCase: GetYardsRedemptionCostEntriesUseCase,
) : BaseSharedViewModel() {

    /**
     * The card and balance from the previous load, compared on the next load to decide which
     * payment option to preselect.
     */
    private var selectedPaymentMethod: PaymentMethod? = null
    private var selectedAmount: Double? = null
    /**
     * Supplied by the subclass and called again on every load, including refreshes.
     */
    abstract suspend fun loadFacilityInfo(): FacilityDetails

    private val viewState = MutableStateFlow<RedeemViewState>(RedeemViewState.Empty)

    private val events = MutableStateFlow<RedeemEvent>(RedeemEvent.None)

    /**
     * Set only by `loadInput`; calling `refresh` or `onPayClick` before that throws
     * `UninitializedPropertyAccessException`.
     */
    lateinit var input: RedeemInput

    private fun initData(forceRefresh: Boolean) {
        runSafely {
            val facilityInfo = loadFacilityInfo()
            val yardsFacilityInfo = yardsRepository.getFacility(input.facilityId, forceRefresh)
            val balance = brasaVioRepository.getBalance()
            // The balance is always fetched, but it is passed on only when the facility enables
            // it, so null means no balance option is offered.
            val brasaVioBalance = if (facilityInfo.brasaVioEnabled) balance.balance else null

            val state = viewState.value as? RedeemViewState.Content
            val cardChanged = selectedPaymentMethod != yardsFacilityInfo.paymentMethod
            // On the first load, both remembered values are null, so the first two branches below
            // are skipped even when these flags are true.
            val balanceChanged = selectedAmount != brasaVioBalance

            val paymentOptions = getPaymentMethodsUseCase(
                brasaVioBalance = brasaVioBalance,
                facilityPaymentMethod = yardsFacilityInfo.paymentMethod,
                facilityPaymentCode = facilityInfo.paymentCode
            )

            // Select the changed card or golf cash option, otherwise keep the previous selection if still valid.
            val selectedPaymentIndex = if (selectedPaymentMethod != null && cardChanged) {
                // Example: if the remembered card was A and the facility now reports card B, the
                // option whose `methodId` equals B's id is chosen, or index 0 if none matches.
                paymentOptions.indexOfFirst {
                    it is PaymentOption.Card && yardsFacilityInfo.paymentMethod?.id == it.methodId
                }.takeIf { it > -1 } ?: 0
            } else if (selectedAmount != null && balanceChanged) {
                paymentOptions.indexOfFirst {
                    it is PaymentOption.BrasaVio
                }.takeIf { it > -1 } ?: 0
            } else if (state != null) {
                // Keeps the old choice within range when the option list shrank; for example, a
                // previous index of 2 with only 2 options falls back to 0.
                if (state.selectedPaymentIndex >= paymentOptions.size) {
                    0
                } else {
                    state.selectedPaymentIndex
                }
            } else {
                0
            }

            // Updated only after the index is chosen, so the comparisons above always use the
            // previous load's values.
            selectedPaymentMethod = yardsFacilityInfo.paymentMethod
            selectedAmount = brasaVioBalance

            // Delivery options are fetched only while no `Content` state exists; later loads reuse
            // them, along with the selected delivery index.
            val deliveryOptions = state?.deliveryOptions ?: getYardsRedemptionDeliveryMethodsUseCase(
                deliveryCode = facilityInfo.deliveryCode
            )

            val costEntries = getYardsRedemptionCostEntriesUseCase(
                facilityInfo = yardsFacilityInfo,
                input = input,
            )

            val yardsPrice = formatYardsPriceUseCase(
                currencyId = input.currencyId,
                price = yardsFacilityInfo.price
            )

            viewState.emit(
                RedeemViewState.Content(
                    deliveryOptions = deliveryOptions,
                    selectedDeliveryIndex = state?.selectedDeliveryIndex ?: 0,
                    paymentOptions = paymentOptions,
                    selectedPaymentIndex = selectedPaymentIndex,
                    costEntries = costEntries,
                    yardsPrice = yardsPrice,
                    canRedeem = input.canRedeem
                )
            )
        }
    }

    fun loadInput(input: RedeemInput) {
        this.input = input
        initData(forceRefresh = false)
    }

    fun refresh() {
        initData(forceRefresh = true)
        // Clears a pending event, such as `ChangeCard`, so it is not handled again after
        // refreshing.
        acknowledgeEvent()
    }

    fun onChangeCardClick() {
        viewModelScope.launch {
            events.emit(RedeemEvent.ChangeCard)
        }
    }

    open fun onBusyChanged(isBusy: Boolean) = Unit

    fun onPayClick() {
        val state = viewState.value as? RedeemViewState.Content ?: return
        runSafely(loadingState) {
            // The index is always valid here, because `initData` and `onPaymentMethodCheckChange`
            // only ever store an in-range index or 0.
            val paymentMethod = state.paymentOptions[state.selectedPaymentIndex]

            // Choosing "add card" opens the card change flow instead of redeeming.
            if (paymentMethod is PaymentOption.AddCard) {
                events.emit(RedeemEvent.ChangeCard)
                return@runSafely
            }
            mutableEvents.emit(UiEffect.ShowLoading)
            val brasaVio = (paymentMethod is PaymentOption.BrasaVio)
            yardsRepository.redeem(
                facilityId = input.facilityId,
                useBrasaVioMethod = brasaVio
            )

            // Receives true only when the balance option was used to pay.
            onBusyChanged(brasaVio)

            mutableEvents.emit(UiEffect.ShowDialog())

            val errorTitle = resourceProvider.formatString(
                StringRes.errorTitleFormat,
                input.facilityName
            )

            viewState.emit(
                RedeemViewState.Error(
                    title = errorTitle,
                    body = input.errorMessage,
                    buttonTitle = resourceProvider.getString(StringRes.errorButtonLabel)
                )
            )
        }
    }

    fun onPaymentMethodCheckChange(data: PaymentOption) {
        val state = viewState.value as? RedeemViewState.Content ?: return
        viewModelScope.launch {
            // `indexOf` matches by equality; an option not in the list selects index 0.
            val index = state.paymentOptions.indexOf(data)
            viewState.emit(state.copy(selectedPaymentIndex = if (index >= 0) index else 0))
        }
    }

    fun resetViewState() {
        viewModelScope.launch {
            // With `Empty`, the next load treats `state` as null, so delivery options are fetched
            // again and indices start at 0. The remembered card and balance are kept.
            viewState.emit(RedeemViewState.Empty)
        }
    }

    val viewStateFlow: StateFlow<RedeemViewState>
        get() = viewState

    fun acknowledgeEvent() {
        viewModelScope.launch {
            events.emit(RedeemEvent.None)
        }
    }

    /**
     * A `StateFlow` replays its last value to new collectors, so observers must call
     * `acknowledgeEvent` after handling an event.
     */
    val eventsFlow: StateFlow<RedeemEvent>
        get() = events
}
