/*
 * Rewrites the csc of every DeliveryMethod.Card in a list and leaves other entries unchanged. It
 * can also build a ReloadCheckoutRequest from a checkout order. Each update returns a new list of
 * copies. A card whose csc is null keeps it null.
 */
package app.service

import brasavio.ReloadCheckoutRequest
import checkout2.CheckoutState
import delivery.method.DeliveryMethod
import di.support.InjectableMember
import payment.card.AddCardResult

class UpdatePaymentMethodsCscUseCase @InjectableMember constructor() {
  /**
   * Stores the trimmed value and clears the error, so " 123 " becomes "123".
   */
  operator fun invoke(paymentMethods: List<DeliveryMethod>, value: String): List<DeliveryMethod> {
    return paymentMethods.map { deliveryMethod ->
      if (deliveryMethod is DeliveryMethod.Card) {
        deliveryMethod.copy(
          csc = deliveryMethod.csc?.copy(
            value = value.trim(),
            error = null
          )
        )
      } else {
        deliveryMethod
      }
    }
  }

  /**
   * Empties each card's stored value and clears its error.
   */
  fun last(paymentMethods: List<DeliveryMethod>): List<DeliveryMethod> {
    return paymentMethods.map { deliveryMethod ->
      if (deliveryMethod is DeliveryMethod.Card) {
        deliveryMethod.copy(
          csc = deliveryMethod.csc?.copy(
            value = "",
            error = null
          )
        )
      } else {
        deliveryMethod
      }
    }
  }

  /**
   * Sets the error to an empty string and keeps the typed value.
   */
  operator fun invoke(paymentMethods: List<DeliveryMethod>): List<DeliveryMethod> {
    return paymentMethods.map { deliveryMethod ->
      if (deliveryMethod is DeliveryMethod.Card) {
        deliveryMethod.copy(
          csc = deliveryMethod.csc?.copy(
            error = ""
          )
        )
      } else {
        deliveryMethod
      }
    }
  }

  /**
   * The reload's checkout request: the CSC of a card just added, else the one typed into the
   * order's selected card (null when neither); no location.
   */
  fun getPrePaymentMethods(order: CheckoutState.Data.OrderViewData?, cardResult: AddCardResult?): ReloadCheckoutRequest {
    // This is null when there is no order, the position is out of range, or the selected entry is
    // not a card.
    val selected = order?.paymentMethods?.getOrNull(order.selectedPaymentMethodPosition) as? DeliveryMethod.Card
    return ReloadCheckoutRequest(latitude = null, longitude = null, csc = cardResult?.csc ?: selected?.csc?.value)
  }
}
