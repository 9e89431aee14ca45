/*
 * Moshi model for two nullable Android version numbers, read from AndroidMinVersion and
 * AndroidOptionalVersion.
 */
package com.evsara.shared.networkservice.common.api.version.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VersionInfoDto(
    @Json(name = "AndroidMinVersion") val minimum: Int?,
    @Json(name = "AndroidOptionalVersion") val optional: Int?,
)
