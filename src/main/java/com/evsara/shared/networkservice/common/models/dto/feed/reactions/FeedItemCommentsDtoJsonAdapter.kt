/*
 * Converts FeedItemCommentsDto to and from a JSON object whose only recognized key is Comments.
 * The list adapter built in the constructor passes each array element to the adapter Moshi
 * resolves for FeedItemCommentDto. Reading and writing a comments payload therefore runs that
 * element adapter once per item, while other keys are skipped.
 */
package com.evsara.shared.networkservice.common.models.dto.feed.reactions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class FeedItemCommentsDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FeedItemCommentsDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("Comments")

    /**
     * The parameterized List type lets Moshi supply its collection adapter; MutableList maps to
     * java.util.List, which matches the declared List property.
     */
    private val commentsAdapter: JsonAdapter<List<FeedItemCommentDto>?> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                FeedItemCommentDto::class.java,
            ),
            emptySet(),
            "comments",
        )

    override fun toString(): String = "GeneratedJsonAdapter(FeedItemCommentsDto)"

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): FeedItemCommentsDto {
        reader.beginObject()
        var comments: List<FeedItemCommentDto>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // An absent Comments key leaves comments null rather than an empty list, while an
                // empty array yields an empty list.
                0 -> comments = commentsAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return FeedItemCommentsDto(
            comments = comments,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: FeedItemCommentsDto?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The Comments name is always written; a null list becomes a JSON null or is dropped,
        // depending on serializeNulls.
        writer.name("Comments")
        commentsAdapter.toJson(
            writer,
            value_.comments,
        )
        writer.endObject()
    }
}
