/*
 * Holds the Id, raw Picture bytes, Order and optional UserDate that the matching adapter reads and
 * writes as JSON.
 */
package com.evsara.shared.networkservice.common.models.dto.feed.edit

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddPictureToFeedItemRequestDto (



    @Json(name = "Id")
        val id: Int,

    @Json(name = "Picture")
        val picture: ByteArray,

    @Json(name = "Order")
        val order: Int,

    @Json(name = "UserDate")
        val userDate: String? = null
)
