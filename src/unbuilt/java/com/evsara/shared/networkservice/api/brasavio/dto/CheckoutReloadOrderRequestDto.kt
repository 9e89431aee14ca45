package com.evsara.shared.networkservice.api.brasavio.dto

import com.evsara.shared.networkservice.api.payment.dto.PaymentSourceDto
import ig0.c_2
import ig0.d_2

/**
 * JSON keys are PascalCase except "csc", which is sent lower case; the annotation names must match
 * the options in the adapter.
 */
@d_2(generateAdapter = true)
internal data class CheckoutReloadOrderRequestDto(
    @c_2(name = "OrderId") val orderId: Int,
    @c_2(name = "CreditCardPaymentSource") val paymentSource: PaymentSourceDto?,
    @c_2(name = "Latitude") val latitude: Double?,
    @c_2(name = "Longitude") val longitude: Double?,
    @c_2(name = "csc") val csc: String?,
)
