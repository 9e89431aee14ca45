/*
 * Request body for checking out a reload order: a required integer order id plus an optional
 * payment source, coordinates and csc, each mapped to its server JSON key.
 */
package com.evsara.shared.networkservice.api.brasavio.dto

import com.evsara.shared.networkservice.api.payment.dto.PaymentSourceDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class CheckoutReloadOrderRequestDto(
    @Json(name = "OrderId") val orderId: Int,
    @Json(name = "CreditCardPaymentSource") val paymentSource: PaymentSourceDto?,
    @Json(name = "Latitude") val latitude: Double?,
    @Json(name = "Longitude") val longitude: Double?,
    @Json(name = "csc") val csc: String?,
)
