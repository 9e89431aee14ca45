/*
 * Response wrapper whose optional Data, read from key "Info", holds a nullable count and seconds
 * plus a required ad flag and amount.
 */
package com.evsara.shared.networkservice.api.yards.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EarnYardEventInfoDto(
    @Json(name = "Info") val data: Data?
) {
    @JsonClass(generateAdapter = true)
    data class Data(
        @Json(name = "Count") val count: Int?,
        @Json(name = "Seconds") val seconds: Long?,
        @Json(name = "AdAvailable") val isAdAvailable: Boolean,
        @Json(name = "AdAmount") val adAmount: Int
    )
}
