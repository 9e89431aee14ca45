package com.evsara.shared.networkservice.api.giveaway.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Request body for retrieving giveaways.
 *
 * @property searchDate Search date
 * @property count Desired amount
 * @property sortType Sorting order type
 * @property id Optional id to filter by
 * @property query Optional search query
 */
@JsonClass(generateAdapter = true)
data class GetGiveawaysRequestDto (
    @Json(name = "Count")
    val count: Int,

    @Json(name = "SortType")
    val sortType: Int,

    @Json(name = "SearchDate")
    val searchDate: String? = null,

    @Json(name = "Id")
    val id: Int? = null,

    @Json(name = "Query")
    val query: String? = null
)
