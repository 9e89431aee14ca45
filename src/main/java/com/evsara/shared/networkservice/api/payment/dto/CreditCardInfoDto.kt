/*
 * Wraps one optional payment source, found under the capitalized JSON key CreditCardInfo.
 */
package com.evsara.shared.networkservice.api.payment.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreditCardInfoDto(

    @Json(name = "CreditCardInfo")
    val info: PaymentSourceDto?
)
