/*
 * Converts feed items between JSON objects and FeedItemDto by hand, using Moshi's streaming reader
 * and writer. The constructor resolves one delegate adapter per value type from the given Moshi
 * instance. fromJson matches each key against the options table, hands the value to the matching
 * delegate, and builds the DTO once the object closes. toJson writes the same sixteen keys in
 * table order through the same delegates. Integer and string delegates are shared by several keys,
 * and nested values are passed to whatever adapters Moshi supplies for their types.
 */
package com.evsara.shared.networkservice.common.models.dto.feed

import com.evsara.shared.networkservice.common.models.dto.feed.reactions.FeedItemFeedbackDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Every delegate is looked up once, here, and Moshi throws when it cannot supply an adapter for a
 * type. A missing adapter for any nested type therefore surfaces when this adapter is built, not
 * when a feed item is parsed.
 */
class FeedItemDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FeedItemDto>() {

    /**
     * The position of each name in this list is the index selectName returns, and the when
     * branches in fromJson are keyed by those positions. To add a key, append it here and add a
     * branch with the next index; reordering the list would send values to the wrong locals.
     * Matching is case-sensitive, so a lowercase id key falls to the -1 branch.
     */
    val options: JsonReader.Options = JsonReader.Options.of(
        "Id",
        "Type",
        "Text",
        "ActionName",
        "LinkType",
        "Link",
        "PublishDate",
        "EndDate",
        "Pictures",
        "PostedBy",
        "Score",
        "ItemFeedback",
        "AllowsReactionType",
        "IsFeatured",
        "PostedOnFeeds",
        "Giveaway"
    )

