/*
 * Converts FeedItemCommentDto to and from a JSON object with six capitalized keys. Every property
 * is nullable, so a missing or null key does not raise an error; it leaves that property null, and
 * unrecognized keys are skipped. Adapters are resolved once per instance and shared by type: one
 * String adapter serves TimeStamp and Text, and one Boolean adapter serves IsMe and IsSameOrigin.
 * Writing emits the properties in option order.
 */
package com.evsara.shared.networkservice.common.models.dto.feed.reactions

import com.evsara.shared.networkservice.common.models.dto.feed.FeedItemPostedByDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class FeedItemCommentDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FeedItemCommentDto>() {
    /**
     * The indices 0 to 5 that selectName returns follow this list and must match the when branches
     * below.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("Id", "PostedBy", "TimeStamp", "Text", "IsMe", "IsSameOrigin")

    private val idAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "id",
        )

    /**
     * The nested PostedBy object is decoded by whatever adapter Moshi resolves for
     * FeedItemPostedByDto.
     */
    private val postedByDtoAdapter: JsonAdapter<FeedItemPostedByDto?> =
        moshi.adapter(
            FeedItemPostedByDto::class.java,
            emptySet(),
            "postedByDto",
        )

    /**
     * The name given here only labels the lookup; this same adapter also reads and writes Text.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "timestamp",
        )

    /**
     * Uses the boxed Boolean type so null is allowed; it is reused for both IsMe and IsSameOrigin.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(),
            "isMe",
        )

    override fun toString(): String = "GeneratedJsonAdapter(FeedItemCommentDto)"

    override fun fromJson(reader: JsonReader): FeedItemCommentDto {
        reader.beginObject()
        var id: Int? = null
        var postedByDto: FeedItemPostedByDto? = null
        var timestamp: String? = null
        var text: String? = null
        var isMe: Boolean? = null
        var isSameOrigin: Boolean? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped whole, including any nested values, so added fields
                    // do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                // A duplicate key overwrites the earlier value, so the last occurrence wins.
                0 -> id = idAdapter.fromJson(reader)
                1 -> postedByDto = postedByDtoAdapter.fromJson(reader)
                2 -> timestamp = stringAdapter.fromJson(reader)
                3 -> text = stringAdapter.fromJson(reader)
                4 -> isMe = booleanAdapter.fromJson(reader)
                5 -> isSameOrigin = booleanAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // No required-field checks apply here: {"Id":3} yields id 3 and leaves the other five
        // properties null.
        return FeedItemCommentDto(
            id = id,
            postedByDto = postedByDto,
            timestamp = timestamp,
            text = text,
            isMe = isMe,
            isSameOrigin = isSameOrigin,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: FeedItemCommentDto?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each property is written even when it is null; the writer's serializeNulls setting
        // decides whether null entries appear in the output.
        writer.beginObject()
        writer.name("Id")
        idAdapter.toJson(
            writer,
            value_.id,
        )
        writer.name("PostedBy")
        postedByDtoAdapter.toJson(
            writer,
            value_.postedByDto,
        )
        writer.name("TimeStamp")
        stringAdapter.toJson(
            writer,
            value_.timestamp,
        )
        writer.name("Text")
        stringAdapter.toJson(
            writer,
            value_.text,
        )
        writer.name("IsMe")
        booleanAdapter.toJson(
            writer,
            value_.isMe,
        )
        writer.name("IsSameOrigin")
        booleanAdapter.toJson(
            writer,
            value_.isSameOrigin,
        )
        writer.endObject()
    }
}
