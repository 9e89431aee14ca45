/*
 * Converts FeedItemFeedbackDto to and from JSON, matching four capitalised keys in any order and
 * passing each value to a nested adapter taken from Moshi at construction. Reading collects values
 * in locals and builds the DTO after the closing brace, while writing emits the keys in a fixed
 * order.
 */
package com.evsara.shared.networkservice.common.models.dto.feed.reactions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.io.IOException

class FeedItemFeedbackDtoJsonAdapter(moshi: Moshi) : JsonAdapter<FeedItemFeedbackDto>() {

    /**
     * selectName returns a key's position in this list, so this order must match the when branches
     * in fromJson; for example "NumberOfComments" yields 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Comments", "Reactions", "NumberOfComments",
            "HasReaction")

    private val listAdapter: JsonAdapter<List<FeedItemCommentDto>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, FeedItemCommentDto::class.java),
            emptySet(), "comments")

    private val reactionsAdapter: JsonAdapter<FeedItemReactionsDto?> =
            moshi.adapter(FeedItemReactionsDto::class.java, emptySet(), "reactions")

    /**
     * One nullable Int adapter serves both NumberOfComments and HasReaction.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "numberOfComments")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): FeedItemFeedbackDto {
        reader.beginObject()
        // A key absent from the JSON leaves its local null, so the DTO gets null for it instead of
        // failing.
        var comments: List<FeedItemCommentDto>? = null
        var reactions: FeedItemReactionsDto? = null
        var numberOfComments: Int? = null
        var hasReaction: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> comments = listAdapter.fromJson(reader)
                1 -> reactions = reactionsAdapter.fromJson(reader)
                2 -> numberOfComments = intAdapter.fromJson(reader)
                3 -> hasReaction = intAdapter.fromJson(reader)
                -1 -> {
                    // Keys outside options give -1 and are dropped with their values, so extra
                    // fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return FeedItemFeedbackDto(
                comments = comments,
                reactions = reactions,
                numberOfComments = numberOfComments,
                hasReaction = hasReaction
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, dto: FeedItemFeedbackDto?) {
        // A null DTO is refused here, and callers that must write null have to wrap this adapter
        // with nullSafe().
        if (dto == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("Comments")
        listAdapter.toJson(writer, dto.comments)
        writer.name("Reactions")
        reactionsAdapter.toJson(writer, dto.reactions)
        writer.name("NumberOfComments")
        intAdapter.toJson(writer, dto.numberOfComments)
        writer.name("HasReaction")
        intAdapter.toJson(writer, dto.hasReaction)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(FeedItemFeedbackDto)"
    }
}