    /**
     * Uses the boxed Integer class rather than primitive int, and is shared by Id, Type, LinkType
     * and AllowsReactionType. The last argument only labels this lookup in Moshi's error messages.
     */
    val integerAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaObjectType, emptySet(),
        "id"
    )
    val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "text")
    /**
     * Generic erasure hides the element type of a list, so the parameterized List<String> type is
     * built explicitly to get the right adapter.
     */
    val stringListAdapter: JsonAdapter<List<String>> =
        moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "pictures")
    val postedByDtoAdapter: JsonAdapter<FeedItemPostedByDto> =
        moshi.adapter<FeedItemPostedByDto>(FeedItemPostedByDto::class.java, emptySet(), "postedByDto")
    val scoreDtoAdapter: JsonAdapter<FeedItemScoreDto> =
        moshi.adapter<FeedItemScoreDto>(FeedItemScoreDto::class.java, emptySet(), "score")
    val feedbackDtoAdapter: JsonAdapter<FeedItemFeedbackDto> =
        moshi.adapter<FeedItemFeedbackDto>(FeedItemFeedbackDto::class.java, emptySet(), "itemFeedbackDto")
    val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaObjectType, emptySet(),
        "isFeatured"
    )

    /**
     * The List<FeedDetailsDto> type is built the same way as the pictures list type, so each
     * element goes through the FeedDetailsDto adapter.
     */
    val feedDetailsListAdapter: JsonAdapter<List<FeedDetailsDto>> =
        moshi.adapter<List<FeedDetailsDto>>(
            Types.newParameterizedType(List::class.java, FeedDetailsDto::class.java),
            emptySet(),
            "postedOnFeeds"
        )

    val giveawayDtoAdapter: JsonAdapter<FeedItemDto.GiveawayDto> =
        moshi.adapter(FeedItemDto.GiveawayDto::class.java, emptySet(), "giveaway")
    /**
     * All locals start null, so any key absent from the object leaves its property null in the
     * result. If a key appears twice, the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): FeedItemDto {
        var id: Int? = null
        var type: Int? = null
        var text: String? = null
        var actionName: String? = null
        var linkType: Int? = null
        var link: String? = null
        var publishDate: String? = null
        var endDate: String? = null
        var pictures: List<String>? = null
        var postedByDto: FeedItemPostedByDto? = null
        var score: FeedItemScoreDto? = null
        var itemFeedbackDto: FeedItemFeedbackDto? = null
        var allowsReactionType: Int? = null
        var isFeatured: Boolean? = null
        var postedOnFeeds: List<FeedDetailsDto>? = null
        var giveaway: FeedItemDto.GiveawayDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            val index = reader.selectName(options)
            when (index) {
                -1 -> {
                    // selectName does not consume an unmatched name, so both the name and its
                    // value must be skipped. Otherwise the next selectName would land on a value
                    // instead of a name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = integerAdapter.fromJson(reader)

                }
                1 -> {
                    type = integerAdapter.fromJson(reader)

                }
                2 -> {
                    text = stringAdapter.fromJson(reader)

                }
                3 -> {
                    actionName = stringAdapter.fromJson(reader)

                }
                4 -> {
                    linkType = integerAdapter.fromJson(reader)

                }
                5 -> {
                    link = stringAdapter.fromJson(reader)

                }
                6 -> {
                    publishDate = stringAdapter.fromJson(reader)

                }
                7 -> {
                    endDate = stringAdapter.fromJson(reader)

                }
                8 -> {
                    pictures = stringListAdapter.fromJson(reader)

                }
                9 -> {
                    postedByDto = postedByDtoAdapter.fromJson(reader)

                }
                10 -> {
                    score = scoreDtoAdapter.fromJson(reader)

                }
                11 -> {
                    itemFeedbackDto = feedbackDtoAdapter.fromJson(reader)

                }
                12 -> {
                    allowsReactionType = integerAdapter.fromJson(reader)

                }
                13 -> {
                    isFeatured = booleanAdapter.fromJson(reader)

                }
                14 -> {
                    postedOnFeeds = feedDetailsListAdapter.fromJson(reader)

                }
                15 -> {
                    giveaway = giveawayDtoAdapter.fromJson(reader)
                }
            }
        }
        // Consumes the closing brace, so a caller reading an enclosing array or object resumes at
        // its next element.
        reader.endObject()
        // Arguments are positional, so their order must follow FeedItemDto's constructor
        // parameters.
        return FeedItemDto(
            id,
            type,
            text,
            actionName,
            linkType,
            link,
            publishDate,
            endDate,
            pictures,
            postedByDto,
            score,
            itemFeedbackDto,
            allowsReactionType,
            isFeatured,
            postedOnFeeds,
            giveaway
        )
    }

    /**
     * Rejects a null item outright; callers that may pass null need the nullSafe() wrapper. Every
     * key is written in options-table order, including keys whose property is null, and each
     * delegate decides how a null value is written.
     */
    override fun toJson(writer: JsonWriter, _value: FeedItemDto?) {
        if (_value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Id")
        integerAdapter.toJson(writer, _value.id)

        writer.name("Type")
        integerAdapter.toJson(writer, _value.type)

        writer.name("Text")
        stringAdapter.toJson(writer, _value.text)

        writer.name("ActionName")
        stringAdapter.toJson(writer, _value.actionName)

        writer.name("LinkType")
        integerAdapter.toJson(writer, _value.linkType)

        writer.name("Link")
        stringAdapter.toJson(writer, _value.link)

        writer.name("PublishDate")
        stringAdapter.toJson(writer, _value.publishDate)

        writer.name("EndDate")
        stringAdapter.toJson(writer, _value.endDate)

        writer.name("Pictures")
        stringListAdapter.toJson(writer, _value.pictures)

        writer.name("PostedBy")
        // The property postedByDto is written under the key PostedBy, which matches option index 9
        // used when reading.
        postedByDtoAdapter.toJson(writer, _value.postedByDto)

        writer.name("Score")
        scoreDtoAdapter.toJson(writer, _value.score)

        writer.name("ItemFeedback")
        feedbackDtoAdapter.toJson(writer, _value.itemFeedbackDto)

        writer.name("AllowsReactionType")
        integerAdapter.toJson(writer, _value.allowReactionType)

        writer.name("IsFeatured")
        booleanAdapter.toJson(writer, _value.isFeatured)

        writer.name("PostedOnFeeds")
        feedDetailsListAdapter.toJson(writer, _value.postedOnFeeds)

        writer.name("Giveaway")
        giveawayDtoAdapter.toJson(writer, _value.giveaway)

        writer.endObject()
    }

    /**
     * Returns a fixed label naming the target type; it plays no part in reading or writing.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "FeedItemDto" + ")"
    }
}
