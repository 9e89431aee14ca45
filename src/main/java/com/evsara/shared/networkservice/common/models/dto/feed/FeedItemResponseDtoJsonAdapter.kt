/*
 * Converts FeedItemResponseDto to and from a JSON object, handing the nested item to the
 * FeedItemDto adapter supplied by the Moshi instance and the status to its boxed integer adapter.
 * Both adapters are looked up once in the constructor and reused on every call.
 */
package com.evsara.shared.networkservice.common.models.dto.feed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class FeedItemResponseDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FeedItemResponseDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("Item", "Status")

    private val itemAdapter: JsonAdapter<FeedItemDto?> = moshi.adapter(FeedItemDto::class.java,
        emptySet(), "item")

    private val buddyStatusAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "buddyStatus")

    public override fun fromJson(reader: JsonReader): FeedItemResponseDto {
        var item: FeedItemDto? = null
        var buddyStatus: Int? = null
        reader.beginObject()
        // Keys may arrive in any order. A key that is absent leaves its field null, and a key that
        // appears twice keeps its last value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> item = itemAdapter.fromJson(reader)
                1 -> buddyStatus = buddyStatusAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well leaves the reader on the next name, even when the
                    // unknown value is a nested object or array.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return FeedItemResponseDto(
            item = item,
            buddyStatus = buddyStatus,
        )
    }

    public override fun toJson(writer: JsonWriter, value_: FeedItemResponseDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Item")
        itemAdapter.toJson(writer, value_.item)
        writer.name("Status")
        buddyStatusAdapter.toJson(writer, value_.buddyStatus)
        writer.endObject()
    }

    /**
     * 41 is the exact length of the result: 21 characters for GeneratedJsonAdapter(, 19 for
     * FeedItemResponseDto and 1 for the closing parenthesis.
     */
    public override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("FeedItemResponseDto").append(')')
    }
}
