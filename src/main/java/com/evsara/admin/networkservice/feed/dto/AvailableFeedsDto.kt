package com.evsara.admin.networkservice.feed.dto

import com.evsara.shared.networkservice.common.models.dto.feed.FeedDetailsDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * DTO holding the available feeds.
 *
 * The feed list is nested inside an `AvailableFeeds` key.
 */
@JsonClass(generateAdapter = true)
data class AvailableFeedsDto(
    @param:Json(name = "AvailableFeeds") val feeds: List<FeedDetailsDto>?
)
