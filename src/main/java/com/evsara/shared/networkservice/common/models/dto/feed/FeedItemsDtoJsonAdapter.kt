/*
 * Converts FeedItemsDto to and from JSON with a single list adapter that serves both the Items key
 * and the FeaturedItems key, because both have the type List<FeedItemDto>. Each element is decoded
 * by the FeedItemDto adapter that the Moshi instance supplies.
 */
package com.evsara.shared.networkservice.common.models.dto.feed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class FeedItemsDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FeedItemsDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("Items", "FeaturedItems")

    /**
     * Types.newParameterizedType builds the List<FeedItemDto> type at runtime. List::class.java
     * alone carries no element type, so Moshi would not know how to read each element.
     */
    private val itemsAdapter: JsonAdapter<List<FeedItemDto>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, FeedItemDto::class.java),
        emptySet(), "items")

    public override fun fromJson(reader: JsonReader): FeedItemsDto {
        var items: List<FeedItemDto>? = null
        var featuredItems: List<FeedItemDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An empty JSON array yields an empty list, while an absent key leaves the field
                // null, so callers can tell the two cases apart.
                0 -> items = itemsAdapter.fromJson(reader)
                1 -> featuredItems = itemsAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return FeedItemsDto(
            items = items,
            featuredItems = featuredItems,
        )
    }

    public override fun toJson(writer: JsonWriter, value_: FeedItemsDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Items")
        itemsAdapter.toJson(writer, value_.items)
        writer.name("FeaturedItems")
        itemsAdapter.toJson(writer, value_.featuredItems)
        writer.endObject()
    }

    /**
     * 34 is the exact length of the result: 21 characters for GeneratedJsonAdapter(, 12 for
     * FeedItemsDto and 1 for the closing parenthesis.
     */
    public override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("FeedItemsDto").append(')')
    }
}
