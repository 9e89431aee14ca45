package giveaway.checkout

import analytics.events.AnalyticsEvent
import app.giveaway2.GiveawayPaymentComplete
import app.giveaway3.CheckoutGiveawayRequest
import app.giveaway3.DeliveryType
import viewmodel.BaseSharedViewModel

class BaseGiveawayCheckoutViewModel : BaseSharedViewModel()  {

    private suspend fun onDeliveryAddressUpdated(state: GiveawayCheckoutState) {
        val deliveryOptionViewDataList = state.deliveryOptions.map { option ->
            if (option.id == DeliveryType.MAIL.value) {
                createDeliveryOption(
                    DeliveryType.MAIL,
                    deliveryAddressDataHolder.deliveryAddress
                )
            } else {
                option
            }
        }

        // The new state is always built from the captured state, not from the current flow value
        while (true) {
            val oldValue = viewStateFlow.value
            // Stays -1 when no option has the MAIL id, leaving nothing selected.
            val selectedIndex =
                deliveryOptionViewDataList.indexOfFirst { option -> option.id == DeliveryType.MAIL.value }
            val newValue = state.copy(
                deliveryOptions = deliveryOptionViewDataList,
                selectedDeliveryIndex = selectedIndex
            )
            // Retries until no other writer changed the flow between the read and the swap; the
            // result ignores oldValue, so a concurrent update is overwritten.
            if (viewStateFlow.compareAndSet(oldValue, newValue)) {
                break
            }
        }
    }

    private suspend fun onPayClick(state: GiveawayCheckoutState) {
        // An out-of-range selected index gives null rather than throwing.
        val selectedPaymentMethod = state.paymentOptions.getOrNull(state.selectedPaymentOptionIndex)

        val deliveryType = resolveDeliveryType(state)

        if (selectedPaymentMethod is NoCardAdded) {
            onCreditCardRequired()
            return
        }

        // The CSC check is skipped when cardResult is set, since that token is used for payment
        // instead of the stored card.
        if (cardResult == null && isCscMissingFromPaymentMethodUseCase(selectedPaymentMethod)) {
            val updatedPaymentMethods =
                updatePaymentMethodsCscUseCase(state.paymentOptions)
            viewStateFlow.emit(
                state.copy(
                    paymentOptions = updatedPaymentMethods
                )
            )
            val alertUi = AlertUi(
                resourceProvider.getString(ResourceIds.StringIds.cscRequiredTitle),
                resourceProvider.getString(ResourceIds.StringIds.cscRequiredMessage)
            )
            hostEntityContextProvider.emit(DialogState.ErrorDialog(alertDialogUi = alertUi))
            trackEvent(AnalyticsEvent.Events.CscInputAutoFocused)
            return
        }

        // Checks run in order: card, then CSC, then address; each one stops the checkout before
        // the repository call.
        if (deliveryType == DeliveryType.MAIL && deliveryAddressDataHolder.deliveryAddress == null) {
            eventFlow.emit(DELIVERY_ADDRESS_ADD)
            return
        }

        uiEventFlow.emit(DialogState.ProfileRefreshEvent)

        giveawayRepository.checkout(
            CheckoutGiveawayRequest(
                giveawayId = getGiveawayId(),
                sessionId = getSessionId(),
                entryOptionId = getEntryOptionId(),
                deliveryType = deliveryType,
                deliveryAddressId = if (deliveryAddressDataHolder.deliveryAddress != null && deliveryType == DeliveryType.MAIL) deliveryAddressDataHolder.deliveryAddress?.id else null,
                paymentToken = cardResult?.token ?: (selectedPaymentMethod as? CardAdded)?.paymentCard?.token
            )
        )
        // Cleared after checkout so the next payment does not reuse the same token.
        cardResult = null
        onGeneralEventInvoked()

        eventFlow.emit(
            PaymentCompleteEvent(
                GiveawayPaymentComplete(
                    entryName = entry.name,
                    title = giveaway.title,
                    imageUrl = giveaway.imageUrl,
                    timeLeft = dateUtils.getSimpleDateFormattedTime(giveaway.secondsUntilDrawing),
                    gemsPurchased = true
                )
            )
        )


        val analyticsCheckoutProperties = analyticsDataHolder.checkoutProperties
        val orderProperties = OrderPropertiesFactory.createProperties(
            analyticsCheckoutProperties,
            entry,
            giveaway.entryCount,
            deliveryType
        )
        trackEvent(AnalyticsEvent.Events.EntryCheckoutSuccessfully(orderProperties))
    }
}
