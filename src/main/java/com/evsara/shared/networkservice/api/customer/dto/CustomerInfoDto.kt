/*
 * Holds a customer's profile as sent over the network, combining identity, contact details,
 * account flags, a nested birthday and payment data.
 */
package com.evsara.shared.networkservice.api.customer.dto

import com.evsara.shared.networkservice.api.payment.dto.PaymentMetadataDto
import com.evsara.shared.networkservice.api.payment.dto.PaymentSourceDto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CustomerInfoDto (
    @Json(name = "CustomerGuid") val guid: String?,
    @Json(name = "EmailAddress") val email: String?,
    @Json(name = "FirstName") val firstName: String?,
    @Json(name = "LastName") val lastName: String?,
    @Json(name = "PostalCode") val postalCode: String?,
    @Json(name = "Subscribed") val subscribed: Boolean?,
    @Json(name = "Phone") val phone: String?,
    @Json(name = "Birthday") val birthday: CustomerBirthday?,
    @Json(name = "ProfilePictureURL") val profilePictureUrl: String?,
    @Json(name = "PaymentSource") val paymentSource: PaymentSourceDto?,
    @Json(name = "IsAdmin") val isAdmin: Boolean?,
    @Json(name = "IsValidated") val isValidated: Boolean?,
    @Json(name = "UserName") val username: String?,
    @Json(name = "Yards") val yards: Int?,
    @Json(name = "CreditCardProcessorType") val creditCardProcessorType: Int?,
    @Json(name = "TokenBankId") val tokenBankId: Int?,
    @Json(name = "Metadata") val metadata: PaymentMetadataDto?,
    @Json(name = "RequiresAddress") val requiresAddress: Boolean?,
)
