/*
 * Describes one feed item parsed from JSON: its text, action link, dates kept as raw strings,
 * pictures, poster, score, feedback and the feeds it was posted on. Moshi decodes each nested
 * object through its own type, and every field is nullable, so absent keys yield null.
 */
package com.evsara.shared.networkservice.common.models.dto.feed

import com.evsara.shared.networkservice.common.models.dto.feed.reactions.FeedItemFeedbackDto

import com.squareup.moshi.JsonClass as JsonModel
import com.squareup.moshi.Json as JsonName

/**
 * The generated adapter matches each property to its capitalized JSON key through the
 * constructor-parameter annotations.
 */
@JsonModel(generateAdapter = true)
data class FeedItemDto(
    @param:JsonName(name = "Id") val id: Int?,
    @param:JsonName(name = "Type") val type: Int?,
    @param:JsonName(name = "Text") val text: String?,
    @param:JsonName(name = "ActionName") val actionName: String?,
    @param:JsonName(name = "LinkType") val linkType: Int?,
    @param:JsonName(name = "Link") val link: String?,
    @param:JsonName(name = "PublishDate") val publishDate: String?,
    @param:JsonName(name = "EndDate") val endDate: String?,
    @param:JsonName(name = "Pictures") val pictures: List<String>?,
    @param:JsonName(name = "PostedBy") val postedByDto: FeedItemPostedByDto?,
    @param:JsonName(name = "Score") val score: FeedItemScoreDto?,
    @param:JsonName(name = "ItemFeedback") val itemFeedbackDto: FeedItemFeedbackDto?,
    @param:JsonName(name = "AllowsReactionType") val allowReactionType: Int?,
    @param:JsonName(name = "IsFeatured") val isFeatured: Boolean?,
    @param:JsonName(name = "PostedOnFeeds") val postedOnFeeds: List<FeedDetailsDto>?,
    @param:JsonName(name = "Giveaway") val giveaway: GiveawayDto?,
) {
    /**
     * Only the giveaway's id is read from its JSON object; Moshi skips any other keys by default.
     */
    @JsonModel(generateAdapter = true)
    data class GiveawayDto(
        @param:JsonName(name = "Id") val id: Int?
    )
}
