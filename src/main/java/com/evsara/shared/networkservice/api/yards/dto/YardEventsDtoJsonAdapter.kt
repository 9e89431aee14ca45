/*
 * Reads and writes YardEventsDto as an object whose one known key, "YardEvents", holds an array,
 * and it skips any other key. Each array element is decoded by the adapter Moshi resolves for
 * YardEventDto, reached through the list adapter built at construction.
 */
package com.evsara.shared.networkservice.api.yards.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class YardEventsDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<YardEventsDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "YardEvents"
    )

    /**
     * Types.newParameterizedType keeps the element type, which a plain List class would lose to
     * erasure, so the elements decode as YardEventDto.
     */
    private val yardEventsAdapter: JsonAdapter<List<YardEventDto>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            YardEventDto::class.java
        ),
        emptySet(),
        "yardEvents"
    )

    override fun fromJson(reader: JsonReader): YardEventsDto {
        var yardEvents: List<YardEventDto>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // The name is skipped before the value because selectName leaves an unmatched
                    // name unread.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> yardEvents = yardEventsAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        return YardEventsDto(
            yardEvents = yardEvents
        )
    }

    override fun toJson(writer: JsonWriter, value_: YardEventsDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("YardEvents").also { yardEventsAdapter.toJson(writer, value_.yardEvents) }
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(YardEventsDto)"
    }
}
