/*
 * Carries a location id, holder name, account number and expiry as required strings, plus an
 * optional nested billing address; there are no defaults, so all five arguments must be given.
 */
package com.evsara.shared.networkservice.api.payment.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateNewCreditCardTokenRequestDto(

	@Json(name = "location_id")
	val locationId: String,

	@Json(name = "account_holder_name")
	val holderName: String,

	@Json(name = "account_number")
	val number: String,

	@Json(name = "billing_address")
	val address: BillingAddressDto?,

	@Json(name = "exp_date")
	val expDate: String
)
