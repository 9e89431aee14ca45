/*
 * Player summary holding first name, last name, user name and profile picture URL, each a nullable
 * String bound to a capitalized JSON key.
 */
package com.evsara.shared.networkservice.api.reservation.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddedPlayerDto(
  @Json(name = "FirstName") val firstName: String?,
  @Json(name = "LastName") val lastName: String?,
  @Json(name = "UserName") val username: String?,
  @Json(name = "ProfilePictureURL") val profilePictureUrl: String?,
)
