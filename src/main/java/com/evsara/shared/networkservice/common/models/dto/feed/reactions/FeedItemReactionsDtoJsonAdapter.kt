/*
 * Maps FeedItemReactionsDto to and from a JSON object with a single Like key, using Moshi's
 * nullable Int adapter for the value.
 */
package com.evsara.shared.networkservice.common.models.dto.feed.reactions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

class FeedItemReactionsDtoJsonAdapter(moshi: Moshi) : JsonAdapter<FeedItemReactionsDto>() {

    /**
     * Only "Like" is recognised: selectName returns 0 for it and -1 for anything else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Like")

    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "like")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): FeedItemReactionsDto {
        reader.beginObject()
        // Stays null when Like is absent, so {} parses to FeedItemReactionsDto(like = null).
        var like: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> like = intAdapter.fromJson(reader)
                -1 -> {
                    // Any other key is skipped together with its value and never reaches the DTO.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return FeedItemReactionsDto(
                like = like
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, dto: FeedItemReactionsDto?) {
        // Null input is rejected; use nullSafe() for nullable writes.
        if (dto == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("Like")
        intAdapter.toJson(writer, dto.like)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(FeedItemReactionsDto)"
    }
}
